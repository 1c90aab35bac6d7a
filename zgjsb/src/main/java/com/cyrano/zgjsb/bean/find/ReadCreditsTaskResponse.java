/*
 * Gson model of a reading-task response whose result holds total_reading_time, a list of
 * ReadTaskListItem tasks and the status block. Any nested value is null when its key is absent.
 */
package com.cyrano.zgjsb.bean.find;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.find.info.ReadTaskListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReadCreditsTaskResponse {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        /**
         * Kept as a String, so arithmetic on the total needs an explicit parse. That parse throws
         * on null or non-numeric text.
         */
        @SerializedName("total_reading_time")
        private String totalReadingTime;
        /**
         * Null when the key is absent. No page_info comes with this list.
         */
        @SerializedName("task_list")
        private List<ReadTaskListItem> taskList;
        @SerializedName("status_info")
        private StatusInfo statusInfo;

        public String getTotalReadingTime() {
            return totalReadingTime;
        }

        public void setTotalReadingTime(String totalReadingTime) {
            this.totalReadingTime = totalReadingTime;
        }

        public List<ReadTaskListItem> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<ReadTaskListItem> taskList) {
            this.taskList = taskList;
        }

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }
    }
}
