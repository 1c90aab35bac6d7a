/*
 * Describes one audio title from a list response. Gson maps ten annotated keys, such as item_id,
 * click_count and chapter_num, onto string fields, and it matches description and id by field
 * name. isPicked is a boolean outside the constructor that starts false on every new instance. The
 * class is Serializable, so that flag is kept along with the server values.
 */
package com.cyrano.zgjsb.bean.read.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description: 听书列表数据模型
 * <br/>
 */

public class AudioListItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long that stays null unless set by the eleven-argument constructor, by setId, or by
     * a JSON key named id.
     */
    private Long id;
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("item_name")
    private String itemName;
    /**
     * The click, share and favorite counts are strings, so sorting them as text puts "12" before
     * "9"; numeric order needs parsing.
     */
    @SerializedName("click_count")
    private String clickCount;
    @SerializedName("share_count")
    private String shareCount;
    @SerializedName("favorite_count")
    private String favoriteCount;
    @SerializedName("broadcaster")
    private String broadcaster;
    @SerializedName("file_length")
    private String fileLength;
    @SerializedName("chapter_num")
    private String chapterNum;
    @SerializedName("cover_image")
    private String coverImage;
    /**
     * It has no annotation, so Gson matches the JSON key description by the field name itself.
     */
    private String description;
    /**
     * The field is not transient, so Gson reads and writes it under the key isPicked and Java
     * serialization keeps it. It starts false even for instances built by the full constructor.
     */
    private boolean isPicked = false;

    public AudioListItem() {
    }

    /**
     * Takes eleven values in field order from id to description and leaves isPicked false. Ten of
     * them are Strings, so swapping neighbours such as clickCount and shareCount still compiles.
     */
    public AudioListItem(Long id, String itemId, String itemName, String clickCount, String shareCount, String favoriteCount, String broadcaster
        , String fileLength, String chapterNum, String coverImage, String description) {
        this.id = id;
        this.itemId = itemId;
        this.itemName = itemName;
        this.clickCount = clickCount;
        this.shareCount = shareCount;
        this.favoriteCount = favoriteCount;
        this.broadcaster = broadcaster;
        this.fileLength = fileLength;
        this.chapterNum = chapterNum;
        this.coverImage = coverImage;
        this.description = description;
    }

    /**
     * The getter keeps the "is" form while the setter drops it; both act on the same isPicked
     * field.
     */
    public boolean isPicked() {
        return isPicked;
    }

    public void setPicked(boolean picked) {
        isPicked = picked;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getClickCount() {
        return clickCount;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getBroadcaster() {
        return broadcaster;
    }

    public void setBroadcaster(String broadcaster) {
        this.broadcaster = broadcaster;
    }

    public String getFileLength() {
        return fileLength;
    }

    public void setFileLength(String fileLength) {
        this.fileLength = fileLength;
    }

    public String getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(String chapterNum) {
        this.chapterNum = chapterNum;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
