/*
 * Gson model for a nested JSON response of year, month and day entries plus a status block. The
 * path runs from result to history_item_list with one entry per year, each holding month_list with
 * one entry per month, each holding date_result with the day entries. SerializedName ties each
 * field to its JSON key, so renaming a Java field does not change the key it reads.
 */
package com.cyrano.zgjsb.datepicker.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YearMonthDay {

    /**
     * Top-level wrapper; stays null if the JSON has no result key, so callers must check it before
     * walking down.
     */
    @SerializedName("result")
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * One element per year; Gson leaves the list null when the key is absent and empty when
         * the JSON array is empty.
         */
        @SerializedName("history_item_list")
        private List<HistoryItemListBean> history_item_list;
        @SerializedName("status_info")
        private StatusInfoBean status_info;

        public List<HistoryItemListBean> getHistory_item_list() {
            return history_item_list;
        }

        public void setHistory_item_list(List<HistoryItemListBean> history_item_list) {
            this.history_item_list = history_item_list;
        }

        public StatusInfoBean getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfoBean status_info) {
            this.status_info = status_info;
        }

        public static class HistoryItemListBean {

            /**
             * The year arrives as a string, so it must be parsed before any numeric use.
             */
            @SerializedName("item_year")
            private String item_year;
            @SerializedName("month_list")
            private List<MonthListBean> month_list;

            public String getItem_year() {
                return item_year;
            }

            public void setItem_year(String item_year) {
                this.item_year = item_year;
            }

            public List<MonthListBean> getMonth_list() {
                return month_list;
            }

            public void setMonth_list(List<MonthListBean> month_list) {
                this.month_list = month_list;
            }

            /**
             * Per-month entry: a month string and the list of day entries under it.
             */
            public static class MonthListBean {

                @SerializedName("item_month")
                private String item_month;
                @SerializedName("date_result")
                private List<DateResultBean> date_result;

                public String getItem_month() {
                    return item_month;
                }

                public void setItem_month(String item_month) {
                    this.item_month = item_month;
                }

                public List<DateResultBean> getDate_result() {
                    return date_result;
                }

                public void setDate_result(List<DateResultBean> date_result) {
                    this.date_result = date_result;
                }

                /**
                 * Innermost level; each entry carries one days string, kept as text exactly as
                 * received.
                 */
                public static class DateResultBean {

                    @SerializedName("days")
                    private String days;

                    public String getDays() {
                        return days;
                    }

                    public void setDays(String days) {
                        this.days = days;
                    }
                }
            }
        }

        public static class StatusInfoBean {

            /**
             * status_code is a primitive int, so a missing key reads as 0 rather than null.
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
