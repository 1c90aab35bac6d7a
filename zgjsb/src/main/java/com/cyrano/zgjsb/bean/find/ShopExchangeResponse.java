/*
 * Gson model of an exchange response whose result holds two code-and-message pairs: the StatusInfo
 * under status_info and a nested State under state. The two are separate objects, so each is read
 * and null-checked on its own.
 */
package com.cyrano.zgjsb.bean.find;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.google.gson.annotations.SerializedName;

public class ShopExchangeResponse {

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
        @SerializedName("state")
        private State state;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public State getState() {
            return state;
        }

        public void setState(State state) {
            this.state = state;
        }

        /**
         * Same keys as StatusInfo. An absent status_code reads as 0, which cannot be told apart
         * from a real 0 code.
         */
        public static class State {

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
