/*
 * Articles to choose for a topic.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of articles to pick from: BaseResult supplies status and paging, news_article_list
 * the rows, and it stays null if the reply lacks the key.
 */
public class ChoseTopicListResultBean extends BaseResult {
    private List<NewsArticleListBean> news_article_list;

    public List<NewsArticleListBean> getNews_article_list() {
        return news_article_list;
    }

    public void setNews_article_list(List<NewsArticleListBean> news_article_list) {
        this.news_article_list = news_article_list;
    }

    /**
     * Serializable, so a chosen row can be serialized on its own. No serialVersionUID is declared,
     * so the computed one shifts whenever fields change.
     */
    public static class NewsArticleListBean implements Serializable {
        private String article_id;
        private String title;
        private String cover;
        /**
         * A string, so sorting or adding counts needs parsing first, and a non-numeric value makes
         * Integer.parseInt throw NumberFormatException.
         */
        private String view_count;
        /**
         * Raw text from the reply; no date parsing is done here.
         */
        private String add_time;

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

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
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
    }
}
