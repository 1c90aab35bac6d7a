/*
 * Holds one page of collected articles as Gson reads it: a StatusInfo block, an "article_list" of
 * ArticleCollectInfo items and a PageInfo block describing the page.
 */
package com.cyrano.zgjsb.bean.person;

import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.person.info.ArticleCollectInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PersonCollectResponse {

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
         * Null if the key is absent and empty for an empty array, so callers that append pages
         * together must handle both.
         */
        @SerializedName("article_list")
        private List<ArticleCollectInfo> articleList;
        /**
         * The paging data travels in the same Result as the items, so the two always come from one
         * reply.
         */
        @SerializedName("page_info")
        private PageInfo pageInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<ArticleCollectInfo> getArticleList() {
            return articleList;
        }

        public void setArticleList(List<ArticleCollectInfo> articleList) {
            this.articleList = articleList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }
    }
}
