/*
 * An audio book's details.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

/**
 * Adds a single item on top of what BaseResult carries; the item is null until set.
 */
public class AudioInfoResult extends BaseResult {
    private AudioItemInfoBean audio_item_info;

    public AudioItemInfoBean getAudio_item_info() {
        return audio_item_info;
    }

    public void setAudio_item_info(AudioItemInfoBean audio_item_info) {
        this.audio_item_info = audio_item_info;
    }

    /**
     * Static nested, so it holds no reference to an enclosing AudioInfoResult and can be
     * serialized on its own.
     */
    public static class AudioItemInfoBean implements Serializable {
        /**
         * Shares its fields with AudioItemResult.AudioListBean except description, but the two
         * types are unrelated, so an object of one cannot be passed where the other is expected.
         */
        private String item_id;
        private String item_name;
        private String cover_image;
        private String broadcaster;
        /**
         * Like chapter_num and click_count below, a number kept as text: Integer.parseInt is
         * needed for arithmetic and throws NumberFormatException on an empty or non-numeric value,
         * and sorting as text puts "100" before "20".
         */
        private String file_length;
        private String chapter_num;
        private String click_count;

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getBroadcaster() {
            return broadcaster;
        }

        public void setBroadcaster(String broadcaster) {
            this.broadcaster = broadcaster;
        }

        public String getFile_length() {
            return file_length;
        }

        public void setFile_length(String file_length) {
            this.file_length = file_length;
        }

        public String getChapter_num() {
            return chapter_num;
        }

        public void setChapter_num(String chapter_num) {
            this.chapter_num = chapter_num;
        }

        public String getClick_count() {
            return click_count;
        }

        public void setClick_count(String click_count) {
            this.click_count = click_count;
        }
    }
}
