/*
 * Comments of the member.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberUserCommentListResponse {
    /**
     * Null until set, and Gson leaves it null when the reply has no "result" key, so callers check
     * it before reading the body.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * statusInfo and pageInfo are parsed into the StatusInfo and PageInfo types, and each
         * stays null when its key is absent.
         */
        @SerializedName("status_info")
        private StatusInfo statusInfo;
        @SerializedName("page_info")
        private PageInfo pageInfo;
        /**
         * Null when the key is missing, but an empty list when the JSON array is empty, so a
         * caller that only checks isEmpty() fails on the first case.
         */
        @SerializedName("comment_list")
        private List<CommentListBean> commentList;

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

        /**
         * Returns the stored list itself, not a copy, so adding, removing or reordering through it
         * changes this bean.
         */
        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        /**
         * One comment with the article it was written on. Ids, the resource type and the time all
         * stay the strings they arrived as, so comparing or sorting them as numbers needs parsing
         * first.
         */
        public static class CommentListBean {
            @SerializedName("comment_id")
            private String commentId;
            @SerializedName("article_id")
            private String articleId;
            @SerializedName("module_id")
            private String moduleId;
            @SerializedName("resource_type")
            private String resourceType;
            @SerializedName("class_id")
            private String classId;
            @SerializedName("special_id")
            private String specialId;
            @SerializedName("nick_name")
            private String nickName;
            @SerializedName("user_avatar")
            private String userAvatar;
            @SerializedName("comment_time")
            private String commentTime;
            /**
             * content and title have no annotation, so they bind to the JSON keys "content" and
             * "title" by field name.
             */
            private String content;
            @SerializedName("user_comment")
            private String userComment;
            private String title;
            @SerializedName("article_image_path")
            private String articleImagePath;

            /**
             * transient makes Gson skip this field both ways: it is never read from or written to
             * JSON, so every freshly parsed item starts false and only setPicked changes it.
             */
            private transient boolean picked;

            public boolean isPicked() {
                return picked;
            }

            /**
             * Changes only this item; no other item in commentList is cleared, so any
             * one-at-a-time rule must be kept by the caller.
             */
            public void setPicked(boolean picked) {
                this.picked = picked;
            }

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getArticleId() {
                return articleId;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            public String getModuleId() {
                return moduleId;
            }

            public void setModuleId(String moduleId) {
                this.moduleId = moduleId;
            }

            public String getResourceType() {
                return resourceType;
            }

            public void setResourceType(String resourceType) {
                this.resourceType = resourceType;
            }

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getSpecialId() {
                return specialId;
            }

            public void setSpecialId(String specialId) {
                this.specialId = specialId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public void setCommentTime(String commentTime) {
                this.commentTime = commentTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUserComment() {
                return userComment;
            }

            public void setUserComment(String userComment) {
                this.userComment = userComment;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getArticleImagePath() {
                return articleImagePath;
            }

            public void setArticleImagePath(String articleImagePath) {
                this.articleImagePath = articleImagePath;
            }
        }
    }
}
