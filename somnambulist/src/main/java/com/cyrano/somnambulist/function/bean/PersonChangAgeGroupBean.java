/*
 * Holds the reply to an age-group change: only a status_info inside a result object, so callers
 * read getResult().getStatus_info() and must handle a null result.
 */
package com.cyrano.somnambulist.function.bean;

public class PersonChangAgeGroupBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private StatusInfo status_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }
    }
}
