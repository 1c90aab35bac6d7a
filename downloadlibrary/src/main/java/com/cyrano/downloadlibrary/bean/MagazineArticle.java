/*
 * Holds one magazine article as a flat mutable record: titles, body, author and editor, counters,
 * sharing data, neighbour links, flags, creation time and both audio locations. Nearly every field
 * is a String, counts and yes/no flags included, so values stay exactly as received and any
 * numeric or boolean reading happens outside this class. Only user_read_auth is a primitive int.
 * There is no logic; each accessor reads or writes a single field.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 杂志文章，audio为下载后的本地音频，url为网络音频
 */
public class MagazineArticle {

    private String id;
    /**
     * It is kept as the string given; the class does not relate it to any other record or check
     * it.
     */
    private String sub_id;
    /**
     * This is a String, while MagazineCatalog keeps its id as a Long, so matching the two needs a
     * conversion such as Long.parseLong or String.valueOf.
     */
    private String catalogId;
    /**
     * The three title fields are independent, and none is filled from another when empty.
     */
    private String introtitle;
    private String title;
    private String vicetitle;
    private String author;
    /**
     * The whole body is held as one string, which the class never trims, splits or escapes.
     */
    private String content;
    /**
     * Like art_support_count and comment_count this counter is text, so for example "12" must be
     * parsed before adding 1, and parsing a non-numeric value would throw.
     */
    private String viewCount;
    private String art_support_count;
    private String comment_count;
    private String editor;
    private String resource_id;
    /**
     * The four share fields are separate strings, and none falls back to title, content or url
     * when it is null.
     */
    private String share_content;
    private String share_image;
    private String share_title;
    private String share_url;
    /**
     * prev and next are plain strings, not references to other MagazineArticle objects, so moving
     * to a neighbour means resolving the string elsewhere.
     */
    private String prev;
    private String next;
    private String articleclass_type;
    /**
     * These flags are strings rather than booleans, so a check must compare text with equals;
     * using == would test object identity instead.
     */
    private String is_support;
    private String is_collect;
    /**
     * The creation time is text here, unlike the Long createTime used by Audio and MagazineSub.
     */
    private String create_time;
    private String url;
    private String audio;
    /**
     * This is the only primitive field, so it is 0 after the no-argument constructor, whereas
     * MagazineSub keeps a field of the same name as a String.
     */
    private int user_read_auth;

    public MagazineArticle() {
    }

    /**
     * Twenty-six positional arguments, twenty-five of them strings, so the compiler cannot catch
     * two swapped strings; the order follows the field declarations.
     */
    public MagazineArticle(String id, String sub_id, String catalogId, String introtitle, String title, String vicetitle, String author, String content, String viewCount, String art_support_count, String comment_count, String editor, String resource_id, String share_content, String share_image, String share_title, String share_url, String prev, String next, String articleclass_type, String is_support, String is_collect, String create_time, String url, String audio, int user_read_auth) {
        this.id = id;
        this.sub_id = sub_id;
        this.catalogId = catalogId;
        this.introtitle = introtitle;
        this.title = title;
        this.vicetitle = vicetitle;
        this.author = author;
        this.content = content;
        this.viewCount = viewCount;
        this.art_support_count = art_support_count;
        this.comment_count = comment_count;
        this.editor = editor;
        this.resource_id = resource_id;
        this.share_content = share_content;
        this.share_image = share_image;
        this.share_title = share_title;
        this.share_url = share_url;
        this.prev = prev;
        this.next = next;
        this.articleclass_type = articleclass_type;
        this.is_support = is_support;
        this.is_collect = is_collect;
        this.create_time = create_time;
        this.url = url;
        this.audio = audio;
        this.user_read_auth = user_read_auth;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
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

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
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

    public String getPrev() {
        return prev;
    }

    public void setPrev(String prev) {
        this.prev = prev;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getArticleclass_type() {
        return articleclass_type;
    }

    public void setArticleclass_type(String articleclass_type) {
        this.articleclass_type = articleclass_type;
    }

    public String getIs_support() {
        return is_support;
    }

    public void setIs_support(String is_support) {
        this.is_support = is_support;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getUser_read_auth() {
        return user_read_auth;
    }

    public void setUser_read_auth(int user_read_auth) {
        this.user_read_auth = user_read_auth;
    }
}
