/*
 * Audio of the articles of a magazine issue.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Lists the audio of a magazine issue's articles: each ArticleAudioListBean pairs a
 * magazine_article_id and title with an mp3_http_file String and an int user_read_auth. The bean
 * applies no rule of its own; any decision based on user_read_auth is made by the code that reads
 * it.
 */
public class MagazineArticleAudioListResult extends BaseResult {
    private List<ArticleAudioListBean> article_audio_list;

    public List<ArticleAudioListBean> getArticle_audio_list() {
        return article_audio_list;
    }

    public void setArticle_audio_list(List<ArticleAudioListBean> article_audio_list) {
        this.article_audio_list = article_audio_list;
    }

    public static class ArticleAudioListBean {
        private String magazine_article_id;
        private String title;
        /**
         * Kept as a plain String; nothing here checks that it is set or well formed.
         */
        private String mp3_http_file;
        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int user_read_auth;

        public String getMagazine_article_id() {
            return magazine_article_id;
        }

        public void setMagazine_article_id(String magazine_article_id) {
            this.magazine_article_id = magazine_article_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMp3_http_file() {
            return mp3_http_file;
        }

        public void setMp3_http_file(String mp3_http_file) {
            this.mp3_http_file = mp3_http_file;
        }

        public int getUser_read_auth() {
            return user_read_auth;
        }

        public void setUser_read_auth(int user_read_auth) {
            this.user_read_auth = user_read_auth;
        }
    }
}
