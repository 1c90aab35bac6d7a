/*
 * Holds a decoded response that groups articles by day. Gson fills a list of groups; each group
 * carries its id, date, name and follow flag plus its own article list, and each article carries
 * its own image list. Each @SerializedName ties a snake_case JSON key to a camelCase field, so the
 * Java names can change freely while the annotation strings must keep matching the server keys.
 * Nothing here validates or fills in values: a key missing from the JSON leaves an object field
 * null and an int field 0.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupArticleDailyListResult extends BaseResult{

    /**
     * Stays null when the response has no "group_list" key or sends it as null; only an empty JSON
     * array gives an empty list, so callers iterating it have to handle both cases.
     */
    @SerializedName("group_list")
    private List<GroupListBean> groupList;

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to or removes from it
     * changes this result as well.
     */
    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    /**
     * One dated group of articles. Its id and date are kept as raw strings with no parsing, so the
     * date format is whatever the response sends.
     */
    public static class GroupListBean {

        @SerializedName("group_id")
        private String groupId;
        @SerializedName("date")
        private String date;
        @SerializedName("group_name")
        private String groupName;
        /**
         * Typed int, so Gson's number reading also accepts a numeric JSON string such as "1",
         * while a non-numeric string, including "", makes the whole parse fail; an absent key
         * reads as 0, the same as an explicit 0.
         */
        @SerializedName("is_follow_group")
        private int isFollowGroup;
        @SerializedName("article_list")
        private List<ArticleListBean> articleList;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getIsFollowGroup() {
            return isFollowGroup;
        }

        public void setIsFollowGroup(int isFollowGroup) {
            this.isFollowGroup = isFollowGroup;
        }

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public void setArticleList(List<ArticleListBean> articleList) {
            this.articleList = articleList;
        }

        /**
         * One article inside a group. Flags and counts such as is_comment, has_audio, audio_time
         * and style_type_id are ints, whereas is_top, order_index and file_length are Strings, so
         * code must not compare the two groups the same way.
         */
        public static class ArticleListBean {

            @SerializedName("is_comment")
            private int isComment;
            @SerializedName("has_audio")
            private int hasAudio;
            @SerializedName("art_word_count")
            private int artWordCount;
            @SerializedName("class_id")
            private String classId;
            @SerializedName("module_id")
            private String moduleId;
            @SerializedName("audio_time")
            private int audioTime;
            @SerializedName("article_id")
            private String articleId;
            /**
             * Kept as text; converting it with Integer.parseInt throws on null or "", so a caller
             * that needs a number must check first.
             */
            @SerializedName("file_length")
            private String fileLength;
            @SerializedName("introtitle")
            private String introtitle;
            @SerializedName("is_collect")
            private int isCollect;
            @SerializedName("is_read")
            private int isRead;
            @SerializedName("is_support")
            private int isSupport;
            @SerializedName("is_top")
            private String isTop;
            @SerializedName("mp3_http_file")
            private String mp3HttpFile;
            /**
             * A String, so sorting on it directly is textual: "10" sorts before "9". Numeric order
             * requires parsing each value first.
             */
            @SerializedName("order_index")
            private String orderIndex;
            @SerializedName("publish_time")
            private String publishTime;
            @SerializedName("style_type_id")
            private int styleTypeId;
            @SerializedName("title")
            private String title;
            @SerializedName("vice_title")
            private String viceTitle;
            /**
             * Null when the article object has no "article_image_list" key; the getter below hands
             * out this same list reference.
             */
            @SerializedName("article_image_list")
            private List<ArticleImageListBean> articleImageList;

            public String getArticleId() {
                return articleId;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            public String getIsTop() {
                return isTop;
            }

            public void setIsTop(String isTop) {
                this.isTop = isTop;
            }

            public String getOrderIndex() {
                return orderIndex;
            }

            public void setOrderIndex(String orderIndex) {
                this.orderIndex = orderIndex;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getModuleId() {
                return moduleId;
            }

            public void setModuleId(String moduleId) {
                this.moduleId = moduleId;
            }

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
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

            public int getIsSupport() {
                return isSupport;
            }

            public void setIsSupport(int isSupport) {
                this.isSupport = isSupport;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public int getIsRead() {
                return isRead;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public int getIsComment() {
                return isComment;
            }

            public void setIsComment(int isComment) {
                this.isComment = isComment;
            }

            public int getHasAudio() {
                return hasAudio;
            }

            public void setHasAudio(int hasAudio) {
                this.hasAudio = hasAudio;
            }

            public String getMp3HttpFile() {
                return mp3HttpFile;
            }

            public void setMp3HttpFile(String mp3HttpFile) {
                this.mp3HttpFile = mp3HttpFile;
            }

            public String getFileLength() {
                return fileLength;
            }

            public void setFileLength(String fileLength) {
                this.fileLength = fileLength;
            }

            public int getArtWordCount() {
                return artWordCount;
            }

            public void setArtWordCount(int artWordCount) {
                this.artWordCount = artWordCount;
            }

            public int getAudioTime() {
                return audioTime;
            }

            public void setAudioTime(int audioTime) {
                this.audioTime = audioTime;
            }

            public int getStyleTypeId() {
                return styleTypeId;
            }

            public void setStyleTypeId(int styleTypeId) {
                this.styleTypeId = styleTypeId;
            }

            public List<ArticleImageListBean> getArticleImageList() {
                return articleImageList;
            }

            public void setArticleImageList(List<ArticleImageListBean> articleImageList) {
                this.articleImageList = articleImageList;
            }

            /**
             * Only "article_image_path" is mapped; Gson ignores any other keys in an image object.
             * IndustryNewsListResultBean has a different nested class with this same simple name,
             * so imports must name the outer class to pick the right one.
             */
            public static class ArticleImageListBean {

                @SerializedName("article_image_path")
                private String articleImagePath;

                public String getArticleImagePath() {
                    return articleImagePath;
                }

                public void setArticleImagePath(String articleImagePath) {
                    this.articleImagePath = articleImagePath;
                }
            }
        }
    }
}
