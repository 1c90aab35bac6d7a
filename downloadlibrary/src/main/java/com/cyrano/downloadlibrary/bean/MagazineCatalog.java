/*
 * Stores a Long id, a String parentId and a title with plain accessors. Because the id is boxed it
 * can be null, and since the two keys differ in type, comparing an id with a parentId needs a
 * conversion.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 杂志某期的目录
 */
public class MagazineCatalog {

    private Long id;
    private String parentId;
    private String title;

    public MagazineCatalog() {
    }

    public MagazineCatalog(Long id, String parentId, String title) {
        this.id = id;
        this.parentId = parentId;
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
