/*
 * Maps the meeting agenda reply. The key "result" holds a status block and a list of schedule
 * groups, and each group holds its own list of entries with a begin time and a description. The
 * agenda is two levels deep, so a caller walks meeting_schedule_list and then each group's
 * schedule_list. Either level can be null when its key is missing. Values pass through the
 * accessors unchanged.
 */
package com.cyrano.zgjsb.bean.prefecture;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeetingAgendaResponse {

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
         * Each outer element carries only an inner schedule_list. A group with no entries arrives
         * as an empty inner list if the key is present, or as null if it is absent.
         */
        @SerializedName("meeting_schedule_list")
        private List<MeetingScheduleListBean> meeting_schedule_list;

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        public List<MeetingScheduleListBean> getMeeting_schedule_list() {
            return meeting_schedule_list;
        }

        public void setMeeting_schedule_list(List<MeetingScheduleListBean> meeting_schedule_list) {
            this.meeting_schedule_list = meeting_schedule_list;
        }

        /**
         * Gson fills only the declared fields, so any other keys the server sends for a group are
         * ignored.
         */
        public static class MeetingScheduleListBean {

            @SerializedName("schedule_list")
            private List<ScheduleListBean> schedule_list;

            public List<ScheduleListBean> getSchedule_list() {
                return schedule_list;
            }

            public void setSchedule_list(List<ScheduleListBean> schedule_list) {
                this.schedule_list = schedule_list;
            }

            public static class ScheduleListBean {

                /**
                 * The begin time is kept as raw text. Any formatting or ordering by time happens
                 * outside this bean.
                 */
                @SerializedName("schedule_begin_time")
                private String schedule_begin_time;
                @SerializedName("schedule_description")
                private String schedule_description;

                public String getSchedule_begin_time() {
                    return schedule_begin_time;
                }

                public void setSchedule_begin_time(String schedule_begin_time) {
                    this.schedule_begin_time = schedule_begin_time;
                }

                public String getSchedule_description() {
                    return schedule_description;
                }

                public void setSchedule_description(String schedule_description) {
                    this.schedule_description = schedule_description;
                }
            }
        }

        public static class StatusInfoBean {

            /**
             * This defaults to 0 when "status_code" is missing.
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
