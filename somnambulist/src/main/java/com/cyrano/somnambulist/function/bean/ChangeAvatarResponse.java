/*
 * Reply of an avatar change, read through getResult(): a status with an int code and a message,
 * plus the new avatar value as a string. Unlike the beans next to it, it uses camelCase fields,
 * with Gson's @SerializedName giving the snake_case reply keys. The Java names can therefore
 * change freely, but the annotation strings must match the reply exactly.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

public class ChangeAvatarResponse {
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
        @SerializedName("user_avatar")
        private String userAvatar;

        public StatusInfoBean getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfoBean statusInfo) {
            this.statusInfo = statusInfo;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public static class StatusInfoBean {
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
