/*
 * Maps a response carrying a status block and a list of page entries, nested under a result
 * object; each @SerializedName repeats the field's own name, so renaming a Java field leaves the
 * JSON key unchanged.
 */
package com.cyrano.zgjsb.bean.home;

import com.google.gson.annotations.SerializedName;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.home.info.PageListInfoBean;

import java.util.List;

public class ColumnsReadColumnsResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        @SerializedName("status_info")
        private StatusInfo status_info;
        /**
         * Left null, not empty, when the key is missing; getPage_info hands back this same list
         * reference.
         */
        @SerializedName("page_list_info")
        private List<PageListInfoBean> page_list_info;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<PageListInfoBean> getPage_list_info() {
            return page_list_info;
        }

        public void setPage_list_info(List<PageListInfoBean> page_list_info) {
            this.page_list_info = page_list_info;
        }
    }
}
