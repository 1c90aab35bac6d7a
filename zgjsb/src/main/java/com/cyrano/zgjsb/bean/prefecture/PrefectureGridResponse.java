/*
 * Maps the reply that lists zone categories. The key "result" holds a status block and a list of
 * entries. Each entry has a cover, a type id, a type name, a category id and a disabled flag, all
 * held as strings. Gson reads the list from the JSON key "class", which Java cannot use as a field
 * name, so the field and its accessors are named classX.
 */
package com.cyrano.zgjsb.bean.prefecture;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrefectureGridResponse {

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
        private StatusInfoBean status_info;
        @SerializedName("class")
        private List<ClassBean> classX;

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        public List<ClassBean> getClassX() {
            return classX;
        }

        public void setClassX(List<ClassBean> classX) {
            this.classX = classX;
        }

        public static class ClassBean {

            @SerializedName("cover")
            private String cover;
            /**
             * special_type_id and category_id are two separate ids, and both stay as text.
             */
            @SerializedName("special_type_id")
            private String special_type_id;
            /**
             * The disabled flag is a String, not a boolean, so tests against it compare text, such
             * as "1".equals(getDisabled()). It is null when the key is missing.
             */
            @SerializedName("disabled")
            private String disabled;
            @SerializedName("category_id")
            private String category_id;
            @SerializedName("special_type_name")
            private String special_type_name;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getSpecial_type_id() {
                return special_type_id;
            }

            public void setSpecial_type_id(String special_type_id) {
                this.special_type_id = special_type_id;
            }

            public String getDisabled() {
                return disabled;
            }

            public void setDisabled(String disabled) {
                this.disabled = disabled;
            }

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getSpecial_type_name() {
                return special_type_name;
            }

            public void setSpecial_type_name(String special_type_name) {
                this.special_type_name = special_type_name;
            }
        }

        public static class StatusInfoBean {

            /**
             * This defaults to 0 when "status_code" is missing.
             */
            @SerializedName("status_code")
            private int status_code;
            @SerializedName("status_message")
            private String status_message;

            public int getStatus_code() {
                return status_code;
            }

            public void setStatus_code(int status_code) {
                this.status_code = status_code;
            }

            public String getStatus_message() {
                return status_message;
            }

            public void setStatus_message(String status_message) {
                this.status_message = status_message;
            }
        }
    }
}
