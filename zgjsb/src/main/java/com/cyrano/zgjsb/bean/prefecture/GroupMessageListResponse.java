/*
 * Maps the group message list reply. The key "result" holds StatusInfo and PageInfo from the
 * common package and a list whose elements Gson builds as GroupMessageListItem. The fields of that
 * class decide what each entry reads.
 */
package com.cyrano.zgjsb.bean.prefecture;

import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.prefecture.mvc.GroupMessageListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupMessageListResponse {

    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        @SerializedName("status_info")
        private StatusInfo statusInfo;
        @SerializedName("page_info")
        private PageInfo pageInfo;
        @SerializedName("group_message_list")
        private List<GroupMessageListItem> groupMessageList;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        public List<GroupMessageListItem> getGroupMessageList() {
            return groupMessageList;
        }

        public void setGroupMessageList(List<GroupMessageListItem> groupMessageList) {
            this.groupMessageList = groupMessageList;
        }
    }
}
