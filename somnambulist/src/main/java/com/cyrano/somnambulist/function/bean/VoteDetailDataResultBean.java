/*
 * Details of a vote.
 */
package com.cyrano.somnambulist.function.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the BaseResult beans, this one does not extend BaseResult and holds its status_info
 * inside its own result object, next to vote_data.
 */
public class VoteDetailDataResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private StatusInfo status_info;
        /**
         * Maps vote_data onto voteData; status_info above relies on its field name matching the
         * key.
         */
        @SerializedName("vote_data")
        private VoteDataBean voteData;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public VoteDataBean getVoteData() {
            return voteData;
        }

        public void setVoteData(VoteDataBean voteData) {
            this.voteData = voteData;
        }

        /**
         * Every field is a String, including the counts and the end time, so any arithmetic or
         * comparison needs parsing first and must handle null or non-numeric text.
         */
        public static class VoteDataBean {
            private String vote_title;
            private String vote_detail;
            /**
             * Kept as text as sent; no format is assumed or checked here.
             */
            private String end_time;
            /**
             * The three counts come as strings, so they can arrive empty or non-numeric without
             * Gson failing.
             */
            private String company_nums;
            private String vote_nums;
            private String total_nums;

            public String getVote_title() {
                return vote_title;
            }

            public void setVote_title(String vote_title) {
                this.vote_title = vote_title;
            }

            public String getVote_detail() {
                return vote_detail;
            }

            public void setVote_detail(String vote_detail) {
                this.vote_detail = vote_detail;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getCompany_nums() {
                return company_nums;
            }

            public void setCompany_nums(String company_nums) {
                this.company_nums = company_nums;
            }

            public String getVote_nums() {
                return vote_nums;
            }

            public void setVote_nums(String vote_nums) {
                this.vote_nums = vote_nums;
            }

            public String getTotal_nums() {
                return total_nums;
            }

            public void setTotal_nums(String total_nums) {
                this.total_nums = total_nums;
            }
        }
    }
}
