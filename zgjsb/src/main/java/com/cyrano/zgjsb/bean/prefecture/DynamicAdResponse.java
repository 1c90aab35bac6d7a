/*
 * Models a response describing one ad position and the ads placed in it, nested as result, then
 * position info, status info and the ad list. Unlike the paged responses in this package it has no
 * page info, and the position info is a single object rather than a list. All classes only store
 * values: none chooses between fields, validates URLs or paths, or fills defaults, so a missing
 * key leaves null or 0.
 */
package com.cyrano.zgjsb.bean.prefecture;

import java.util.List;

public class DynamicAdResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * One object per response, null when absent, kept apart from the list of entries below.
         */
        private AdPositionInfoBean ad_position_info;
        private StatusInfoBean status_info;
        /**
         * May be null or empty; check before reading the first entry, since get(0) on an empty
         * list throws IndexOutOfBoundsException.
         */
        private List<AppAdListBean> app_ad_list;

        public AdPositionInfoBean getAd_position_info() {
            return ad_position_info;
        }

        public void setAd_position_info(AdPositionInfoBean ad_position_info) {
            this.ad_position_info = ad_position_info;
        }

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        public List<AppAdListBean> getApp_ad_list() {
            return app_ad_list;
        }

        public void setApp_ad_list(List<AppAdListBean> app_ad_list) {
            this.app_ad_list = app_ad_list;
        }

        /**
         * Every field here is a String, including ad_position_num, so using it as a count needs
         * parsing and a guard against null or non-numeric text.
         */
        public static class AdPositionInfoBean {

            private String ad_position_id;
            private String ad_position_name;
            private String ad_resource_type;
            private String ad_position_num;

            public String getAd_position_id() {
                return ad_position_id;
            }

            public void setAd_position_id(String ad_position_id) {
                this.ad_position_id = ad_position_id;
            }

            public String getAd_position_name() {
                return ad_position_name;
            }

            public void setAd_position_name(String ad_position_name) {
                this.ad_position_name = ad_position_name;
            }

            public String getAd_resource_type() {
                return ad_resource_type;
            }

            public void setAd_resource_type(String ad_resource_type) {
                this.ad_resource_type = ad_resource_type;
            }

            public String getAd_position_num() {
                return ad_position_num;
            }

            public void setAd_position_num(String ad_position_num) {
                this.ad_position_num = ad_position_num;
            }
        }

        /**
         * Stores the code and message as received; no code is treated as success here.
         */
        public static class StatusInfoBean {

            private int status_code;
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

        /**
         * Two sets of id, name and link fields sit side by side, one with index in its names and
         * one without. Each field is bound on its own, so one set may be filled while the other
         * stays null, and callers must pick which to read.
         */
        public static class AppAdListBean {

            private String app_index_ad_id;
            private String ad_index_name;
            private String ad_index_url;
            private String ad_image_path;
            private String app_ad_id;
            private String ad_name;
            /**
             * Category and type are held as text codes; this class maps neither of them to any
             * behaviour.
             */
            private String ad_category_type;
            private String ad_type;
            /**
             * Resource path, image path and URLs are stored verbatim with no checks; both null and
             * empty text are possible, and the caller must handle them.
             */
            private String ad_resource_path;
            private String ad_url;

            public String getApp_index_ad_id() {
                return app_index_ad_id;
            }

            public void setApp_index_ad_id(String app_index_ad_id) {
                this.app_index_ad_id = app_index_ad_id;
            }

            public String getAd_index_name() {
                return ad_index_name;
            }

            public void setAd_index_name(String ad_index_name) {
                this.ad_index_name = ad_index_name;
            }

            public String getAd_index_url() {
                return ad_index_url;
            }

            public void setAd_index_url(String ad_index_url) {
                this.ad_index_url = ad_index_url;
            }

            public String getAd_image_path() {
                return ad_image_path;
            }

            public void setAd_image_path(String ad_image_path) {
                this.ad_image_path = ad_image_path;
            }

            public String getApp_ad_id() {
                return app_ad_id;
            }

            public void setApp_ad_id(String app_ad_id) {
                this.app_ad_id = app_ad_id;
            }

            public String getAd_name() {
                return ad_name;
            }

            public void setAd_name(String ad_name) {
                this.ad_name = ad_name;
            }

            public String getAd_category_type() {
                return ad_category_type;
            }

            public void setAd_category_type(String ad_category_type) {
                this.ad_category_type = ad_category_type;
            }

            public String getAd_type() {
                return ad_type;
            }

            public void setAd_type(String ad_type) {
                this.ad_type = ad_type;
            }

            public String getAd_resource_path() {
                return ad_resource_path;
            }

            public void setAd_resource_path(String ad_resource_path) {
                this.ad_resource_path = ad_resource_path;
            }

            public String getAd_url() {
                return ad_url;
            }

            public void setAd_url(String ad_url) {
                this.ad_url = ad_url;
            }
        }
    }
}
