/*
 * Models a JSON reply whose result holds a status_info block and a zone_article_list array, where
 * each article carries an id, a title and its own array of image paths. Gson fills the nested
 * static classes by their annotated keys, so a reader goes getResult(), then
 * getZone_article_list(), then each article's getArticle_image_list(). Any level whose key is
 * absent stays null.
 */
package com.cyrano.zgjsb.bean.prefecture;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArrondiDetailResponse {

    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        @SerializedName("status_info")
        private StatusInfoBean status_info;
        /**
         * An absent key leaves null, while an empty JSON array gives an empty list, so a check for
         * no articles has to handle both.
         */
        @SerializedName("zone_article_list")
        private List<ZoneArticleListBean> zone_article_list;

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        public List<ZoneArticleListBean> getZone_article_list() {
            return zone_article_list;
        }

        public void setZone_article_list(List<ZoneArticleListBean> zone_article_list) {
            this.zone_article_list = zone_article_list;
        }

        /**
         * Has the same status_code and status_message shape as the status classes of the other
         * reply types, but it is its own class, so one cannot be assigned to another.
         */
        public static class StatusInfoBean {

            @SerializedName("status_code")
            private int status_code;
            @SerializedName("status_message")
            private String status_message;

            public int getStatus_code() {
                return status_code;
            }

            public void setStatus_code(int status_code) {
                this.status_code = status_code;
            }

            public String getStatus_message() {
                return status_message;
            }

            public void setStatus_message(String status_message) {
                this.status_message = status_message;
            }
        }

        public static class ZoneArticleListBean {

            /**
             * Null when the article has no article_image_list key, and possibly empty; index 0
             * exists only when the size is at least 1.
             */
            @SerializedName("article_image_list")
            private List<ArticleImageListBean> article_image_list;
            /**
             * Kept as a String; a JSON number such as 17 is read as "17" because Gson's String
             * adapter accepts numbers.
             */
            @SerializedName("zone_article_id")
            private String zone_article_id;
            @SerializedName("title")
            private String title;

            public List<ArticleImageListBean> getArticle_image_list() {
                return article_image_list;
            }

            public void setArticle_image_list(List<ArticleImageListBean> article_image_list) {
                this.article_image_list = article_image_list;
            }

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

            public static class ArticleImageListBean {

                @SerializedName("article_image_path")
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
}
