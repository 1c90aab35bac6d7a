/*
 * Keeps one audiobook's display data and status as a mutable value object with no logic of its
 * own. Callers fill it through one of three constructors or through the setters, and read it back
 * through the getters. Length, author and play count are held as text exactly as given, so nothing
 * is parsed, validated or formatted here.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 下载的听书
 */
public class Audio {

    private String id;
    private String cover;
    private String title;
    private String timeLength;
    private String author;
    private String playCount;
    private int chapterNumber;
    /**
     * This is a boxed Long, so it stays null until it is set, unlike the primitive chapterNumber
     * and downloaded, which default to 0 and false.
     */
    private Long createTime;
    private boolean downloaded;

    public Audio() {
    }

    /**
     * This constructor sets only the id, so createTime is left null, chapterNumber 0 and
     * downloaded false.
     */
    public Audio(String id) {
        this.id = id;
    }

    /**
     * Arguments are stored as given in field order, with no checks, so a null string passes
     * straight through to the field.
     */
    public Audio(String id, String cover, String title, String timeLength, String author, String playCount, int chapterNumber, Long createTime, boolean downloaded) {
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.timeLength = timeLength;
        this.author = author;
        this.playCount = playCount;
        this.chapterNumber = chapterNumber;
        this.createTime = createTime;
        this.downloaded = downloaded;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public int getChapterNumber() {
        return chapterNumber;
    }

    public void setChapterNumber(int chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public boolean getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
