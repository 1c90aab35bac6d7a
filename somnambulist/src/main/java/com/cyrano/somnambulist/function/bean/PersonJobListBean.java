/*
 * Jobs to choose in the profile.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Adds the list of jobs to choose from to BaseResult; null until set.
 */
public class PersonJobListBean extends BaseResult {
    private List<JobListBean> job_list;

    public List<JobListBean> getJob_list() {
        return job_list;
    }

    public void setJob_list(List<JobListBean> job_list) {
        this.job_list = job_list;
    }

    /**
     * Pairs a job id with a display name, both strings; compare ids with equals, since == on
     * strings tests identity.
     */
    public static class JobListBean {
        private String job_id;
        private String job_name;

        public String getJob_id() {
            return job_id;
        }

        public void setJob_id(String job_id) {
            this.job_id = job_id;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }
    }
}
