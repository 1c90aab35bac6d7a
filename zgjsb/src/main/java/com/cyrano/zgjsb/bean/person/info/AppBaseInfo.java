/*
 * Basic app details parsed from the app_base_info block of ConfigResponse: name, type, an old id,
 * a help document URL and a QR image URL, all kept as strings.
 */
package com.cyrano.zgjsb.bean.person.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape.
 * Adding or renaming fields changes that value, and previously serialized copies no longer read
 * back.
 */
public class AppBaseInfo implements Serializable{
    @SerializedName("app_name")
    private String appName;

    @SerializedName("app_type")
    private String appType;

    @SerializedName("app_old_id")
    private String appOldId;

    @SerializedName("help_doc_url")
    private String helpDocUrl;

    @SerializedName("qr_img_url")
    private String qrImgUrl;


    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppOldId() {
        return appOldId;
    }

    public void setAppOldId(String appOldId) {
        this.appOldId = appOldId;
    }

    public String getHelpDocUrl() {
        return helpDocUrl;
    }

    public void setHelpDocUrl(String helpDocUrl) {
        this.helpDocUrl = helpDocUrl;
    }

    public String getQrImgUrl() {
        return qrImgUrl;
    }

    public void setQrImgUrl(String qrImgUrl) {
        this.qrImgUrl = qrImgUrl;
    }
}
