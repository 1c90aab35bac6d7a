/*
 * Meetings the user took part in.
 */
package com.cyrano.somnambulist.function.meetings.bean;

import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.util.List;

/**
 * Wraps one page of the user's past meetings in a single result object.
 */
public class MeetingHistoryResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Same shape as MeetingListResponse.ResultBean: status, paging data and a list of
     * MeetingActivityListInfo rows, so code that handles one list can handle the other.
     */
    public static class ResultBean {
        private StatusInfo status_info;
        private PageInfo page_info;
        /**
         * Rows are Serializable, so a single entry can be handed to another screen through a
         * Bundle extra.
         */
        private List<MeetingActivityListInfo> meeting_list;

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

        public List<MeetingActivityListInfo> getMeeting_list() {
            return meeting_list;
        }

        public void setMeeting_list(List<MeetingActivityListInfo> meeting_list) {
            this.meeting_list = meeting_list;
        }
    }
}
