/*
 * Gson target for a reply whose "result" object carries a status block and a single
 * dynamic_article_info record. That record is reached through getResult() and then
 * getDynamicArticleInfo(), and each level is null when the JSON lacks its key.
 */
package com.cyrano.zgjsb.bean.receiver;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.receiver.info.DynamicArticleInfo;
import com.google.gson.annotations.SerializedName;

public class DynamicArticleResponse {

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
         * This is a single object, not a list, so a JSON array under this key makes Gson fail with
         * a syntax error instead of yielding a value.
         */
        @SerializedName("dynamic_article_info")
        private DynamicArticleInfo dynamicArticleInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public DynamicArticleInfo getDynamicArticleInfo() {
            return dynamicArticleInfo;
        }

        public void setDynamicArticleInfo(DynamicArticleInfo dynamicArticleInfo) {
            this.dynamicArticleInfo = dynamicArticleInfo;
        }
    }
}
