/*
 * Carries one entry of a user's subscribe list as Gson reads it, every field bound by its
 * annotation to a snake_case JSON key. All fields are Strings, including the ids and the create
 * time, so nothing here parses or range-checks them, and a missing key leaves null.
 */
package com.cyrano.zgjsb.bean.person.info;

import com.google.gson.annotations.SerializedName;

public class UserSubscribeListItem {

    @SerializedName("cover_image")
    private String coverImage;
    @SerializedName("resource_name")
    private String resourceName;
    /**
     * The ids are Strings, yet a JSON number such as 42 is still read, as the text "42", because
     * Gson's String adapter accepts numbers.
     */
    @SerializedName("resource_id")
    private String resourceId;
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("introduction")
    private String introduction;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("item_volume")
    private String itemVolume;

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getItemVolume() {
        return itemVolume;
    }

    public void setItemVolume(String itemVolume) {
        this.itemVolume = itemVolume;
    }
}
