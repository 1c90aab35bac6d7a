/*
 * Holds a reply that groups articles by official source: official_list has one OfficialListBean
 * per source, each with a date, the source's name and id, a follow flag and its own article_list
 * of ArticleListBean items. Gson fills everything through @SerializedName, so JSON keys stay
 * snake_case while fields are camelCase. Nothing is merged, sorted or checked here; callers walk
 * the outer list and then each inner list, testing both for null.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubscribeArticleDailyListResult extends BaseResult {

    /**
     * Null, not empty, when the reply has no official_list key.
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
     * One group in the list. Nothing here keys or merges groups, so two entries with the same
     * officialId stay separate entries.
     */
    public static class OfficialListBean {

        /**
         * Kept as a string; no date parsing or format check happens here.
         */
        @SerializedName("date")
        private String date;
        @SerializedName("official_name")
        private String officialName;
        @SerializedName("official_id")
        private String officialId;
        /**
         * An int, so a missing key reads as 0; Gson accepts a number or numeric string and fails
         * the parse on other text.
         */
        @SerializedName("is_follow_official")
        private int isFollowOfficial;
        /**
         * Each group owns its own list; it is null when the group has no article_list key.
         */
        @SerializedName("article_list")
        private List<ArticleListBean> articleList;

        public String getOfficialId() {
            return officialId;
        }

        public void setOfficialId(String officialId) {
            this.officialId = officialId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getOfficialName() {
            return officialName;
        }

        public void setOfficialName(String officialName) {
            this.officialName = officialName;
        }

        public int getIsFollowOfficial() {
            return isFollowOfficial;
        }

        public void setIsFollowOfficial(int isFollowOfficial) {
            this.isFollowOfficial = isFollowOfficial;
        }

        /**
         * Returns the stored list, not a copy, so changes made by callers stay in this group.
         */
        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public void setArticleList(List<ArticleListBean> articleList) {
            this.articleList = articleList;
        }

        /**
         * One article in a group. It repeats official_id per article, so an article's officialId
         * and its group's officialId are separate values that nothing here forces to match.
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
            /**
             * disabled, is_allowcomment and has_audio are all raw strings; this bean turns none of
             * them into booleans, so callers compare the text themselves.
             */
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
            /**
             * Stored independently of hasAudio; no check ties the two together.
             */
            @SerializedName("mp3_http_file")
            private String mp3HttpFile;
            /**
             * moduleId and styleTypeId are ints and read 0 when absent, the same as
             * isFollowOfficial above.
             */
            @SerializedName("module_id")
            private int moduleId;
            @SerializedName("style_type_id")
            private int styleTypeId;
            /**
             * The article image path as one string; unlike SearchArticleResultBean, this item has
             * no list of images.
             */
            @SerializedName("article_image_path")
            private String articleImagePath;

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

            /**
             * Returns 0 if style_type_id was missing, which cannot be told apart from a real 0.
             */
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
        }
    }
}
