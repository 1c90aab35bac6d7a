/*
 * Past issues of the newspaper, page by page.
 */
package com.cyrano.somnambulist.function.newspaper.model;

import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.util.List;

public class HistoryNewsResponse {
    /**
     * Reached through getResult(), which is null until it is set.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private StatusInfo status_info;
        /**
         * page_info is stored alongside the issue list in the same result, so one reply gives both
         * a page of issues and its paging data.
         */
        private PageInfo page_info;
        /**
         * history_item_list stays null when the key is absent; an empty list and a missing one are
         * different values here, so callers should check for both.
         */
        private List<HistoryItemListBean> history_item_list;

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

        public List<HistoryItemListBean> getHistory_item_list() {
            return history_item_list;
        }

        public void setHistory_item_list(List<HistoryItemListBean> history_item_list) {
            this.history_item_list = history_item_list;
        }
    }
}
