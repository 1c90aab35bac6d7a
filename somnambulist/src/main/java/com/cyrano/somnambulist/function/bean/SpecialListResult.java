/*
 * Specials of the zone.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialListResult extends BaseResult {
    @SerializedName("special_list")
    private List<SpecialListBean> specialList;

    public List<SpecialListBean> getSpecialList() {
        return specialList;
    }

    public void setSpecialList(List<SpecialListBean> specialList) {
        this.specialList = specialList;
    }

    /**
     * Every value is a String, readNum and createTime included. Sorting by readNum as text puts
     * "12" before "9", so parse to a number first, and parse createTime before comparing dates.
     */
    public static class SpecialListBean {
        @SerializedName("special_id")
        private String specialId;
        @SerializedName("special_name")
        private String specialName;
        @SerializedName("special_cover")
        private String specialCover;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("read_num")
        private String readNum;

        public String getSpecialId() {
            return specialId;
        }

        public void setSpecialId(String specialId) {
            this.specialId = specialId;
        }

        public String getSpecialName() {
            return specialName;
        }

        public void setSpecialName(String specialName) {
            this.specialName = specialName;
        }

        public String getSpecialCover() {
            return specialCover;
        }

        public void setSpecialCover(String specialCover) {
            this.specialCover = specialCover;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getReadNum() {
            return readNum;
        }

        public void setReadNum(String readNum) {
            this.readNum = readNum;
        }
    }
}
