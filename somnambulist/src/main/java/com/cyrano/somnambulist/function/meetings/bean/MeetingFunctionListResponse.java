/*
 * Functions of a meeting.
 */
package com.cyrano.somnambulist.function.meetings.bean;

import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.util.List;

/**
 * Wraps the reply that lists a meeting's functions in a single result object.
 */
public class MeetingFunctionListResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds the status beside the full function list; there is no paging data here, unlike the
     * file and message replies.
     */
    public static class ResultBean {
        private StatusInfo status_info;
        /**
         * The getter returns this same list, not a copy.
         */
        private List<MeetingFunctionInfo> function_list;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<MeetingFunctionInfo> getFunction_list() {
            return function_list;
        }

        public void setFunction_list(List<MeetingFunctionInfo> function_list) {
            this.function_list = function_list;
        }
    }
}
