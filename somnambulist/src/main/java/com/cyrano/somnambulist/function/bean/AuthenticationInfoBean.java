/*
 * The user's real-name authentication.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

/**
 * Top-level wrapper: callers go getResult(), then read the status and the user's details from the
 * nested ResultBean. Each level stays null until the reply sets it, so every step needs a null
 * check.
 */
public class AuthenticationInfoBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds the status and the user data side by side. Nothing in code ties them together, so
     * user_auth_info can be null even when status_info is present.
     */
    public static class ResultBean {
        private StatusInfo status_info;
        private UserAuthInfoBean user_auth_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public UserAuthInfoBean getUser_auth_info() {
            return user_auth_info;
        }

        public void setUser_auth_info(UserAuthInfoBean user_auth_info) {
            this.user_auth_info = user_auth_info;
        }

        /**
         * The only Serializable level in this class, so this inner bean can be serialized alone,
         * while ResultBean and the outer wrapper cannot. No serialVersionUID is declared, so the
         * JVM computes one from the class shape, and adding or removing a field stops copies
         * written before from reading back.
         */
        public static class UserAuthInfoBean implements Serializable {
            /**
             * Kept as text, so checks against it compare strings, and a missing key leaves null
             * rather than a default value.
             */
            private String status;
            /**
             * Filled from the reply key of the same name, so renaming the field, spelling
             * included, stops it from being set.
             */
            private String cancle_reason;
            private String real_name;
            private String mobile;
            /**
             * Birthplace is split over four levels, province down to street, each its own string;
             * nothing here joins them.
             */
            private String birthprovince;
            private String birthcity;
            private String birthzone;
            private String birthstreet;
            /**
             * Employer, department and job name follow as plain strings, with no checks or
             * formatting applied.
             */
            private String corporation;
            private String department;
            private String job_name;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCancle_reason() {
                return cancle_reason;
            }

            public void setCancle_reason(String cancle_reason) {
                this.cancle_reason = cancle_reason;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getBirthprovince() {
                return birthprovince;
            }

            public void setBirthprovince(String birthprovince) {
                this.birthprovince = birthprovince;
            }

            public String getBirthcity() {
                return birthcity;
            }

            public void setBirthcity(String birthcity) {
                this.birthcity = birthcity;
            }

            public String getBirthzone() {
                return birthzone;
            }

            public void setBirthzone(String birthzone) {
                this.birthzone = birthzone;
            }

            public String getBirthstreet() {
                return birthstreet;
            }

            public void setBirthstreet(String birthstreet) {
                this.birthstreet = birthstreet;
            }

            public String getCorporation() {
                return corporation;
            }

            public void setCorporation(String corporation) {
                this.corporation = corporation;
            }

            public String getDepartment() {
                return department;
            }

            public void setDepartment(String department) {
                this.department = department;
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
