/*
 * Parsed reply for a collect action. Gson maps result into a shared StatusInfo and a small
 * CollectInfo that holds one integer status. Callers read it through
 * getResult().getCollectInfo().getStatus(), with null checks at each level.
 */
package com.cyrano.zgjsb.bean.read;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.google.gson.annotations.SerializedName;

public class CollectionResponse {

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
        @SerializedName("collect_info")
        private CollectInfo collectInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public CollectInfo getCollectInfo() {
            return collectInfo;
        }

        public void setCollectInfo(CollectInfo collectInfo) {
            this.collectInfo = collectInfo;
        }

        /**
         * Holds only the status key from collect_info; any other keys in that object are dropped.
         */
        public static class CollectInfo {

            /**
             * Primitive int, so a missing key reads as 0 and cannot be told apart from an explicit
             * 0.
             */
            @SerializedName("status")
            private int status;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
