/*
 * Reply of changing the password or the phone.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Not a BaseResult subclass; the status and the outcome are both read from inside result.
 */
public class UpdatePasswordResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        @SerializedName("status_info")
        private StatusInfo statusInfo;
        /**
         * change_status is an int, so a reply without the key leaves it at 0, the same as a sent
         * 0. Read it together with statusInfo.
         */
        @SerializedName("change_status")
        private int changeStatus;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public int getChangeStatus() {
            return changeStatus;
        }

        public void setChangeStatus(int changeStatus) {
            this.changeStatus = changeStatus;
        }
    }
}
