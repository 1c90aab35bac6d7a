/*
 * Holds one page of a user's submitted feedback as Gson reads it: a StatusInfo block, a PageInfo
 * block and an "opinion_list" whose entries each carry the feedback text and its creation time.
 */
package com.cyrano.zgjsb.bean.person;

import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonFeedbackResponse {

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
         * Null when the reply omits the key and empty for an empty array; check for both before
         * rendering or merging pages.
         */
        @SerializedName("opinion_list")
        private List<OpinionListItem> opinionList;
        @SerializedName("page_info")
        private PageInfo pageInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<OpinionListItem> getOpinionList() {
            return opinionList;
        }

        public void setOpinionList(List<OpinionListItem> opinionList) {
            this.opinionList = opinionList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * Declared static so Gson can create items without a Result; only "content" and
         * "create_time" are read, and other keys in each JSON item are ignored.
         */
        public static class OpinionListItem {

            @SerializedName("content")
            private String content;
            /**
             * The raw time string from the JSON; no parsing or time-zone handling happens here.
             */
            @SerializedName("create_time")
            private String createTime;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
