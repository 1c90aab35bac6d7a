/*
 * Binds an identification reply through Gson: "result" holds a StatusInfo block and a ValidateInfo
 * payload under the keys "status_info" and "validate_info".
 */
package com.cyrano.zgjsb.bean.person;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.person.info.ValidateInfo;
import com.google.gson.annotations.SerializedName;

public class IdentificationResponse {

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
        @SerializedName("validate_info")
        private ValidateInfo validateInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public ValidateInfo getValidateInfo() {
            return validateInfo;
        }

        public void setValidateInfo(ValidateInfo validateInfo) {
            this.validateInfo = validateInfo;
        }
    }
}
