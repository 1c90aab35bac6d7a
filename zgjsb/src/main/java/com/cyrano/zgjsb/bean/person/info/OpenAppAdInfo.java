/*
 * Describes one ad entry from AdResponse's ad list: type codes, an id, a page URL and a stay time,
 * all set through plain getters and setters.
 */
package com.cyrano.zgjsb.bean.person.info;

import java.io.Serializable;

public class OpenAppAdInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized copies readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private int ad_type;// 广告类型
    private int ad_category_type;// 广告内容类型
    private int ad_path;
    private int ad_id;// 广告的ID
    private String ad_url;// 广告页面URL
    /**
     * Starts at 1. Gson builds the object through the implicit no-argument constructor, so when
     * stay_time is absent from the JSON the 1 survives.
     */
    private int stay_time = 1;// 广告停留时长

    public int getAd_type() {
        return ad_type;
    }

    public void setAd_type(int ad_type) {
        this.ad_type = ad_type;
    }

    public int getAd_category_type() {
        return ad_category_type;
    }

    public void setAd_category_type(int ad_category_type) {
        this.ad_category_type = ad_category_type;
    }

    public int getAd_path() {
        return ad_path;
    }

    public void setAd_path(int ad_path) {
        this.ad_path = ad_path;
    }

    public int getAdId() {
        return ad_id;
    }

    public void setAdId(int ad_id) {
        this.ad_id = ad_id;
    }

    public String getAdUrl() {
        return ad_url;
    }

    public void setAdUrl(String ad_url) {
        this.ad_url = ad_url;
    }

    public int getStayTime() {
        return stay_time;
    }

    public void setStayTime(int stay_time) {
        this.stay_time = stay_time;
    }

    /**
     * Prints only ad_id, ad_url and stay_time, leaving out the other three fields.
     */
    @Override
    public String toString() {
        return "OpenAppAdInfo{" +
                "ad_id=" + ad_id +
                ", ad_url='" + ad_url + '\'' +
                ", stay_time=" + stay_time +
                '}';
    }
}
