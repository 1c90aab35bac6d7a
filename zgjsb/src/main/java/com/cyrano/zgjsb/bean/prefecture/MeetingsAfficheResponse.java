/*
 * Maps the meeting notice reply. The key "result" holds a status block and a list of notices, each
 * with a title, a creation time and content. Values pass straight from the JSON into string fields
 * and back out through the getters with no formatting, trimming or null checks.
 */
package com.cyrano.zgjsb.bean.prefecture;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeetingsAfficheResponse {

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
         * This is null if "meeting_notice_list" is missing and empty if the server sends [], so
         * callers have to handle both before iterating.
         */
        @SerializedName("meeting_notice_list")
        private List<MeetingNoticeListBean> meeting_notice_list;

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        public List<MeetingNoticeListBean> getMeeting_notice_list() {
            return meeting_notice_list;
        }

        public void setMeeting_notice_list(List<MeetingNoticeListBean> meeting_notice_list) {
            this.meeting_notice_list = meeting_notice_list;
        }

        public static class MeetingNoticeListBean {

            @SerializedName("notice_title")
            private String notice_title;
            /**
             * The same "create_time" key appears in ReplyListBean, but the two classes share
             * nothing beyond the key name.
             */
            @SerializedName("create_time")
            private String create_time;
            /**
             * The content is stored exactly as the server sends it. No escaping or length limit is
             * applied here.
             */
            @SerializedName("notice_content")
            private String notice_content;

            public String getNotice_title() {
                return notice_title;
            }

            public void setNotice_title(String notice_title) {
                this.notice_title = notice_title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getNotice_content() {
                return notice_content;
            }

            public void setNotice_content(String notice_content) {
                this.notice_content = notice_content;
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
