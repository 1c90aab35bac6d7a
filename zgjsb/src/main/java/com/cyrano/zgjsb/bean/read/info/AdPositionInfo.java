/*
 * Maps one position entry from JSON onto four string fields through Gson key names, with getters
 * and setters and no logic. Fields absent from the payload stay null.
 */
package com.cyrano.zgjsb.bean.read.info;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 广告位信息
 * <br/>
 */
public class AdPositionInfo {
    /**
     * The keys here use the "ad_position" prefix rather than the "app_index_position" and
     * "ad_index_position" prefixes of AdIndexPositionInfo. The two classes therefore do not read
     * the same JSON.
     */
    @SerializedName("ad_position_id")
    private String adPositionId;
    @SerializedName("ad_position_name")
    private String adPositionName;
    @SerializedName("ad_resource_type")
    private String adResourceType;
    /**
     * Kept as text: a JSON number 3 is stored as "3", so callers parse it before comparing or
     * counting.
     */
    @SerializedName("ad_position_num")
    private String adPositionNum;

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public String getAdPositionName() {
        return adPositionName;
    }

    public void setAdPositionName(String adPositionName) {
        this.adPositionName = adPositionName;
    }

    public String getAdResourceType() {
        return adResourceType;
    }

    public void setAdResourceType(String adResourceType) {
        this.adResourceType = adResourceType;
    }

    public String getAdPositionNum() {
        return adPositionNum;
    }

    public void setAdPositionNum(String adPositionNum) {
        this.adPositionNum = adPositionNum;
    }
}
