/*
 * Models the JSON of a paged history reply: a result object holds a status_info block, a page_info
 * block and a user_article_list array, and Gson fills the nested static classes by their annotated
 * keys. Callers walk getResult(), then the status, page or list getter. Each object level is null
 * when its key is absent, so every step needs a null check.
 */
package com.cyrano.zgjsb.bean.prefecture;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdviceHistoryResponse {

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
        @SerializedName("page_info")
        private PageInfoBean page_info;
        /**
         * Gson fills this with an ArrayList; an absent key leaves null rather than an empty list,
         * and an empty JSON array gives an empty list.
         */
        @SerializedName("user_article_list")
        private List<UserArticleListBean> user_article_list;

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        public PageInfoBean getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfoBean page_info) {
            this.page_info = page_info;
        }

        public List<UserArticleListBean> getUser_article_list() {
            return user_article_list;
        }

        public void setUser_article_list(List<UserArticleListBean> user_article_list) {
            this.user_article_list = user_article_list;
        }

        public static class PageInfoBean {

            /**
             * Both page numbers are primitive ints, so a page_info object missing either key reads
             * 0 for it; for example {"total_page_num":5} gives total 5 and current 0.
             */
            @SerializedName("total_page_num")
            private int total_page_num;
            @SerializedName("current_page_num")
            private int current_page_num;

            public int getTotal_page_num() {
                return total_page_num;
            }

            public void setTotal_page_num(int total_page_num) {
                this.total_page_num = total_page_num;
            }

            public int getCurrent_page_num() {
                return current_page_num;
            }

            public void setCurrent_page_num(int current_page_num) {
                this.current_page_num = current_page_num;
            }
        }

        public static class StatusInfoBean {

            /**
             * A missing status_code leaves 0, so 0 cannot be told from an absent code; a
             * non-numeric value makes Gson fail the whole parse.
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
