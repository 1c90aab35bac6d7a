/*
 * Models a paged response carrying a list of zones, nested as result, then page info, status info
 * and the zone list. Every nested class is static, so each level can be created without an
 * enclosing instance, as reflective creation of each level requires. Field names keep the
 * underscored key spelling, so renaming one changes the name that a field-name-based binding looks
 * for. No method here checks or derives anything, and a key absent from the input leaves its field
 * null or 0.
 */
package com.cyrano.zgjsb.bean.prefecture;

import java.io.Serializable;
import java.util.List;

public class ArrondiResponse {

    /**
     * Null until set. Callers reach every other value through it, so a null result means page,
     * status and zones are all unavailable.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Any of these three can be null independently, so check each before use; an empty
         * zone_list and a null one are distinct states.
         */
        private PageInfoBean page_info;
        private StatusInfoBean status_info;
        private List<ZoneListBean> zone_list;

        public PageInfoBean getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfoBean page_info) {
            this.page_info = page_info;
        }

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        /**
         * Returns the stored list itself rather than a copy, so edits made through it are seen by
         * every later reader of this bean.
         */
        public List<ZoneListBean> getZone_list() {
            return zone_list;
        }

        public void setZone_list(List<ZoneListBean> zone_list) {
            this.zone_list = zone_list;
        }

        /**
         * Holds paging counters as given and computes none of them from the others. With
         * total_item_num 45 and page_limit_num 10, total_page_num is whatever was supplied, not a
         * locally computed 5.
         */
        public static class PageInfoBean {
            private int current_page_num;
            private int page_limit_num;
            private int total_item_num;
            private int total_page_num;

            public int getTotal_item_num() {
                return total_item_num;
            }

            public void setTotal_item_num(int total_item_num) {
                this.total_item_num = total_item_num;
            }

            public int getTotal_page_num() {
                return total_page_num;
            }

            public void setTotal_page_num(int total_page_num) {
                this.total_page_num = total_page_num;
            }

            public int getCurrent_page_num() {
                return current_page_num;
            }

            public void setCurrent_page_num(int current_page_num) {
                this.current_page_num = current_page_num;
            }

            public int getPage_limit_num() {
                return page_limit_num;
            }

            public void setPage_limit_num(int page_limit_num) {
                this.page_limit_num = page_limit_num;
            }
        }

        /**
         * Carries a numeric code and its message side by side; this class gives no meaning to any
         * code, so success checks belong to the caller.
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
         * The only class in this file that implements Serializable, so a single zone can be passed
         * where a Serializable object is needed, without its enclosing response. All of its fields
         * are Strings, so default serialization covers them with no extra work.
         */
        public static class ZoneListBean implements Serializable {

            private String zone_id;
            private String zone_name;
            private String brief;
            private String company_id;
            private String app_id;
            private String zone_cover;
            private String zone_address;
            private String zone_fax;
            private String zone_linkman;
            private String zone_linkman_mobile;
            private String zone_telephone;
            private String zone_region;
            /**
             * Counts are held as Strings, not numbers, so arithmetic or sorting on them needs
             * parsing first, and the caller must handle a null or non-numeric value.
             */
            private String view_count;
            private String article_count;
            private String goods_count;
            /**
             * Timestamps stay as raw strings; no format is assumed or parsed here.
             */
            private String create_time;
            private String update_time;
            /**
             * order_index is also a String, so ordering by it as text puts "10" before "9";
             * compare parsed values when numeric order is wanted.
             */
            private String order_index;

            public String getZone_id() {
                return zone_id;
            }

            public void setZone_id(String zone_id) {
                this.zone_id = zone_id;
            }

            public String getZone_name() {
                return zone_name;
            }

            public void setZone_name(String zone_name) {
                this.zone_name = zone_name;
            }

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getApp_id() {
                return app_id;
            }

            public void setApp_id(String app_id) {
                this.app_id = app_id;
            }

            public String getZone_cover() {
                return zone_cover;
            }

            public void setZone_cover(String zone_cover) {
                this.zone_cover = zone_cover;
            }

            public String getZone_address() {
                return zone_address;
            }

            public void setZone_address(String zone_address) {
                this.zone_address = zone_address;
            }

            public String getZone_fax() {
                return zone_fax;
            }

            public void setZone_fax(String zone_fax) {
                this.zone_fax = zone_fax;
            }

            public String getZone_linkman() {
                return zone_linkman;
            }

            public void setZone_linkman(String zone_linkman) {
                this.zone_linkman = zone_linkman;
            }

            public String getZone_linkman_mobile() {
                return zone_linkman_mobile;
            }

            public void setZone_linkman_mobile(String zone_linkman_mobile) {
                this.zone_linkman_mobile = zone_linkman_mobile;
            }

            public String getZone_telephone() {
                return zone_telephone;
            }

            public void setZone_telephone(String zone_telephone) {
                this.zone_telephone = zone_telephone;
            }

            public String getZone_region() {
                return zone_region;
            }

            public void setZone_region(String zone_region) {
                this.zone_region = zone_region;
            }

            public String getView_count() {
                return view_count;
            }

            public void setView_count(String view_count) {
                this.view_count = view_count;
            }

            public String getArticle_count() {
                return article_count;
            }

            public void setArticle_count(String article_count) {
                this.article_count = article_count;
            }

            public String getGoods_count() {
                return goods_count;
            }

            public void setGoods_count(String goods_count) {
                this.goods_count = goods_count;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getOrder_index() {
                return order_index;
            }

            public void setOrder_index(String order_index) {
                this.order_index = order_index;
            }
        }
    }
}
