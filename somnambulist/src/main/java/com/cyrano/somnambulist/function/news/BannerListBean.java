/*
 * Holds one banner entry: its id, name, cover and link target, the ids of the module, official
 * account, special, publish item and class it refers to, and a resource type. It is a plain holder
 * with a getter and setter for each field and no logic.
 */
package com.cyrano.somnambulist.function.news;

public class BannerListBean {
    private String banner_id;
    private String banner_name;
    private String banner_cover;
    /**
     * link_type and link_path are stored as given, and nothing here checks that a path matches its
     * type.
     */
    private String link_type;
    private String link_path;
    private String module_id;
    /**
     * Every id here is a String, unlike the int official_id, special_id and publish_id of
     * ArticleListBean, so passing values between the two needs conversion, and a missing id stays
     * null rather than 0.
     */
    private String official_id;
    private String special_id;
    private String publish_id;
    private String class_id;
    private String resource_type;

    public String getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public String getBanner_name() {
        return banner_name;
    }

    public void setBanner_name(String banner_name) {
        this.banner_name = banner_name;
    }

    public String getBanner_cover() {
        return banner_cover;
    }

    public void setBanner_cover(String banner_cover) {
        this.banner_cover = banner_cover;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getLink_path() {
        return link_path;
    }

    public void setLink_path(String link_path) {
        this.link_path = link_path;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getOfficial_id() {
        return official_id;
    }

    public void setOfficial_id(String official_id) {
        this.official_id = official_id;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public String getPublish_id() {
        return publish_id;
    }

    public void setPublish_id(String publish_id) {
        this.publish_id = publish_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }
}
