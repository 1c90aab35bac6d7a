/*
 * Holds an app's basic settings as a Serializable Gson model. Five fields use camelCase names
 * mapped from snake_case JSON keys through @SerializedName; the rest use the JSON key itself as
 * the field name. Every value is a String, ids and flags included, and any key missing from the
 * JSON leaves its field null. No field is validated or converted.
 */
package com.cyrano.somnambulist.function.loading.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppBaseInfo implements Serializable {
    /**
     * Gson reads and writes these under the quoted key. Renaming the Java field is harmless, but
     * changing the key string breaks parsing of existing JSON.
     */
    @SerializedName("app_name")
    private String appName;// 应用名称
    @SerializedName("app_type")
    private String appType;// 应用类型
    @SerializedName("app_old_id")
    private String appOldId;
    @SerializedName("help_doc_url")
    private String helpDocUrl;// 帮助文档
    @SerializedName("qr_img_url")
    private String qrImgUrl;// 产品二维码
    /**
     * These fields have no annotation, so Gson matches them by field name. Renaming one changes
     * the JSON key it expects.
     */
    private String app_id;
    private String company_id;
    private String resource_id;
    private String activation_type;
    private String disclaimer_clause;
    /**
     * is_dark is kept as a String, not a boolean, and nothing here limits its values.
     */
    private String is_dark;

    public String getIs_dark() {
        return is_dark;
    }

    public void setIs_dark(String is_dark) {
        this.is_dark = is_dark;
    }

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

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getActivation_type() {
        return activation_type;
    }

    public void setActivation_type(String activation_type) {
        this.activation_type = activation_type;
    }

    public String getDisclaimer_clause() {
        return disclaimer_clause;
    }

    public void setDisclaimer_clause(String disclaimer_clause) {
        this.disclaimer_clause = disclaimer_clause;
    }

    /**
     * Prints every field except is_dark.
     */
    @Override
    public String toString() {
        return "AppBaseInfo{" +
                "appName='" + appName + '\'' +
                ", appType='" + appType + '\'' +
                ", appOldId='" + appOldId + '\'' +
                ", helpDocUrl='" + helpDocUrl + '\'' +
                ", qrImgUrl='" + qrImgUrl + '\'' +
                ", app_id='" + app_id + '\'' +
                ", company_id='" + company_id + '\'' +
                ", resource_id='" + resource_id + '\'' +
                ", activation_type='" + activation_type + '\'' +
                ", disclaimer_clause='" + disclaimer_clause + '\'' +
                '}';
    }
}
