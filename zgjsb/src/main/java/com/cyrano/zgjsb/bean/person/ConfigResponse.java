/*
 * Parsed body of an app configuration request, with everything held under a result object. Result
 * groups four blocks: base app details, numeric config values, a status block and self-resource
 * settings. Each block is read from its own JSON key through SerializedName.
 */
package com.cyrano.zgjsb.bean.person;

import com.google.gson.annotations.SerializedName;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.person.info.AppBaseInfo;
import com.cyrano.zgjsb.bean.person.info.AppConfigInfo;
import com.cyrano.zgjsb.bean.person.info.AppSelfResourceConfigInfo;

public class ConfigResponse {
    private Result result;

    /**
     * Returns null if the response had no result key.
     */
    public Result getResult() {
        return result;
    }


    /**
     * Each getter returns its block as parsed, or null when that key is absent from the response,
     * so callers must check before reading nested values. The setters let a block be replaced
     * after parsing.
     */
    public static class Result {
        @SerializedName("app_base_info")
        private AppBaseInfo appBaseInfo;

        @SerializedName("app_config_info")
        private AppConfigInfo appConfigInfo;

        @SerializedName("status_info")
        private StatusInfo statusInfo;

        @SerializedName("app_self_resource_config_info")
        private AppSelfResourceConfigInfo appSelfResourceConfigInfo;

        public AppSelfResourceConfigInfo getAppSelfResourceConfigInfo() {
            return appSelfResourceConfigInfo;
        }

        public void setAppSelfResourceConfigInfo(
                AppSelfResourceConfigInfo appSelfResourceConfigInfo) {
            this.appSelfResourceConfigInfo = appSelfResourceConfigInfo;
        }

        public AppBaseInfo getAppBaseInfo() {
            return appBaseInfo;
        }

        public void setAppBaseInfo(AppBaseInfo appBaseInfo) {
            this.appBaseInfo = appBaseInfo;
        }

        public AppConfigInfo getAppConfigInfo() {
            return appConfigInfo;
        }

        public void setAppConfigInfo(AppConfigInfo appConfigInfo) {
            this.appConfigInfo = appConfigInfo;
        }

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }


    }
}
