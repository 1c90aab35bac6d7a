/*
 * Gson binds the JSON key sms_send_status to smsSendStatus; a missing key leaves the default 0.
 */
package com.cyrano.zgjsb.bean.person.info;

import com.google.gson.annotations.SerializedName;

public class SmsSendInfo {

    @SerializedName("sms_send_status")
    private int smsSendStatus;

    public int getSmsSendStatus() {
        return smsSendStatus;
    }

    public void setSmsSendStatus(int smsSendStatus) {
        this.smsSendStatus = smsSendStatus;
    }
}
