/*
 * Age groups to choose in the profile.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Adds the list of age groups to choose from to BaseResult; null until set.
 */
public class PersonAgeGroupListBean extends BaseResult {
    private List<GroupListBean> group_list;

    public List<GroupListBean> getGroup_list() {
        return group_list;
    }

    public void setGroup_list(List<GroupListBean> group_list) {
        this.group_list = group_list;
    }

    /**
     * Pairs a group id with a display name, both strings, so compare ids with equals, since == on
     * strings tests identity.
     */
    public static class GroupListBean {
        private String group_id;
        private String group_name;

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }
    }
}
