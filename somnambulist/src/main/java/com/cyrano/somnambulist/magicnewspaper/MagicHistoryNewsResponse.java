/*
 * Past issues of the magic newspaper.
 */
package com.cyrano.somnambulist.magicnewspaper;

import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target for the past-issues response. Only the "result" key is read at the top level, and
 * result stays null when that key is missing.
 */
public class MagicHistoryNewsResponse {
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
        /**
         * Read from "page_info" into the shared PageInfo type, which the news contracts also hand
         * to their views alongside each loaded list.
         */
        @SerializedName("page_info")
        private PageInfo pageInfo;
        /**
         * Each element becomes a HistoryItemListBean. The list is null, not empty, when the key is
         * missing from the JSON.
         */
        @SerializedName("history_item_list")
        private List<HistoryItemListBean> historyItemList;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        public List<HistoryItemListBean> getHistoryItemList() {
            return historyItemList;
        }

        public void setHistoryItemList(List<HistoryItemListBean> historyItemList) {
            this.historyItemList = historyItemList;
        }
    }
}
