/*
 * Collected articles of the member.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list of collected articles. It extends BaseResult directly, so status_info, page_info and
 * article_list sit at one level of the result object.
 */
public class CollectArticleListBean extends BaseResult {
    private List<ArticleListBean> article_list;

    public List<ArticleListBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleListBean> article_list) {
        this.article_list = article_list;
    }

    /**
     * Serializable, so one row can be serialized alone. It has no serialVersionUID, so the
     * computed one changes with its fields.
     */
    public static class ArticleListBean implements Serializable {
        private String article_id;
        private String title;
        /**
         * item_name, item_volume and pub_date are plain text as received; this class neither
         * formats them nor parses any dates.
         */
        private String item_name;
        private String item_volume;
        private String pub_date;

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

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getItem_volume() {
            return item_volume;
        }

        public void setItem_volume(String item_volume) {
            this.item_volume = item_volume;
        }

        public String getPub_date() {
            return pub_date;
        }

        public void setPub_date(String pub_date) {
            this.pub_date = pub_date;
        }
    }
}
