/*
 * A recommended article.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

/**
 * A recommended article summary; it is Serializable and every field is a String or an int, so the
 * whole object serializes as is, and changing its fields changes the default computed serial
 * version id.
 */
public class RecommendListInfo implements Serializable {
    private String article_id;
    private String article_type;
    /**
     * An int while article_type is a String; reads 0 when never set.
     */
    private int articleclass_type;
    private String title;
    private String introtitle;
    private String vice_title;
    private String author;
    /**
     * Text, not a number: compare counts only after parsing, since as strings "9" sorts after
     * "10", and Integer.parseInt throws on null or non-digit text.
     */
    private String view_count;
    /**
     * video_url, video_cover and video_duration start null and nothing here requires them, so
     * check video_url before trying playback.
     */
    private String video_url;
    private String video_cover;
    /**
     * Duration is text in whatever format it arrives in; turning it into seconds is left to the
     * caller.
     */
    private String video_duration;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticle_type() {
        return article_type;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public int getArticleclass_type() {
        return articleclass_type;
    }

    public void setArticleclass_type(int articleclass_type) {
        this.articleclass_type = articleclass_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntrotitle() {
        return introtitle;
    }

    public void setIntrotitle(String introtitle) {
        this.introtitle = introtitle;
    }

    public String getVice_title() {
        return vice_title;
    }

    public void setVice_title(String vice_title) {
        this.vice_title = vice_title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getView_count() {
        return view_count;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public String getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(String video_duration) {
        this.video_duration = video_duration;
    }
}
