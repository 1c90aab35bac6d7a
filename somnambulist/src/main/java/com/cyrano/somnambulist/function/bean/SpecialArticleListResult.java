/*
 * Holds the reply for one special's article list: special_info gives its id and name, and
 * article_list holds SpecialArticleBean entries, both mapped by Gson through @SerializedName.
 * Either part stays null when its key is missing.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialArticleListResult extends BaseResult {

    @SerializedName("special_info")
    private SpecialInfoBean specialInfo;
    @SerializedName("article_list")
    private List<SpecialArticleBean> articleList;

    public SpecialInfoBean getSpecialInfo() {
        return specialInfo;
    }

    public void setSpecialInfo(SpecialInfoBean specialInfo) {
        this.specialInfo = specialInfo;
    }

    /**
     * Returns the stored list itself, not a copy; it is null, not empty, when the reply lacks
     * article_list.
     */
    public List<SpecialArticleBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<SpecialArticleBean> articleList) {
        this.articleList = articleList;
    }

    /**
     * Only the id and name are read; Gson ignores any other keys inside special_info.
     */
    public static class SpecialInfoBean {

        @SerializedName("special_id")
        private String specialId;
        @SerializedName("special_name")
        private String specialName;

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
    }
}
