/*
 * Notices of a meeting.
 */
package com.cyrano.somnambulist.function.meetings.bean;

import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;

/**
 * Wraps the notice reply in a single result object.
 */
public class MeetingNoticeListResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds only status and paging data; no notice list is carried by this class.
     */
    public static class ResultBean {
        private StatusInfo status_info;
        private PageInfo page_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public PageInfo getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfo page_info) {
            this.page_info = page_info;
        }
    }
}
