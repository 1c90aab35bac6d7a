/*
 * Receives an alert's title, text and a disabled flag from JSON via Gson.
 */
package com.cyrano.zgjsb.bean.home.info;

import com.google.gson.annotations.SerializedName;

public class AlertInfoBean {

    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    /**
     * An int, not a boolean, so the JSON must carry a number here; an absent key leaves it 0.
     */
    @SerializedName("disabled")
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
