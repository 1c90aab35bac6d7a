/*
 * Maps the JSON reply for zone articles into plain objects that Gson fills by reflection. The root
 * key "result" becomes ResultBean, which holds a status block and a list of articles; each article
 * carries an article id, a zone id and a title, all as strings. The getters and setters only read
 * and write fields, so a caller must check the status and any null parts itself.
 */
package com.cyrano.zgjsb.bean.prefecture;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EssenceArticleResponse {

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
         * This is null when the key is missing and an empty list when the server sends []. Gson
         * keeps the JSON array order. The getter returns this same list object, so changes made
         * through it alter the bean.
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

        public static class StatusInfoBean {

            /**
             * As an int, this is 0 when "status_code" is missing, so a missing code reads the same
             * as a real 0.
             */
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

            @SerializedName("zone_article_id")
            private String zone_article_id;
            @SerializedName("zone_id")
            private String zone_id;
            @SerializedName("title")
            private String title;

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
        }
    }
}
