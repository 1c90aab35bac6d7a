/*
 * Votes of the zone.
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;
import java.util.List;

public class VoteAboutListResultBean extends BaseResult {
    /**
     * Stays null when the reply has no vote_list key, so callers must check before iterating.
     */
    private List<VoteListBean> vote_list;

    public List<VoteListBean> getVote_list() {
        return vote_list;
    }

    public void setVote_list(List<VoteListBean> vote_list) {
        this.vote_list = vote_list;
    }

    /**
     * Implements Serializable and holds only String fields, so a whole item can go through Java
     * serialization.
     */
    public static class VoteListBean implements Serializable {
        private String vote_id;
        private String vote_title;
        private String vote_cover;
        /**
         * Kept as the raw string from the reply; no values are checked or mapped here.
         */
        private String current_status;

        public String getVote_id() {
            return vote_id;
        }

        public void setVote_id(String vote_id) {
            this.vote_id = vote_id;
        }

        public String getVote_title() {
            return vote_title;
        }

        public void setVote_title(String vote_title) {
            this.vote_title = vote_title;
        }

        public String getVote_cover() {
            return vote_cover;
        }

        public void setVote_cover(String vote_cover) {
            this.vote_cover = vote_cover;
        }

        public String getCurrent_status() {
            return current_status;
        }

        public void setCurrent_status(String current_status) {
            this.current_status = current_status;
        }
    }
}
