/*
 * Wraps a reply whose result carries two parts side by side: a status and an AlertInfoBean notice.
 * Callers call getResult() and then getStatus_info() or getAlert_info(); each of these returns
 * null until its setter has run, so each step needs a null check.
 */
package com.cyrano.somnambulist.function.bean;

public class AlertInfoResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private StatusInfo status_info;
        private AlertInfoBean alert_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public AlertInfoBean getAlert_info() {
            return alert_info;
        }

        public void setAlert_info(AlertInfoBean alert_info) {
            this.alert_info = alert_info;
        }
    }
}
