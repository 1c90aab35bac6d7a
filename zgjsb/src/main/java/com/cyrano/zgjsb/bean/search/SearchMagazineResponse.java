/*
 * Gson target for a magazine search page. The "result" object holds a status block, a list of
 * magazine items and paging info. Callers reach each part through getResult(), and any missing key
 * leaves its field null.
 */
package com.cyrano.zgjsb.bean.search;

import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchMagazineResponse {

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
         * A missing "magazine_list" yields null rather than an empty list, so iteration needs a
         * null check.
         */
        @SerializedName("magazine_list")
        private List<MagazineListItem> magazineList;
        @SerializedName("page_info")
        private PageInfo pageInfo;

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

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
