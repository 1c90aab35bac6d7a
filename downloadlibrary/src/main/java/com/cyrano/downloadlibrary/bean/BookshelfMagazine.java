/*
 * Records a bookshelf magazine by its id plus an optional creation time, with only getters and
 * setters.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 书架上的杂志
 */
public class BookshelfMagazine {

    private String id;
    /**
     * This is a boxed Long, so it is null when the no-argument or id-only constructor is used.
     */
    private Long createTime;

    public BookshelfMagazine() {
    }

    public BookshelfMagazine(String id) {
        this.id = id;
    }

    public BookshelfMagazine(String id, Long createTime) {
        this.id = id;
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
