/*
 * Holds one magazine issue with both its remote addresses and its local file paths, a downloaded
 * flag and two timestamps, as a mutable record with no logic. MagazineDownloadingTask uses this
 * type for both its cover list and its PDF list, so one object carries the cover and PDF state
 * side by side. Times come in two forms: createTime as a boxed Long and last_update_date as text.
 */
package com.cyrano.downloadlibrary.bean;

/**
 * 杂志的某一期，path为封面本地文件，pdfPath为PDF本地文件
 */
public class MagazineSub {

    private String id;
    /**
     * It links the issue to its parent by id only, and no check here confirms that parent exists.
     */
    private String parentId;
    private String name;
    private String volume;
    /**
     * This is a primitive int, 0 when unset, and nothing ties it to the number of MagazineImage
     * pages actually held.
     */
    private int pageSize;
    /**
     * image and path are separate fields, so setting one leaves the other unchanged.
     */
    private String image;
    private String path;
    private String pdfUrl;
    private String pdfPath;
    /**
     * The flag is set only through the constructor or setDownloaded and is not derived from path
     * or pdfPath, so it can disagree with them if callers update only one.
     */
    private boolean downloaded;
    /**
     * This is a boxed Long, null until set, unlike pageSize and downloaded, which default to 0 and
     * false.
     */
    private Long createTime;
    private String last_update_date;
    /**
     * It is a String here, while AudioChapter and MagazineArticle keep a field of this name as an
     * int, so copying values between them needs a conversion.
     */
    private String user_read_auth;

    public MagazineSub() {
    }

    /**
     * Thirteen positional arguments; only pageSize and downloaded are primitives, so swapping
     * neighbouring strings such as path and pdfUrl compiles silently.
     */
    public MagazineSub(String id, String parentId, String name, String volume, int pageSize, String image, String path, String pdfUrl, String pdfPath, boolean downloaded, Long createTime, String last_update_date, String user_read_auth) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.volume = volume;
        this.pageSize = pageSize;
        this.image = image;
        this.path = path;
        this.pdfUrl = pdfUrl;
        this.pdfPath = pdfPath;
        this.downloaded = downloaded;
        this.createTime = createTime;
        this.last_update_date = last_update_date;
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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public boolean getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getLast_update_date() {
        return last_update_date;
    }

    public void setLast_update_date(String last_update_date) {
        this.last_update_date = last_update_date;
    }

    public String getUser_read_auth() {
        return user_read_auth;
    }

    public void setUser_read_auth(String user_read_auth) {
        this.user_read_auth = user_read_auth;
    }
}
