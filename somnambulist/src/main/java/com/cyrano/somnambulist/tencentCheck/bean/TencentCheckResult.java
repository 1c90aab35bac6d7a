/*
 * Reply of the captcha check.
 */
package com.cyrano.somnambulist.tencentCheck.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills this from the check reply's nested result and status_info objects, with one bean for
 * each level. If the reply has no result object, getResult returns null, so callers must check
 * each level before reading the status.
 */
public class TencentCheckResult {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Maps the JSON key status_info onto the camel-case field.
         */
        @SerializedName("status_info")
        private StatusInfoBean statusInfo;

        public StatusInfoBean getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfoBean statusInfo) {
            this.statusInfo = statusInfo;
        }

        public static class StatusInfoBean {
            /**
             * statusCode is a primitive int, so a reply without status_code leaves it at 0 rather
             * than null.
             */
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
    }
}
