/*
 * Members who signed up for a meeting.
 */
package com.cyrano.somnambulist.function.meetings.bean;

import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.util.List;

/**
 * Wraps one page of a meeting's sign-up members in a single result object.
 */
public class MeetingMemberResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Splits the members into the current user's own entry and a paged list of everyone else, so
     * the user's entry does not need to be picked out of the list.
     */
    public static class ResultBean {
        private StatusInfo status_info;
        private PageInfo page_info;
        /**
         * The user's own sign-up; its sign_info uses the same MeetingSignOtherInfo type as the
         * list of others.
         */
        private SignSelfInfo myself_info;
        /**
         * The other members on this page; paging applies to this list, while myself_info is a
         * single object.
         */
        private List<MeetingSignOtherInfo> others_sign_list;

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

        public SignSelfInfo getMyself_info() {
            return myself_info;
        }

        public void setMyself_info(SignSelfInfo myself_info) {
            this.myself_info = myself_info;
        }

        public List<MeetingSignOtherInfo> getOthers_sign_list() {
            return others_sign_list;
        }

        public void setOthers_sign_list(List<MeetingSignOtherInfo> others_sign_list) {
            this.others_sign_list = others_sign_list;
        }
    }
}
