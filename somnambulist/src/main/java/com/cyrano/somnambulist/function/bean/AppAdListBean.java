/*
 * An ad of a banner or a catalogue.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

/**
 * Holds five independent Strings with no rule tying one to another, and each is null until set.
 */
public class AppAdListBean implements Serializable {
    private String ad_name;
    private String ad_resource_path;
    /**
     * A free String rather than an enum, so any text is accepted and callers must compare it with
     * equals against the values they expect.
     */
    private String ad_type;
    private String ad_url;
    /**
     * Stored apart from ad_type; nothing here checks that the two agree.
     */
    private String ad_category_type;

    public String getAd_name() {
        return ad_name;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public String getAd_resource_path() {
        return ad_resource_path;
    }

    public void setAd_resource_path(String ad_resource_path) {
        this.ad_resource_path = ad_resource_path;
    }

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }

    public String getAd_category_type() {
        return ad_category_type;
    }

    public void setAd_category_type(String ad_category_type) {
        this.ad_category_type = ad_category_type;
    }
}
