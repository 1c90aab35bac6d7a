/*
 * Holds a parsed response whose result object carries a status_info block and a class array of
 * AudioClassItem entries. Gson fills both through field reflection, and callers read them with
 * getResult().getClassX().
 */
package com.cyrano.zgjsb.bean.read;

import com.google.gson.annotations.SerializedName;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.read.info.AudioClassItem;

import java.util.List;

/**
 * Description: 听书分类数据模型
 * <br/>
 */
public class AudioClassResponse {
    /**
     * It has no setter, so it is only assigned by reflective deserialization such as Gson's. It
     * stays null when the JSON has no "result" key.
     */
    private Result result;
    public Result getResult() {
        return result;
    }

    /**
     * Declared static so Gson can create it without an enclosing AudioClassResponse instance.
     */
    public static class Result {
        @SerializedName("status_info")
        private StatusInfo statusInfo;
        /**
         * "class" is a Java keyword, so the field takes another name and the annotation maps it
         * back to the JSON key.
         */
        @SerializedName("class")
        private List<AudioClassItem> classX;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<AudioClassItem> getClassX() {
            return classX;
        }

        public void setClassX(List<AudioClassItem> classX) {
            this.classX = classX;
        }
    }
}
