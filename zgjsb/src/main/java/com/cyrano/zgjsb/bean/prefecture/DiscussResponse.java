/*
 * Models a paged response whose payload is a list of newspaper articles, nested as result, then
 * status info, page info and the article list. The shape mirrors the zone response in this
 * package, but each nested class here is a separate type, so these beans cannot be passed where
 * that file's types are expected. Everything is plain storage with no validation or derived
 * values, and a key missing from the input leaves its field null or 0.
 */
package com.cyrano.zgjsb.bean.prefecture;

import java.util.List;

public class DiscussResponse {

    /**
     * Null until set; it is the single entry point to status, paging and the article list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private PageInfoBean page_info;
        private StatusInfoBean status_info;
        /**
         * Null and empty are distinct here: an absent key leaves null, so callers should test for
         * null before iterating.
         */
        private List<NewspaperListBean> newspaper_list;

        public PageInfoBean getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfoBean page_info) {
            this.page_info = page_info;
        }

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        /**
         * Returns the stored list reference, so edits made through it change this bean.
         */
        public List<NewspaperListBean> getNewspaper_list() {
            return newspaper_list;
        }

        public void setNewspaper_list(List<NewspaperListBean> newspaper_list) {
            this.newspaper_list = newspaper_list;
        }

        /**
         * Holds the code and message as received; deciding which codes mean success is left to the
         * caller.
         */
        public static class StatusInfoBean {

            private int status_code;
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

        /**
         * Paging values are stored as given and never cross-checked. A current_page_num of 3 with
         * a total_page_num of 2 would be held without complaint, so loaders that stop at the last
         * page must compare the two themselves.
         */
        public static class PageInfoBean {

            private int current_page_num;
            private int page_limit_num;
            private int total_item_num;
            private int total_page_num;

            public int getTotal_item_num() {
                return total_item_num;
            }

            public void setTotal_item_num(int total_item_num) {
                this.total_item_num = total_item_num;
            }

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

            public int getPage_limit_num() {
                return page_limit_num;
            }

            public void setPage_limit_num(int page_limit_num) {
                this.page_limit_num = page_limit_num;
            }
        }

        /**
         * One article row. Unlike the zone bean in this package it does not implement
         * Serializable, so it cannot go where a Serializable object is required without first
         * being converted.
         */
        public static class NewspaperListBean {

            /**
             * The article key here is magazine_article_id, not article_id, so code shared with
             * other article beans must read this getter.
             */
            private String magazine_article_id;
            private String title;
            private String vicetitle;
            private String item_id;
            private String introtitle;
            private String author;
            /**
             * Page number and page id are Strings, so page arithmetic needs parsing first.
             */
            private String pdf_page_num;
            private String pdf_page_id;
            /**
             * has_audio is text, not a boolean, so a truth test has to compare its content; it is
             * null when the key is missing.
             */
            private String has_audio;
            private String subitem_id;
            /**
             * All counts in this class are Strings, so incrementing one after a like or comment
             * means parsing, adding and writing back the text, for example "7" becoming "8".
             */
            private String view_count;
            private String art_support_count;
            private String comment_count;
            private String introduction;
            /**
             * The type code and the three flags below are ints, so a missing key reads as 0 rather
             * than null and cannot be told apart from an explicit 0.
             */
            private int articleclass_type;
            private int is_collect;
            private int is_support;
            private int is_comment;
            private String resource_id;
            /**
             * item_name and item_volume are stored separately as text; combining them for display
             * is left to the caller.
             */
            private String item_name;
            private String item_volume;
            /**
             * style_type_id is an int taken from the input. This class does not map it to a row
             * type, unlike the beans in this package that implement MultiItemEntity.
             */
            private int style_type_id;
            private String page_name;
            private String pdf_support_count;
            /**
             * pub_date stays as raw text; no date format is assumed.
             */
            private String pub_date;

            public String getMagazine_article_id() {
                return magazine_article_id;
            }

            public void setMagazine_article_id(String magazine_article_id) {
                this.magazine_article_id = magazine_article_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getVicetitle() {
                return vicetitle;
            }

            public void setVicetitle(String vicetitle) {
                this.vicetitle = vicetitle;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public String getIntrotitle() {
                return introtitle;
            }

            public void setIntrotitle(String introtitle) {
                this.introtitle = introtitle;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getPdf_page_num() {
                return pdf_page_num;
            }

            public void setPdf_page_num(String pdf_page_num) {
                this.pdf_page_num = pdf_page_num;
            }

            public String getPdf_page_id() {
                return pdf_page_id;
            }

            public void setPdf_page_id(String pdf_page_id) {
                this.pdf_page_id = pdf_page_id;
            }

            public String getHas_audio() {
                return has_audio;
            }

            public void setHas_audio(String has_audio) {
                this.has_audio = has_audio;
            }

            public String getSubitem_id() {
                return subitem_id;
            }

            public void setSubitem_id(String subitem_id) {
                this.subitem_id = subitem_id;
            }

            public String getView_count() {
                return view_count;
            }

            public void setView_count(String view_count) {
                this.view_count = view_count;
            }

            public String getArt_support_count() {
                return art_support_count;
            }

            public void setArt_support_count(String art_support_count) {
                this.art_support_count = art_support_count;
            }

            public String getComment_count() {
                return comment_count;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public int getArticleclass_type() {
                return articleclass_type;
            }

            public void setArticleclass_type(int articleclass_type) {
                this.articleclass_type = articleclass_type;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(int is_collect) {
                this.is_collect = is_collect;
            }

            public int getIs_support() {
                return is_support;
            }

            public void setIs_support(int is_support) {
                this.is_support = is_support;
            }

            public int getIs_comment() {
                return is_comment;
            }

            public void setIs_comment(int is_comment) {
                this.is_comment = is_comment;
            }

            public String getResource_id() {
                return resource_id;
            }

            public void setResource_id(String resource_id) {
                this.resource_id = resource_id;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getItem_volume() {
                return item_volume;
            }

            public void setItem_volume(String item_volume) {
                this.item_volume = item_volume;
            }

            public int getStyle_type_id() {
                return style_type_id;
            }

            public void setStyle_type_id(int style_type_id) {
                this.style_type_id = style_type_id;
            }

            public String getPage_name() {
                return page_name;
            }

            public void setPage_name(String page_name) {
                this.page_name = page_name;
            }

            public String getPdf_support_count() {
                return pdf_support_count;
            }

            public void setPdf_support_count(String pdf_support_count) {
                this.pdf_support_count = pdf_support_count;
            }

            public String getPub_date() {
                return pub_date;
            }

            public void setPub_date(String pub_date) {
                this.pub_date = pub_date;
            }
        }
    }
}
