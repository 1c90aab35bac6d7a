/*
 * Models a list response of magazine articles whose field names copy the JSON keys directly, since
 * no @SerializedName annotations appear. With Gson's default field naming, renaming any field
 * stops that key from being filled. The outer class adds the article list to BaseResult; each
 * article holds its metadata, counts and audio file, and keeps its own list of images. Almost
 * every value, including ids, page numbers, counts and the audio flag, is a String; only
 * style_type_id and user_read_auth are ints.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

public class IndustryNewsListResultBean extends BaseResult{

    /**
     * Null when the response lacks the key. The getter returns this same reference, so edits a
     * caller makes to the list are visible to every holder of this result.
     */
    private List<MagazineArticleListBean> magazine_article_list;

    public List<MagazineArticleListBean> getMagazine_article_list() {
        return magazine_article_list;
    }

    public void setMagazine_article_list(List<MagazineArticleListBean> magazine_article_list) {
        this.magazine_article_list = magazine_article_list;
    }

    /**
     * One article entry. It has no behaviour beyond field access, so every conversion or default
     * for a missing value is left to the code that reads it.
     */
    public static class MagazineArticleListBean {

        private String magazine_article_id;
        private String title;
        private String vicetitle;
        private String author;
        private String introtitle;
        private String pdf_page_num;
        private String pdf_page_id;
        /**
         * A String here, unlike the int has_audio in GroupArticleDailyListResult, so a test on it
         * must compare text, not numbers.
         */
        private String has_audio;
        private String subitem_id;
        /**
         * Counts arrive as text; Integer.parseInt(view_count) throws NumberFormatException for
         * null or "", so a display that needs arithmetic must guard both cases.
         */
        private String view_count;
        private String art_support_count;
        private String item_id;
        private String item_name;
        private String item_volume;
        private String resource_id;
        private String comment_count;
        private String category_id;
        private String introduction;
        /**
         * Stored exactly as sent, with no date parsing or validation.
         */
        private String pub_date;
        private String pdf_page_name;
        /**
         * Typed int, so a missing key reads as 0; a non-numeric JSON value makes the whole parse
         * fail.
         */
        private int style_type_id;
        private String mp3_http_file;
        /**
         * Typed int, so an absent key and an explicit 0 both read as 0 and cannot be told apart
         * afterwards.
         */
        private int user_read_auth;
        private List<ArticleImageListBean> article_image_list;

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

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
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

        public String getResource_id() {
            return resource_id;
        }

        public void setResource_id(String resource_id) {
            this.resource_id = resource_id;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getPub_date() {
            return pub_date;
        }

        public void setPub_date(String pub_date) {
            this.pub_date = pub_date;
        }

        public String getPdf_page_name() {
            return pdf_page_name;
        }

        public void setPdf_page_name(String pdf_page_name) {
            this.pdf_page_name = pdf_page_name;
        }

        public int getStyle_type_id() {
            return style_type_id;
        }

        public void setStyle_type_id(int style_type_id) {
            this.style_type_id = style_type_id;
        }

        public String getMp3_http_file() {
            return mp3_http_file;
        }

        public void setMp3_http_file(String mp3_http_file) {
            this.mp3_http_file = mp3_http_file;
        }

        public int getUser_read_auth() {
            return user_read_auth;
        }

        public void setUser_read_auth(int user_read_auth) {
            this.user_read_auth = user_read_auth;
        }

        public List<ArticleImageListBean> getArticle_image_list() {
            return article_image_list;
        }

        public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
            this.article_image_list = article_image_list;
        }

        /**
         * A separate class from GroupArticleDailyListResult's image bean of the same simple name;
         * this one also maps is_zip. Both values are kept as Strings.
         */
        public static class ArticleImageListBean {

            private String article_image_path;
            private String is_zip;

            public String getIs_zip() {
                return is_zip;
            }

            public void setIs_zip(String is_zip) {
                this.is_zip = is_zip;
            }

            public String getArticle_image_path() {
                return article_image_path;
            }

            public void setArticle_image_path(String article_image_path) {
                this.article_image_path = article_image_path;
            }
        }
    }
}
