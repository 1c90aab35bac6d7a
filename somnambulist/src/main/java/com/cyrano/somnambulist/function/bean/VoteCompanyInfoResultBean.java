/*
 * A company of a vote.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Nests the company data under company_info, which the annotation below maps to a camel-case
 * field.
 */
public class VoteCompanyInfoResultBean extends BaseResult {
    /**
     * Needed because the field name differs from the JSON key; the nested fields use their keys as
     * names.
     */
    @SerializedName("company_info")
    private CompanyInfoBean companyInfo;

    public CompanyInfoBean getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfoBean companyInfo) {
        this.companyInfo = companyInfo;
    }

    /**
     * Not Serializable, unlike the list items in the other vote beans.
     */
    public static class CompanyInfoBean {
        private String introduce_cover;
        /**
         * A list of free key and value pairs, kept in reply order; it is null if the key is
         * missing.
         */
        private List<UserDefinedBean> user_defined;

        public String getIntroduce_cover() {
            return introduce_cover;
        }

        public void setIntroduce_cover(String introduce_cover) {
            this.introduce_cover = introduce_cover;
        }

        public List<UserDefinedBean> getUser_defined() {
            return user_defined;
        }

        public void setUser_defined(List<UserDefinedBean> user_defined) {
            this.user_defined = user_defined;
        }

        /**
         * Both parts are plain strings, with no check that keys are unique.
         */
        public static class UserDefinedBean {
            private String key;
            private String val;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }
    }
}
