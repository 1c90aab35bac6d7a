/*
 * A message of a chat group.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * Holds one chat group message: its id, the group it belongs to, the sender's uname and
 * user_avatar, the content and its type, the creation time and is_self. Every field is a String,
 * including message_type, create_time and is_self, so any numeric comparison or ordering needs
 * parsing by the caller.
 */
public class GroupMessageListInfo {
    private String message_id;
    private String group_id;
    private String uname;
    private String user_avatar;
    private String message_content;
    private String message_type;
    /**
     * Kept as text and never parsed here, so sorting by it as a String compares characters, not
     * times.
     */
    private String create_time;
    /**
     * A String here, while LiveTalkHistoryResultBean.MessageListBean keeps is_self as an int, so
     * code shared between the two must convert one side.
     */
    private String is_self;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIs_self() {
        return is_self;
    }

    public void setIs_self(String is_self) {
        this.is_self = is_self;
    }
}
