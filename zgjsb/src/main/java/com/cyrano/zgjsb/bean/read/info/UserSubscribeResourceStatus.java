/*
 * Carries one resource's subscription status as Gson parses it: resource_id and
 * resource_subscribe_status both map to ints, so missing keys leave them 0. Unlike the other beans
 * here it does not implement Serializable.
 */
package com.cyrano.zgjsb.bean.read.info;

import com.google.gson.annotations.SerializedName;

/**
 * 获得用户对资源（报纸或杂志）的订阅状态
 *
 */

public class UserSubscribeResourceStatus {
    @SerializedName("resource_id")
    private int resourceId;
    @SerializedName("resource_subscribe_status")
    private int resourceSubscribeStatus;

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceSubscribeStatus() {
        return resourceSubscribeStatus;
    }

    public void setResourceSubscribeStatus(int resourceSubscribeStatus) {
        this.resourceSubscribeStatus = resourceSubscribeStatus;
    }
}
