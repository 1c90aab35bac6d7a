/*
 * Wraps a BaseResult response with a single ResourceListBean under item_info. Despite the List in
 * both names, item_info holds one object, not a collection. No field has a naming annotation, so a
 * field-name-based mapper such as Gson would match the snake_case field names directly against
 * response keys.
 */
package com.cyrano.somnambulist.function.bean;

public class PersonActivationListResultBean extends BaseResult {

    /**
     * Null until set or filled from data, so check it before reading nested values.
     */
    private ResourceListBean item_info;

    public ResourceListBean getItem_info() {
        return item_info;
    }

    public void setItem_info(ResourceListBean item_info) {
        this.item_info = item_info;
    }

    /**
     * Static, so a reflective mapper can build it without an enclosing instance. Its fields are
     * declared after and between the accessors, which changes nothing about mapping.
     */
    public static class ResourceListBean {
        public String getResource_id() {
            return resource_id;
        }

        public void setResource_id(String resource_id) {
            this.resource_id = resource_id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getResource_name() {
            return resource_name;
        }

        public void setResource_name(String resource_name) {
            this.resource_name = resource_name;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public int getIs_subscribe() {
            return is_subscribe;
        }

        public void setIs_subscribe(int is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public String getSubscribe_end_time() {
            return subscribe_end_time;
        }

        public void setSubscribe_end_time(String subscribe_end_time) {
            this.subscribe_end_time = subscribe_end_time;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        private String resource_id;
        private String category_id;
        private String resource_name;
        private String item_id;
        /**
         * is_subscribe is an int, so an absent key reads as 0. The end-time values stay raw
         * strings and need parsing before any comparison.
         */
        private int is_subscribe;
        private String subscribe_end_time;
        private String cover_image;
        private String volume;
        private String item_name;

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getItem_cover() {
            return item_cover;
        }

        public void setItem_cover(String item_cover) {
            this.item_cover = item_cover;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * item_cover and end_time are separate keys from cover_image and subscribe_end_time. Each
         * getter returns only its own field, with no fallback between them.
         */
        private String item_cover;
        private String end_time;
    }
}
