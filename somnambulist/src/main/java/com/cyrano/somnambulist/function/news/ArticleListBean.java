/*
 * Describes one entry in an article list, which may be normal content, a pushed or special item,
 * or an advertisement. Besides a plain getter and setter for each field, it implements
 * MultiItemEntity so that a multi-type list adapter can ask getItemType for the row kind. That
 * method derives the kind from the is_ad, is_publish and is_special string flags, and the four
 * TYPE_ constants are the only values it returns.
 */
package com.cyrano.somnambulist.function.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ArticleListBean implements MultiItemEntity {

    /**
     * These are the row kinds returned by getItemType and have no other meaning here, so a new
     * kind needs its own distinct value and a branch in getItemType.
     */
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_CONTENT_PUSH = 1;
    public static final int TYPE_CONTENT_SPECIAL = 2;
    public static final int TYPE_AD = 3;

    /**
     * These is_ flags are Strings, and getItemType compares is_ad, is_publish and is_special
     * literally against "1" or "2", so a value such as "01" or " 1" matches nothing.
     */
    private String is_official;
    private String is_special;
    private String is_publish;
    /**
     * publish_id, special_id and official_id are ints and default to 0 when unset, while
     * BannerListBean keeps the same names as Strings.
     */
    private int publish_id;
    private int special_id;
    private int official_id;
    private String article_id;
    private String class_id;
    private String title;
    private String introtitle;
    private String vice_title;
    private String author;
    private String article_type;
    /**
     * is_top and order_index are kept as unparsed Strings, so sorting directly on order_index
     * compares text, which puts "10" before "9".
     */
    private String is_top;
    private String order_index;
    private String article_attr;
    private String comment_count;
    private String view_count;
    private String support_count;
    private String source_from;
    private String has_audio;
    private String is_allowcomment;
    private String mp3_http_file;
    private String module_id;
    private String publish_time;
    private String file_length;
    /**
     * style_type_id is an int that getItemType never reads, so it has no effect on the returned
     * row kind.
     */
    private int style_type_id;
    private String article_image_path;
    private String create_time;
    private String ad_cover;
    private String is_ad;
    private String link_path;
    private String link_type;
    private String resource_type;
    /**
     * has_annex is an int, unlike the String flags above, so it reads 0 when never set.
     */
    private int has_annex;

    public int getHas_annex() {
        return has_annex;
    }

    public void setHas_annex(int has_annex) {
        this.has_annex = has_annex;
    }

    public String getIs_official() {
        return is_official;
    }

    public void setIs_official(String is_official) {
        this.is_official = is_official;
    }

    public String getIs_special() {
        return is_special;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public String getIs_publish() {
        return is_publish;
    }

    public void setIs_publish(String is_publish) {
        this.is_publish = is_publish;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getOrder_index() {
        return order_index;
    }

    public void setOrder_index(String order_index) {
        this.order_index = order_index;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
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

    public String getVice_title() {
        return vice_title;
    }

    public void setVice_title(String vice_title) {
        this.vice_title = vice_title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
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

    public String getHas_audio() {
        return has_audio;
    }

    public void setHas_audio(String has_audio) {
        this.has_audio = has_audio;
    }

    public String getIs_allowcomment() {
        return is_allowcomment;
    }

    public void setIs_allowcomment(String is_allowcomment) {
        this.is_allowcomment = is_allowcomment;
    }

    public String getMp3_http_file() {
        return mp3_http_file;
    }

    public void setMp3_http_file(String mp3_http_file) {
        this.mp3_http_file = mp3_http_file;
    }

    public String getFile_length() {
        return file_length;
    }

    public void setFile_length(String file_length) {
        this.file_length = file_length;
    }

    public int getStyle_type_id() {
        return style_type_id;
    }

    public void setStyle_type_id(int style_type_id) {
        this.style_type_id = style_type_id;
    }

    public String getArticle_image_path() {
        return article_image_path;
    }

    public void setArticle_image_path(String article_image_path) {
        this.article_image_path = article_image_path;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(String is_ad) {
        this.is_ad = is_ad;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getAd_cover() {
        return ad_cover;
    }

    public void setAd_cover(String ad_cover) {
        this.ad_cover = ad_cover;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public int getOfficial_id() {
        return official_id;
    }

    public void setOfficial_id(int official_id) {
        this.official_id = official_id;
    }

    public int getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(int special_id) {
        this.special_id = special_id;
    }

    public int getPublish_id() {
        return publish_id;
    }

    public void setPublish_id(int publish_id) {
        this.publish_id = publish_id;
    }

    public String getLink_path() {
        return link_path;
    }

    public void setLink_path(String link_path) {
        this.link_path = link_path;
    }

    /**
     * Picks the row kind. Each test is written as "literal".equals(field), so a null flag never
     * throws and simply fails to match.
     */
    @Override
    public int getItemType() {
        // An is_ad of "1" leads to one of the content kinds, and is_publish is tested before
        // is_special. With both set to "1" the result is TYPE_CONTENT_PUSH (1). With is_publish
        // "0" and is_special "1" it is TYPE_CONTENT_SPECIAL (2). With neither it is TYPE_CONTENT
        // (0).
        if ("1".equals(is_ad)) {
            if ("1".equals(is_publish)) {
                return TYPE_CONTENT_PUSH;
            } else if ("1".equals(is_special)) {
                return TYPE_CONTENT_SPECIAL;
            } else {
                return TYPE_CONTENT;
            }
        } else if ("2".equals(is_ad)) {
            // Only an is_ad of exactly "2" yields TYPE_AD (3), and is_publish and is_special are
            // ignored in that case.
            return TYPE_AD;
        }
        // Any other is_ad, including null, empty or "0", falls back to TYPE_CONTENT (0).
        return TYPE_CONTENT;
    }
}
