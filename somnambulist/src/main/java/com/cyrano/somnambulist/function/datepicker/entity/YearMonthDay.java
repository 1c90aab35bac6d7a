/*
 * Holds the tree of dated issues from the reply: a list of years, each with months, each with day
 * entries, beside a status_info. DatePicker walks it from top to bottom, taking years from
 * history_item_list, months from the chosen year's month_list and days from that month's
 * date_result. Every year, month and day is a String, and DatePicker parses each one, skipping any
 * that is not a positive integer.
 */
package com.cyrano.somnambulist.function.datepicker.entity;

import com.cyrano.somnambulist.function.bean.StatusInfo;

import java.util.List;

/**
 * 有报纸出版的日期：年 -> 月 -> 日
 */
public class YearMonthDay {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Any level may be null; DatePicker's findYear and list builders check each level before
     * descending.
     */
    public static class ResultBean {
        private StatusInfo status_info;
        /**
         * Its order is kept as is when DatePicker lists years, and nothing here sorts it.
         */
        private List<HistoryItemListBean> history_item_list;

        public StatusInfo getStatus_info() {
            return status_info;
        }

        public void setStatus_info(StatusInfo status_info) {
            this.status_info = status_info;
        }

        public List<HistoryItemListBean> getHistory_item_list() {
            return history_item_list;
        }

        public void setHistory_item_list(List<HistoryItemListBean> history_item_list) {
            this.history_item_list = history_item_list;
        }

        public static class HistoryItemListBean {
            /**
             * Matched by its parsed number, so "2015" and " 2015" differ, since the second does
             * not parse.
             */
            private String item_year;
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

            public static class MonthListBean {
                /**
                 * DatePicker compares it numerically, so "5" and "05" select the same month.
                 */
                private String item_month;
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

                public static class DateResultBean {
                    /**
                     * Shown as is in the day column when it parses as a positive number.
                     */
                    private String days;
                    /**
                     * Carried alongside days but not read by DatePicker.
                     */
                    private String pub_date;

                    public String getDays() {
                        return days;
                    }

                    public void setDays(String days) {
                        this.days = days;
                    }

                    public String getPub_date() {
                        return pub_date;
                    }

                    public void setPub_date(String pub_date) {
                        this.pub_date = pub_date;
                    }
                }
            }
        }
    }
}
