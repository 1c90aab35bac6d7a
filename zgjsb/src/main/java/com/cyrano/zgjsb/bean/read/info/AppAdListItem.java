/*
 * Represents a single ad entry from a list: Gson maps six snake_case keys onto string fields for
 * id, name, category type, type, resource path and link. Nothing here checks the values, so an
 * empty or missing path or URL reaches callers as an empty string or null.
 */
package com.cyrano.zgjsb.bean.read.info;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 广告集合中的广告实体
 * <br/>
 */
public class AppAdListItem {
    @SerializedName("app_ad_id")
    private String appAdId;
    @SerializedName("ad_name")
    private String adName;
    @SerializedName("ad_category_type")
    private String adCategoryType;
    /**
     * ad_category_type and ad_type are separate keys, both kept as uninterpreted strings, so any
     * branching on them compares text.
     */
    @SerializedName("ad_type")
    private String adType;
    @SerializedName("ad_resource_path")
    private String adResourcePath;
    /**
     * Stored exactly as received; no check is made that it is a well-formed URL.
     */
    @SerializedName("ad_url")
    private String adUrl;

    public String getAppAdId() {
        return appAdId;
    }

    public void setAppAdId(String appAdId) {
        this.appAdId = appAdId;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdCategoryType() {
        return adCategoryType;
    }

    public void setAdCategoryType(String adCategoryType) {
        this.adCategoryType = adCategoryType;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdResourcePath() {
        return adResourcePath;
    }

    public void setAdResourcePath(String adResourcePath) {
        this.adResourcePath = adResourcePath;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }
}
