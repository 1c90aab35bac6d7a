/*
 * Gson target for a hot-keyword reply. The "result" object holds a status block and a list of
 * keyword entries. Unlike the other search replies it carries no page info, so the whole list
 * arrives in one response.
 */
package com.cyrano.zgjsb.bean.search;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.person.info.KeywordsInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchHotResponse {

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
         * This is null when the key is absent, so callers must check it before reading its size or
         * iterating.
         */
        @SerializedName("keywords")
        private List<KeywordsInfo> keywords;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<KeywordsInfo> getKeywords() {
            return keywords;
        }

        public void setKeywords(List<KeywordsInfo> keywords) {
            this.keywords = keywords;
        }
    }
}
