/*
 * Reply of the SMS code request.
 */
package com.cyrano.somnambulist.function.login.model;

import com.cyrano.somnambulist.function.bean.StatusInfo;

public class SendSmsResponse {
    /**
     * Reaching is_register passes through result and then sms_send_info, and either one may be
     * null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Uses snake_case field names with no annotations, so any name-based mapping expects keys
         * spelled the same way.
         */
        private StatusInfo status_info;
        private SmsSendInfoBean sms_send_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public SmsSendInfoBean getSms_send_info() {
            return sms_send_info;
        }

        public void setSms_send_info(SmsSendInfoBean sms_send_info) {
            this.sms_send_info = sms_send_info;
        }

        /**
         * Nested one level inside ResultBean, and it carries only is_register.
         */
        public static class SmsSendInfoBean {
            /**
             * An int that defaults to 0 when the reply omits it, so a 0 and a missing value look
             * the same.
             */
            private int is_register;

            public int getIs_register() {
                return is_register;
            }

            public void setIs_register(int is_register) {
                this.is_register = is_register;
            }
        }
    }
}
