/*
 * Notice the server pushes to the user at start (e.g. a disabled account).
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

/**
 * Fields are only Strings and an int, all serializable, so the object serializes with no custom
 * code.
 */
public class AlertInfoBean implements Serializable {
    private String title;
    private String content;
    /**
     * An int that reads 0 until set, so an unset value and an explicit 0 look the same.
     */
    private int disabled;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDisabled() {
        return disabled;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }
}
