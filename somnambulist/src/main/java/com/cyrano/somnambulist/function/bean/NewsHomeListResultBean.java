/*
 * Articles of the news home page.
 */
package com.cyrano.somnambulist.function.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply for the news home page. Like the class-list reply it adds newspaper_news_title to
 * BaseResult, but its rows also act as multi-type adapter items.
 */
public class NewsHomeListResultBean extends BaseResult {
    private List<NewspaperNewsTitleBean> newspaper_news_title;

    public List<NewspaperNewsTitleBean> getNewspaper_news_title() {
        return newspaper_news_title;
    }

    public void setNewspaper_news_title(List<NewspaperNewsTitleBean> newspaper_news_title) {
        this.newspaper_news_title = newspaper_news_title;
    }

    /**
     * Row of the home list. Implementing MultiItemEntity lets a multi-item adapter of the
     * BaseRecyclerViewAdapterHelper library ask each row for its item type and pick the layout
     * registered for that type. Compared with the class-list row it drops the share, audio,
     * collect, comment and read fields and adds live_status.
     */
    public static class NewspaperNewsTitleBean implements Serializable, MultiItemEntity {
        private String article_id;
        private String article_type;
        private int articleclass_type;
        private String resource_type;
        private String title;
        private String introtitle;
        private String vice_title;
        private String author;
        private String add_time;
        /**
         * image_count is separate from article_image_list, and nothing here keeps them equal.
         */
        private String image_count;
        private String comment_count;
        private String support_count;
        private String view_count;
        private int is_support;
        private int user_read_auth;
        private String video_url;
        private String video_cover;
        private String video_duration;
        /**
         * live_status is an int with no range enforced here, and it reads 0 if unset.
         */
        private int live_status;
        /**
         * begin_time and meeting_user_number are strings, so comparing times or counts needs
         * parsing first.
         */
        private String begin_time;
        private String meeting_user_number;
        /**
         * Null until set; the getter returns this list itself, so edits by a caller change the
         * row.
         */
        private List<ArticleImageListBean> article_image_list;

        @Override
        public int getItemType() {
            // Parsed afresh on every call as a decimal int: "2" gives 2, while null, "" or " 2"
            // throw NumberFormatException, since parseInt does not trim. Every row's resource_type
            // must therefore parse before the adapter asks for its type.
            return Integer.parseInt(resource_type);
        }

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

        /**
         * Setting resource_type also sets the value getItemType returns, and a value that is not a
         * decimal int makes getItemType throw on its next call.
         */
        public void setResource_type(String resource_type) {
            this.resource_type = resource_type;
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

        public String getVice_title() {
            return vice_title;
        }

        public void setVice_title(String vice_title) {
            this.vice_title = vice_title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getImage_count() {
            return image_count;
        }

        public void setImage_count(String image_count) {
            this.image_count = image_count;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getSupport_count() {
            return support_count;
        }

        public void setSupport_count(String support_count) {
            this.support_count = support_count;
        }

        public String getView_count() {
            return view_count;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
        }

        public int getIs_support() {
            return is_support;
        }

        public void setIs_support(int is_support) {
            this.is_support = is_support;
        }

        public int getUser_read_auth() {
            return user_read_auth;
        }

        public void setUser_read_auth(int user_read_auth) {
            this.user_read_auth = user_read_auth;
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

        public List<ArticleImageListBean> getArticle_image_list() {
            return article_image_list;
        }

        public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
            this.article_image_list = article_image_list;
        }

        /**
         * Must stay Serializable because the row holds a List of these and the row is itself
         * Serializable. It is a different class from the list reply's ArticleImageListBean of the
         * same shape, so the two cannot be mixed in one list.
         */
        public static class ArticleImageListBean implements Serializable {
            private String article_image_path;

            public String getArticle_image_path() {
                return article_image_path;
            }

            public void setArticle_image_path(String article_image_path) {
                this.article_image_path = article_image_path;
            }
        }
    }
}
