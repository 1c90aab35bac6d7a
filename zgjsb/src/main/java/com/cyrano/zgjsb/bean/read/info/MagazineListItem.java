/*
 * Describes one magazine in the overview list: the Gson-mapped identity and latest-issue fields,
 * an int subscription flag, local download and bookshelf status codes, and a selection flag. The
 * full constructor sets every field except isPicked, and toString prints only the server-side
 * fields.
 */
package com.cyrano.zgjsb.bean.read.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 杂志总览  只用于总览列表
 */
public class MagazineListItem implements Serializable {
    /**
     * Kept fixed so that items serialized earlier still deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Boxed Long, so it is null until set through the constructor or setId.
     */
    private Long id;
    @SerializedName("magazine_id")
    private String magazineId;
    @SerializedName("magazine_name")
    private String magazineName;// 订阅刊物的名称
    @SerializedName("lastest_id")
    private String lastestId; //杂志期刊的id
    @SerializedName("lastest_volume")
    private String lastestVolume;// 刊期 （每期杂志）
    @SerializedName("lastest_update_time")
    private String lastestUpdateTime;
    @SerializedName("lastest_image")
    private String lastestImage;// 杂志期刊的封面图片

    private String description; // 杂志的描述， 没有字段了
    /**
     * Stored as the raw int code; per its comment only 1 means subscribed, so any check should
     * compare with 1.
     */
    @SerializedName("is_subcribe")
    private int isSubcribe; // 是否已经订阅的杂志期刊 1：是，其他：否

    /**
     * No annotation, so Gson reads these from keys named title and content, and description
     * likewise from description.
     */
    private String title; // othernes 杂志title
    private String content;//othernes 杂志内容

    /**
     * Neither status is annotated, so a missing JSON key leaves each at 0, which the comments read
     * as not downloaded and as no longer valid.
     */
    private int downloadStatus; // 0 未下载1：下载中2 下载成功3 下载失败
    private int bookselfStatus; // 0 已失效 1 替换 2 正常

    /**
     * Not a constructor parameter and not in toString; it starts false and changes only through
     * setPicked.
     */
    private boolean isPicked;

    public MagazineListItem() {
    }

    /**
     * Copies each argument into the field of the same name; isPicked keeps its false default.
     */
    public MagazineListItem(Long id, String magazineId, String magazineName,
                            String lastestId, String lastestVolume, String lastestUpdateTime,
                            String lastestImage, String description, int isSubcribe, String title,
                            String content, int downloadStatus, int bookselfStatus) {
        this.id = id;
        this.magazineId = magazineId;
        this.magazineName = magazineName;
        this.lastestId = lastestId;
        this.lastestVolume = lastestVolume;
        this.lastestUpdateTime = lastestUpdateTime;
        this.lastestImage = lastestImage;
        this.description = description;
        this.isSubcribe = isSubcribe;
        this.title = title;
        this.content = content;
        this.downloadStatus = downloadStatus;
        this.bookselfStatus = bookselfStatus;
    }

    public int getBookselfStatus() {
        return bookselfStatus;
    }

    public void setBookselfStatus(int bookselfStatus) {
        this.bookselfStatus = bookselfStatus;
    }

    public String getMagazineId() {
        return magazineId;
    }

    public void setMagazineId(String magazineId) {
        this.magazineId = magazineId;
    }

    public String getMagazineName() {
        return magazineName;
    }

    public void setMagazineName(String magazineName) {
        this.magazineName = magazineName;
    }

    public String getLastestId() {
        return lastestId;
    }

    public void setLastestId(String lastestId) {
        this.lastestId = lastestId;
    }

    public String getLastestVolume() {
        return lastestVolume;
    }

    public void setLastestVolume(String lastestVolume) {
        this.lastestVolume = lastestVolume;
    }

    public String getLastestUpdateTime() {
        return lastestUpdateTime;
    }

    public void setLastestUpdateTime(String lastestUpdateTime) {
        this.lastestUpdateTime = lastestUpdateTime;
    }

    public String getLastestImage() {
        return lastestImage;
    }

    public void setLastestImage(String lastestImage) {
        this.lastestImage = lastestImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the raw code rather than a boolean.
     */
    public int getIsSubcribe() {
        return isSubcribe;
    }

    public void setIsSubcribe(int isSubcribe) {
        this.isSubcribe = isSubcribe;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isPicked() {
        return isPicked;
    }

    public void setPicked(boolean picked) {
        isPicked = picked;
    }

    /**
     * Leaves out id, downloadStatus, bookselfStatus and isPicked, so logged output shows none of
     * the local state.
     */
    @Override
    public String toString() {
        return "MagazineListItem{" +
                "magazineId='" + magazineId + '\'' +
                ", magazineName='" + magazineName + '\'' +
                ", lastestId='" + lastestId + '\'' +
                ", lastestVolume='" + lastestVolume + '\'' +
                ", lastestUpdateTime='" + lastestUpdateTime + '\'' +
                ", lastestImage='" + lastestImage + '\'' +
                ", description='" + description + '\'' +
                ", isSubcribe=" + isSubcribe +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDownloadStatus() {
        return this.downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

}
