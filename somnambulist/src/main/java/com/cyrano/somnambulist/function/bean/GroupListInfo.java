/*
 * A chat group.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

/**
 * Carries one chat group's id, name, annex, cover and is_group value as plain fields with getters
 * and setters. It implements Serializable without a serialVersionUID, so the runtime derives one
 * from the class shape, and adding or removing a field makes earlier serialized copies unreadable.
 */
public class GroupListInfo implements Serializable {
    private String group_id;
    private String group_name;
    private String group_annex;
    private String group_cover;
    /**
     * Primitive int, so it reads 0 when never set, where the String fields read null.
     */
    private int is_group;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_annex() {
        return group_annex;
    }

    public void setGroup_annex(String group_annex) {
        this.group_annex = group_annex;
    }

    public String getGroup_cover() {
        return group_cover;
    }

    public void setGroup_cover(String group_cover) {
        this.group_cover = group_cover;
    }

    public int getIs_group() {
        return is_group;
    }

    public void setIs_group(int is_group) {
        this.is_group = is_group;
    }
}
