/*
 * A comment on an article with its replies.
 */
package com.cyrano.somnambulist.function.newspaper.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson reads the annotated fields from snake_case keys such as comment_id, while content and reply
 * keep their own names as keys under Gson's default naming.
 */
public class CommentListItem implements Serializable {
    @SerializedName("comment_id")
    private String commentId;
    @SerializedName("article_id")
    private String articleId;
    @SerializedName("module_id")
    private String moduleId;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("user_avatar")
    private String userAvatar;
    private String content;
    /**
     * commentTime is a String, so no date parsing or time zone handling happens in this class.
     */
    @SerializedName("comment_time")
    private String commentTime;
    /**
     * reply stays null when the key is absent, so callers must check it before iterating.
     */
    private List<CommentReply> reply;

    /**
     * The transient modifier keeps expanded out of both Java serialization and Gson's default
     * mapping, so it is view-only state: a copy read back from a stream or from JSON starts
     * collapsed (false).
     */
    private transient boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * setExpanded only flips this local flag; nothing else in the object changes with it.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public List<CommentReply> getReply() {
        return reply;
    }

    public void setReply(List<CommentReply> reply) {
        this.reply = reply;
    }
}
