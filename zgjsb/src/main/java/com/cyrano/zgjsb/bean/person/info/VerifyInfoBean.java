/*
 * Holds the real_name, mobile and status strings of a JSON object as Gson maps them; each stays
 * null when its key is missing, and nothing here checks the mobile value's format.
 */
package com.cyrano.zgjsb.bean.person.info;

import com.google.gson.annotations.SerializedName;

public class VerifyInfoBean {

    @SerializedName("real_name")
    private String real_name;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("status")
    private String status;

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
