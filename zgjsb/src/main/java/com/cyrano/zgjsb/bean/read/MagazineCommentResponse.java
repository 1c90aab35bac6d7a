/*
 * Parsed reply for a page of magazine comments. Gson fills result with the shared StatusInfo, a
 * comment_list of CommentListItem beans and the shared PageInfo. Callers read the list and the
 * paging together through getResult.
 */
package com.cyrano.zgjsb.bean.read;

import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.read.info.CommentListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MagazineCommentResponse {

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
         * Keeps reply order; null when comment_list is missing, empty for an empty array.
         */
        @SerializedName("comment_list")
        private List<CommentListItem> commentList;
        /**
         * Declared after the list, but field order does not matter to Gson, which matches by key
         * name.
         */
        @SerializedName("page_info")
        private PageInfo pageInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<CommentListItem> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListItem> commentList) {
            this.commentList = commentList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
