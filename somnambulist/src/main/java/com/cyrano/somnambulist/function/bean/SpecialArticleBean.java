/*
 * Describes one article inside a special's article list, as read by Gson from JSON. Each
 * @SerializedName maps a snake_case key onto a camelCase field, so a field can be renamed freely
 * while the annotation keeps the key. Values are stored exactly as parsed with no checks, and the
 * accessors only get and set them.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

public class SpecialArticleBean {

    @SerializedName("article_id")
    private String articleId;
    @SerializedName("title")
    private String title;
    @SerializedName("introtitle")
    private String introtitle;
    @SerializedName("vice_title")
    private String viceTitle;
    @SerializedName("author")
    private String author;
    /**
     * Kept as raw text; nothing in this bean hides or filters an article based on it.
     */
    @SerializedName("disabled")
    private String disabled;
    @SerializedName("source_from")
    private String sourceFrom;
    @SerializedName("is_allowcomment")
    private String isAllowcomment;
    @SerializedName("has_audio")
    private String hasAudio;
    @SerializedName("special_id")
    private String specialId;
    /**
     * Stored independently of hasAudio; nothing here checks that the two agree.
     */
    @SerializedName("mp3_http_file")
    private String mp3HttpFile;
    /**
     * moduleId, styleTypeId and userReadAuth are ints, so a missing key leaves 0; Gson accepts a
     * JSON number or a numeric string here, and any other text makes parsing of the whole reply
     * fail.
     */
    @SerializedName("module_id")
    private int moduleId;
    @SerializedName("style_type_id")
    private int styleTypeId;
    @SerializedName("article_image_path")
    private String articleImagePath;
    @SerializedName("create_time")
    private String createTime;
    /**
     * Held as an int here, although SearchArticleResultBean keeps the same key as a String.
     */
    @SerializedName("user_read_auth")
    private int userReadAuth;
    /**
     * A String here, while SubscribeArticleListResult.ArticleListBean reads the same key as an
     * int, so values from the two beans need conversion before comparing.
     */
    @SerializedName("resource_type")
    private String resourceType;
    /**
     * publish_time and create_time are separate strings; no parsing or ordering happens here, so
     * date handling is left to callers.
     */
    @SerializedName("publish_time")
    private String publishTime;
    /**
     * Has no annotation, so Gson matches it by the field name summary; renaming this field would
     * change the JSON key it reads.
     */
    private String summary;

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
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

    public String getViceTitle() {
        return viceTitle;
    }

    public void setViceTitle(String viceTitle) {
        this.viceTitle = viceTitle;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public String getIsAllowcomment() {
        return isAllowcomment;
    }

    public void setIsAllowcomment(String isAllowcomment) {
        this.isAllowcomment = isAllowcomment;
    }

    public String getHasAudio() {
        return hasAudio;
    }

    public void setHasAudio(String hasAudio) {
        this.hasAudio = hasAudio;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMp3HttpFile() {
        return mp3HttpFile;
    }

    public void setMp3HttpFile(String mp3HttpFile) {
        this.mp3HttpFile = mp3HttpFile;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getStyleTypeId() {
        return styleTypeId;
    }

    public void setStyleTypeId(int styleTypeId) {
        this.styleTypeId = styleTypeId;
    }

    public String getArticleImagePath() {
        return articleImagePath;
    }

    public void setArticleImagePath(String articleImagePath) {
        this.articleImagePath = articleImagePath;
    }

    /**
     * Returns 0 when user_read_auth was absent from the reply.
     */
    public int getUserReadAuth() {
        return userReadAuth;
    }

    public void setUserReadAuth(int userReadAuth) {
        this.userReadAuth = userReadAuth;
    }
}
