/*
 * Holds a chat message as mapped from JSON by Gson, with each field bound to a snake_case key.
 * getItemType lets a multi-type list pick one row layout for the current user's messages and
 * another for everyone else's.
 */
package com.cyrano.zgjsb.prefecture.mvc;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.google.gson.annotations.SerializedName;

public class GroupMessageListItem implements MultiItemEntity {

    /**
     * Compared with the current user's id to choose the row type.
     */
    @SerializedName("user_id")
    private String userId;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("user_avatar")
    private String userAvatar;
    @SerializedName("message_content")
    private String messageContent;
    /**
     * The type stays a string exactly as sent; nothing here converts it.
     */
    @SerializedName("message_type")
    private String messageType;
    @SerializedName("create_time")
    private String createTime;

    //0 别人的消息，1 自己的消息
    @Override
    public int getItemType() {
        // Exact, case-sensitive match against PersonUtil.getCurrentUserId(); a null userId gives
        // 0, so such a message shows as someone else's.
        return userId != null && userId.equals(PersonUtil.getCurrentUserId()) ? 1 : 0;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
