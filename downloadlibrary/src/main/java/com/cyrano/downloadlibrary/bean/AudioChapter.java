/*
 * Holds one audiobook chapter, linked to its book only by the parentId string. It is the entity
 * that AudioChapterDao maps to the AUDIO_CHAPTER table, one field per column.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 听书章节，audio为下载后的本地文件，url为网络地址
 */
public class AudioChapter {

    /**
     * This is the table's primary key, and the DAO never generates it, so it must be set before
     * insert because the ID column is NOT NULL.
     */
    private String id;
    private String parentId;
    private String title;
    private String timeLength;
    private String audio;
    private String url;
    private String playCount;
    /**
     * It is stored in a NOT NULL integer column and, being a primitive int, defaults to 0 and can
     * never be null.
     */
    private int user_read_auth;

    public AudioChapter() {
    }

    /**
     * The argument order equals the column order, and AudioChapterDao.readEntity relies on it by
     * passing cursor values positionally in this sequence.
     */
    public AudioChapter(String id, String parentId, String title, String timeLength, String audio, String url, String playCount, int user_read_auth) {
        this.id = id;
        this.parentId = parentId;
        this.title = title;
        this.timeLength = timeLength;
        this.audio = audio;
        this.url = url;
        this.playCount = playCount;
        this.user_read_auth = user_read_auth;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public int getUser_read_auth() {
        return user_read_auth;
    }

    public void setUser_read_auth(int user_read_auth) {
        this.user_read_auth = user_read_auth;
    }
}
