/*
 * Gson model of a task-list response with no paging block. Its result holds the status block and
 * two separate lists: everyday_task_list of EverydayTaskListItem and new_user_task_list of
 * NewUserTaskListItem.
 */
package com.cyrano.zgjsb.bean.find;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.find.info.EverydayTaskListItem;
import com.cyrano.zgjsb.bean.find.info.NewUserTaskListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserIntegralTaskResponse {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        @SerializedName("status_info")
        private StatusInfo statusInfo;
        /**
         * Each list maps from its own key and element type, so one can be null or empty while the
         * other is filled.
         */
        @SerializedName("everyday_task_list")
        private List<EverydayTaskListItem> everydayTaskList;
        @SerializedName("new_user_task_list")
        private List<NewUserTaskListItem> newUserTaskList;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<EverydayTaskListItem> getEverydayTaskList() {
            return everydayTaskList;
        }

        public void setEverydayTaskList(List<EverydayTaskListItem> everydayTaskList) {
            this.everydayTaskList = everydayTaskList;
        }

        public List<NewUserTaskListItem> getNewUserTaskList() {
            return newUserTaskList;
        }

        public void setNewUserTaskList(List<NewUserTaskListItem> newUserTaskList) {
            this.newUserTaskList = newUserTaskList;
        }
    }
}
