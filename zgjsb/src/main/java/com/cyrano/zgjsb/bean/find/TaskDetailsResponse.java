/*
 * Gson model of a paged credits-detail response. Its result holds the status block, a list of
 * CreditsDetailListItem entries and PageInfo.
 */
package com.cyrano.zgjsb.bean.find;

import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.find.info.CreditsDetailListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskDetailsResponse {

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
         * The JSON key is credits_detial_list, and the getter keeps that spelling. The key string
         * must match the server's exactly, or the list stays null.
         */
        @SerializedName("credits_detial_list")
        private List<CreditsDetailListItem> creditsDetialList;
        /**
         * Paging data for this list. The page numbers are ints that read as 0 when their keys are
         * absent.
         */
        @SerializedName("page_info")
        private PageInfo pageInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<CreditsDetailListItem> getCreditsDetialList() {
            return creditsDetialList;
        }

        public void setCreditsDetialList(List<CreditsDetailListItem> creditsDetialList) {
            this.creditsDetialList = creditsDetialList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
