/*
 * Holds one comment together with its replies. Gson fills the top-level fields, and each object in
 * the reply array becomes a ReplyBean that reads the same keys. comment_id and articleclass_type
 * match their JSON keys by field name, while the other fields rely on annotations. There is no
 * explicit constructor, so instances come from Gson or from the implicit no-arg constructor
 * followed by setters. Unlike the chapter and image items, neither class here is Serializable.
 */
package com.cyrano.zgjsb.bean.read.info;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentListItem {
    private String comment_id;
    //评论的回复信息
    private List<ReplyBean> reply;
    /**
     * Like comment_id, this is matched by its exact field name against the key articleclass_type.
     */
    private String articleclass_type;
    /**
     * It reads the key article_id, and its accessors keep the field's spelling: getActicleID and
     * setActicleID.
     */
    @SerializedName("article_id")
        private String acticleID;
        @SerializedName("article_type")
        private String articleType;
        /**
         * The time is kept as the server's string; no parsing or format check happens here.
         */
        @SerializedName("comment_time")
        private String commentTime;
        @SerializedName("content")
        private String content;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("user_name")
        private String userName;
        @SerializedName("nick_name")
        private String nickName;
        /**
         * The JSON key is headpic, while the field and its accessors use avatar.
         */
        @SerializedName("headpic")
        private String avatar;

        public String getActicleID() {
            return acticleID;
        }

        public void setActicleID(String acticleID) {
            this.acticleID = acticleID;
        }

        public String getArticleType() {
            return articleType;
        }

        public void setArticleType(String articleType) {
            this.articleType = articleType;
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getArticleclass_type() {
        return articleclass_type;
    }

    public void setArticleclass_type(String articleclass_type) {
        this.articleclass_type = articleclass_type;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    /**
     * Holds one reply and reads the same nine keys as the outer comment. It has no reply list of
     * its own, so nesting stops after one level.
     */
    public static class ReplyBean {
        /**
         * comment_id and articleclass_type are matched by field name, while the seven suffixed
         * fields below are matched through their annotations.
         */
        private String comment_id;
        @SerializedName("article_id")
        private String article_idX;
        private String articleclass_type;
        @SerializedName("comment_time")
        private String comment_timeX;
        /**
         * The field names end in X while the annotations give the plain keys. The accessors keep
         * the suffixed names, so getContentX returns the value of key content.
         */
        @SerializedName("content")
        private String contentX;
        @SerializedName("user_id")
        private String user_idX;
        @SerializedName("user_name")
        private String user_nameX;
        @SerializedName("nick_name")
        private String nick_nameX;
        @SerializedName("headpic")
        private String headpicX;

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        public String getArticle_idX() {
            return article_idX;
        }

        public void setArticle_idX(String articleid) {
            this.article_idX = articleid;
        }

        public String getArticleclass_type() {
            return articleclass_type;
        }

        public void setArticleclass_type(String articleclass_type) {
            this.articleclass_type = articleclass_type;
        }

        public String getComment_timeX() {
            return comment_timeX;
        }

        public void setComment_timeX(String comment_timeX) {
            this.comment_timeX = comment_timeX;
        }

        public String getContentX() {
            return contentX;
        }

        public void setContentX(String contentX) {
            this.contentX = contentX;
        }

        public String getUser_idX() {
            return user_idX;
        }

        public void setUser_idX(String user_idX) {
            this.user_idX = user_idX;
        }

        public String getUser_nameX() {
            return user_nameX;
        }

        public void setUser_nameX(String user_nameX) {
            this.user_nameX = user_nameX;
        }

        public String getNick_nameX() {
            return nick_nameX;
        }

        public void setNick_nameX(String nick_nameX) {
            this.nick_nameX = nick_nameX;
        }

        public String getHeadpicX() {
            return headpicX;
        }

        public void setHeadpicX(String headpicX) {
            this.headpicX = headpicX;
        }
    }

}
