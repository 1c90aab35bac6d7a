/*
 * Gson model of a credits-ranking response. Its result holds the status block, a list of
 * UserCreditsRankingListItem entries and a separate SelfUserCreditsRanking object for the user's
 * own row. The two are filled from distinct keys, so either can be null while the other is set.
 */
package com.cyrano.zgjsb.bean.find;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.find.info.SelfUserCreditsRanking;
import com.cyrano.zgjsb.bean.find.info.UserCreditsRankingListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankingResponse {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        @SerializedName("status_info")
        private StatusInfo statusInfo;
        /**
         * Each entry carries its own ranking_num. The list keeps the JSON array order, which the
         * code does not re-sort.
         */
        @SerializedName("user_credits_ranking_list")
        private List<UserCreditsRankingListItem> userCreditsRankingList;
        /**
         * An object, not a list: one row for the user's own ranking.
         */
        @SerializedName("self_user_credits_ranking")
        private SelfUserCreditsRanking selfUserCreditsRanking;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<UserCreditsRankingListItem> getUserCreditsRankingList() {
            return userCreditsRankingList;
        }

        public void setUserCreditsRankingList(List<UserCreditsRankingListItem> userCreditsRankingList) {
            this.userCreditsRankingList = userCreditsRankingList;
        }

        public SelfUserCreditsRanking getSelfUserCreditsRanking() {
            return selfUserCreditsRanking;
        }

        public void setSelfUserCreditsRanking(SelfUserCreditsRanking selfUserCreditsRanking) {
            this.selfUserCreditsRanking = selfUserCreditsRanking;
        }
    }
}
