/*
 * Gson target for one article record with time, content, title, author, article_id, introtitle and
 * vicetitle, all kept as strings. Any key missing from the JSON leaves its field null.
 */
package com.cyrano.zgjsb.bean.read.other;

import com.google.gson.annotations.SerializedName;

public class MagazineDateInfo {

    /**
     * The time is raw text; no format is checked here, so parsing and validation fall to the
     * caller.
     */
    @SerializedName("time")
    private String time;
    @SerializedName("content")
    private String content;
    @SerializedName("title")
    private String title;
    @SerializedName("author")
    private String author;
    /**
     * The field keeps the snake_case JSON name, so its accessors are getArticle_id and
     * setArticle_id. Renaming them changes every caller, while the JSON key stays fixed by the
     * annotation.
     */
    @SerializedName("article_id")
    private String article_id;
    @SerializedName("introtitle")
    private String introtitle;
    @SerializedName("vicetitle")
    private String vicetitle;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getIntrotitle() {
        return introtitle;
    }

    public void setIntrotitle(String introtitle) {
        this.introtitle = introtitle;
    }

    public String getVicetitle() {
        return vicetitle;
    }

    public void setVicetitle(String vicetitle) {
        this.vicetitle = vicetitle;
    }
}
