/*
 * Holds one advertisement image entry as Gson deserializes it: an image, a target address and the
 * id of the article it belongs to.
 */
package com.cyrano.zgjsb.bean.home.info;

import com.google.gson.annotations.SerializedName;

public class AdImageInfo {

    /**
     * Has no annotation, so under Gson's default naming it matches the JSON key "id" by field
     * name; as a boxed Long it stays null, not 0, when the key is missing.
     */
    private Long id;
    @SerializedName("article_id")
    private String article_id;
    @SerializedName("ad_image")
    private String ad_image;
    @SerializedName("ad_url")
    private String ad_url;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getAd_image() {
        return ad_image;
    }

    public void setAd_image(String ad_image) {
        this.ad_image = ad_image;
    }

    public String getAd_url() {
        return ad_url;
    }

    public void setAd_url(String ad_url) {
        this.ad_url = ad_url;
    }
}
