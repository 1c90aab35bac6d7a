/*
 * Holds one magazine entry of the browsing history: its id and parent link, name, volume, image,
 * introduction, PDF address, page count, view time and a checked flag. It is a mutable value
 * holder, and each accessor simply reads or writes one field, with no checks.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 杂志浏览记录
 */
public class HistoryMagazine {

    private String id;
    /**
     * It links the entry to a parent record by id only, and nothing here checks that the parent
     * exists.
     */
    private String parentId;
    private String name;
    private String volume;
    private String image;
    private String introduce;
    private String pdfUrl;
    /**
     * This is a primitive int, so an unset page count reads as 0 rather than null.
     */
    private int pageSize;
    /**
     * As in HistoryAudio the time is text, so sorting by time needs parsing outside this class.
     */
    private String viewTime;
    private boolean checked;

    public HistoryMagazine() {
    }

    /**
     * Ten positional arguments, eight of them strings; a swapped pair such as volume and image
     * compiles silently, so callers must keep this order.
     */
    public HistoryMagazine(String id, String parentId, String name, String volume, String image, String introduce, String pdfUrl, int pageSize, String viewTime, boolean checked) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.volume = volume;
        this.image = image;
        this.introduce = introduce;
        this.pdfUrl = pdfUrl;
        this.pageSize = pageSize;
        this.viewTime = viewTime;
        this.checked = checked;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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
