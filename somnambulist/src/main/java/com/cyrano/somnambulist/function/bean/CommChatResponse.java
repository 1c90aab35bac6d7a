/*
 * Chat history of a group.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

public class CommChatResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Has the same parts as a paged BaseResult but is declared on its own rather than extending
     * it, so changes to BaseResult do not reach this class.
     */
    public static class Result {
        private StatusInfo status_info;
        private PageInfo page_info;
        /**
         * Messages arrive as GroupMessageListInfo entries; the list is null when the reply lacks
         * the key, so check it before iterating.
         */
        private List<GroupMessageListInfo> group_message_list;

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

        public List<GroupMessageListInfo> getGroup_message_list() {
            return group_message_list;
        }

        public void setGroup_message_list(List<GroupMessageListInfo> group_message_list) {
            this.group_message_list = group_message_list;
        }
    }
}
