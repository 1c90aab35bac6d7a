/*
 * Credit records of the member.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Adds credits_detail_list to BaseResult; the list is null when the reply has no such key.
 */
public class UserCreditDetailsListResult extends BaseResult {
    private List<CreditsDetailListBean> credits_detail_list;

    public List<CreditsDetailListBean> getCredits_detail_list() {
        return credits_detail_list;
    }

    public void setCredits_detail_list(List<CreditsDetailListBean> credits_detail_list) {
        this.credits_detail_list = credits_detail_list;
    }

    /**
     * Each entry is one credit record. task_credits_value is a String, so totals need parsing:
     * joining "5" and "10" as strings gives "510", not 15. create_time is text too and must be
     * parsed before ordering by date.
     */
    public static class CreditsDetailListBean {
        private String task_name;
        private String task_credits_value;
        private String create_time;

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getTask_credits_value() {
            return task_credits_value;
        }

        public void setTask_credits_value(String task_credits_value) {
            this.task_credits_value = task_credits_value;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
