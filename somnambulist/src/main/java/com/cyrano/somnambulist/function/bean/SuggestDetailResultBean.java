/*
 * A suggested article of the zone.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

/**
 * Not a BaseResult subclass; the status and the article both sit under result, so callers go
 * through getResult() first.
 */
public class SuggestDetailResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private StatusInfo status_info;
        private NewsArticleInfoBean news_article_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public NewsArticleInfoBean getNews_article_info() {
            return news_article_info;
        }

        public void setNews_article_info(NewsArticleInfoBean news_article_info) {
            this.news_article_info = news_article_info;
        }

        /**
         * Serializable so the article can be handed on by Java serialization, for example as a
         * Serializable extra. The wrapping ResultBean is not Serializable, so pass this inner
         * object rather than the wrapper. Every field is a String, so the whole object serializes
         * without further changes.
         */
        public static class NewsArticleInfoBean implements Serializable {
            private String article_id;
            private String title;
            private String author;
            /**
             * add_time is text and must be parsed before any date comparison.
             */
            private String add_time;
            /**
             * content is one String that holds the whole article body as sent; nothing in this
             * class splits or formats it.
             */
            private String content;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
