/*
 * Live reports and their reviews.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing live reports and their reviews. It adds newspaper_news_title to BaseResult, and
 * its rows carry only the title, video, support and live fields.
 */
public class NewsLiveReviewListResultBean extends BaseResult {
    /**
     * Null until set; the getter returns this list itself, so a caller's edits change the reply.
     */
    private List<NewspaperNewsTitleBean> newspaper_news_title;

    public List<NewspaperNewsTitleBean> getNewspaper_news_title() {
        return newspaper_news_title;
    }

    public void setNewspaper_news_title(List<NewspaperNewsTitleBean> newspaper_news_title) {
        this.newspaper_news_title = newspaper_news_title;
    }

    /**
     * Serializable row in which every field is a primitive or a String, so Java serialization
     * needs nothing more. Unlike the home row it does not implement MultiItemEntity, so it has no
     * item type of its own.
     */
    public static class NewspaperNewsTitleBean implements Serializable {
        private String article_id;
        private String article_type;
        private int articleclass_type;
        /**
         * resource_type is kept as a string and is never parsed in this class.
         */
        private String resource_type;
        private String title;
        private String video_url;
        private String video_cover;
        /**
         * video_url, video_cover and video_duration are plain strings; no format or presence is
         * checked here, so a player must handle null.
         */
        private String video_duration;
        /**
         * is_support is an int paired with the string support_count; updating one does not update
         * the other, so a caller changing one must set the other itself.
         */
        private int is_support;
        private String support_count;
        /**
         * live_status is an int with no range enforced here, and it reads 0 when unset, which
         * callers cannot tell apart from a sent 0.
         */
        private int live_status;
        /**
         * begin_time and meeting_user_number are strings, so time or headcount arithmetic must
         * parse them first.
         */
        private String begin_time;
        private String meeting_user_number;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getArticle_type() {
            return article_type;
        }

        public void setArticle_type(String article_type) {
            this.article_type = article_type;
        }

        public int getArticleclass_type() {
            return articleclass_type;
        }

        public void setArticleclass_type(int articleclass_type) {
            this.articleclass_type = articleclass_type;
        }

        public String getResource_type() {
            return resource_type;
        }

        public void setResource_type(String resource_type) {
            this.resource_type = resource_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public void setVideo_cover(String video_cover) {
            this.video_cover = video_cover;
        }

        public String getVideo_duration() {
            return video_duration;
        }

        public void setVideo_duration(String video_duration) {
            this.video_duration = video_duration;
        }

        public int getIs_support() {
            return is_support;
        }

        public void setIs_support(int is_support) {
            this.is_support = is_support;
        }

        public String getSupport_count() {
            return support_count;
        }

        public void setSupport_count(String support_count) {
            this.support_count = support_count;
        }

        public int getLive_status() {
            return live_status;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getMeeting_user_number() {
            return meeting_user_number;
        }

        public void setMeeting_user_number(String meeting_user_number) {
            this.meeting_user_number = meeting_user_number;
        }
    }
}
