/*
 * Reply to login and token check: the member's info.
 */
package com.cyrano.somnambulist.function.login.model;

import com.cyrano.somnambulist.function.bean.StatusInfo;

public class PersonLoginResponse {
    /**
     * Null when the reply has no result part.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Fields keep snake_case names without annotations, so any name-based mapping expects keys
     * spelled exactly this way.
     */
    public static class ResultBean {
        private StatusInfo status_info;
        private MemberInfo member_info;
        /**
         * The unread count is kept as a String, not a number, and nothing here parses it.
         */
        private String unread;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public MemberInfo getMember_info() {
            return member_info;
        }

        public void setMember_info(MemberInfo member_info) {
            this.member_info = member_info;
        }

        public String getUnread() {
            return unread;
        }

        public void setUnread(String unread) {
            this.unread = unread;
        }
    }
}
