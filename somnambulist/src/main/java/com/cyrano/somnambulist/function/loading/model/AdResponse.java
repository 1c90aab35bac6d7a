/*
 * Reply to the start-up ad request: the list of opening ads.
 */
package com.cyrano.somnambulist.function.loading.model;

import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The top-level reply wraps everything in a single result object.
 */
public class AdResponse {
    /**
     * Null when the reply has no result object, so reading the status or the ads first meets that
     * null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Gson fills both fields from the status_info and ad_list keys named in the annotations.
     */
    public static class ResultBean {
        @SerializedName("status_info")
        private StatusInfo statusInfo;
        /**
         * Stays null when the key is absent. An empty array gives an empty list instead.
         */
        @SerializedName("ad_list")
        private List<OpenAppAdInfo> adList;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<OpenAppAdInfo> getAdList() {
            return adList;
        }

        public void setAdList(List<OpenAppAdInfo> adList) {
            this.adList = adList;
        }
    }
}
