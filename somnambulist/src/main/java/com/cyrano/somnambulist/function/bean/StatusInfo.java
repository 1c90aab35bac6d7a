/*
 * Status of a server reply: status_code (100 on success) and its message.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

/**
 * Implements Serializable so that it can sit inside other Serializable objects. status_code is an
 * int, so a missing key reads as 0, which is not the success code.
 */
public class StatusInfo implements Serializable {
    private int status_code;
    private String status_message;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getStatus_message() {
        return status_message;
    }

    public void setStatus_message(String status_message) {
        this.status_message = status_message;
    }
}
