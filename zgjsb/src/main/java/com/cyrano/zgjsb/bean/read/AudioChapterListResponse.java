/*
 * Parsed reply for a list of audio chapters. Gson fills result with the shared StatusInfo and the
 * audio_chapter_list entries as AudioChapterListItem beans. Callers reach the chapters through
 * getResult().getAudioChapterList(), null-checking each step.
 */
package com.cyrano.zgjsb.bean.read;

import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.read.info.AudioChapterListItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AudioChapterListResponse {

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
         * Keeps the order of the JSON array. It is null when the key is missing and an empty list
         * when the array is empty.
         */
        @SerializedName("audio_chapter_list")
        private List<AudioChapterListItem> audioChapterList;

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public List<AudioChapterListItem> getAudioChapterList() {
            return audioChapterList;
        }

        public void setAudioChapterList(List<AudioChapterListItem> audioChapterList) {
            this.audioChapterList = audioChapterList;
        }
    }
}
