/*
 * Magazines found by a search.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Adds only magazine_list to BaseResult; the getter returns null when the reply lacks that key, so
 * check it before iterating.
 */
public class SearchMagazineResultBean extends BaseResult {
    private List<MagazineListBean> magazine_list;

    public List<MagazineListBean> getMagazine_list() {
        return magazine_list;
    }

    public void setMagazine_list(List<MagazineListBean> magazine_list) {
        this.magazine_list = magazine_list;
    }

    public static class MagazineListBean {
        private String magazine_id;
        private String magazine_name;
        private String description;
        private String lastest_id;
        private String lastest_volume;
        private String lastest_image;

        public String getMagazine_id() {
            return magazine_id;
        }

        public void setMagazine_id(String magazine_id) {
            this.magazine_id = magazine_id;
        }

        public String getMagazine_name() {
            return magazine_name;
        }

        public void setMagazine_name(String magazine_name) {
            this.magazine_name = magazine_name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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
