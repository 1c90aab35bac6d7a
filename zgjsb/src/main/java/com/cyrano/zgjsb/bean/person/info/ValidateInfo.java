/*
 * Reads the single status string of a JSON object through Gson; a missing key leaves null.
 */
package com.cyrano.zgjsb.bean.person.info;

import com.google.gson.annotations.SerializedName;

public class ValidateInfo {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
