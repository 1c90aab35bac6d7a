/*
 * Holds one page entry as a Serializable bean: its ids, name, number, cover image, support count,
 * hotspot flag, issue fields, publication date and score. None of its fields carries a Gson
 * annotation. Apart from isPicked and id, every field is a String, so numeric values such as
 * page_number must be parsed by callers.
 */
package com.cyrano.zgjsb.bean.home.info;

import java.io.Serializable;

/**
 * Every field type here (String, Long and boolean) is itself serializable, so a whole instance can
 * go through Java serialization.
 */
public class PageListInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * It starts false and is in no constructor's parameter list, so setPicked is the only way to
     * change it.
     */
    private boolean isPicked = false;
    private Long id;
    private String page_id;
    private String page_name;
    /**
     * The page number is text, and Integer.parseInt on it throws for null, empty or non-digit
     * values.
     */
    private String page_number;
    private String cover_img;
    private String support_count;
    /**
     * The hotspot flag is held as a String rather than a boolean, so checks compare text, and null
     * means it was never set.
     */
    private String has_hotspot;
    private String item_id;
    private String resource_id;
    private String item_name;
    private String volume;
    private String pub_date;
    /**
     * score is not a constructor parameter either, so after the 12-argument constructor it stays
     * null until setScore runs.
     */
    private String score;//--积分值

    public PageListInfoBean() {
    }

    /**
     * Fields are assigned in parameter order. Many consecutive String parameters mean swapped
     * arguments compile silently, so pass them in exactly this sequence.
     */
    public PageListInfoBean(Long id, String page_id, String page_name, String page_number,
                            String cover_img, String support_count, String has_hotspot,
                            String item_id, String resource_id, String item_name, String volume, String pub_date) {
        this.id = id;
        this.page_id = page_id;
        this.page_name = page_name;
        this.page_number = page_number;
        this.cover_img = cover_img;
        this.support_count = support_count;
        this.has_hotspot = has_hotspot;
        this.item_id = item_id;
        this.resource_id = resource_id;
        this.item_name = item_name;
        this.volume = volume;
        this.pub_date = pub_date;
    }

    public boolean isPicked() {
        return isPicked;
    }

    public void setPicked(boolean picked) {
        isPicked = picked;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPage_id() {
        return this.page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getPage_name() {
        return this.page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public String getPage_number() {
        return this.page_number;
    }

    public void setPage_number(String page_number) {
        this.page_number = page_number;
    }

    public String getCover_img() {
        return this.cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getSupport_count() {
        return this.support_count;
    }

    public void setSupport_count(String support_count) {
        this.support_count = support_count;
    }

    public String getHas_hotspot() {
        return has_hotspot;
    }

    public void setHas_hotspot(String has_hotspot) {
        this.has_hotspot = has_hotspot;
    }

    public String getItem_id() {
        return this.item_id;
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
        return this.volume;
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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

}
