/*
 * Holds one page of a user's subscriptions as Gson reads it: inside "result" are a StatusInfo
 * block, a PageInfo block and a "user_subscribe_list" of UserSubscribeListItem entries.
 */
package com.cyrano.zgjsb.bean.person;

import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.person.info.UserSubscribeListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonSubscribeResponse {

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
        @SerializedName("page_info")
        private PageInfo pageInfo;
        /**
         * Null when the key is missing and empty for an empty array; callers merging pages should
         * treat both as having no items.
         */
        @SerializedName("user_subscribe_list")
        private List<UserSubscribeListItem> userSubscribeList;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        public List<UserSubscribeListItem> getUserSubscribeList() {
            return userSubscribeList;
        }

        public void setUserSubscribeList(List<UserSubscribeListItem> userSubscribeList) {
            this.userSubscribeList = userSubscribeList;
        }
    }
}
