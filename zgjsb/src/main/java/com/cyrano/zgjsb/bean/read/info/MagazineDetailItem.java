/*
 * Gson target with the same six keys as ItemDetail, namely item_name, magazine_id, volume,
 * cover_image, description and item_id, all held as strings. Gson matches by key and not by
 * declaration order, so the different field order here has no effect on parsing. Absent keys leave
 * nulls.
 */
package com.cyrano.zgjsb.bean.read.info;

import com.google.gson.annotations.SerializedName;

public class MagazineDetailItem {

    @SerializedName("item_name")
    private String itemName;
    @SerializedName("magazine_id")
    private String magazineId;
    /**
     * Volume is plain text here too, so numeric comparison needs parsing by the caller.
     */
    @SerializedName("volume")
    private String volume;
    @SerializedName("cover_image")
    private String coverImage;
    @SerializedName("description")
    private String description;
    @SerializedName("item_id")
    private String itemId;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getMagazineId() {
        return magazineId;
    }

    public void setMagazineId(String magazineId) {
        this.magazineId = magazineId;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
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

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
