/*
 * Describes one page image, tied to its parent by sub_id, with flags, a page type, a page number
 * and two file paths. The id is a boxed Long and may stay null, and the class performs no checks,
 * so page order and whether the files exist are left to callers.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 杂志某期的版面图，path为下载后的本地文件
 */
public class MagazineImage {

    private Long id;
    private String sub_id;
    /**
     * This flag is a String, while has_catalog below is an int, so the two need different kinds of
     * check.
     */
    private String has_article;
    private int has_catalog;
    /**
     * It is an int code with no constants defined here, and whatever value is given is stored.
     */
    private int page_article_type;
    /**
     * Nothing here enforces a starting value or uniqueness of page numbers within one sub_id.
     */
    private int page_number;
    /**
     * thumb_path and path are separate strings, and setting one never updates the other.
     */
    private String thumb_path;
    private String path;

    public MagazineImage() {
    }

    public MagazineImage(Long id, String sub_id, String has_article, int has_catalog, int page_article_type, int page_number, String thumb_path, String path) {
        this.id = id;
        this.sub_id = sub_id;
        this.has_article = has_article;
        this.has_catalog = has_catalog;
        this.page_article_type = page_article_type;
        this.page_number = page_number;
        this.thumb_path = thumb_path;
        this.path = path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public String getHas_article() {
        return has_article;
    }

    public void setHas_article(String has_article) {
        this.has_article = has_article;
    }

    public int getHas_catalog() {
        return has_catalog;
    }

    public void setHas_catalog(int has_catalog) {
        this.has_catalog = has_catalog;
    }

    public int getPage_article_type() {
        return page_article_type;
    }

    public void setPage_article_type(int page_article_type) {
        this.page_article_type = page_article_type;
    }

    public int getPage_number() {
        return page_number;
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    public String getThumb_path() {
        return thumb_path;
    }

    public void setThumb_path(String thumb_path) {
        this.thumb_path = thumb_path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
