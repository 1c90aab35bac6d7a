/*
 * Media platforms of the zone.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the zone's media platforms as a list of ZoneListBean entries, each with a zone_id,
 * zone_name, zone_cover and brief String.
 */
public class MediaPlatformListResultBean extends BaseResult {
    private List<ZoneListBean> zone_list;

    public List<ZoneListBean> getZone_list() {
        return zone_list;
    }

    public void setZone_list(List<ZoneListBean> zone_list) {
        this.zone_list = zone_list;
    }

    /**
     * Implements Serializable on its own, so one zone can be serialized without the list around
     * it; all four fields are Strings, which are Serializable. There is no serialVersionUID, so
     * changing the fields makes earlier serialized copies unreadable.
     */
    public static class ZoneListBean implements Serializable {
        private String zone_id;
        private String zone_name;
        private String zone_cover;
        private String brief;

        public String getZone_id() {
            return zone_id;
        }

        public void setZone_id(String zone_id) {
            this.zone_id = zone_id;
        }

        public String getZone_name() {
            return zone_name;
        }

        public void setZone_name(String zone_name) {
            this.zone_name = zone_name;
        }

        public String getZone_cover() {
            return zone_cover;
        }

        public void setZone_cover(String zone_cover) {
            this.zone_cover = zone_cover;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }
    }
}
