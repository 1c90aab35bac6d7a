/*
 * Lists the items a member has collected, as parsed by Gson, with no Parcel support. The result
 * holds CollectListBean entries. Each entry mixes camelCase fields bound to snake_case keys
 * through SerializedName with snake_case fields bound by their own names. Renaming a field of the
 * first kind leaves parsing unchanged, but renaming one of the second kind changes which JSON key
 * it reads.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberCollectListResult extends BaseResult {
    /**
     * Bound to the collect_list key; it is null if the response omits the key and empty if the
     * response sends an empty array.
     */
    @SerializedName("collect_list")
    private List<CollectListBean> collectList;

    /**
     * Returns the stored list itself, so changes the caller makes to it are seen by later calls.
     */
    public List<CollectListBean> getCollectList() {
        return collectList;
    }

    public void setCollectList(List<CollectListBean> collectList) {
        this.collectList = collectList;
    }

    /**
     * One collected entry; every value, including the ids and the collect time, is kept as the
     * String received.
     */
    public static class CollectListBean {
        /**
         * article_id through class_id use explicit key names, so these Java names can change
         * without affecting parsing.
         */
        @SerializedName("article_id")
        private String articleId;
        @SerializedName("resource_type")
        private String resourceType;
        @SerializedName("collect_time")
        private String collectTime;
        @SerializedName("module_id")
        private String moduleId;
        @SerializedName("title")
        private String title;
        @SerializedName("introtitle")
        private String introtitle;
        /**
         * The key read here is vicetitle, while the article list of
         * MemberDetailsArticleListResponse reads vice_title.
         */
        @SerializedName("vicetitle")
        private String vicetitle;
        @SerializedName("official_id")
        private String officialId;
        @SerializedName("special_id")
        private String specialId;
        @SerializedName("publish_id")
        private String publishId;
        @SerializedName("class_id")
        private String classId;
        /**
         * These four fields carry no annotation, so Gson matches them only to keys spelled exactly
         * resource_id, item_name, item_volume and source_from.
         */
        private String resource_id;
        private String item_name;
        private String item_volume;
        private String source_from;

        public String getSource_from() {
            return source_from;
        }

        public void setSource_from(String source_from) {
            this.source_from = source_from;
        }

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public String getCollectTime() {
            return collectTime;
        }

        public void setCollectTime(String collectTime) {
            this.collectTime = collectTime;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntrotitle() {
            return introtitle;
        }

        public void setIntrotitle(String introtitle) {
            this.introtitle = introtitle;
        }

        public String getVicetitle() {
            return vicetitle;
        }

        public void setVicetitle(String vicetitle) {
            this.vicetitle = vicetitle;
        }

        public String getOfficialId() {
            return officialId;
        }

        public void setOfficialId(String officialId) {
            this.officialId = officialId;
        }

        public String getSpecialId() {
            return specialId;
        }

        public void setSpecialId(String specialId) {
            this.specialId = specialId;
        }

        public String getPublishId() {
            return publishId;
        }

        public void setPublishId(String publishId) {
            this.publishId = publishId;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getResource_id() {
            return resource_id;
        }

        public void setResource_id(String resource_id) {
            this.resource_id = resource_id;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getItem_volume() {
            return item_volume;
        }

        public void setItem_volume(String item_volume) {
            this.item_volume = item_volume;
        }
    }
}
