/*
 * An article the user read, kept on the phone; stored by greendao.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * Holds one entry of the reading history: the article's ids, title, parent name, publish time,
 * volume, resource data, cover, url, category, class type, the time it was viewed and a checked
 * flag. Values come in either through the full constructor or one setter at a time, and nothing
 * here checks or converts them. Most fields are Strings, so times and ids stay as text until a
 * caller parses them.
 */
public class HistoryArticle {
    /**
     * Boxed Long, so it can hold null, unlike category, articleClassType and checked, which are
     * primitives and cannot.
     */
    private Long id;
    private String article_id;
    private String title;
    private String parentName;
    private String publishTime;
    private String volume;
    private String resourceId;
    private String resourceType;
    private String module_id;
    private String class_id;
    private String special_id;
    private String cover;
    private String url;
    /**
     * A short, so an int must be cast to store it; the cast wraps rather than fails, for example
     * (short) 32768 stores -32768.
     */
    private short category;
    private int articleClassType;
    /**
     * Stored as text, with no format enforced here.
     */
    private String viewTime;
    /**
     * Primitive boolean, false after the no-argument constructor.
     */
    private boolean checked;

    /**
     * Leaves every field at its default: id and all Strings null, category and articleClassType 0,
     * checked false.
     */
    public HistoryArticle() {
    }

    /**
     * Takes every field positionally in declaration order; thirteen of the seventeen parameters
     * are Strings, so swapping two adjacent ones still compiles but stores values in the wrong
     * fields.
     */
    public HistoryArticle(Long id, String article_id, String title, String parentName, String publishTime, String volume, String resourceId, String resourceType, String module_id, String class_id, String special_id, String cover, String url, short category, int articleClassType, String viewTime, boolean checked) {
        this.id = id;
        this.article_id = article_id;
        this.title = title;
        this.parentName = parentName;
        this.publishTime = publishTime;
        this.volume = volume;
        this.resourceId = resourceId;
        this.resourceType = resourceType;
        this.module_id = module_id;
        this.class_id = class_id;
        this.special_id = special_id;
        this.cover = cover;
        this.url = url;
        this.category = category;
        this.articleClassType = articleClassType;
        this.viewTime = viewTime;
        this.checked = checked;
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null as well as a value, since the field is a Long.
     */
    public void setId(Long id) {
        this.id = id;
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

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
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

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public short getCategory() {
        return category;
    }

    public void setCategory(short category) {
        this.category = category;
    }

    public int getArticleClassType() {
        return articleClassType;
    }

    public void setArticleClassType(int articleClassType) {
        this.articleClassType = articleClassType;
    }

    public String getViewTime() {
        return viewTime;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
