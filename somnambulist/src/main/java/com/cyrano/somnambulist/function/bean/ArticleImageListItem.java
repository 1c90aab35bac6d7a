/*
 * An image of a magazine article kept on the phone; stored by greendao.
 */
package com.cyrano.somnambulist.function.bean;

public class ArticleImageListItem {
    /**
     * A boxed Long, so unlike a long it can be null; both the no-argument constructor and passing
     * null leave it that way.
     */
    private Long id;
    private String magazine_article_id;
    private String article_image_path;

    /**
     * Leaves every field null; values come later through the setters.
     */
    public ArticleImageListItem() {
    }

    /**
     * Stores the arguments as given with no checks; the two String parameters sit side by side, so
     * passing them in swapped order compiles and goes unnoticed.
     */
    public ArticleImageListItem(Long id, String magazine_article_id, String article_image_path) {
        this.id = id;
        this.magazine_article_id = magazine_article_id;
        this.article_image_path = article_image_path;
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

    public String getArticle_image_path() {
        return article_image_path;
    }

    public void setArticle_image_path(String article_image_path) {
        this.article_image_path = article_image_path;
    }
}
