/*
 * Gson model of an order-list response whose result holds the status block and a list of
 * UserOrderListItem entries. Unlike CreditsGoodsListResponse it has no page_info field.
 */
package com.cyrano.zgjsb.bean.find;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.find.info.UserOrderListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeOrderResponse {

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
         * Null when the key is missing, and an empty list when the JSON sends an empty array.
         */
        @SerializedName("user_order_list")
        private List<UserOrderListItem> userOrderList;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<UserOrderListItem> getUserOrderList() {
            return userOrderList;
        }

        public void setUserOrderList(List<UserOrderListItem> userOrderList) {
            this.userOrderList = userOrderList;
        }
    }
}
