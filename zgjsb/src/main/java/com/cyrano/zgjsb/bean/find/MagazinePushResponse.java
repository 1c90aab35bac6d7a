/*
 * Gson model of a paged listing with the shape result.status_info, result.page_info and
 * result.column_info.columndetail[]. Each ColumnDetail gives an item's name, id, description and
 * lastest_* values. Reaching an entry means calling getResult(), getColumnInfo() and
 * getColumndetail() in turn, and each returns null when its JSON key is absent.
 */
package com.cyrano.zgjsb.bean.find;

import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MagazinePushResponse {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        @SerializedName("status_info")
        private StatusInfo statusInfo;
        /**
         * Null when column_info is absent, which also leaves the entry list out of reach.
         */
        @SerializedName("column_info")
        private ColumnInfo columnInfo;
        @SerializedName("page_info")
        private PageInfo pageInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public void setColumnInfo(ColumnInfo columnInfo) {
            this.columnInfo = columnInfo;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * An extra level that mirrors the column_info object in the JSON. Its single field is the
         * entry list.
         */
        public static class ColumnInfo {

            /**
             * Null when columndetail is missing, and empty for an empty array.
             */
            @SerializedName("columndetail")
            private List<ColumnDetail> columndetail;

            public List<ColumnDetail> getColumndetail() {
                return columndetail;
            }

            public void setColumndetail(List<ColumnDetail> columndetail) {
                this.columndetail = columndetail;
            }

            /**
             * Every field is a String, so ids and the volume arrive as text whether the JSON sends
             * strings or numbers. Comparisons therefore need equals, not ==.
             */
            public static class ColumnDetail {

                @SerializedName("item_name")
                private String itemName;
                @SerializedName("item_id")
                private String itemId;
                /**
                 * The lastest_* keys keep their spelling from the JSON. A key string that differs
                 * from the server's leaves the field null without any error.
                 */
                @SerializedName("lastest_volume")
                private String lastestVolume;
                @SerializedName("lastest_image")
                private String lastestImage;
                @SerializedName("description")
                private String description;
                @SerializedName("lastest_id")
                private String lastestId;

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public String getLastestVolume() {
                    return lastestVolume;
                }

                public void setLastestVolume(String lastestVolume) {
                    this.lastestVolume = lastestVolume;
                }

                public String getLastestImage() {
                    return lastestImage;
                }

                public void setLastestImage(String lastestImage) {
                    this.lastestImage = lastestImage;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public String getLastestId() {
                    return lastestId;
                }

                public void setLastestId(String lastestId) {
                    this.lastestId = lastestId;
                }
            }
        }
    }
}
