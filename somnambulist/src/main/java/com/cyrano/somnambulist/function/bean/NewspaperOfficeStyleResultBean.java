/*
 * Articles of the newspaper office page.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a page of article summaries to BaseResult; the list is null until set.
 */
public class NewspaperOfficeStyleResultBean extends BaseResult {
    private List<NewsArticleListBean> news_article_list;

    public List<NewsArticleListBean> getNews_article_list() {
        return news_article_list;
    }

    public void setNews_article_list(List<NewsArticleListBean> news_article_list) {
        this.news_article_list = news_article_list;
    }

    /**
     * Serializable so an article can be passed whole through Java serialization, e.g. as an Intent
     * extra; this works only while every field is serializable, which is why the image type nested
     * below also implements Serializable. Adding or removing fields changes the default computed
     * serial version id.
     */
    public static class NewsArticleListBean implements Serializable {
        private String article_id;
        private String title;
        /**
         * view_count and add_time are text; sorting or summing needs parsing first, since as
         * strings "9" sorts after "10".
         */
        private String view_count;
        private String add_time;
        private List<ArticleImageListBean> article_image_list;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getView_count() {
            return view_count;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public List<ArticleImageListBean> getArticle_image_list() {
            return article_image_list;
        }

        public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
            this.article_image_list = article_image_list;
        }

        /**
         * Must stay Serializable: one non-serializable element in article_image_list makes
         * serializing the outer article throw NotSerializableException.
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
