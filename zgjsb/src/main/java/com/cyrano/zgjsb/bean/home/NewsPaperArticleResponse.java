/*
 * Maps the JSON envelope of a newspaper-article reply onto Java objects through Gson, whose
 * @SerializedName keys bind each field to its JSON key. The top-level "result" object splits into
 * a shared StatusInfo block and a NewspaperArticleInfo payload. Readers call getResult() first,
 * then one of the two getters.
 */
package com.cyrano.zgjsb.bean.home;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleInfo;
import com.google.gson.annotations.SerializedName;

public class NewsPaperArticleResponse {

    /**
     * If the reply lacks "result", this stays null, so every nested getter call must be guarded.
     */
    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        @SerializedName("status_info")
        private StatusInfo status_info;
        @SerializedName("newspaper_article_info")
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
