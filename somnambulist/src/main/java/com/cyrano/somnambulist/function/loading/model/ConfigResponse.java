/*
 * Gson model of the app configuration response, with everything nested under a "result" object.
 * Result maps the snake_case keys app_module_info, app_company_info, app_base_info and status_info
 * onto the module list, company info, base info and status. AppConfigSharedPreferences stores
 * these pieces separately once they are read.
 */
package com.cyrano.somnambulist.function.loading.model;

import com.google.gson.annotations.SerializedName;
import com.cyrano.somnambulist.function.bean.AppCompanyInfo;
import com.cyrano.somnambulist.function.bean.AppModuleInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.util.List;

public class ConfigResponse {


    private Result result;

    public Result getResult() {
        return result;
    }



    public static class Result {
        @SerializedName("app_module_info")
        private List<AppModuleInfo> appModuleInfo;
        @SerializedName("app_company_info")
        private AppCompanyInfo appCompanyInfo;
        @SerializedName("app_base_info")
        private AppBaseInfo appBaseInfo;
        @SerializedName("status_info")
        private StatusInfo statusInfo;

        public List<AppModuleInfo> getAppModuleInfo() {
            return appModuleInfo;
        }

        public void setAppModuleInfo(List<AppModuleInfo> appModuleInfo) {
            this.appModuleInfo = appModuleInfo;
        }

        public AppCompanyInfo getAppCompanyInfo() {
            return appCompanyInfo;
        }

        public void setAppCompanyInfo(AppCompanyInfo appCompanyInfo) {
            this.appCompanyInfo = appCompanyInfo;
        }

        public AppBaseInfo getAppBaseInfo() {
            return appBaseInfo;
        }

        public void setAppBaseInfo(AppBaseInfo appBaseInfo) {
            this.appBaseInfo = appBaseInfo;
        }

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        @Override
        public String toString() {
            // Prints base, company and module info but leaves out statusInfo.
            return "Result{" +
                   ", appBaseInfo=" + appBaseInfo +
                   ", appCompanyInfo=" + appCompanyInfo +
                   ", appModuleInfo=" + appModuleInfo +
                   '}';
        }
    }
}
