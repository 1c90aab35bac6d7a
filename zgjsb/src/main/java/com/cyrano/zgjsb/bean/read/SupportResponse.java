/*
 * Gson target for a reply whose JSON wraps everything in a "result" object holding a status block
 * and an article block. The only article value is an integer support status. Callers walk
 * getResult(), then getArticleInfo(), then getSupportStatus(), and any level can be null when its
 * key is missing.
 */
package com.cyrano.zgjsb.bean.read;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.google.gson.annotations.SerializedName;

public class SupportResponse {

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
        @SerializedName("article_info")
        private ArticleInfo articleInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public ArticleInfo getArticleInfo() {
            return articleInfo;
        }

        public void setArticleInfo(ArticleInfo articleInfo) {
            this.articleInfo = articleInfo;
        }

        public static class ArticleInfo {

            /**
             * Gson leaves this at 0 when "support_status" is absent, so a stored 0 cannot be told
             * apart from a missing key.
             */
            @SerializedName("support_status")
            private int supportStatus;

            public int getSupportStatus() {
                return supportStatus;
            }

            public void setSupportStatus(int supportStatus) {
                this.supportStatus = supportStatus;
            }
        }
    }
}
