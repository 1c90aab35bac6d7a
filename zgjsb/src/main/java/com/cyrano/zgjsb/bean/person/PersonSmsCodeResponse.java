/*
 * Carries the reply to an SMS code request: beside the shared StatusInfo, Gson fills a
 * "sms_send_info" object whose single integer "sms_send_status" holds the send status value.
 */
package com.cyrano.zgjsb.bean.person;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.google.gson.annotations.SerializedName;

public class PersonSmsCodeResponse {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        @SerializedName("status_info")
        private StatusInfo statusInfo;
        /**
         * Null when the key is absent, so check getSmsSendInfo() for null before calling
         * getSmsSendStatus().
         */
        @SerializedName("sms_send_info")
        private SmsSendInfo smsSendInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public SmsSendInfo getSmsSendInfo() {
            return smsSendInfo;
        }

        public void setSmsSendInfo(SmsSendInfo smsSendInfo) {
            this.smsSendInfo = smsSendInfo;
        }

        public static class SmsSendInfo {

            /**
             * A primitive int, so a missing key reads as 0; no code is interpreted inside this
             * class.
             */
            @SerializedName("sms_send_status")
            private int smsSendStatus;

            public int getSmsSendStatus() {
                return smsSendStatus;
            }

            public void setSmsSendStatus(int smsSendStatus) {
                this.smsSendStatus = smsSendStatus;
            }
        }
    }
}
