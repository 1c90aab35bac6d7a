/*
 * Parsed reply for a subscription check. Gson maps result into the shared StatusInfo plus an inner
 * object whose one integer field carries the subscribe status. Callers read
 * getResult().getUserSubscribeResourceStatus().getResourceSubscribeStatus(), and every link in
 * that chain can be null when its key is missing.
 */
package com.cyrano.zgjsb.bean.read;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.google.gson.annotations.SerializedName;

public class MagazineCheckSubscribeResponse {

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
         * The field is typed as the inner class, so this key must hold a JSON object. A bare
         * number or string under it makes Gson fail to parse the reply.
         */
        @SerializedName("user_subscribe_resource_status")
        private UserSubscribeResourceStatusInfo userSubscribeResourceStatus;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public UserSubscribeResourceStatusInfo getUserSubscribeResourceStatus() {
            return userSubscribeResourceStatus;
        }

        public void setUserSubscribeResourceStatus(UserSubscribeResourceStatusInfo userSubscribeResourceStatus) {
            this.userSubscribeResourceStatus = userSubscribeResourceStatus;
        }

        public static class UserSubscribeResourceStatusInfo {

            /**
             * Primitive int; a missing key gives 0, the same as a reply that sends 0.
             */
            @SerializedName("resource_subscribe_status")
            private int resourceSubscribeStatus;

            public int getResourceSubscribeStatus() {
                return resourceSubscribeStatus;
            }

            public void setResourceSubscribeStatus(int resourceSubscribeStatus) {
                this.resourceSubscribeStatus = resourceSubscribeStatus;
            }
        }
    }
}
