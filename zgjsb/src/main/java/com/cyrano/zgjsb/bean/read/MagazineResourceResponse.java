/*
 * Holds one magazine listing response in which Gson fills result with the page_info, status_info
 * and magazine_list blocks. Callers go through getResult() and then its getters, and any block
 * missing from the JSON is left null.
 */
package com.cyrano.zgjsb.bean.read;

import com.google.gson.annotations.SerializedName;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;

import java.util.List;

public class MagazineResourceResponse {
    /**
     * It has no setter and is filled only through field reflection from the "result" key. It is
     * null when the response lacks that key.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * Static so Gson can build it without an outer MagazineResourceResponse instance.
     */
    public static class Result {
        @SerializedName("page_info")
        private PageInfo pageInfo;
        @SerializedName("status_info")
        private StatusInfo statusInfo;
        /**
         * An empty JSON array gives an empty list, while a missing or null key leaves the field
         * null.
         */
        @SerializedName("magazine_list")
        private List<MagazineListItem> magazineList;

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<MagazineListItem> getMagazineList() {
            return magazineList;
        }

        public void setMagazineList(List<MagazineListItem> magazineList) {
            this.magazineList = magazineList;
        }
    }
}
