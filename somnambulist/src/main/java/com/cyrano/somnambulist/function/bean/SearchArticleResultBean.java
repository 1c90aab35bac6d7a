/*
 * Holds the parsed reply of an article search: the base result fields come from BaseResult, and
 * article_list carries one NewspaperArticleListBean per hit, each of which may in turn carry a
 * list of ArticleImageListBean entries. The classes hold data only; nothing here validates,
 * converts or fills defaults, so every value is exactly what the deserializer set. Fields have no
 * serialization annotations, so a field-based mapper such as the Gson used by the sibling beans
 * matches JSON keys to the snake_case field names as written.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

public class SearchArticleResultBean extends BaseResult {

    /**
     * The accessors below are named for newspaper_article_list but read and write this field, so
     * the JSON key that fills it follows the field name article_list. Renaming the field would
     * change which key is read even though the accessor names stay the same. It stays null when
     * the reply has no article_list key.
     */
    private List<NewspaperArticleListBean> article_list;

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove entries change
     * this result.
     */
    public List<NewspaperArticleListBean> getNewspaper_article_list() {
        return article_list;
    }

    /**
     * Keeps the given reference as is; passing null clears the list.
     */
    public void setNewspaper_article_list(List<NewspaperArticleListBean> newspaper_article_list) {
        this.article_list = newspaper_article_list;
    }

    /**
     * One search hit. Almost every value is kept as a String, counters and flags included, so
     * callers must parse comment_count, support_count, view_count or file_length themselves and
     * handle null or non-numeric text.
     */
    public static class NewspaperArticleListBean {

        private String article_id;
        /**
         * introtitle and vice_title sit beside title as separate nullable strings; nothing here
         * falls back from one to another when a value is missing.
         */
        private String introtitle;
        private String title;
        private String vice_title;
        private String article_type;
        private String article_attr;
        private String summary;
        /**
         * Counts arrive as text; Integer.parseInt on a null or empty value throws, so guard before
         * converting.
         */
        private String comment_count;
        private String support_count;
        private String source_from;
        private String is_allowcomment;
        private String official_id;
        private String special_id;
        private String publish_id;
        private String file_length;
        private String module_id;
        private String class_id;
        private String resource_type;
        /**
         * Single image path for the hit, separate from the per-image paths inside
         * article_image_list; the two are filled independently, so one may be set while the other
         * is null.
         */
        private String article_image_path;
        private String magazine_article_id;
        private String author;
        private String pdf_page_num;
        private String pdf_page_id;
        /**
         * Kept as text like is_allowcomment; nothing here turns it into a boolean, so callers
         * compare the string value themselves.
         */
        private String has_audio;
        private String subitem_id;
        private String resource_id;
        private String category_id;
        private String item_id;
        private String item_name;
        private String item_volume;
        /**
         * Set independently of has_audio; nothing here checks that the two agree.
         */
        private String mp3_http_file;
        private String view_count;
        /**
         * The only primitive field in this class: when the key is absent it reads as 0 rather than
         * null, so a real 0 cannot be told apart from a missing value.
         */
        private int style_type_id;
        private String page_name;
        private String pub_date;
        private String create_time;
        /**
         * Kept as a String here, while SpecialArticleBean holds the same user_read_auth key as an
         * int, so code handling both beans cannot compare them directly.
         */
        private String user_read_auth;

        public String getUser_read_auth() {
            return user_read_auth;
        }

        public void setUser_read_auth(String user_read_auth) {
            this.user_read_auth = user_read_auth;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Declared after the first accessors, but field order has no effect on mapping; it stays
         * null when the hit carries no image list, so iterate only after a null check.
         */
        private List<ArticleImageListBean> article_image_list;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getIntrotitle() {
            return introtitle;
        }

        public void setIntrotitle(String introtitle) {
            this.introtitle = introtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVice_title() {
            return vice_title;
        }

        public void setVice_title(String vice_title) {
            this.vice_title = vice_title;
        }

        public String getArticle_type() {
            return article_type;
        }

        public void setArticle_type(String article_type) {
            this.article_type = article_type;
        }

        public String getArticle_attr() {
            return article_attr;
        }

        public void setArticle_attr(String article_attr) {
            this.article_attr = article_attr;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getSupport_count() {
            return support_count;
        }

        public void setSupport_count(String support_count) {
            this.support_count = support_count;
        }

        public String getSource_from() {
            return source_from;
        }

        public void setSource_from(String source_from) {
            this.source_from = source_from;
        }

        public String getIs_allowcomment() {
            return is_allowcomment;
        }

        public void setIs_allowcomment(String is_allowcomment) {
            this.is_allowcomment = is_allowcomment;
        }

        public String getOfficial_id() {
            return official_id;
        }

        public void setOfficial_id(String official_id) {
            this.official_id = official_id;
        }

        public String getSpecial_id() {
            return special_id;
        }

        public void setSpecial_id(String special_id) {
            this.special_id = special_id;
        }

        public String getPublish_id() {
            return publish_id;
        }

        public void setPublish_id(String publish_id) {
            this.publish_id = publish_id;
        }

        public String getFile_length() {
            return file_length;
        }

        public void setFile_length(String file_length) {
            this.file_length = file_length;
        }

        public String getModule_id() {
            return module_id;
        }

        public void setModule_id(String module_id) {
            this.module_id = module_id;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getResource_type() {
            return resource_type;
        }

        public void setResource_type(String resource_type) {
            this.resource_type = resource_type;
        }

        public String getArticle_image_path() {
            return article_image_path;
        }

        public void setArticle_image_path(String article_image_path) {
            this.article_image_path = article_image_path;
        }

        public String getMagazine_article_id() {
            return magazine_article_id;
        }

        public void setMagazine_article_id(String magazine_article_id) {
            this.magazine_article_id = magazine_article_id;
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

        public String getResource_id() {
            return resource_id;
        }

        public void setResource_id(String resource_id) {
            this.resource_id = resource_id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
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

        public String getView_count() {
            return view_count;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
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

        public String getPage_name() {
            return page_name;
        }

        public void setPage_name(String page_name) {
            this.page_name = page_name;
        }

        public String getPub_date() {
            return pub_date;
        }

        public void setPub_date(String pub_date) {
            this.pub_date = pub_date;
        }

        /**
         * Returns the stored list itself; changes made through it are visible to every holder of
         * this bean.
         */
        public List<ArticleImageListBean> getArticle_image_list() {
            return article_image_list;
        }

        public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
            this.article_image_list = article_image_list;
        }

        /**
         * One image attached to a hit: its path plus an is_zip value, both kept as raw strings.
         */
        public static class ArticleImageListBean {
            private String article_image_path;
            /**
             * Read as text; whatever flag value the server sends is passed through without
             * checking.
             */
            private String is_zip;

            public String getIs_zip() {
                return is_zip;
            }

            public void setIs_zip(String is_zip) {
                this.is_zip = is_zip;
            }

            /**
             * Same key name as the outer hit's article_image_path, but a separate field on a
             * separate object.
             */
            public String getArticle_image_path() {
                return article_image_path;
            }

            public void setArticle_image_path(String article_image_path) {
                this.article_image_path = article_image_path;
            }
        }
    }
}
