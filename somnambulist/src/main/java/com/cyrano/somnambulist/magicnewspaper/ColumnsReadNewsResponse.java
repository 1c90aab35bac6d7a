/*
 * Holds the reply to a newspaper article-list request as the JSON mapper fills it: a top-level
 * result containing paging information, status information and the list of articles. The
 * @SerializedName keys fix which JSON names are read, so renaming a Java field does not change the
 * key it reads. Any key missing from the reply leaves its field null, so callers need to check the
 * list before using it.
 */
package com.cyrano.somnambulist.magicnewspaper;

import com.google.gson.annotations.SerializedName;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;

import java.util.List;

public class ColumnsReadNewsResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        @SerializedName("page_info")
        private PageInfo page_info;
        @SerializedName("status_info")
        private StatusInfo status_info;
        @SerializedName("newspaper_article_list")
        private List<NewspaperArticleListBean> newspaper_article_list;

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

        public List<NewspaperArticleListBean> getNewspaper_article_list() {
            return newspaper_article_list;
        }

        public void setNewspaper_article_list(List<NewspaperArticleListBean> newspaper_article_list) {
            this.newspaper_article_list = newspaper_article_list;
        }

    }
}
