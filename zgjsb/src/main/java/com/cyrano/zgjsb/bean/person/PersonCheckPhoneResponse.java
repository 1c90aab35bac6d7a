/*
 * Binds the reply to a mobile-number check: under "result", Gson fills a StatusInfo block and a
 * "mobilenum_info" object holding a single integer "mobilenum_status".
 */
package com.cyrano.zgjsb.bean.person;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.google.gson.annotations.SerializedName;

public class PersonCheckPhoneResponse {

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
         * Null when the reply omits "mobilenum_info", so getMobilenumInfo().getMobilenumStatus()
         * needs a null check first.
         */
        @SerializedName("mobilenum_info")
        private MobilenumInfo mobilenumInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public MobilenumInfo getMobilenumInfo() {
            return mobilenumInfo;
        }

        public void setMobilenumInfo(MobilenumInfo mobilenumInfo) {
            this.mobilenumInfo = mobilenumInfo;
        }

        public static class MobilenumInfo {

            /**
             * A primitive int that defaults to 0 when the key is missing; no status values are
             * interpreted in this class.
             */
            @SerializedName("mobilenum_status")
            private int mobilenumStatus;

            public int getMobilenumStatus() {
                return mobilenumStatus;
            }

            public void setMobilenumStatus(int mobilenumStatus) {
                this.mobilenumStatus = mobilenumStatus;
            }
        }
    }
}
