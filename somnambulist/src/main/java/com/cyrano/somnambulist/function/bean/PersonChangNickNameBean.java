/*
 * Holds the reply to a nickname change: a result object carrying status_info and an int
 * change_nickname_status, both reached through getResult(), which is null until set.
 */
package com.cyrano.somnambulist.function.bean;

public class PersonChangNickNameBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private StatusInfo status_info;
        /**
         * Reads 0 when never set; this class gives its other values no meaning.
         */
        private int change_nickname_status;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public int getChange_nickname_status() {
            return change_nickname_status;
        }

        public void setChange_nickname_status(int change_nickname_status) {
            this.change_nickname_status = change_nickname_status;
        }
    }
}
