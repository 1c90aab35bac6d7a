/*
 * Gson model of a paged listing shaped result.status_info, result.page_info and
 * result.column_info.columndetail[]. Each ColumndetailBean gives an item's name, id, description,
 * lastest_* values and lastest_update_time. It uses its own nested classes rather than
 * MagazinePushResponse's, so objects of the two cannot be swapped. A caller walks getResult(),
 * getColumn_info() and getColumndetail(), each null when its JSON key is absent.
 */
package com.cyrano.zgjsb.bean.home;

import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoreMagazineResponse {

    @SerializedName("result")
    private ResultBean result;

    /**
     * Getter names follow the snake_case field names, such as getStatus_info. Gson itself ignores
     * the getters and fills the fields directly.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * This result type is named ResultBean, so code written against the other responses' Result
     * classes does not apply here.
     */
    public static class ResultBean {

        @SerializedName("status_info")
        private StatusInfo status_info;
        /**
         * Null when page_info is absent. When page_info is present but lacks a number, that number
         * reads as 0.
         */
        @SerializedName("page_info")
        private PageInfo page_info;
        @SerializedName("column_info")
        private ColumnInfoBean column_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public PageInfo getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfo page_info) {
            this.page_info = page_info;
        }

        public ColumnInfoBean getColumn_info() {
            return column_info;
        }

        public void setColumn_info(ColumnInfoBean column_info) {
            this.column_info = column_info;
        }

        /**
         * A wrapper that only holds the columndetail list, matching the extra object level in the
         * JSON.
         */
        public static class ColumnInfoBean {

            /**
             * Null when columndetail is missing, but an empty list for an empty array, so a caller
             * must tell the two apart.
             */
            @SerializedName("columndetail")
            private List<ColumndetailBean> columndetail;

            public List<ColumndetailBean> getColumndetail() {
                return columndetail;
            }

            public void setColumndetail(List<ColumndetailBean> columndetail) {
                this.columndetail = columndetail;
            }

            /**
             * All seven fields are Strings, so ids and volume values arrive as text whether the
             * JSON sends them as strings or numbers.
             */
            public static class ColumndetailBean {

                @SerializedName("lastest_image")
                private String lastest_image;
                @SerializedName("item_name")
                private String item_name;
                /**
                 * item_id and lastest_id are separate keys. Both stay Strings, so comparing them
                 * needs equals, not ==.
                 */
                @SerializedName("item_id")
                private String item_id;
                @SerializedName("lastest_id")
                private String lastest_id;
                @SerializedName("lastest_volume")
                private String lastest_volume;
                @SerializedName("description")
                private String description;
                /**
                 * This key has no counterpart in MagazinePushResponse's ColumnDetail. It is kept
                 * as raw text, so any date handling needs its own parsing.
                 */
                @SerializedName("lastest_update_time")
                private String lastest_update_time;

                public String getLastest_image() {
                    return lastest_image;
                }

                public void setLastest_image(String lastest_image) {
                    this.lastest_image = lastest_image;
                }

                public String getItem_name() {
                    return item_name;
                }

                public void setItem_name(String item_name) {
                    this.item_name = item_name;
                }

                public String getItem_id() {
                    return item_id;
                }

                public void setItem_id(String item_id) {
                    this.item_id = item_id;
                }

                public String getLastest_id() {
                    return lastest_id;
                }

                public void setLastest_id(String lastest_id) {
                    this.lastest_id = lastest_id;
                }

                public String getLastest_volume() {
                    return lastest_volume;
                }

                public void setLastest_volume(String lastest_volume) {
                    this.lastest_volume = lastest_volume;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getLastest_update_time() {
                    return lastest_update_time;
                }

                public void setLastest_update_time(String lastest_update_time) {
                    this.lastest_update_time = lastest_update_time;
                }
            }
        }
    }
}
