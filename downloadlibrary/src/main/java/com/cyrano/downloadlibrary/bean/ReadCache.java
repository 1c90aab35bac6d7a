/*
 * Pairs a boxed Long id with a content string; either may be null, and the class only stores and
 * returns them.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 阅读页数据缓存
 */
public class ReadCache {

    private Long id;
    /**
     * The cached data is held as one string, with no size limit or parsing here.
     */
    private String content;

    public ReadCache() {
    }

    public ReadCache(Long id, String content) {
        this.id = id;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
