/*
 * Wraps the member's follow list, which Gson reads from the follow_list key into OfficialInfoBean
 * entries.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberUserFollowListResult extends BaseResult {
    @SerializedName("follow_list")
    private List<OfficialInfoBean> followList;

    public List<OfficialInfoBean> getFollowList() {
        return followList;
    }

    public void setFollowList(List<OfficialInfoBean> followList) {
        this.followList = followList;
    }
}
