/*
 * Binds the reply to a password reset: under "result", Gson fills the shared StatusInfo and a
 * "find_password_status" object holding one integer "change_status".
 */
package com.cyrano.zgjsb.bean.person;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.google.gson.annotations.SerializedName;

public class ResetPasswordResponse {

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
         * The JSON key names an object, not a number; it maps to FindPasswordStatusInfo, whose
         * getter is getFindPasswordStatus().
         */
        @SerializedName("find_password_status")
        private FindPasswordStatusInfo findPasswordStatus;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public FindPasswordStatusInfo getFindPasswordStatus() {
            return findPasswordStatus;
        }

        public void setFindPasswordStatus(FindPasswordStatusInfo findPasswordStatus) {
            this.findPasswordStatus = findPasswordStatus;
        }

        public static class FindPasswordStatusInfo {

            /**
             * A primitive int, so it reads 0 when the key is missing; a missing outer object
             * leaves getFindPasswordStatus() null instead.
             */
            @SerializedName("change_status")
            private int changeStatus;

            public int getChangeStatus() {
                return changeStatus;
            }

            public void setChangeStatus(int changeStatus) {
                this.changeStatus = changeStatus;
            }
        }
    }
}
