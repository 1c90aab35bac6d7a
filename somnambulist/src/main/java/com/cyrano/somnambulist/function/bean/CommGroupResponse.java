/*
 * Reply of the chat identity request.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

public class CommGroupResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Status plus a flat user list. There is no page_info here, unlike the chat and group list
     * replies.
     */
    public static class ResultBean {
        private StatusInfo status_info;
        /**
         * GroupUserListInfo entries; the list is null if the key is missing.
         */
        private List<GroupUserListInfo> user_list;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<GroupUserListInfo> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<GroupUserListInfo> user_list) {
            this.user_list = user_list;
        }
    }
}
