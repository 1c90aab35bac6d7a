/*
 * Models a JSON reply that lists news categories: result holds a status_info block and a
 * newspaper_news_class array of category id and name pairs. Gson fills the nested static classes
 * by their annotated keys, and a reader goes getResult(), then getStatus_info() or
 * getNewspaper_news_class(), checking each for null since an absent key leaves it null.
 */
package com.cyrano.zgjsb.bean.prefecture;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DynamicClassResponse {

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
        /**
         * An absent key gives null and an empty JSON array an empty list; the elements keep the
         * order of the JSON array.
         */
        @SerializedName("newspaper_news_class")
        private List<NewspaperNewsClassBean> newspaper_news_class;

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        public List<NewspaperNewsClassBean> getNewspaper_news_class() {
            return newspaper_news_class;
        }

        public void setNewspaper_news_class(List<NewspaperNewsClassBean> newspaper_news_class) {
            this.newspaper_news_class = newspaper_news_class;
        }

        public static class NewspaperNewsClassBean {

            /**
             * category_id is a String, so a JSON number such as 3 is read as "3", and comparisons
             * with it must be made as text.
             */
            @SerializedName("category_id")
            private String category_id;
            @SerializedName("category_name")
            private String category_name;

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }
        }

        /**
         * status_code reads 0 if missing; this class is separate from the other replies' status
         * classes despite having the same shape.
         */
        public static class StatusInfoBean {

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
