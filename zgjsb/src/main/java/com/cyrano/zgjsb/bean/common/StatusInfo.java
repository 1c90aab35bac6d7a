/*
 * Gson model of the code and message that other responses nest under status_info. An absent
 * status_code reads as 0 and an absent status_message as null.
 */
package com.cyrano.zgjsb.bean.common;

import com.google.gson.annotations.SerializedName;

public class StatusInfo {

    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("status_message")
    private String statusMessage;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
