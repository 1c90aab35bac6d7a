/*
 * A message of a meeting's communication.
 */
package com.cyrano.somnambulist.function.meetings.bean;

/**
 * One message of a meeting communication: an id, the sender's nickname and avatar, the text and a
 * creation time.
 */
public class NewCommunicationInfo {
    private String message_id;
    private String nick_name;
    private String user_avatar;
    private String message_content;
    /**
     * The time is a raw String; no parsing, ordering or time zone handling happens here.
     */
    private String create_time;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
