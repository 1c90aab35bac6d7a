/*
 * A news class (column); the user's choice is stored by greendao.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

/**
 * Column entry kept for the user's choice. It has both an empty constructor and an all-fields one,
 * so it can be built empty and filled by setters, or filled in one call.
 */
public class NewsClassInfo implements Serializable {
    /**
     * Boxed Long rather than long, so it can be null, which the other constructor also accepts;
     * unboxing a null id into a long throws NullPointerException.
     */
    private Long id;
    private String category_id;
    private String category_name;
    private String class_type;
    private String resource_type;

    public NewsClassInfo() {
    }

    /**
     * Arguments go in field order. The last four are all Strings, so swapping two still compiles
     * and silently stores the wrong values.
     */
    public NewsClassInfo(Long id, String category_id, String category_name, String class_type, String resource_type) {
        this.id = id;
        this.category_id = category_id;
        this.category_name = category_name;
        this.class_type = class_type;
        this.resource_type = resource_type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getClass_type() {
        return class_type;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }
}
