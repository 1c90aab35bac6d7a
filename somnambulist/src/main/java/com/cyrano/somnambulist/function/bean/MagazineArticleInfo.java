/*
 * A magazine article.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

/**
 * Carries one magazine article reply: the outer type extends BaseResult and adds a single
 * MagazineArticleInfoBean. That bean holds the article's ids, issue name and volume, titles,
 * author, editor, content, audio file, counts, the is_collect and is_support ints, share texts,
 * class type, prev and next, and a source short. The inner bean implements Serializable, so a
 * whole article can be serialized; the outer type adds no such interface of its own. Every field
 * is set one at a time through setters, and nothing here checks or links values.
 */
public class MagazineArticleInfo extends BaseResult {
    private MagazineArticleInfoBean magazine_article_info;

    public MagazineArticleInfoBean getMagazine_article_info() {
        return magazine_article_info;
    }

    public void setMagazine_article_info(MagazineArticleInfoBean magazine_article_info) {
        this.magazine_article_info = magazine_article_info;
    }

    /**
     * Serializable with no serialVersionUID, so the runtime derives one from the class shape and
     * any field change makes earlier serialized copies unreadable.
     */
    public static class MagazineArticleInfoBean implements Serializable {
        /**
         * Four separate String ids, magazine_article_id, article_id, item_id and resource_id, sit
         * side by side; nothing ties one to another, so each must be read from the field that
         * matches the lookup being made.
         */
        private String magazine_article_id;
        private String article_id;
        private String item_id;
        private String resource_id;
        private String item_name;
        private String item_volume;
        private String title;
        private String introtitle;
        private String vicetitle;
        private String author;
        private String editor;
        /**
         * Held as one String as received; the bean does no escaping or trimming.
         */
        private String content;
        private String create_time;
        private String mp3_http_file;
        /**
         * The three counts are Strings, so adding to one needs parsing first, and Integer.parseInt
         * throws NumberFormatException on null or on non-digit text.
         */
        private String art_support_count;
        private String comment_count;
        private String view_count;
        /**
         * is_collect and is_support are primitive ints that read 0 until set, and each changes
         * only through its own setter, with the matching count String left as it was.
         */
        private int is_collect;
        private int is_support;
        /**
         * The four share_ fields are separate Strings; a caller building a share needs each of
         * them and gets null for any not set.
         */
        private String share_title;
        private String share_content;
        private String share_image;
        private String share_url;
        /**
         * An int, the same type as HistoryArticle.articleClassType, so it can be copied there
         * without a cast.
         */
        private int articleclass_type;
        /**
         * prev and next are typed Object, so a caller must check the runtime type before casting;
         * and since the bean is Serializable, serializing it throws NotSerializableException if
         * either holds a value whose class is not Serializable.
         */
        private Object prev;
        private Object next;
        /**
         * A short, so storing an int needs a cast, and the cast wraps: (short) 40000 stores
         * -25536.
         */
        private short source;

        public String getMagazine_article_id() {
            return magazine_article_id;
        }

        public void setMagazine_article_id(String magazine_article_id) {
            this.magazine_article_id = magazine_article_id;
        }

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntrotitle() {
            return introtitle;
        }

        public void setIntrotitle(String introtitle) {
            this.introtitle = introtitle;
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

        public String getEditor() {
            return editor;
        }

        public void setEditor(String editor) {
            this.editor = editor;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getMp3_http_file() {
            return mp3_http_file;
        }

        public void setMp3_http_file(String mp3_http_file) {
            this.mp3_http_file = mp3_http_file;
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

        public String getView_count() {
            return view_count;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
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

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public int getArticleclass_type() {
            return articleclass_type;
        }

        public void setArticleclass_type(int articleclass_type) {
            this.articleclass_type = articleclass_type;
        }

        /**
         * Returns the stored reference with no cast or copy.
         */
        public Object getPrev() {
            return prev;
        }

        public void setPrev(Object prev) {
            this.prev = prev;
        }

        public Object getNext() {
            return next;
        }

        public void setNext(Object next) {
            this.next = next;
        }

        public short getSource() {
            return source;
        }

        public void setSource(short source) {
            this.source = source;
        }
    }
}
