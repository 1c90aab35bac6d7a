/*
 * Holds one ad entry: an id, a name, a category, a type, a resource path and a target URL, each
 * bound by @SerializedName to a key of the same name. All six are strings, so ids and type codes
 * are kept as text and must be parsed before any numeric use.
 */
package com.cyrano.zgjsb.bean.home.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so the JVM derives one from the class shape;
 * adding or removing a field changes it and stops instances written before the change from being
 * read back.
 */
public class AppAdListBean implements Serializable {

    @SerializedName("app_index_ad_id")
    private String app_index_ad_id;
    @SerializedName("ad_index_name")
    private String ad_index_name;
    @SerializedName("ad_category_type")
    private String ad_category_type;
    @SerializedName("ad_type")
    private String ad_type;
    @SerializedName("ad_resource_path")
    private String ad_resource_path;
    @SerializedName("ad_index_url")
    private String ad_index_url;

    public String getApp_index_ad_id() {
        return app_index_ad_id;
    }

    public void setApp_index_ad_id(String app_index_ad_id) {
        this.app_index_ad_id = app_index_ad_id;
    }

    public String getAd_index_name() {
        return ad_index_name;
    }

    public void setAd_index_name(String ad_index_name) {
        this.ad_index_name = ad_index_name;
    }

    public String getAd_category_type() {
        return ad_category_type;
    }

    public void setAd_category_type(String ad_category_type) {
        this.ad_category_type = ad_category_type;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_resource_path() {
        return ad_resource_path;
    }

    public void setAd_resource_path(String ad_resource_path) {
        this.ad_resource_path = ad_resource_path;
    }

    public String getAd_index_url() {
        return ad_index_url;
    }

    public void setAd_index_url(String ad_index_url) {
        this.ad_index_url = ad_index_url;
    }
}
