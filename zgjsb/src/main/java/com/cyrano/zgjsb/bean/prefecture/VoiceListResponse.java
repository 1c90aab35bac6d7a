/*
 * Holds the parsed JSON reply for a paged article list. Gson matches each @SerializedName key to
 * fill the tree: result leads to status_info, page_info and specialmodule_article_list, and each
 * list entry holds its own article_image_list. Callers read from the top, starting at getResult.
 * Any level is null when its key is missing, so each step needs a null check. Gson writes the
 * private fields directly, and the setters only matter to code that builds or edits a bean by
 * hand.
 */
package com.cyrano.zgjsb.bean.prefecture;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the reply. Its only field is the top-level result object.
 */
public class VoiceListResponse {

    /**
     * Null after parsing when the reply has no result key or sends JSON null for it, because Gson
     * leaves missing fields at their Java defaults.
     */
    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Body of the reply. Status, paging and the article list sit side by side, so the status can
     * be checked before the list is used.
     */
    public static class ResultBean {

        @SerializedName("status_info")
        private StatusInfoBean status_info;
        @SerializedName("page_info")
        private PageInfoBean page_info;
        /**
         * Entries keep the order of the JSON array. An empty array gives an empty list, while a
         * missing key gives null.
         */
        @SerializedName("specialmodule_article_list")
        private List<SpecialmoduleArticleListBean> specialmodule_article_list;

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

        public List<SpecialmoduleArticleListBean> getSpecialmodule_article_list() {
            return specialmodule_article_list;
        }

        public void setSpecialmodule_article_list(List<SpecialmoduleArticleListBean> specialmodule_article_list) {
            this.specialmodule_article_list = specialmodule_article_list;
        }

        /**
         * Only the total page count is mapped. Gson skips any other keys in the page_info object
         * because this class has no field for them.
         */
        public static class PageInfoBean {

            /**
             * Reads as 0 when the key is missing, which looks the same as a reply that reports
             * zero pages.
             */
            @SerializedName("total_page_num")
            private int total_page_num;

            public int getTotal_page_num() {
                return total_page_num;
            }

            public void setTotal_page_num(int total_page_num) {
                this.total_page_num = total_page_num;
            }
        }

        /**
         * One entry of the article list. Each entry carries its own image list and its own
         * is_collect flag.
         */
        public static class SpecialmoduleArticleListBean {

            @SerializedName("title")
            private String title;
            @SerializedName("introduction")
            private String introduction;
            @SerializedName("author")
            private String author;
            /**
             * Kept as the raw string from the reply. No date parsing happens here, so any
             * formatting is left to the code that displays it.
             */
            @SerializedName("add_time")
            private String add_time;
            /**
             * A list of objects rather than plain strings, so each path is reached through
             * ArticleImageListBean. The list may be empty or null.
             */
            @SerializedName("article_image_list")
            private List<ArticleImageListBean> article_image_list;
            @SerializedName("article_id")
            private String article_id;
            @SerializedName("category_id")
            private String category_id;
            /**
             * Integer flag taken as sent. A missing key reads as 0, the same as an explicit 0.
             */
            @SerializedName("is_collect")
            private int is_collect;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public List<ArticleImageListBean> getArticle_image_list() {
                return article_image_list;
            }

            public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
                this.article_image_list = article_image_list;
            }

            public String getArticle_id() {
                return article_id;
            }

            public void setArticle_id(String article_id) {
                this.article_id = article_id;
            }

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public int getIs_collect() {
                return is_collect;
            }

            /**
             * Changes only this in-memory copy. Nothing in this class sends the new value
             * anywhere.
             */
            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            /**
             * Wraps a single path string, matching the reply's array of objects.
             */
            public static class ArticleImageListBean {

                @SerializedName("article_image_path")
                private String article_image_path;

                public String getArticle_image_path() {
                    return article_image_path;
                }

                public void setArticle_image_path(String article_image_path) {
                    this.article_image_path = article_image_path;
                }
            }
        }

        /**
         * status_code is a primitive int, so a missing key gives 0. status_message stays null when
         * its key is missing.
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
