/*
 * Holds one newcomer task that Gson maps from JSON through @SerializedName. It matches
 * EverydayTaskListItem field for field, except that it has no task_cycle_type key. All values are
 * Strings apart from the int counts sign_num and rest_task_num, and the accessors only read and
 * write the fields.
 */
package com.cyrano.zgjsb.bean.find.info;

import com.google.gson.annotations.SerializedName;

/**
 * 描    述：新手任务列表项
 */
public class NewUserTaskListItem {
    @SerializedName("task_id")
    private String taskId;
    @SerializedName("task_name")
    private String taskName;
    @SerializedName("task_describe")
    private String taskDescribe;
    @SerializedName("task_type")
    private String taskType;
    @SerializedName("task_cycle_num")
    private String taskCycleNum;
    @SerializedName("task_credits_id")
    private String taskCreditsId;
    /**
     * Kept as a String, so a JSON value of 10 arrives as "10" and must be parsed before credits
     * are added up.
     */
    @SerializedName("task_credits_value")
    private String taskCreditsValue;
    @SerializedName("sign_num")
    private int signNum;
    /**
     * Stays 0 when the key is missing, which cannot be told apart from an explicit 0.
     */
    @SerializedName("rest_task_num")
    private int restTaskNum;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId =  taskId;
    }


    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskDescribe() {
        return taskDescribe;
    }

    public void setTaskDescribe(String taskDescribe) {
        this.taskDescribe = taskDescribe;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getTaskCycleNum() {
        return taskCycleNum;
    }

    public void setTaskCycleNum(String taskCycleNum) {
        this.taskCycleNum = taskCycleNum;
    }

    public String getTaskCreditsId() {
        return taskCreditsId;
    }

    public void setTaskCreditsId(String taskCreditsId) {
        this.taskCreditsId =  taskCreditsId;
    }


    public String getTaskCreditsValue() {
        return taskCreditsValue;
    }

    public void setTaskCreditsValue(String taskCreditsValue) {
        this.taskCreditsValue = taskCreditsValue;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public int getRestTaskNum() {
        return restTaskNum;
    }

    /**
     * Stores any int without checking it, negatives included.
     */
    public void setRestTaskNum(int restTaskNum) {
        this.restTaskNum = restTaskNum;
    }
}
