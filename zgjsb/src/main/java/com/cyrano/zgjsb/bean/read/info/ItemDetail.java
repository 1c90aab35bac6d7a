/*
 * Gson target for one item record: cover image, name, volume, description, a magazine id and an
 * item id. Every field is a String, so numeric ids or volumes arrive as text, and any absent key
 * leaves its field null.
 */
package com.cyrano.zgjsb.bean.read.info;

import com.google.gson.annotations.SerializedName;

public class ItemDetail {

    @SerializedName("cover_image")
    private String coverImage;
    @SerializedName("item_name")
    private String itemName;
    /**
     * Volume is kept as text, so any sorting or arithmetic on it needs the caller to parse it
     * first, and non-numeric text must be handled there.
     */
    @SerializedName("volume")
    private String volume;
    @SerializedName("description")
    private String description;
    @SerializedName("magazine_id")
    private String magazineId;
    @SerializedName("item_id")
    private String itemId;

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMagazineId() {
        return magazineId;
    }

    public void setMagazineId(String magazineId) {
        this.magazineId = magazineId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
