/*
 * Reply of a newspaper article.
 */
package com.cyrano.somnambulist.function.newspaper.model;

import com.cyrano.somnambulist.function.bean.StatusInfo;

public class NewsPaperArticleResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Under Gson's default naming, these unannotated snake_case fields are matched to reply keys
     * with the same spelling.
     */
    public static class ResultBean {
        private StatusInfo status_info;
        /**
         * newspaper_article_info stays null when its key is absent, so check it along with
         * status_info before reading the article.
         */
        private NewspaperArticleInfo newspaper_article_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public NewspaperArticleInfo getNewspaper_article_info() {
            return newspaper_article_info;
        }

        public void setNewspaper_article_info(NewspaperArticleInfo newspaper_article_info) {
            this.newspaper_article_info = newspaper_article_info;
        }
    }
}
