/*
 * Models the JSON reply for a single zone article: result holds a status_info block and an
 * article_info object with the article's text, its counts, is_support and is_collect values, and
 * share data. Gson fills the nested static classes by their annotated keys, and callers go
 * getResult(), then getStatus_info() or getArticle_info(). Each object level is null when its key
 * is absent, and each int reads 0 when its key is absent.
 */
package com.cyrano.zgjsb.bean.prefecture;

import com.google.gson.annotations.SerializedName;

public class CompanyReadResponse {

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
         * Null when the reply has no article_info object, so read it only after a null check.
         */
        @SerializedName("article_info")
        private ArticleInfoBean article_info;

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        public ArticleInfoBean getArticle_info() {
            return article_info;
        }

        public void setArticle_info(ArticleInfoBean article_info) {
            this.article_info = article_info;
        }

        public static class ArticleInfoBean {

            /**
             * The two counts are Strings, not ints: Gson's String adapter also accepts a JSON
             * number, so 12 is read as "12", and arithmetic on them needs a parse that can fail on
             * empty or non-numeric text.
             */
            @SerializedName("comment_count")
            private String comment_count;
            @SerializedName("art_support_count")
            private String art_support_count;
            /**
             * Held as an int rather than a boolean, so it keeps whatever number the JSON sends; a
             * missing key reads 0, and a non-numeric value makes Gson fail the parse.
             */
            @SerializedName("is_support")
            private int is_support;
            /**
             * Same int form as is_support; setIs_collect changes only this field, so any state
             * kept elsewhere has to be updated separately.
             */
            @SerializedName("is_collect")
            private int is_collect;
            /**
             * The article id is a String, so a numeric id in the JSON is read as its text.
             */
            @SerializedName("zone_article_id")
            private String zone_article_id;
            @SerializedName("title")
            private String title;
            /**
             * A String as sent, with no date parsing here, so its format is whatever the JSON
             * carries.
             */
            @SerializedName("add_time")
            private String add_time;
            @SerializedName("content")
            private String content;
            @SerializedName("author")
            private String author;
            @SerializedName("introtitle")
            private String introtitle;
            /**
             * The four share fields are plain Strings left null when their keys are absent, so
             * code building a share from them must handle any of them missing.
             */
            @SerializedName("share_content")
            private String share_content;
            @SerializedName("share_title")
            private String share_title;
            @SerializedName("share_url")
            private String share_url;
            @SerializedName("share_image")
            private String share_image;

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getArt_support_count() {
                return art_support_count;
            }

            public void setArt_support_count(String art_support_count) {
                this.art_support_count = art_support_count;
            }

            public int getIs_support() {
                return is_support;
            }

            public void setIs_support(int is_support) {
                this.is_support = is_support;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public String getZone_article_id() {
                return zone_article_id;
            }

            public void setZone_article_id(String zone_article_id) {
                this.zone_article_id = zone_article_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getIntrotitle() {
                return introtitle;
            }

            public void setIntrotitle(String introtitle) {
                this.introtitle = introtitle;
            }

            public String getShare_content() {
                return share_content;
            }

            public void setShare_content(String share_content) {
                this.share_content = share_content;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getShare_image() {
                return share_image;
            }

            public void setShare_image(String share_image) {
                this.share_image = share_image;
            }
        }

        /**
         * Repeats the status shape of the other reply types as a separate class, so its instances
         * are not interchangeable with theirs.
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
