/*
 * Models a subscription-list response. Gson fills officialList from the "official_list" array, and
 * each element becomes an OfficialListBean whose @SerializedName annotations map the snake_case
 * JSON keys onto camelCase fields. The outer class adds only that list to what BaseResult carries.
 * Each entry is Serializable on its own, so a single subscription can be handed around without the
 * whole response.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubscribeListResult extends BaseResult {
    /**
     * The key must match the server's JSON exactly. If the key is absent, officialList is left
     * null rather than empty, so callers need a null check before iterating.
     */
    @SerializedName("official_list")
    private List<OfficialListBean> officialList;

    public List<OfficialListBean> getOfficialList() {
        return officialList;
    }

    public void setOfficialList(List<OfficialListBean> officialList) {
        this.officialList = officialList;
    }

    /**
     * Only this nested bean is declared Serializable here. Its serialVersionUID is pinned so that
     * adding or reordering fields does not by itself break reading back instances serialized
     * earlier.
     */
    public static class OfficialListBean implements Serializable{

        /**
         * official_id : 订阅号id
         * official_name : 订阅号名称
         * official_cover : 订阅号头像
         * province_id : 省ID
         * city_id : 市ID
         * brief_introduction : 订阅号简介
         * is_follow_official : 是否订阅，0否，1是
         * follow_num : 订阅量
         * article_count : 新文章数
         */

        private static final long serialVersionUID = 2951340475829619133L;
        @SerializedName("official_id")
        private String officialId;
        @SerializedName("official_name")
        private String officialName;
        @SerializedName("official_cover")
        private String officialCover;
        @SerializedName("province_id")
        private String provinceId;
        @SerializedName("city_id")
        private String cityId;
        @SerializedName("brief_introduction")
        private String briefIntroduction;
        /**
         * This is the only int field. An absent key leaves it at 0, which reads the same as "not
         * followed" under the key notes above.
         */
        @SerializedName("is_follow_official")
        private int isFollowOfficial;
        /**
         * followNum and articleCount are kept as Strings, so any arithmetic or comparison on them
         * needs parsing first, and a missing key leaves them null.
         */
        @SerializedName("follow_num")
        private String followNum;
        @SerializedName("article_count")
        private String articleCount;

        public String getOfficialId() {
            return officialId;
        }

        public void setOfficialId(String officialId) {
            this.officialId = officialId;
        }

        public String getOfficialName() {
            return officialName;
        }

        public void setOfficialName(String officialName) {
            this.officialName = officialName;
        }

        public String getOfficialCover() {
            return officialCover;
        }

        public void setOfficialCover(String officialCover) {
            this.officialCover = officialCover;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getBriefIntroduction() {
            return briefIntroduction;
        }

        public void setBriefIntroduction(String briefIntroduction) {
            this.briefIntroduction = briefIntroduction;
        }

        /**
         * Returns the raw 0/1 flag, and there is no boolean view, so callers compare the int
         * themselves.
         */
        public int getIsFollowOfficial() {
            return isFollowOfficial;
        }

        /**
         * Changes only this local copy; nothing in this class sends the follow state anywhere.
         */
        public void setIsFollowOfficial(int isFollowOfficial) {
            this.isFollowOfficial = isFollowOfficial;
        }

        public String getFollowNum() {
            return followNum;
        }

        public void setFollowNum(String followNum) {
            this.followNum = followNum;
        }

        public String getArticleCount() {
            return articleCount;
        }

        public void setArticleCount(String articleCount) {
            this.articleCount = articleCount;
        }
    }
}
