/*
 * Gson model of a credits-account response. Its result carries the status block and a
 * UserCreditsAccountInfo object that holds the usable balance as text.
 */
package com.cyrano.zgjsb.bean.find;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.find.info.UserCreditsAccountInfo;
import com.google.gson.annotations.SerializedName;

public class UserCreditsInfoResponse {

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
         * Null when the key is missing, so reading the balance means checking getResult() and this
         * object first. The balance itself is a String.
         */
        @SerializedName("user_credits_account_info")
        private UserCreditsAccountInfo userCreditsAccountInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public UserCreditsAccountInfo getUserCreditsAccountInfo() {
            return userCreditsAccountInfo;
        }

        public void setUserCreditsAccountInfo(UserCreditsAccountInfo userCreditsAccountInfo) {
            this.userCreditsAccountInfo = userCreditsAccountInfo;
        }
    }
}
