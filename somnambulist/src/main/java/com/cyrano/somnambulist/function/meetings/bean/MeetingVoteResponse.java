/*
 * Questions of a meeting vote.
 */
package com.cyrano.somnambulist.function.meetings.bean;

import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.util.List;

/**
 * Reply holding the questions that MeetingsVoteDialog loads for both votes and surveys.
 */
public class MeetingVoteResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * loadContents uses contents only when the status code is 100; a null or empty list leaves the
     * theme title blank.
     */
    public static class ResultBean {
        private StatusInfo status_info;
        /**
         * Passed to the adapter as it is; submit later builds one answer per question in list
         * order.
         */
        private List<ContentsInfo> contents;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<ContentsInfo> getContents() {
            return contents;
        }

        public void setContents(List<ContentsInfo> contents) {
            this.contents = contents;
        }
    }
}
