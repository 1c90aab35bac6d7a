/*
 * Gson target for one article, with article_id, title, vicetitle, introtitle, author, content and
 * add_time strings. It shares most keys with MagazineDateInfo, but its timestamp key is "add_time"
 * rather than "time", so JSON for one class does not fill the timestamp of the other.
 */
package com.cyrano.zgjsb.bean.receiver.info;

import com.google.gson.annotations.SerializedName;

public class DynamicArticleInfo {

    @SerializedName("article_id")
    private String article_id;
    @SerializedName("title")
    private String title;
    @SerializedName("vicetitle")
    private String vicetitle;
    @SerializedName("introtitle")
    private String introtitle;
    @SerializedName("author")
    private String author;
    @SerializedName("content")
    private String content;
    /**
     * The timestamp is raw text, and its accessors keep the underscore name: getAdd_time and
     * setAdd_time.
     */
    @SerializedName("add_time")
    private String add_time;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVicetitle() {
        return vicetitle;
    }

    public void setVicetitle(String vicetitle) {
        this.vicetitle = vicetitle;
    }

    public String getIntrotitle() {
        return introtitle;
    }

    public void setIntrotitle(String introtitle) {
        this.introtitle = introtitle;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
