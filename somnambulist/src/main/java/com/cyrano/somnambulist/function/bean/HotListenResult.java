/*
 * Hot audio columns of the reading page.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Models the hot audio reply as a tree: the result holds a list of columns, each column holds a
 * name, a category_id and a list of detail items, and each item carries its id, name, cover,
 * broadcaster, length, chapter count, click count and the lastest_ fields. Getters hand back the
 * stored list objects themselves, so a caller that adds to or clears a returned list changes the
 * bean. Any list stays null until it is set.
 */
public class HotListenResult extends BaseResult {
    private List<ColumnInfoBean> column_info;

    public List<ColumnInfoBean> getColumn_info() {
        return column_info;
    }

    public void setColumn_info(List<ColumnInfoBean> column_info) {
        this.column_info = column_info;
    }

    /**
     * One column; its columndetail list may be null or empty, so a column can have a name and no
     * items.
     */
    public static class ColumnInfoBean {
        private String column_name;
        private String category_id;
        private List<ColumndetailBean> columndetail;

        public String getColumn_name() {
            return column_name;
        }

        public void setColumn_name(String column_name) {
            this.column_name = column_name;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public List<ColumndetailBean> getColumndetail() {
            return columndetail;
        }

        /**
         * Stores the given list reference as is; later changes to that list show through the
         * getter.
         */
        public void setColumndetail(List<ColumndetailBean> columndetail) {
            this.columndetail = columndetail;
        }

        /**
         * One item of a column; every field is a String, including ids and counts.
         */
        public static class ColumndetailBean {
            private String item_id;
            private String item_name;
            private String cover_image;
            private String broadcaster;
            /**
             * file_length, chapter_num and click_count are text; ordering them as Strings goes by
             * characters, so "10" sorts before "9", and totals need parsing first.
             */
            private String file_length;
            private String chapter_num;
            private String click_count;
            /**
             * The three lastest_ fields are set one by one through separate setters, so nothing
             * here keeps them in step with each other.
             */
            private String lastest_id;
            private String lastest_volume;
            private String lastest_image;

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

            public String getLastest_id() {
                return lastest_id;
            }

            public void setLastest_id(String lastest_id) {
                this.lastest_id = lastest_id;
            }

            public String getLastest_volume() {
                return lastest_volume;
            }

            public void setLastest_volume(String lastest_volume) {
                this.lastest_volume = lastest_volume;
            }

            public String getLastest_image() {
                return lastest_image;
            }

            public void setLastest_image(String lastest_image) {
                this.lastest_image = lastest_image;
            }
        }
    }
}
