/*
 * Parsed reply for a single magazine article. Gson fills result with the shared StatusInfo and one
 * MagazineArticleInfo object under magazine_article_info. Callers reach it through
 * getResult().getMagazineArticleInfo(), checking for null.
 */
package com.cyrano.zgjsb.bean.read;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleInfo;
import com.google.gson.annotations.SerializedName;

public class MagazineArticleResponse {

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
         * A single object, not a list. It stays null if the reply omits it or sends JSON null.
         */
        @SerializedName("magazine_article_info")
        private MagazineArticleInfo magazineArticleInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public MagazineArticleInfo getMagazineArticleInfo() {
            return magazineArticleInfo;
        }

        public void setMagazineArticleInfo(MagazineArticleInfo magazineArticleInfo) {
            this.magazineArticleInfo = magazineArticleInfo;
        }
    }
}
