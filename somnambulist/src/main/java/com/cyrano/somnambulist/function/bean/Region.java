/*
 * A region of the pickers: its id and name.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * equals is not overridden, so two Regions with the same id and name are unequal, and a HashSet
 * keeps both.
 */
public class Region {
    private String id;
    private String name;

    public Region(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
