/*
 * Maps the reply that carries live meeting messages. The key "result" bundles a status block, a
 * list of messages (each a type and a content string), meeting details (begin and end times plus a
 * numeric type) and paging numbers. Every nested type is a static field holder that Gson fills
 * directly. None of the accessors checks or converts values, so times stay as the server's
 * strings. Each of the four parts may be null on its own when its key is missing.
 */
package com.cyrano.zgjsb.bean.prefecture;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageTextStatusResponse {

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
         * Gson builds this list in the same order as the JSON array. The getter hands out the list
         * itself rather than a copy.
         */
        @SerializedName("meeting_live_message_list")
        private List<MeetingLiveMessageListBean> meeting_live_message_list;
        @SerializedName("meeting_info")
        private MeetingInfoBean meeting_info;
        @SerializedName("page_info")
        private PageInfoBean page_info;

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        public List<MeetingLiveMessageListBean> getMeeting_live_message_list() {
            return meeting_live_message_list;
        }

        public void setMeeting_live_message_list(List<MeetingLiveMessageListBean> meeting_live_message_list) {
            this.meeting_live_message_list = meeting_live_message_list;
        }

        public MeetingInfoBean getMeeting_info() {
            return meeting_info;
        }

        public void setMeeting_info(MeetingInfoBean meeting_info) {
            this.meeting_info = meeting_info;
        }

        public PageInfoBean getPage_info() {
            return page_info;
        }

        public void setPage_info(PageInfoBean page_info) {
            this.page_info = page_info;
        }

        /**
         * The class is static and nested, so Gson can create it without an enclosing ResultBean
         * instance. Both times are raw text with no date parsing.
         */
        public static class MeetingInfoBean {

            @SerializedName("meeting_begin_time")
            private String meeting_begin_time;
            /**
             * Unlike message_type below, this is an int. It defaults to 0 when the key is absent.
             */
            @SerializedName("meeting_type")
            private int meeting_type;
            @SerializedName("meeting_end_time")
            private String meeting_end_time;

            public String getMeeting_begin_time() {
                return meeting_begin_time;
            }

            public void setMeeting_begin_time(String meeting_begin_time) {
                this.meeting_begin_time = meeting_begin_time;
            }

            public int getMeeting_type() {
                return meeting_type;
            }

            public void setMeeting_type(int meeting_type) {
                this.meeting_type = meeting_type;
            }

            public String getMeeting_end_time() {
                return meeting_end_time;
            }

            public void setMeeting_end_time(String meeting_end_time) {
                this.meeting_end_time = meeting_end_time;
            }
        }

        public static class MeetingLiveMessageListBean {

            /**
             * The type is held as a String, so a numeric type arrives as text. Compare it with
             * string equality, for example "1".equals(getMessage_type()), not with ==.
             */
            @SerializedName("message_type")
            private String message_type;
            @SerializedName("message_content")
            private String message_content;

            public String getMessage_type() {
                return message_type;
            }

            public void setMessage_type(String message_type) {
                this.message_type = message_type;
            }

            public String getMessage_content() {
                return message_content;
            }

            public void setMessage_content(String message_content) {
                this.message_content = message_content;
            }
        }

        public static class PageInfoBean {

            /**
             * Both numbers default to 0 when missing. A test such as current_page_num <
             * total_page_num is true for 2 and 3 and false once both are 3. With both at 0, the
             * test is false.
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
             * Several responses here declare their own copy of this status holder with the same
             * two keys. These are distinct types, so one cannot be passed where another is
             * expected, even though their JSON is identical.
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
