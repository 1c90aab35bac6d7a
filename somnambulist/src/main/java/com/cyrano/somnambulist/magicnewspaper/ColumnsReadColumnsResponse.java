/*
 * Pages of an issue of the magic newspaper.
 */
package com.cyrano.somnambulist.magicnewspaper;

import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target for a response whose top-level "result" object holds the status, the issue's item id
 * and its pages. Any field whose key is absent from the JSON stays null.
 */
public class ColumnsReadColumnsResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        @SerializedName("status_info")
        private StatusInfo statusInfo;
        @SerializedName("item_info")
        private ItemInfoBean itemInfo;
        /**
         * Entries are parsed straight into PageListBean, the same class PageListBeanDao stores, so
         * a parsed page can be saved without copying. Its id stays null unless the JSON carries an
         * "id" key.
         */
        @SerializedName("page_list")
        private List<PageListBean> pageList;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public ItemInfoBean getItemInfo() {
            return itemInfo;
        }

        public void setItemInfo(ItemInfoBean itemInfo) {
            this.itemInfo = itemInfo;
        }

        public List<PageListBean> getPageList() {
            return pageList;
        }

        public void setPageList(List<PageListBean> pageList) {
            this.pageList = pageList;
        }

        public static class ItemInfoBean {
            @SerializedName("item_id")
            private String itemId;

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }
        }
    }
}
