/*
 * Carries the reply to an activation request: Gson fills a StatusInfo block and a "code_info"
 * object that wraps one integer "status_code".
 */
package com.cyrano.zgjsb.bean.person;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.google.gson.annotations.SerializedName;

public class PersonActivationResponse {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Holds two status layers, the shared StatusInfo under "status_info" and the
     * activation-specific code under "code_info", and callers read them separately.
     */
    public static class Result {

        @SerializedName("status_info")
        private StatusInfo statusInfo;
        @SerializedName("code_info")
        private CodeInfo codeInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public CodeInfo getCodeInfo() {
            return codeInfo;
        }

        public void setCodeInfo(CodeInfo codeInfo) {
            this.codeInfo = codeInfo;
        }

        public static class CodeInfo {

            /**
             * A primitive int: if "code_info" arrives without "status_code", this reads 0 and
             * cannot be told apart from a sent 0; if "code_info" itself is absent, getCodeInfo()
             * returns null.
             */
            @SerializedName("status_code")
            private int statusCode;

            public int getStatusCode() {
                return statusCode;
            }

            public void setStatusCode(int statusCode) {
                this.statusCode = statusCode;
            }
        }
    }
}
