/*
 * Carries the details of a single magazine issue as parsed by Gson, with no Parcel support. The
 * result wraps one MagazineItemInfoBean, whose fields match response keys one to one except for
 * the two alternates noted below, and callers read the values through plain getters and setters.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

public class MagazineItemInfoResult extends BaseResult {
    /**
     * Gson fills this from either an item_info or a magazine_item_info key, so responses using
     * either name land in the same field.
     */
    @SerializedName(alternate = {"item_info", "magazine_item_info"}, value = "")
    private MagazineItemInfoBean magazine_item_info;

    public MagazineItemInfoBean getMagazine_item_info() {
        return magazine_item_info;
    }

    public void setMagazine_item_info(MagazineItemInfoBean magazine_item_info) {
        this.magazine_item_info = magazine_item_info;
    }

    /**
     * Plain data holder; apart from image, every field is matched to a JSON key of the same name,
     * and absent keys leave Strings null and is_subcribe at 0.
     */
    public static class MagazineItemInfoBean {
        private String item_id;
        private String item_name;
        //卷号
        private String volume;
        /**
         * Either a cover_image or an image key fills this field, so the getter returns the value
         * whichever name the response used.
         */
        @SerializedName(alternate = {"cover_image", "image"}, value = "")
        private String image;
        private String item_rank;
        //PDF 页数
        private String page_num;
        private String magazine_id;
        private String last_update_date;
        private String class_id;
        private String cycle_name;
        private String description;
        /**
         * The only numeric field here; it defaults to 0 when the key is missing, which cannot be
         * told apart from an explicit 0.
         */
        private int is_subcribe;
        private String title;
        private String content;
        private String pdf_path;
        /**
         * Held as a String here, while the thumbnail entries of MagazineOrigionImageListResult
         * hold user_read_auth as an int, so values from the two classes cannot be compared
         * directly.
         */
        private String user_read_auth;

        public String getUser_read_auth() {
            return user_read_auth;
        }

        public void setUser_read_auth(String user_read_auth) {
            this.user_read_auth = user_read_auth;
        }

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

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getItem_rank() {
            return item_rank;
        }

        public void setItem_rank(String item_rank) {
            this.item_rank = item_rank;
        }

        public String getPage_num() {
            return page_num;
        }

        public void setPage_num(String page_num) {
            this.page_num = page_num;
        }

        public String getMagazine_id() {
            return magazine_id;
        }

        public void setMagazine_id(String magazine_id) {
            this.magazine_id = magazine_id;
        }

        public String getLast_update_date() {
            return last_update_date;
        }

        public void setLast_update_date(String last_update_date) {
            this.last_update_date = last_update_date;
        }

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getCycle_name() {
            return cycle_name;
        }

        public void setCycle_name(String cycle_name) {
            this.cycle_name = cycle_name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getIs_subcribe() {
            return is_subcribe;
        }

        public void setIs_subcribe(int is_subcribe) {
            this.is_subcribe = is_subcribe;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPdf_path() {
            return pdf_path;
        }

        public void setPdf_path(String pdf_path) {
            this.pdf_path = pdf_path;
        }
    }
}
