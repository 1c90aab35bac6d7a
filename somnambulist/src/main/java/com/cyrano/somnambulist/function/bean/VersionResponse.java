/*
 * Reply to the version check.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills this from the version-check reply, whose top-level "result" object holds status_info
 * and version_info; setters exist only so the tree can also be built by hand.
 */
public class VersionResponse {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private StatusInfo status_info;
        /**
         * Binds the JSON key version_info to the camel-case field below; without it Gson would
         * look for a key named versionInfo.
         */
        @SerializedName("version_info")
        private VersionInfoBean versionInfo;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public VersionInfoBean getVersionInfo() {
            return versionInfo;
        }

        public void setVersionInfo(VersionInfoBean versionInfo) {
            this.versionInfo = versionInfo;
        }

        public static class VersionInfoBean {
            /**
             * Kept as the raw string from the reply; nothing in this class parses or compares it.
             */
            @SerializedName("version_num")
            private String versionNum;
            /**
             * Binds download_address to downloadAddress; like versionNum, it stays null if the key
             * is absent.
             */
            @SerializedName("download_address")
            private String downloadAddress;

            public String getVersionNum() {
                return versionNum;
            }

            public void setVersionNum(String versionNum) {
                this.versionNum = versionNum;
            }

            public String getDownloadAddress() {
                return downloadAddress;
            }

            public void setDownloadAddress(String downloadAddress) {
                this.downloadAddress = downloadAddress;
            }
        }
    }
}
