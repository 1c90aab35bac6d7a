/*
 * Sign-up form of a meeting.
 */
package com.cyrano.somnambulist.function.meetings.bean;

import com.cyrano.somnambulist.function.bean.StatusInfo;

/**
 * Reply for a meeting's sign-up form; its result holds only status_info.
 */
public class MeetingSignUpResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Check status_info before going on; the vote dialog reads code 100 as success.
     */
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
