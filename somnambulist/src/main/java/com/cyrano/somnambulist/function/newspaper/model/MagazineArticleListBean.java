/*
 * A magazine article kept on the phone; stored by greendao.
 */
package com.cyrano.somnambulist.function.newspaper.model;

import java.io.Serializable;

/**
 * Serializable with a Long and Strings, so it can pass through Java serialization; the no-argument
 * constructor leaves all four fields null.
 */
public class MagazineArticleListBean implements Serializable {
    private Long id;
    /**
     * magazine_article_id is separate from id: one is a Long and the other a String, and neither
     * is derived from the other here.
     */
    private String magazine_article_id;
    private String title;
    /**
     * item_id is a String, like the item_id fields in CatalogInfoBean and HistoryItemListBean.
     */
    private String item_id;

    public MagazineArticleListBean() {
    }

    public MagazineArticleListBean(Long id, String magazine_article_id, String title, String item_id) {
        this.id = id;
        this.magazine_article_id = magazine_article_id;
        this.title = title;
        this.item_id = item_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMagazine_article_id() {
        return magazine_article_id;
    }

    public void setMagazine_article_id(String magazine_article_id) {
        this.magazine_article_id = magazine_article_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }
}
