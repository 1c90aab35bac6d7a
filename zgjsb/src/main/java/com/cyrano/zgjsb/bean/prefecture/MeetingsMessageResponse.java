/*
 * Maps the paged meeting list reply. The key "result" holds a status block, one page of meetings
 * and the paging numbers. Each meeting carries cover, name, begin time, sponsor, address and id
 * strings, an int meeting_status, and user_group_status and group_id strings. Like the other
 * responses, the nested types only hold what Gson fills in. A caller checks the status, reads
 * meeting_list, and can use page_info to decide on further requests.
 */
package com.cyrano.zgjsb.bean.prefecture;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeetingsMessageResponse {

    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        @SerializedName("status_info")
        private StatusInfoBean status_info;
        /**
         * This holds only the meetings of the page in this reply. A caller that shows several
         * pages has to append each new list itself.
         */
        @SerializedName("meeting_list")
        private List<MeetingListBean> meeting_list;
        @SerializedName("page_info")
        private PageInfoBean page_info;

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        public List<MeetingListBean> getMeeting_list() {
            return meeting_list;
        }

        public void setMeeting_list(List<MeetingListBean> meeting_list) {
            this.meeting_list = meeting_list;
        }

        public PageInfoBean getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfoBean page_info) {
            this.page_info = page_info;
        }

        public static class MeetingListBean {

            /**
             * The cover is stored as sent and is null when missing, so code that loads it must
             * allow for null.
             */
            @SerializedName("meeting_cover")
            private String meeting_cover;
            /**
             * meeting_status is an int while user_group_status is a String, so the two are
             * compared differently. For example, getMeeting_status() == 2 works, but the other
             * needs "2".equals(getUser_group_status()).
             */
            @SerializedName("meeting_status")
            private int meeting_status;
            @SerializedName("meeting_name")
            private String meeting_name;
            @SerializedName("meeting_begin_time")
            private String meeting_begin_time;
            @SerializedName("meeting_sponsor")
            private String meeting_sponsor;
            @SerializedName("meeting_address")
            private String meeting_address;
            /**
             * Ids are kept as strings, so leading zeros and non-numeric ids survive unchanged.
             */
            @SerializedName("meeting_id")
            private String meeting_id;
            @SerializedName("user_group_status")
            private String user_group_status;
            /**
             * group_id is separate from meeting_id, and the two can differ for the same meeting.
             */
            @SerializedName("group_id")
            private String group_id;

            public String getMeeting_cover() {
                return meeting_cover;
            }

            public void setMeeting_cover(String meeting_cover) {
                this.meeting_cover = meeting_cover;
            }

            public int getMeeting_status() {
                return meeting_status;
            }

            public void setMeeting_status(int meeting_status) {
                this.meeting_status = meeting_status;
            }

            public String getMeeting_name() {
                return meeting_name;
            }

            public void setMeeting_name(String meeting_name) {
                this.meeting_name = meeting_name;
            }

            public String getMeeting_begin_time() {
                return meeting_begin_time;
            }

            public void setMeeting_begin_time(String meeting_begin_time) {
                this.meeting_begin_time = meeting_begin_time;
            }

            public String getMeeting_sponsor() {
                return meeting_sponsor;
            }

            public void setMeeting_sponsor(String meeting_sponsor) {
                this.meeting_sponsor = meeting_sponsor;
            }

            public String getMeeting_address() {
                return meeting_address;
            }

            public void setMeeting_address(String meeting_address) {
                this.meeting_address = meeting_address;
            }

            public String getMeeting_id() {
                return meeting_id;
            }

            public void setMeeting_id(String meeting_id) {
                this.meeting_id = meeting_id;
            }

            public String getUser_group_status() {
                return user_group_status;
            }

            public void setUser_group_status(String user_group_status) {
                this.user_group_status = user_group_status;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }
        }

        public static class PageInfoBean {

            /**
             * Both numbers default to 0 when the key is missing. With total_page_num 5 and
             * current_page_num 2, 5 − 2 = 3 pages lie after the current one.
             */
            @SerializedName("total_page_num")
            private int total_page_num;
            @SerializedName("current_page_num")
            private int current_page_num;

            public int getTotal_page_num() {
                return total_page_num;
            }

            public void setTotal_page_num(int total_page_num) {
                this.total_page_num = total_page_num;
            }

            public int getCurrent_page_num() {
                return current_page_num;
            }

            public void setCurrent_page_num(int current_page_num) {
                this.current_page_num = current_page_num;
            }
        }

        public static class StatusInfoBean {

            /**
             * This defaults to 0 when the key is absent.
             */
            @SerializedName("status_code")
            private int status_code;
            @SerializedName("status_message")
            private String status_message;

            public int getStatus_code() {
                return status_code;
            }

            public void setStatus_code(int status_code) {
                this.status_code = status_code;
            }

            public String getStatus_message() {
                return status_message;
            }

            public void setStatus_message(String status_message) {
                this.status_message = status_message;
            }
        }
    }
}
