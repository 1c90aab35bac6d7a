/*
 * Reply of the collect or uncollect request.
 */
package com.cyrano.somnambulist.function.newspaper.model;

import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.google.gson.annotations.SerializedName;

public class DoCollectionResponse {
    /**
     * result is null if the reply lacks it, so reaching the status needs a null check at each
     * step.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        /**
         * Maps the status_info key into a camelCase field, unlike the snake_case fields of
         * AdResponse.
         */
        @SerializedName("status_info")
        private StatusInfo statusInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }
    }
}
