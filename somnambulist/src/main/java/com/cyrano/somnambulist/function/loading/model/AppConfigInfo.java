/*
 * Reading limits and switches of the app configuration.
 */
package com.cyrano.somnambulist.function.loading.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson maps each snake_case key onto the camelCase field named in its annotation. Every value is
 * kept as a String, so counts and flags need parsing by whoever reads them. Serializable lets the
 * whole config travel in an Intent or Bundle extra.
 */
public class AppConfigInfo implements Serializable {
    /**
     * The free limits arrive as text. A missing key leaves the field null, so a reader that parses
     * them meets both null and text that may not be numeric.
     */
    @SerializedName("free_magazine_page_num")
    private String freeMagazinePageNum;
    @SerializedName("free_magazine_article_num")
    private String freeMagazineArticleNum;
    @SerializedName("free_audio_subitem_num")
    private String freeAudioSubitemNum;
    @SerializedName("free_novel_chapter_num")
    private String freeNovelChapterNum;
    @SerializedName("free_newspaper_article_num")
    private String freeNewspaperArticleNum;
    /**
     * Kept as the raw string from the server. No parsing or time unit is applied here.
     */
    @SerializedName("last_change_config_timestamp")
    private String lastChangeConfigTimestamp;
    /**
     * Uses the same key name as the activation_type field in AppSelfResourceConfigInfo, but each
     * class maps it on its own.
     */
    @SerializedName("activation_type")
    private String activationType;
    /**
     * The is_ values are strings too. Nothing here converts them to booleans, so callers compare
     * the text themselves.
     */
    @SerializedName("is_feature")
    private String isFeature;
    @SerializedName("is_find")
    private String isFind;
    @SerializedName("is_about")
    private String isAbout;
    /**
     * Stored untouched, like every other field, with no check on allowed values.
     */
    @SerializedName("code_type")
    private String codeType;
    /**
     * is_show_comment and is_allowed_comment are separate keys, so showing comments and allowing
     * new ones can be set independently.
     */
    @SerializedName("is_show_comment")
    private String isShowComment;
    @SerializedName("is_allowed_comment")
    private String isAllowedComment;

    /**
     * The getters and setters below only read and write the fields, with no conversion, defaulting
     * or validation.
     */
    public String getFreeMagazinePageNum() {
        return freeMagazinePageNum;
    }

    public void setFreeMagazinePageNum(String freeMagazinePageNum) {
        this.freeMagazinePageNum = freeMagazinePageNum;
    }

    public String getFreeMagazineArticleNum() {
        return freeMagazineArticleNum;
    }

    public void setFreeMagazineArticleNum(String freeMagazineArticleNum) {
        this.freeMagazineArticleNum = freeMagazineArticleNum;
    }

    public String getFreeAudioSubitemNum() {
        return freeAudioSubitemNum;
    }

    public void setFreeAudioSubitemNum(String freeAudioSubitemNum) {
        this.freeAudioSubitemNum = freeAudioSubitemNum;
    }

    public String getFreeNovelChapterNum() {
        return freeNovelChapterNum;
    }

    public void setFreeNovelChapterNum(String freeNovelChapterNum) {
        this.freeNovelChapterNum = freeNovelChapterNum;
    }

    public String getFreeNewspaperArticleNum() {
        return freeNewspaperArticleNum;
    }

    public void setFreeNewspaperArticleNum(String freeNewspaperArticleNum) {
        this.freeNewspaperArticleNum = freeNewspaperArticleNum;
    }

    public String getLastChangeConfigTimestamp() {
        return lastChangeConfigTimestamp;
    }

    public void setLastChangeConfigTimestamp(String lastChangeConfigTimestamp) {
        this.lastChangeConfigTimestamp = lastChangeConfigTimestamp;
    }

    public String getActivationType() {
        return activationType;
    }

    public void setActivationType(String activationType) {
        this.activationType = activationType;
    }

    public String getIsFeature() {
        return isFeature;
    }

    public void setIsFeature(String isFeature) {
        this.isFeature = isFeature;
    }

    public String getIsFind() {
        return isFind;
    }

    public void setIsFind(String isFind) {
        this.isFind = isFind;
    }

    public String getIsAbout() {
        return isAbout;
    }

    public void setIsAbout(String isAbout) {
        this.isAbout = isAbout;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getIsShowComment() {
        return isShowComment;
    }

    public void setIsShowComment(String isShowComment) {
        this.isShowComment = isShowComment;
    }

    public String getIsAllowedComment() {
        return isAllowedComment;
    }

    public void setIsAllowedComment(String isAllowedComment) {
        this.isAllowedComment = isAllowedComment;
    }
}
