/*
 * Holds the full details of one article: titles, author, body content, counters, audio, sharing
 * data, the official account it belongs to, and per-user flags. It has no logic of its own, and
 * every field is read and written only through its plain getter and setter.
 * CustomNewsArticleDetailResult carries one instance of it as article_info. Accessor names keep
 * the snake_case of their fields, for example getClass_id for class_id.
 */
package com.cyrano.somnambulist.function.news;

public class ArticleInfoBean {
    private String class_id;
    private String module_id;
    private String article_id;
    private String title;
    private String introtitle;
    private String author;
    private String article_type;
    private String article_attr;
    /**
     * content is stored as one String exactly as given; the bean does no parsing or escaping of
     * it.
     */
    private String content;
    /**
     * create_time and publish_time are separate Strings with no conversion, and the bean never
     * relates one to the other.
     */
    private String create_time;
    /**
     * Counters are kept as String, not int, so callers must parse them before doing arithmetic,
     * and a missing value stays null rather than 0.
     */
    private String comment_count;
    private String view_count;
    private String support_count;
    private String source_from;
    /**
     * has_audio and is_allowcomment are String flags, while is_support and the other flags below
     * are int, so compare each one with the type it actually has.
     */
    private String has_audio;
    private String is_allowcomment;
    /**
     * vice_title and vicetitle are two independent fields with separate accessors, and setting one
     * leaves the other unchanged.
     */
    private String vice_title;
    private String vicetitle;
    /**
     * share_title, share_content, share_image and share_url are independent Strings, and no
     * accessor fills one from another; for example, share_title stays null even when title is set.
     */
    private String share_title;
    private String share_content;
    private String share_image;
    private String share_url;
    private String resource_type;
    private String mp3_http_file;
    private String publish_time;
    private String summary;
    /**
     * official_id here is a String, unlike the int official_id in ArticleListBean, so values
     * passed between the two need conversion.
     */
    private String official_id;
    private String official_name;
    private String official_cover;
    /**
     * The int flags default to 0 until set, so an unset flag reads the same as an explicit 0.
     */
    private int is_support;
    private int is_collect;
    private int is_read;
    private int is_comment;
    private int is_follow_official;
    /**
     * user_read_auth is an int like the flags above and likewise reads 0 when never set.
     */
    private int user_read_auth;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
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

    /**
     * These accessors belong to vice_title and sit apart from vicetitle's accessors further down,
     * so edit the pair that matches the field you mean.
     */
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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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

    /**
     * These accessors belong to vicetitle, not vice_title, and the two values are never
     * synchronized.
     */
    public String getVicetitle() {
        return vicetitle;
    }

    public void setVicetitle(String vicetitle) {
        this.vicetitle = vicetitle;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getMp3_http_file() {
        return mp3_http_file;
    }

    public void setMp3_http_file(String mp3_http_file) {
        this.mp3_http_file = mp3_http_file;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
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

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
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

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public int getUser_read_auth() {
        return user_read_auth;
    }

    public void setUser_read_auth(int user_read_auth) {
        this.user_read_auth = user_read_auth;
    }

    public String getOfficial_id() {
        return official_id;
    }

    public void setOfficial_id(String official_id) {
        this.official_id = official_id;
    }

    public String getOfficial_name() {
        return official_name;
    }

    public void setOfficial_name(String official_name) {
        this.official_name = official_name;
    }

    public String getOfficial_cover() {
        return official_cover;
    }

    public void setOfficial_cover(String official_cover) {
        this.official_cover = official_cover;
    }

    public int getIs_follow_official() {
        return is_follow_official;
    }

    public void setIs_follow_official(int is_follow_official) {
        this.is_follow_official = is_follow_official;
    }
}
