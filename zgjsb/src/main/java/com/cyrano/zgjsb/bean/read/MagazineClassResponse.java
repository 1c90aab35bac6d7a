/*
 * Parsed reply for a list of magazine classes. Gson fills result with the shared StatusInfo and a
 * list of MagazineClassItem beans taken from the class key.
 */
package com.cyrano.zgjsb.bean.read;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.read.info.MagazineClassItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MagazineClassResponse {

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
         * The JSON key is class, a reserved word in Java, so the field is named classX and the
         * annotation maps it back to the key.
         */
        @SerializedName("class")
        private List<MagazineClassItem> classX;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<MagazineClassItem> getClassX() {
            return classX;
        }

        public void setClassX(List<MagazineClassItem> classX) {
            this.classX = classX;
        }
    }
}
