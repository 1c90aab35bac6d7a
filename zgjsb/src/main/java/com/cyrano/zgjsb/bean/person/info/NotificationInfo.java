/*
 * Holds one notification message as Gson maps it from JSON, each annotated field taking the value
 * of its same-named key. It is Serializable with no declared serialVersionUID, so the JVM derives
 * one from the class shape and adding or renaming fields changes it.
 */
package com.cyrano.zgjsb.bean.person.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationInfo implements Serializable {

    /**
     * Boxed Long, so it stays null until set; it carries no key annotation, so Gson maps it by the
     * field naming policy of the Gson instance in use.
     */
    private Long id;
    @SerializedName("read")
    private boolean read;
    @SerializedName("message_time")
    private String message_time;
    @SerializedName("message_content")
    private String message_content;
    @SerializedName("message_url")
    private String message_url;
    @SerializedName("message_name")
    private String message_name;
    /**
     * A missing message_id key leaves 0, the same as a sent id of 0.
     */
    @SerializedName("message_id")
    private int message_id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getMessage_time() {
        return message_time;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public String getMessage_url() {
        return message_url;
    }

    public void setMessage_url(String message_url) {
        this.message_url = message_url;
    }

    public String getMessage_name() {
        return message_name;
    }

    public void setMessage_name(String message_name) {
        this.message_name = message_name;
    }

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }
}
