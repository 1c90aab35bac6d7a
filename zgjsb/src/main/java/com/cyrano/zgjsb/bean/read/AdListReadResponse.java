/*
 * Parsed reply holding a status and an app_ad_list. It has the same fields and keys as
 * AdIndexListResponse but is a separate type, so a Gson call must name this class to get it. Gson
 * fills the nested Result, and absent keys stay null.
 */
package com.cyrano.zgjsb.bean.read;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.read.info.AppAdListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdListReadResponse {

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
         * Null when app_ad_list is missing; an empty JSON array gives an empty list instead.
         */
        @SerializedName("app_ad_list")
        private List<AppAdListItem> appAdList;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<AppAdListItem> getAppAdList() {
            return appAdList;
        }

        public void setAppAdList(List<AppAdListItem> appAdList) {
            this.appAdList = appAdList;
        }
    }
}
