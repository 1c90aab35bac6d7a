/*
 * Holds one official-account record parsed from JSON. Gson fills each private field from the key
 * named in its SerializedName annotation, and the getters and setters pass values through
 * unchanged. The class is Serializable, so instances can go through Java object streams or into a
 * Bundle as a Serializable.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfficialInfoBean implements Serializable {
    /**
     * Keep this id unchanged across compatible edits; if it changes, instances serialized earlier
     * fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 9047895528033537550L;

    /**
     * The annotation string decides the JSON key, not the Java name. Fields can be renamed freely,
     * but these strings must match the response keys exactly.
     */
    @SerializedName("official_id")
    private String officialId;
    @SerializedName("official_name")
    private String officialName;
    @SerializedName("official_cover")
    private String officialCover;
    @SerializedName("brief_introduction")
    private String briefIntroduction;
    /**
     * Counts are kept as strings, as received, so callers must parse them before doing arithmetic
     * and must handle null.
     */
    @SerializedName("article_count")
    private String articleCount;
    /**
     * An int, so an absent key leaves it at 0, which cannot be told apart from an explicit 0.
     */
    @SerializedName("is_follow_official")
    private int isFollowOfficial;
    @SerializedName("follow_num")
    private String followNum;

    public String getOfficialId() {
        return officialId;
    }

    public void setOfficialId(String officialId) {
        this.officialId = officialId;
    }

    public String getOfficialName() {
        return officialName;
    }

    public void setOfficialName(String officialName) {
        this.officialName = officialName;
    }

    public String getOfficialCover() {
        return officialCover;
    }

    public void setOfficialCover(String officialCover) {
        this.officialCover = officialCover;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public String getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public int getIsFollowOfficial() {
        return isFollowOfficial;
    }

    public void setIsFollowOfficial(int isFollowOfficial) {
        this.isFollowOfficial = isFollowOfficial;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }
}
