/*
 * Parsed reply for a special section. Gson maps result into the shared StatusInfo and a
 * SpecialInfo holding a list of ItemDetail beans under item_detail. Callers walk
 * getResult().getSpecialInfo().getItemDetail(), and any of the three can be null.
 */
package com.cyrano.zgjsb.bean.read;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.read.info.ItemDetail;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MagazineSpecialResponse {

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
        @SerializedName("special_info")
        private SpecialInfo specialInfo;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public SpecialInfo getSpecialInfo() {
            return specialInfo;
        }

        public void setSpecialInfo(SpecialInfo specialInfo) {
            this.specialInfo = specialInfo;
        }

        /**
         * Wraps the item_detail array in its own object, matching the nesting of the reply.
         */
        public static class SpecialInfo {

            /**
             * Keeps reply order; null when the key is missing, empty for an empty array.
             */
            @SerializedName("item_detail")
            private List<ItemDetail> itemDetail;

            public List<ItemDetail> getItemDetail() {
                return itemDetail;
            }

            public void setItemDetail(List<ItemDetail> itemDetail) {
                this.itemDetail = itemDetail;
            }
        }
    }
}
