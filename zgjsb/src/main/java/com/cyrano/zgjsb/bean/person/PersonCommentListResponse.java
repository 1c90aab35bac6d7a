/*
 * Represents one page of a user's comments as Gson reads it. Under "result" sit a StatusInfo
 * block, a PageInfo block and an "article_list". Each item in that list pairs a comment's text and
 * id with the id of its article, plus a "picked" flag. Despite the JSON key, each list entry is a
 * comment record rather than an article.
 */
package com.cyrano.zgjsb.bean.person;

import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonCommentListResponse {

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
         * Null when the key is missing and empty for an empty array.
         */
        @SerializedName("article_list")
        private List<ArticleListItem> articleList;
        @SerializedName("page_info")
        private PageInfo pageInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<ArticleListItem> getArticleList() {
            return articleList;
        }

        public void setArticleList(List<ArticleListItem> articleList) {
            this.articleList = articleList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * Declared static so Gson can build each item on its own; a non-static inner class would
         * need an enclosing Result instance.
         */
        public static class ArticleListItem {

            /**
             * A JSON boolean that stays false when the key is absent, so "not picked" and
             * "unknown" look the same.
             */
            @SerializedName("picked")
            private boolean picked;
            /**
             * Links the comment back to its article, kept as a String.
             */
            @SerializedName("article_id")
            private String articleId;
            @SerializedName("content")
            private String content;
            @SerializedName("comment_id")
            private String commentId;

            public boolean isPicked() {
                return picked;
            }

            public void setPicked(boolean picked) {
                this.picked = picked;
            }

            public String getArticleId() {
                return articleId;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }
        }
    }
}
