/*
 * Reply of the member's collect request.
 */
package com.cyrano.somnambulist.function.newspaper.model;

import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.google.gson.annotations.SerializedName;

public class DoMemberCollectionResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Uses the same StatusInfo type as the other replies, plus one int outcome field.
     */
    public static class ResultBean {
        @SerializedName("status_info")
        private StatusInfo statusInfo;
        /**
         * operate_status is a primitive int, so a reply without that key leaves it at 0, the same
         * as a reply that sends 0; the two cannot be told apart.
         */
        @SerializedName("operate_status")
        private int operateStatus;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public int getOperateStatus() {
            return operateStatus;
        }

        public void setOperateStatus(int operateStatus) {
            this.operateStatus = operateStatus;
        }
    }
}
