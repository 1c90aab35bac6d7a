/*
 * Maps a paged history response whose result bundles paging data, a status block and a list of
 * HistoryItemListBean entries. The shape matches the other paged wrappers in this package, with
 * only the list key and element type differing.
 */
package com.cyrano.zgjsb.bean.home;

import com.google.gson.annotations.SerializedName;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.home.info.HistoryItemListBean;

import java.util.List;

public class HistoryNewsResponse {

    /**
     * Null until set or filled from a payload that includes a result key; getResult returns it
     * unchanged, so callers must check it before reaching into ResultBean.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        @SerializedName("page_info")
        private PageInfo page_info;
        @SerializedName("status_info")
        private StatusInfo status_info;
        @SerializedName("history_item_list")
        private List<HistoryItemListBean> history_item_list;

        public PageInfo getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfo page_info) {
            this.page_info = page_info;
        }

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<HistoryItemListBean> getHistory_item_list() {
            return history_item_list;
        }

        public void setHistory_item_list(List<HistoryItemListBean> history_item_list) {
            this.history_item_list = history_item_list;
        }
    }
}
