/*
 * A member-zone article (CPPCC).
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

/**
 * Detail reply for one article: the caller reads getResult(), checks status_info, then takes
 * article_info, which stays null if the reply omits it.
 */
public class CPPCCArticleDetailResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private StatusInfo status_info;
        private ArticleInfoBean article_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public ArticleInfoBean getArticle_info() {
            return article_info;
        }

        public void setArticle_info(ArticleInfoBean article_info) {
            this.article_info = article_info;
        }

        /**
         * Only this inner bean is Serializable, so the article can be serialized apart from its
         * reply wrappers. With no serialVersionUID declared, changing its fields changes the
         * computed version, and copies written earlier no longer read back.
         */
        public static class ArticleInfoBean implements Serializable {
            /**
             * Ids are strings, so they must be compared with equals, not ==.
             */
            private String zone_article_id;
            private String zone_id;
            private String title;
            private String author;
            /**
             * add_time stays the raw text from the reply; this class does no date parsing or
             * formatting.
             */
            private String add_time;

            public String getZone_article_id() {
                return zone_article_id;
            }

            public void setZone_article_id(String zone_article_id) {
                this.zone_article_id = zone_article_id;
            }

            public String getZone_id() {
                return zone_id;
            }

            public void setZone_id(String zone_id) {
                this.zone_id = zone_id;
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
        }
    }
}
