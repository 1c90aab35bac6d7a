/*
 * Holds one page of a newspaper issue: its ids, names, numbers, cover image, counts and two local
 * states, picked and shown. It is a Serializable data holder of getter/setter pairs with no logic,
 * and number-like values are kept as strings. score and isPicked are outside the long constructor,
 * so they must be set afterwards.
 */
package com.cyrano.somnambulist.function.newspaper.model;

import java.io.Serializable;

public class PageListInfoBean implements Serializable{
    /**
     * Fixed serialization id; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The long constructor does not set it, so it stays null until setScore is called.
     */
    private String score;
    private boolean isPicked = false;
    private Long id;
    private String page_id;
    private String page_name;
    /**
     * page_number and page_num are separate fields with their own accessors; setting one never
     * changes the other.
     */
    private String page_number;
    private String page_num;
    private String cover_img;
    private String support_count;
    private String has_hotspot;
    private String item_id;
    private String resource_id;
    private String item_name;
    /**
     * Likewise kept apart from volume below; nothing keeps the two in step.
     */
    private String item_volume;
    private String volume;
    private String pub_date;
    /**
     * Backed by two accessor pairs, isShow/setShow and getIsShow/setIsShow. Both read and write
     * this same field, so a change through either pair shows through the other.
     */
    private boolean isShow;
    private String imagePath;
    public PageListInfoBean() {
    }

    /**
     * Assigns every field except score and isPicked, which keep null and false.
     */
    public PageListInfoBean(Long id, String page_id, String page_name, String page_number, String page_num, String cover_img, String support_count, String has_hotspot, String item_id, String resource_id, String item_name, String item_volume, String volume, String pub_date, boolean isShow, String imagePath) {
        this.id = id;
        this.page_id = page_id;
        this.page_name = page_name;
        this.page_number = page_number;
        this.page_num = page_num;
        this.cover_img = cover_img;
        this.support_count = support_count;
        this.has_hotspot = has_hotspot;
        this.item_id = item_id;
        this.resource_id = resource_id;
        this.item_name = item_name;
        this.item_volume = item_volume;
        this.volume = volume;
        this.pub_date = pub_date;
        this.isShow = isShow;
        this.imagePath = imagePath;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public boolean isPicked() {
        return isPicked;
    }

    public void setPicked(boolean picked) {
        isPicked = picked;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Reads the same field as getIsShow, so the two always agree.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getPage_number() {
        return page_number;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getSupport_count() {
        return support_count;
    }

    public void setSupport_count(String support_count) {
        this.support_count = support_count;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getPub_date() {
        return pub_date;
    }

    public void setPub_date(String pub_date) {
        this.pub_date = pub_date;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHas_hotspot() {
        return this.has_hotspot;
    }

    public void setHas_hotspot(String has_hotspot) {
        this.has_hotspot = has_hotspot;
    }

    /**
     * Returns the same value as isShow(); setIsShow and setShow both write it.
     */
    public boolean getIsShow() {
        return this.isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public String getItem_volume() {
        return this.item_volume;
    }

    public void setItem_volume(String item_volume) {
        this.item_volume = item_volume;
    }

    public String getPage_num() {
        return this.page_num;
    }

    public void setPage_num(String page_num) {
        this.page_num = page_num;
    }

}
