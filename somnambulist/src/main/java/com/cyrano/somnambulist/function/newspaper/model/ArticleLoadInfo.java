/*
 * The text of an article as the reader page shows it.
 */
package com.cyrano.somnambulist.function.newspaper.model;

import java.io.Serializable;

/**
 * Holds plain Strings only and has no behaviour; every field stays null until its setter runs or a
 * deserializer fills it.
 */
public class ArticleLoadInfo implements Serializable {
    private String article_id;
    private String title;
    /**
     * introtitle is kept apart from title and content, so the three can be shown separately.
     */
    private String introtitle;
    private String author;
    /**
     * content holds the body text as one String; no formatting or splitting is done here.
     */
    private String content;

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
}
