/*
 * Reply of the member's comment or reply request.
 */
package com.cyrano.somnambulist.function.newspaper.model;

import com.google.gson.annotations.SerializedName;

/**
 * The reply nests three levels (the reply, its result and the status), and each of them may be
 * null.
 */
public class DoUserCommentResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        @SerializedName("status_info")
        private StatusInfoBean statusInfo;
        /**
         * operateStatus is an int, so it is 0 when the reply omits operate_status.
         */
        @SerializedName("operate_status")
        private int operateStatus;

        public StatusInfoBean getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfoBean statusInfo) {
            this.statusInfo = statusInfo;
        }

        public int getOperateStatus() {
            return operateStatus;
        }

        public void setOperateStatus(int operateStatus) {
            this.operateStatus = operateStatus;
        }

        /**
         * A missing status_code reads as 0, which cannot be told apart from a real 0.
         */
        public static class StatusInfoBean {
            @SerializedName("status_code")
            private int statusCode;
            /**
             * statusMessage stays null when the reply has no status_message.
             */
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
    }
}
