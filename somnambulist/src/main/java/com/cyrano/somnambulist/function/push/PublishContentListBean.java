/*
 * An article of a publish column.
 */
package com.cyrano.somnambulist.function.push;

import java.io.Serializable;

/**
 * Carries the same publish_id and article_id fields as ArticleInfoBean, plus list-level display
 * fields, and like it declares no serialVersionUID.
 */
public class PublishContentListBean implements Serializable {
    private String publish_id;
    private String article_id;
    private String title;
    private String introtitle;
    /**
     * vice_title sits beside title and introtitle as a third heading string; none of them is
     * required or checked here.
     */
    private String vice_title;
    private String source_from;
    private String create_time;
    /**
     * has_audio is a String while has_annex is an int, so the two flags have to be tested
     * differently: with equals on one and by comparison with a number on the other.
     */
    private String has_audio;
    /**
     * mp3_http_file is a separate string and is not cleared or checked when has_audio changes.
     */
    private String mp3_http_file;
    private int has_annex;

    public String getPublish_id() {
        return publish_id;
    }

    public void setPublish_id(String publish_id) {
        this.publish_id = publish_id;
    }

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

    public String getSource_from() {
        return source_from;
    }

    public void setSource_from(String source_from) {
        this.source_from = source_from;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getHas_audio() {
        return has_audio;
    }

    public void setHas_audio(String has_audio) {
        this.has_audio = has_audio;
    }

    public String getMp3_http_file() {
        return mp3_http_file;
    }

    public void setMp3_http_file(String mp3_http_file) {
        this.mp3_http_file = mp3_http_file;
    }

    public int getHas_annex() {
        return has_annex;
    }

    public void setHas_annex(int has_annex) {
        this.has_annex = has_annex;
    }
}
