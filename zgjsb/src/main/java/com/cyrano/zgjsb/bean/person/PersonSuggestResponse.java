/*
 * Binds a reply that pairs the shared StatusInfo with an "opinion_info" object holding one integer
 * "opinion_status".
 */
package com.cyrano.zgjsb.bean.person;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.google.gson.annotations.SerializedName;

public class PersonSuggestResponse {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Has the same two-layer shape as the other person replies, a generic status block plus one
     * operation-specific object, and is reached through getResult() first.
     */
    public static class Result {

        @SerializedName("status_info")
        private StatusInfo statusInfo;
        @SerializedName("opinion_info")
        private OpinionInfo opinionInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public OpinionInfo getOpinionInfo() {
            return opinionInfo;
        }

        public void setOpinionInfo(OpinionInfo opinionInfo) {
            this.opinionInfo = opinionInfo;
        }

        public static class OpinionInfo {

            /**
             * A primitive int that defaults to 0 when missing; if "opinion_info" itself is absent,
             * getOpinionInfo() returns null instead.
             */
            @SerializedName("opinion_status")
            private int opinionStatus;

            public int getOpinionStatus() {
                return opinionStatus;
            }

            public void setOpinionStatus(int opinionStatus) {
                this.opinionStatus = opinionStatus;
            }
        }
    }
}
