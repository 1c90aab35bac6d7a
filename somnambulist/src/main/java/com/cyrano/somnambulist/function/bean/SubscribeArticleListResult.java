/*
 * Holds a reply for a single official source: official_info is parsed into OfficialInfoBean and
 * article_list into ArticleListBean items, with Gson mapping each snake_case key through
 * @SerializedName. Each article also has its own fields for source name, cover, introduction,
 * follow state and follower count, kept apart from official_info. Values are stored as parsed, and
 * nothing here reconciles the per-article values with official_info.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscribeArticleListResult extends BaseResult {

    /**
     * Null when the reply lacks official_info, so callers must check before reading it.
     */
    @SerializedName("official_info")
    private OfficialInfoBean officialInfo;
    /**
     * Null, not empty, when article_list is absent.
     */
    @SerializedName("article_list")
    private List<ArticleListBean> articleList;

    public OfficialInfoBean getOfficialInfo() {
        return officialInfo;
    }

    public void setOfficialInfo(OfficialInfoBean officialInfo) {
        this.officialInfo = officialInfo;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ArticleListBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<ArticleListBean> articleList) {
        this.articleList = articleList;
    }

    /**
     * One article of the source. It holds every field of the daily list's article item plus ad,
     * publish time, resource type, class and source fields, but it is a separate class, so a
     * change to one is not reflected in the other.
     */
    public static class ArticleListBean {

        @SerializedName("article_id")
        private String articleId;
        @SerializedName("title")
        private String title;
        @SerializedName("introtitle")
        private String introtitle;
        @SerializedName("vice_title")
        private String viceTitle;
        @SerializedName("author")
        private String author;
        @SerializedName("disabled")
        private String disabled;
        @SerializedName("source_from")
        private String sourceFrom;
        @SerializedName("is_allowcomment")
        private String isAllowcomment;
        @SerializedName("has_audio")
        private String hasAudio;
        @SerializedName("official_id")
        private String officialId;
        @SerializedName("create_time")
        private String createTime;
        @SerializedName("mp3_http_file")
        private String mp3HttpFile;
        @SerializedName("module_id")
        private int moduleId;
        @SerializedName("style_type_id")
        private int styleTypeId;
        @SerializedName("article_image_path")
        private String articleImagePath;
        /**
         * A flag kept as text; nothing here filters these entries out, so they stay mixed in with
         * regular articles in the order received.
         */
        @SerializedName("is_ad")
        private String isAd;

        /**
         * Separate from create_time; neither is parsed, and the list order is whatever the reply
         * gave.
         */
        @SerializedName("publish_time")
        private String publishTime;
        /**
         * An int here but a String under the same key in SpecialArticleBean and
         * SearchArticleResultBean; Gson accepts a number or numeric string, and other text fails
         * the parse.
         */
        @SerializedName("resource_type")
        private int resourceType;
        /**
         * An int that reads 0 when absent, whereas SearchArticleResultBean holds class_id as a
         * String.
         */
        @SerializedName("class_id")
        private int classId;
        @SerializedName("official_name")
        private String officialName;
        /**
         * Cover location kept as a plain string; nothing here loads or checks it.
         */
        @SerializedName("official_cover")
        private String officialCover;
        @SerializedName("brief_introduction")
        private String briefIntroduction;
        /**
         * An int per article, so one article can report a different follow state from another in
         * the same list; nothing here keeps them in step.
         */
        @SerializedName("is_follow_official")
        private int isFollowOfficial;
        /**
         * A count kept as a String, unlike the int follow flag, so it must be parsed before any
         * arithmetic.
         */
        @SerializedName("follow_num")
        private String followNum;


        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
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

        public String getViceTitle() {
            return viceTitle;
        }

        public void setViceTitle(String viceTitle) {
            this.viceTitle = viceTitle;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getDisabled() {
            return disabled;
        }

        public void setDisabled(String disabled) {
            this.disabled = disabled;
        }

        public String getSourceFrom() {
            return sourceFrom;
        }

        public void setSourceFrom(String sourceFrom) {
            this.sourceFrom = sourceFrom;
        }

        public String getIsAllowcomment() {
            return isAllowcomment;
        }

        public void setIsAllowcomment(String isAllowcomment) {
            this.isAllowcomment = isAllowcomment;
        }

        public String getHasAudio() {
            return hasAudio;
        }

        public void setHasAudio(String hasAudio) {
            this.hasAudio = hasAudio;
        }

        public String getOfficialId() {
            return officialId;
        }

        public void setOfficialId(String officialId) {
            this.officialId = officialId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMp3HttpFile() {
            return mp3HttpFile;
        }

        public void setMp3HttpFile(String mp3HttpFile) {
            this.mp3HttpFile = mp3HttpFile;
        }

        public int getModuleId() {
            return moduleId;
        }

        public void setModuleId(int moduleId) {
            this.moduleId = moduleId;
        }

        public int getStyleTypeId() {
            return styleTypeId;
        }

        public void setStyleTypeId(int styleTypeId) {
            this.styleTypeId = styleTypeId;
        }

        public String getArticleImagePath() {
            return articleImagePath;
        }

        public void setArticleImagePath(String articleImagePath) {
            this.articleImagePath = articleImagePath;
        }

        /**
         * Returns the raw is_ad text, or null when the key was absent.
         */
        public String getIsAd() {
            return isAd;
        }

        public void setIsAd(String isAd) {
            this.isAd = isAd;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        /**
         * Returns 0 when resource_type was missing.
         */
        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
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

        public String getBriefIntroduction() {
            return briefIntroduction;
        }

        public void setBriefIntroduction(String briefIntroduction) {
            this.briefIntroduction = briefIntroduction;
        }

        /**
         * Returns this article's own flag, not a value from official_info.
         */
        public int getIsFollowOfficial() {
            return isFollowOfficial;
        }

        public void setIsFollowOfficial(int isFollowOfficial) {
            this.isFollowOfficial = isFollowOfficial;
        }

        /**
         * Returns the text as received; Integer.parseInt throws on null or empty text, so guard
         * before converting.
         */
        public String getFollowNum() {
            return followNum;
        }

        public void setFollowNum(String followNum) {
            this.followNum = followNum;
        }
    }
}
