/*
 * Holds one audiobook entry of the browsing history, combining display data with reading progress
 * (lastChapter), a viewTime string and a checked flag. It only stores and returns these values,
 * with no formatting, validation or derived fields.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 听书浏览记录
 */
public class HistoryAudio {

    private String id;
    private String cover;
    private String title;
    private String author;
    private String timeLength;
    private int chapterNumber;
    private String playCount;
    /**
     * This is a plain int with no range check, so a value above chapterNumber or below 0 is kept
     * as given.
     */
    private int lastChapter;
    /**
     * The time is kept as text rather than a number, so any ordering or grouping by day has to
     * parse it outside this class.
     */
    private String viewTime;
    /**
     * It defaults to false and changes only through setChecked or the full constructor.
     */
    private boolean checked;

    public HistoryAudio() {
    }

    /**
     * Unlike Audio, author comes before timeLength here, so passing those two strings in Audio's
     * order still compiles and silently swaps them.
     */
    public HistoryAudio(String id, String cover, String title, String author, String timeLength, int chapterNumber, String playCount, int lastChapter, String viewTime, boolean checked) {
        this.id = id;
        this.cover = cover;
        this.title = title;
        this.author = author;
        this.timeLength = timeLength;
        this.chapterNumber = chapterNumber;
        this.playCount = playCount;
        this.lastChapter = lastChapter;
        this.viewTime = viewTime;
        this.checked = checked;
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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    public int getChapterNumber() {
        return chapterNumber;
    }

    public void setChapterNumber(int chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public int getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(int lastChapter) {
        this.lastChapter = lastChapter;
    }

    public String getViewTime() {
        return viewTime;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
