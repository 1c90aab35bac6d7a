/*
 * Credit tasks of the member, by group.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * The tasks come in two levels. task_list holds Task groups, each with a title and its own list of
 * TaskListBean. To reach a single task, iterate the groups and then each group's getList(); either
 * level may be null when its key is missing.
 */
public class UserCreditsTaskResult extends BaseResult {
    private List<Task> task_list;

    public List<Task> getTask_list() {
        return task_list;
    }

    public void setTask_list(List<Task> task_list) {
        this.task_list = task_list;
    }

    public static class Task {
        private String title;
        private List<TaskListBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<TaskListBean> getList() {
            return list;
        }

        public void setList(List<TaskListBean> list) {
            this.list = list;
        }
    }

    /**
     * Declared directly in UserCreditsTaskResult rather than inside Task, so it is referred to as
     * UserCreditsTaskResult.TaskListBean even though it only appears within Task lists.
     */
    public static class TaskListBean {
        private String task_name;
        private String task_img;
        private String task_describe;
        private String task_credits_value;
        private String task_cycle_type;
        private String task_cycle_num;
        /**
         * rest_task_num is the only int here. A missing key leaves it at 0, while the String
         * fields become null, so each kind needs its own check.
         */
        private int rest_task_num;
        private String sign_num;

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getTask_img() {
            return task_img;
        }

        public void setTask_img(String task_img) {
            this.task_img = task_img;
        }

        public String getTask_describe() {
            return task_describe;
        }

        public void setTask_describe(String task_describe) {
            this.task_describe = task_describe;
        }

        public String getTask_credits_value() {
            return task_credits_value;
        }

        public void setTask_credits_value(String task_credits_value) {
            this.task_credits_value = task_credits_value;
        }

        public String getTask_cycle_type() {
            return task_cycle_type;
        }

        public void setTask_cycle_type(String task_cycle_type) {
            this.task_cycle_type = task_cycle_type;
        }

        public String getTask_cycle_num() {
            return task_cycle_num;
        }

        public void setTask_cycle_num(String task_cycle_num) {
            this.task_cycle_num = task_cycle_num;
        }

        public int getRest_task_num() {
            return rest_task_num;
        }

        public void setRest_task_num(int rest_task_num) {
            this.rest_task_num = rest_task_num;
        }

        public String getSign_num() {
            return sign_num;
        }

        public void setSign_num(String sign_num) {
            this.sign_num = sign_num;
        }
    }
}
