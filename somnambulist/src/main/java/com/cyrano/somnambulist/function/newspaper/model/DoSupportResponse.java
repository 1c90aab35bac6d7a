/*
 * Reply of the like request.
 */
package com.cyrano.somnambulist.function.newspaper.model;

import com.cyrano.somnambulist.function.bean.StatusInfo;

public class DoSupportResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * status_info stays null until it is filled, so check it before reading a code.
         */
        private StatusInfo status_info;
        /**
         * operate_status is an int that defaults to 0 when absent; it uses the field name as its
         * key, unlike the annotated operateStatus in DoMemberCollectionResponse.
         */
        private int operate_status;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public int getOperate_status() {
            return operate_status;
        }

        public void setOperate_status(int operate_status) {
            this.operate_status = operate_status;
        }
    }
}
