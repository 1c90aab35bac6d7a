/*
 * Gson model of a paged goods-list response. Its result object wraps the status block, a list of
 * CreditsGoodsListItem entries and the PageInfo paging block. Callers reach everything through
 * getResult(), which is null if the JSON has no result key.
 */
package com.cyrano.zgjsb.bean.find;

import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.find.info.CreditsGoodsListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreditsGoodsListResponse {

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
         * Null, not empty, when the key is missing. Gson fills the list in the JSON array's order.
         * The field may be renamed freely as long as the annotation keeps credits_goods_list.
         */
        @SerializedName("credits_goods_list")
        private List<CreditsGoodsListItem> creditsGoodsList;
        @SerializedName("page_info")
        private PageInfo pageInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<CreditsGoodsListItem> getCreditsGoodsList() {
            return creditsGoodsList;
        }

        public void setCreditsGoodsList(List<CreditsGoodsListItem> creditsGoodsList) {
            this.creditsGoodsList = creditsGoodsList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
