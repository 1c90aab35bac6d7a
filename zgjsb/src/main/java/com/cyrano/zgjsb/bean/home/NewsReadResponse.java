/*
 * Maps a paged article response: the result groups paging data, a status block and a list of
 * NewspaperArticleListBean entries. It reads the same keys and types as AllNewsResponse but names
 * the list field differently in Java.
 */
package com.cyrano.zgjsb.bean.home;

import com.google.gson.annotations.SerializedName;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleListBean;

import java.util.List;

public class NewsReadResponse {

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
        /**
         * The JSON key is magazine_article_list while the field and its accessors use
         * newspaper_article_list; renaming the field is harmless, but changing this annotation
         * changes which key is read.
         */
        @SerializedName("magazine_article_list")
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
