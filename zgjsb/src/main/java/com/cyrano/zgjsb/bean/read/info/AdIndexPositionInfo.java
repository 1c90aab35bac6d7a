/*
 * Carries one position entry from JSON: four keys map through annotations onto string fields, with
 * plain accessors and no parsing or validation. Values that look numeric, such as
 * ad_index_position_num, reach callers as raw text, and absent keys stay null.
 */
package com.cyrano.zgjsb.bean.read.info;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 首页广告位置信息
 * <br/>
 */

public class AdIndexPositionInfo {
    /**
     * This key begins with "app_" while the other three begin with "ad_". The annotation value
     * must match the server key exactly, whatever the field is called.
     */
    @SerializedName("app_index_position_id")
    private String appIndexPositionId;
    @SerializedName("ad_index_position_name")
    private String adIndexPositionName;
    @SerializedName("ad_resource_type")
    private String adResourceType;
    /**
     * Stored as a String; Gson turns a numeric JSON value into its text, so 3 arrives as "3", and
     * callers must parse it to do arithmetic.
     */
    @SerializedName("ad_index_position_num")
    private String adIndexPositionNum;

    public String getAppIndexPositionId() {
        return appIndexPositionId;
    }

    public void setAppIndexPositionId(String appIndexPositionId) {
        this.appIndexPositionId = appIndexPositionId;
    }

    public String getAdIndexPositionName() {
        return adIndexPositionName;
    }

    public void setAdIndexPositionName(String adIndexPositionName) {
        this.adIndexPositionName = adIndexPositionName;
    }

    public String getAdResourceType() {
        return adResourceType;
    }

    public void setAdResourceType(String adResourceType) {
        this.adResourceType = adResourceType;
    }

    public String getAdIndexPositionNum() {
        return adIndexPositionNum;
    }

    public void setAdIndexPositionNum(String adIndexPositionNum) {
        this.adIndexPositionNum = adIndexPositionNum;
    }
}
