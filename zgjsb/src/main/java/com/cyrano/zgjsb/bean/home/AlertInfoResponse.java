/*
 * Gson envelope whose result holds one AlertInfoBean under alert_info. It has no status_info
 * field, and result or alert_info is null when its key is absent.
 */
package com.cyrano.zgjsb.bean.home;

import com.cyrano.zgjsb.bean.home.info.AlertInfoBean;
import com.google.gson.annotations.SerializedName;

public class AlertInfoResponse {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        @SerializedName("alert_info")
        private AlertInfoBean alert_info;

        public AlertInfoBean getAlert_info() {
            return alert_info;
        }

        public void setAlert_info(AlertInfoBean alert_info) {
            this.alert_info = alert_info;
        }
    }
}
