/*
 * Vote activities of the zone.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Field names are kept in snake case because they must equal the reply keys, with no annotations
 * to rename them.
 */
public class VoteActionListResultBean extends BaseResult {
    /**
     * Null when the reply lacks activity_list, not an empty list.
     */
    private List<ActivityListBean> activity_list;

    public List<ActivityListBean> getActivity_list() {
        return activity_list;
    }

    public void setActivity_list(List<ActivityListBean> activity_list) {
        this.activity_list = activity_list;
    }

    /**
     * Serializable, with only String fields, so an item can be written with Java serialization as
     * it stands.
     */
    public static class ActivityListBean implements Serializable {
        private String activity_id;
        private String activity_title;
        private String activity_cover;

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getActivity_title() {
            return activity_title;
        }

        public void setActivity_title(String activity_title) {
            this.activity_title = activity_title;
        }

        public String getActivity_cover() {
            return activity_cover;
        }

        public void setActivity_cover(String activity_cover) {
            this.activity_cover = activity_cover;
        }
    }
}
