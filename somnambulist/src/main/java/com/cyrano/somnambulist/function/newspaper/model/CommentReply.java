/*
 * A reply to a comment.
 */
package com.cyrano.somnambulist.function.newspaper.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Carries the same four display fields as CommentListItem, mapped from the same snake_case keys,
 * but it has no ids and no nested replies, so replies go only one level deep.
 */
public class CommentReply implements Serializable {
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("user_avatar")
    private String userAvatar;
    /**
     * content has no annotation, so under Gson's default naming its key is content.
     */
    private String content;
    /**
     * comment_time is kept as the raw String from the reply.
     */
    @SerializedName("comment_time")
    private String commentTime;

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
}
