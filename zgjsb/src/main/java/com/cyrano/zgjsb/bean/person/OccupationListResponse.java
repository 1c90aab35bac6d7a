/*
 * Models the occupation list reply as Gson reads it: a StatusInfo block and a "job_list" array in
 * which each job may carry a "child_list" of sub-jobs. The result is a two-level tree, with
 * top-level JobListBean entries holding ChildListBean entries, both keyed by "job_id" and
 * "job_name".
 */
package com.cyrano.zgjsb.bean.person;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OccupationListResponse {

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
        private StatusInfo status_info;
        /**
         * Null when the reply has no "job_list" key and empty for an empty array, so callers must
         * check for null before iterating.
         */
        @SerializedName("job_list")
        private List<JobListBean> job_list;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<JobListBean> getJob_list() {
            return job_list;
        }

        public void setJob_list(List<JobListBean> job_list) {
            this.job_list = job_list;
        }

        public static class JobListBean {

            @SerializedName("job_id")
            private String job_id;
            @SerializedName("job_name")
            private String job_name;
            /**
             * A job without this key gives null here, so code walking the tree needs a null check
             * for each job, not only for the outer list.
             */
            @SerializedName("child_list")
            private List<ChildListBean> child_list;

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

            public List<ChildListBean> getChild_list() {
                return child_list;
            }

            public void setChild_list(List<ChildListBean> child_list) {
                this.child_list = child_list;
            }

            /**
             * Repeats the job keys but has no child_list field, so the tree stops at two levels;
             * Gson skips any deeper child arrays in the JSON as unknown keys.
             */
            public static class ChildListBean {

                @SerializedName("job_id")
                private String job_id;
                @SerializedName("job_name")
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
    }
}
