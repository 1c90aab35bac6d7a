/*
 * Candidates and ranking of a vote.
 */
package com.cyrano.somnambulist.function.bean;

import java.util.List;

/**
 * Carries two lists of the same people: manage_list in the reply's order, and rank_list with an
 * explicit rank.
 */
public class VoteDetailListResultBean extends BaseResult {
    /**
     * Null when the key is missing from the reply.
     */
    private List<ManageListBean> manage_list;
    /**
     * Each entry repeats the manage fields and adds rank.
     */
    private List<RankListBean> rank_list;

    public List<ManageListBean> getManage_list() {
        return manage_list;
    }

    public void setManage_list(List<ManageListBean> manage_list) {
        this.manage_list = manage_list;
    }

    public List<RankListBean> getRank_list() {
        return rank_list;
    }

    public void setRank_list(List<RankListBean> rank_list) {
        this.rank_list = rank_list;
    }

    /**
     * Mirrors RankListBean except for rank; the two share no base type, so a field change must be
     * made in both.
     */
    public static class ManageListBean {
        private String manage_id;
        private String manage_name;
        private String head_cover;
        private String count_nums;
        /**
         * An int, unlike the string fields, so Gson needs a JSON number here and leaves 0 when the
         * key is missing.
         */
        private int is_voted;

        public String getManage_id() {
            return manage_id;
        }

        public void setManage_id(String manage_id) {
            this.manage_id = manage_id;
        }

        public String getManage_name() {
            return manage_name;
        }

        public void setManage_name(String manage_name) {
            this.manage_name = manage_name;
        }

        public String getHead_cover() {
            return head_cover;
        }

        public void setHead_cover(String head_cover) {
            this.head_cover = head_cover;
        }

        public String getCount_nums() {
            return count_nums;
        }

        public void setCount_nums(String count_nums) {
            this.count_nums = count_nums;
        }

        public int getIs_voted() {
            return is_voted;
        }

        public void setIs_voted(int is_voted) {
            this.is_voted = is_voted;
        }
    }

    /**
     * Same fields as ManageListBean plus rank; count_nums stays a String while rank is an int.
     */
    public static class RankListBean {
        private String manage_id;
        private String manage_name;
        private String head_cover;
        private String count_nums;
        /**
         * Defaults to 0 when the key is absent, so a missing rank and a rank of 0 look the same.
         */
        private int rank;
        private int is_voted;

        public String getManage_id() {
            return manage_id;
        }

        public void setManage_id(String manage_id) {
            this.manage_id = manage_id;
        }

        public String getManage_name() {
            return manage_name;
        }

        public void setManage_name(String manage_name) {
            this.manage_name = manage_name;
        }

        public String getHead_cover() {
            return head_cover;
        }

        public void setHead_cover(String head_cover) {
            this.head_cover = head_cover;
        }

        public String getCount_nums() {
            return count_nums;
        }

        public void setCount_nums(String count_nums) {
            this.count_nums = count_nums;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getIs_voted() {
            return is_voted;
        }

        public void setIs_voted(int is_voted) {
            this.is_voted = is_voted;
        }
    }
}
