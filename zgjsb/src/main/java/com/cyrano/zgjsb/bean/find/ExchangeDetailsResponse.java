/*
 * Gson model of a single order's detail response, pairing the status block with one
 * UserOrderDetails object under result.user_order_details. Either nested value is null when its
 * key is absent.
 */
package com.cyrano.zgjsb.bean.find;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.find.info.UserOrderDetails;
import com.google.gson.annotations.SerializedName;

public class ExchangeDetailsResponse {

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
         * An object, not a list, so one response carries one order's details.
         */
        @SerializedName("user_order_details")
        private UserOrderDetails userOrderDetails;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public UserOrderDetails getUserOrderDetails() {
            return userOrderDetails;
        }

        public void setUserOrderDetails(UserOrderDetails userOrderDetails) {
            this.userOrderDetails = userOrderDetails;
        }
    }
}
