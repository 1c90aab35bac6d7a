/*
 * Parsed reply for a magazine history list. Gson fills result with the shared StatusInfo and the
 * history_item_list entries as MagazineHistoryListItem beans. Callers get the list through
 * getResult().getHistoryItemList(), checking for null.
 */
package com.cyrano.zgjsb.bean.read;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.read.info.MagazineHistoryListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MagazineHistoryResponse {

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
         * The Java name drops nothing but the underscores of the key; the annotation does the
         * mapping. The list is null when the key is missing.
         */
        @SerializedName("history_item_list")
        private List<MagazineHistoryListItem> historyItemList;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<MagazineHistoryListItem> getHistoryItemList() {
            return historyItemList;
        }

        public void setHistoryItemList(List<MagazineHistoryListItem> historyItemList) {
            this.historyItemList = historyItemList;
        }
    }
}
