/*
 * Configuration values from the app_config_info block of ConfigResponse. Five ints count free
 * magazine pages, magazine articles, audio subitems, novel chapters and newspaper articles. The
 * rest are a change timestamp, an activation type and three is_ switches. Every member is a plain
 * holder with a getter and setter and no checks.
 */
package com.cyrano.zgjsb.bean.person.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppConfigInfo implements Serializable {

    /**
     * The free counts are ints, so a key missing from the JSON leaves 0 rather than null. Code
     * reading them cannot tell an absent key from an explicit 0.
     */
    @SerializedName("free_magazine_page_num")
    private int freeMagazinePageNum;

    @SerializedName("free_magazine_article_num")
    private int freeMagazineArticleNum;

    @SerializedName("free_audio_subitem_num")
    private int freeAudioSubitemNum;

    @SerializedName("free_novel_chapter_num")
    private int freeNovelChapterNum;

    @SerializedName("free_newspaper_article_num")
    private int freeNewspaperArticleNum;

    /**
     * Kept as the raw string from the server, with no parsing to a number or date here. Any
     * comparison of it is a string comparison unless the caller converts it.
     */
    @SerializedName("last_change_config_timestamp")
    private String lastChangeConfigTimestamp;

    /**
     * Uses the same JSON key as AppSelfResourceConfigInfo's activationType, but is typed int here
     * and String there.
     */
    @SerializedName("activation_type")
    private int activationType;

    /**
     * These switches are ints rather than booleans, and an absent key gives 0. What each value
     * means is left to the code that reads them.
     */
    @SerializedName("is_feature")
    private int isFeature;

    @SerializedName("is_find")
    private int isFind;

    @SerializedName("is_about")
    private int isAbout;



    public int getFreeMagazinePageNum() {
        return freeMagazinePageNum;
    }

    public void setFreeMagazinePageNum(int freeMagazinePageNum) {
        this.freeMagazinePageNum = freeMagazinePageNum;
    }

    public int getFreeMagazineArticleNum() {
        return freeMagazineArticleNum;
    }

    public void setFreeMagazineArticleNum(int freeMagazineArticleNum) {
        this.freeMagazineArticleNum = freeMagazineArticleNum;
    }

    public int getFreeAudioSubitemNum() {
        return freeAudioSubitemNum;
    }

    public void setFreeAudioSubitemNum(int freeAudioSubitemNum) {
        this.freeAudioSubitemNum = freeAudioSubitemNum;
    }

    public int getFreeNovelChapterNum() {
        return freeNovelChapterNum;
    }

    public void setFreeNovelChapterNum(int freeNovelChapterNum) {
        this.freeNovelChapterNum = freeNovelChapterNum;
    }

    public int getFreeNewspaperArticleNum() {
        return freeNewspaperArticleNum;
    }

    public void setFreeNewspaperArticleNum(int freeNewspaperArticleNum) {
        this.freeNewspaperArticleNum = freeNewspaperArticleNum;
    }

    public String getLastChangeConfigTimestamp() {
        return lastChangeConfigTimestamp;
    }

    public void setLastChangeConfigTimestamp(String lastChangeConfigTimestamp) {
        this.lastChangeConfigTimestamp = lastChangeConfigTimestamp;
    }

    public int getActivationType() {
        return activationType;
    }

    public void setActivationType(int activationType) {
        this.activationType = activationType;
    }

    public int getIsFeature() {
        return isFeature;
    }

    public void setIsFeature(int isFeature) {
        this.isFeature = isFeature;
    }

    public int getIsFind() {
        return isFind;
    }

    public void setIsFind(int isFind) {
        this.isFind = isFind;
    }

    public int getIsAbout() {
        return isAbout;
    }

    public void setIsAbout(int isAbout) {
        this.isAbout = isAbout;
    }
}
