/*
 * Parsed body of an ad request: result wraps a status block and a list of ad entries.
 */
package com.cyrano.zgjsb.bean.person;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.person.info.OpenAppAdInfo;

import java.util.List;

public class AdResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        /**
         * Named exactly as the JSON keys, so Gson's default naming maps them without
         * SerializedName; a missing key leaves null.
         */
        private StatusInfo status_info;
        private List<OpenAppAdInfo> ad_list;

        public StatusInfo getStatusInfo() {
            return status_info;
        }

        public List<OpenAppAdInfo> getAdList() {
            return ad_list;
        }
    }
}
