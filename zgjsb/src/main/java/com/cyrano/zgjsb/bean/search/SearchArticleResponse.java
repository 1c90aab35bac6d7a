/*
 * Gson target for an article search page. Inside "result" sit a status block, the matched articles
 * and paging info. Callers read getMagazineArticleList() for the rows and getPageInfo() for the
 * page that was returned, after checking the status.
 */
package com.cyrano.zgjsb.bean.search;

import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchArticleResponse {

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
         * When the key is missing, Gson leaves this null rather than an empty list, so iteration
         * needs a null check; an empty JSON array gives an empty list.
         */
        @SerializedName("magazine_article_list")
        private List<MagazineArticleListItem> magazineArticleList;
        @SerializedName("page_info")
        private PageInfo pageInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<MagazineArticleListItem> getMagazineArticleList() {
            return magazineArticleList;
        }

        public void setMagazineArticleList(List<MagazineArticleListItem> magazineArticleList) {
            this.magazineArticleList = magazineArticleList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
