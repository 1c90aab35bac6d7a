/*
 * The company part of the app configuration.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson fills this by reflection: under its default naming each field reads the JSON key spelled
 * exactly like the field, and a key with no matching field is skipped.
 */
public class AppCompanyInfo implements Serializable {
    private String app_name;
    private String email;
    private String icon;
    private String mobile;
    /**
     * Held as text, so versions compared with compareTo go character by character and "10" sorts
     * before "9"; parse the parts to numbers before ordering.
     */
    private String version_num;
    private String website;
    /**
     * The annotation makes Gson use the key "we_chat" for this camel-case field, so the Java name
     * can change while the key stays fixed.
     */
    @SerializedName("we_chat")
    private String weChat;
    /**
     * Has no annotation, like every field but weChat, so renaming it in Java also changes the JSON
     * key Gson looks for, and the value then stays null without any error.
     */
    private String weibo;
    private String user_agreement;
    private String disclaimer_clause;
    /**
     * Like the other link fields below, a plain String with no URL format check here.
     */
    private String opinion_url;
    private String avatar_url;
    private String contribute_url;
    private String tencent_captcha_url;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVersion_num() {
        return version_num;
    }

    public void setVersion_num(String version_num) {
        this.version_num = version_num;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * The accessor follows the Java name weChat, not the JSON key we_chat.
     */
    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getUser_agreement() {
        return user_agreement;
    }

    public void setUser_agreement(String user_agreement) {
        this.user_agreement = user_agreement;
    }

    public String getDisclaimer_clause() {
        return disclaimer_clause;
    }

    public void setDisclaimer_clause(String disclaimer_clause) {
        this.disclaimer_clause = disclaimer_clause;
    }

    public String getOpinion_url() {
        return opinion_url;
    }

    public void setOpinion_url(String opinion_url) {
        this.opinion_url = opinion_url;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getContribute_url() {
        return contribute_url;
    }

    public void setContribute_url(String contribute_url) {
        this.contribute_url = contribute_url;
    }

    public String getTencent_captcha_url() {
        return tencent_captcha_url;
    }

    public void setTencent_captcha_url(String tencent_captcha_url) {
        this.tencent_captcha_url = tencent_captcha_url;
    }
}
