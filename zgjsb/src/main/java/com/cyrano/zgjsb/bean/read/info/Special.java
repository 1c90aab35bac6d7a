/*
 * Gson target for one entry with an image, a description and an id, all strings. It implements
 * Serializable without a serialVersionUID, so Java derives one from the class shape, and changing
 * the fields makes earlier serialized copies unreadable.
 */
package com.cyrano.zgjsb.bean.read.info;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Special implements Serializable {

    @SerializedName("special_img")
    private String specialImg;
    @SerializedName("description")
    private String description;
    @SerializedName("special_id")
    private String specialId;

    public String getSpecialImg() {
        return specialImg;
    }

    public void setSpecialImg(String specialImg) {
        this.specialImg = specialImg;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSpecialId() {
        return specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }
}
