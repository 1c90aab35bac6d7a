/*
 * Status-only reply shaped like BaseStateResponse, except that its status is a nested
 * StatusInfoBean with an int code and a text message rather than the shared StatusInfo. Callers
 * read getResult().getStatus_info() and then check the code.
 */
package com.cyrano.somnambulist.function.bean;

public class BaseStatusResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private StatusInfoBean status_info;

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        public static class StatusInfoBean {
            /**
             * A primitive int, so a reply without status_code leaves 0 instead of null, and that
             * can't be told apart from a 0 the reply sent.
             */
            private int status_code;
            private String status_message;

            public int getStatus_code() {
                return status_code;
            }

            public void setStatus_code(int status_code) {
                this.status_code = status_code;
            }

            public String getStatus_message() {
                return status_message;
            }

            public void setStatus_message(String status_message) {
                this.status_message = status_message;
            }
        }
    }
}
