/*
 * Models a response with two independent lists: column_info holds columns of ColumndetailBean
 * entries, and banner_list holds BannerInfoBean entries. None of the nested classes is Parcelable
 * or Serializable, and no field has a naming annotation. So a field-name-based mapper such as Gson
 * would match the snake_case field names as the response keys. These types only hold values;
 * nothing here links a banner to a column or checks any field.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

public class ReadSelectPushListResult extends BaseResult {

    /**
     * Either list is null when absent from the data, so callers must handle null separately from
     * empty.
     */
    private List<ColumnInfoBean> column_info;
    private List<BannerInfoBean> banner_list;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ColumnInfoBean> getColumn_info() {
        return column_info;
    }

    public void setColumn_info(List<ColumnInfoBean> column_info) {
        this.column_info = column_info;
    }

    /**
     * Same as column_info: returns the stored list reference, which is null if absent.
     */
    public List<BannerInfoBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerInfoBean> banner_list) {
        this.banner_list = banner_list;
    }

    /**
     * Static, so it can be created without an outer instance. Each column has its own category_id,
     * and each detail entry carries one too; nothing here keeps the two in agreement.
     */
    public static class ColumnInfoBean {

        private String column_id;
        private String column_name;
        private String category_id;
        /**
         * The field name columndetail is one lower-case word, and a mapper that matches on field
         * names will look for exactly that key.
         */
        private List<ColumndetailBean> columndetail;

        public String getColumn_id() {
            return column_id;
        }

        public void setColumn_id(String column_id) {
            this.column_id = column_id;
        }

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


        /**
         * Returns the live list, so callers who change it change this column.
         */
        public List<ColumndetailBean> getColumndetail() {
            return columndetail;
        }

        public void setColumndetail(List<ColumndetailBean> columndetail) {
            this.columndetail = columndetail;
        }

        /**
         * One entry in a column: identifiers, lastest_* fields and display counts, all strings
         * except has_audio.
         */
        public static class ColumndetailBean {

            private String item_id;
            private String item_name;
            private String category_id;
            private String lastest_id;
            private String lastest_volume;
            private String lastest_update_time;
            private String lastest_image;
            private String description;
            /**
             * has_audio is the only int here, so an absent key reads as 0.
             */
            private int has_audio;

            /**
             * The counts, chapter_num and file_length are strings as received. For example, a
             * click_count of "1200" must go through Integer.parseInt before arithmetic, and it may
             * also be null or non-numeric.
             */
            private String click_count;
            private String share_count;
            private String favorite_count;
            private String broadcaster;
            private String chapter_num;
            private String file_length;
            /**
             * cover_image is separate from lastest_image; each getter returns only its own field.
             */
            private String cover_image;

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

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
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

            public String getLastest_update_time() {
                return lastest_update_time;
            }

            public void setLastest_update_time(String lastest_update_time) {
                this.lastest_update_time = lastest_update_time;
            }

            public String getLastest_image() {
                return lastest_image;
            }

            public void setLastest_image(String lastest_image) {
                this.lastest_image = lastest_image;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getHas_audio() {
                return has_audio;
            }

            public void setHas_audio(int has_audio) {
                this.has_audio = has_audio;
            }

            public String getClick_count() {
                return click_count;
            }

            public void setClick_count(String click_count) {
                this.click_count = click_count;
            }

            public String getShare_count() {
                return share_count;
            }

            public void setShare_count(String share_count) {
                this.share_count = share_count;
            }

            public String getFavorite_count() {
                return favorite_count;
            }

            public void setFavorite_count(String favorite_count) {
                this.favorite_count = favorite_count;
            }

            public String getBroadcaster() {
                return broadcaster;
            }

            public void setBroadcaster(String broadcaster) {
                this.broadcaster = broadcaster;
            }

            public String getChapter_num() {
                return chapter_num;
            }

            public void setChapter_num(String chapter_num) {
                this.chapter_num = chapter_num;
            }

            public String getFile_length() {
                return file_length;
            }

            public void setFile_length(String file_length) {
                this.file_length = file_length;
            }

            public String getCover_image() {
                return cover_image;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }
        }
    }

    /**
     * Carries the same banner_id, banner_name, banner_cover, link_type, link_path, five int ids
     * and resource_type as ReadListResult.DataBean.ListBean, with matching types. Values can
     * therefore be copied field for field between the two.
     */
    public static class BannerInfoBean {

        private String banner_id;
        /**
         * The int ids default to 0 when the key is absent, so a stored 0 cannot be told apart from
         * an explicit 0 without other information.
         */
        private int resource_type;
        private int module_id;
        private int class_id;
        private int official_id;
        private int special_id;
        private int publish_id;

        public String getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        /**
         * These four strings are declared after the first getter pair; where they sit has no
         * effect on mapping or accessors.
         */
        private String banner_name;
        private String banner_cover;
        private String link_type;
        private String link_path;

        public String getBanner_name() {
            return banner_name;
        }

        public void setBanner_name(String banner_name) {
            this.banner_name = banner_name;
        }

        public String getBanner_cover() {
            return banner_cover;
        }

        public void setBanner_cover(String banner_cover) {
            this.banner_cover = banner_cover;
        }

        public String getLink_type() {
            return link_type;
        }

        public void setLink_type(String link_type) {
            this.link_type = link_type;
        }

        /**
         * Returns link_path unchanged; nothing here checks it against link_type.
         */
        public String getLink_path() {
            return link_path;
        }

        public void setLink_path(String link_path) {
            this.link_path = link_path;
        }

        public int getOfficial_id() {
            return official_id;
        }

        public void setOfficial_id(int official_id) {
            this.official_id = official_id;
        }

        public int getSpecial_id() {
            return special_id;
        }

        public void setSpecial_id(int special_id) {
            this.special_id = special_id;
        }

        public int getPublish_id() {
            return publish_id;
        }

        public void setPublish_id(int publish_id) {
            this.publish_id = publish_id;
        }

        public int getModule_id() {
            return module_id;
        }

        public void setModule_id(int module_id) {
            this.module_id = module_id;
        }

        public int getClass_id() {
            return class_id;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        /**
         * resource_type is an int held beside the link strings, and nothing here ties its value to
         * link_type.
         */
        public int getResource_type() {
            return resource_type;
        }

        public void setResource_type(int resource_type) {
            this.resource_type = resource_type;
        }
    }
}
