/*
 * Describes one image of a magazine article, filled either by Gson from JSON or through the
 * four-argument constructor. It implements Serializable, so instances can go through Java
 * serialization.
 */
package com.cyrano.zgjsb.bean.read.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description: 文章图片信息
 * <br/>
 */
public class ArticleImageListItem implements Serializable {
    /**
     * Held at 1, so adding or removing fields keeps earlier serialized instances readable, with
     * new fields left at their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long, so it is null after the no-arg constructor or when the JSON has no id key.
     */
    private Long id;
    /**
     * A string flag rather than a boolean; its allowed values are not checked here.
     */
    @SerializedName("is_zip")
    private String isZip;
    @SerializedName("article_image_path")
    private String articleImagePath;
    /**
     * It has no annotation, so under Gson's default naming it reads a key spelled exactly
     * magazineArticleId, unlike the snake_case keys above.
     */
    private String magazineArticleId;

    public ArticleImageListItem(Long id, String isZip, String articleImagePath, String magazineArticleId){
        super();
        this.id = id;
        this.isZip = isZip;
        this.articleImagePath = articleImagePath;
        this.magazineArticleId = magazineArticleId;
    }

    public ArticleImageListItem(){
        super();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIsZip() {
        return isZip;
    }

    public void setIsZip(String isZip) {
        this.isZip = isZip;
    }

    public String getArticleImagePath() {
        return articleImagePath;
    }

    public void setArticleImagePath(String articleImagePath) {
        this.articleImagePath = articleImagePath;
    }

    public String getMagazineArticleId() {
        return magazineArticleId;
    }

    public void setMagazineArticleId(String magazineArticleId) {
        this.magazineArticleId = magazineArticleId;
    }
}
