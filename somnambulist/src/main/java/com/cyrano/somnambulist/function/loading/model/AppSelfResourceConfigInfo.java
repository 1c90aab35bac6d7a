/*
 * Free-reading settings of the app's own resource.
 */
package com.cyrano.somnambulist.function.loading.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson fills these five String fields from the snake_case keys in each annotation. Serializable
 * allows the object to be stored in a Bundle or Intent extra.
 */
public class AppSelfResourceConfigInfo implements Serializable {
    /**
     * Has the same key name as in AppConfigInfo but is mapped separately here.
     */
    @SerializedName("activation_type")
    private String activationType;
    @SerializedName("self_resource_id")
    private String selfResourceId;
    /**
     * The free count comes as text and stays null when the key is absent.
     */
    @SerializedName("free_self_resource_num")
    private String freeSelfResourceNum;
    /**
     * A flag kept as the raw server string, with no boolean conversion here.
     */
    @SerializedName("is_free_self_current_item")
    private String isFreeSelfCurrentItem;
    @SerializedName("self_resource_type")
    private String selfResourceType;

    /**
     * The accessors only pass values through.
     */
    public String getActivationType() {
        return activationType;
    }

    public void setActivationType(String activationType) {
        this.activationType = activationType;
    }

    public String getSelfResourceId() {
        return selfResourceId;
    }

    public void setSelfResourceId(String selfResourceId) {
        this.selfResourceId = selfResourceId;
    }

    public String getFreeSelfResourceNum() {
        return freeSelfResourceNum;
    }

    public void setFreeSelfResourceNum(String freeSelfResourceNum) {
        this.freeSelfResourceNum = freeSelfResourceNum;
    }

    public String getIsFreeSelfCurrentItem() {
        return isFreeSelfCurrentItem;
    }

    public void setIsFreeSelfCurrentItem(String isFreeSelfCurrentItem) {
        this.isFreeSelfCurrentItem = isFreeSelfCurrentItem;
    }

    public String getSelfResourceType() {
        return selfResourceType;
    }

    public void setSelfResourceType(String selfResourceType) {
        this.selfResourceType = selfResourceType;
    }
}
