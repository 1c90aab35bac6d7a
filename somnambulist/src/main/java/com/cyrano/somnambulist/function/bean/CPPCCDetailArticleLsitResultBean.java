/*
 * Articles of a member zone (CPPCC).
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;
import java.util.List;

/**
 * List reply for a zone's articles: status and paging come from BaseResult, and the rows come from
 * zone_article_list.
 */
public class CPPCCDetailArticleLsitResultBean extends BaseResult {
    /**
     * Null until set, so callers check it before iterating; a missing key gives null, while an
     * empty array gives an empty list.
     */
    private List<ZoneArticleListBean> zone_article_list;

    public List<ZoneArticleListBean> getZone_article_list() {
        return zone_article_list;
    }

    public void setZone_article_list(List<ZoneArticleListBean> zone_article_list) {
        this.zone_article_list = zone_article_list;
    }

    public static class ZoneArticleListBean implements Serializable {
        private String zone_article_id;
        private String title;
        private String add_time;
        /**
         * Each row carries its own image list, which may be null or empty, so a row's images need
         * the same checks as the outer list.
         */
        private List<ArticleImageListBean> article_image_list;

        public String getZone_article_id() {
            return zone_article_id;
        }

        public void setZone_article_id(String zone_article_id) {
            this.zone_article_id = zone_article_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
         * Wraps one path string per image, matching the object-per-entry shape of the reply. It is
         * Serializable like its row, so a row can be serialized together with its images as long
         * as the list object itself is serializable.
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
