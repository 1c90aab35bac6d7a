/*
 * An image of a newspaper article; stored by greendao.
 */
package com.cyrano.somnambulist.function.newspaper.model;

import java.io.Serializable;

/**
 * Serializable, so an instance can pass through Java serialization; its fields are a Long and
 * Strings, which are serializable themselves.
 */
public class ArticleImageListBean implements Serializable {
    /**
     * The id is a boxed Long rather than a long, so it can be null, as it is after the no-argument
     * constructor.
     */
    private Long id;
    /**
     * article_id ties each image to its article; nothing here stops several images from sharing
     * one article_id.
     */
    private String article_id;
    private String article_image_path;

    public ArticleImageListBean() {
    }

    public ArticleImageListBean(Long id, String article_id, String article_image_path) {
        this.id = id;
        this.article_id = article_id;
        this.article_image_path = article_image_path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticle_image_path() {
        return article_image_path;
    }

    public void setArticle_image_path(String article_image_path) {
        this.article_image_path = article_image_path;
    }
}
