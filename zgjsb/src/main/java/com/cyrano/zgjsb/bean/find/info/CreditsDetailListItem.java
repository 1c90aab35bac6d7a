/*
 * Gson model of one credits-detail row: creation time, task name and credits value, all kept as
 * raw Strings from the JSON.
 */
package com.cyrano.zgjsb.bean.find.info;

import com.google.gson.annotations.SerializedName;

public class CreditsDetailListItem {

    @SerializedName("create_time")
    private String createTime;
    @SerializedName("task_name")
    private String taskName;
    /**
     * A String, so summing values needs parsing first. A null or non-numeric value makes
     * Integer.parseInt throw.
     */
    @SerializedName("task_credits_value")
    private String taskCreditsValue;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskCreditsValue() {
        return taskCreditsValue;
    }

    public void setTaskCreditsValue(String taskCreditsValue) {
        this.taskCreditsValue = taskCreditsValue;
    }
}
