/*
 * A meeting or activity of the list.
 */
package com.cyrano.somnambulist.function.meetings.bean;

import java.io.Serializable;

/**
 * One row of the meeting and activity lists, shared by MeetingListResponse and
 * MeetingHistoryResponse. It is Serializable, so a whole row can travel as a Bundle or Intent
 * extra. Every field is a String or an int, so all of them serialize with it.
 */
public class MeetingActivityListInfo implements Serializable {
    private String meeting_id;
    private String meeting_name;
    private String meeting_cover;
    /**
     * Start and end are each split into a date string and a time string; joining, parsing or
     * comparing them is left to callers.
     */
    private String begin_date;
    private String begin_time;
    private String end_date;
    private String end_time;
    /**
     * Kept as a raw String like the other times; no format is checked here.
     */
    private String last_view_time;
    /**
     * list_type and auth_type are plain ints whose values are never checked here; both read 0 when
     * never set.
     */
    private int list_type;
    private int auth_type;

    public String getMeeting_id() {
        return meeting_id;
    }

    public void setMeeting_id(String meeting_id) {
        this.meeting_id = meeting_id;
    }

    public String getMeeting_name() {
        return meeting_name;
    }

    public void setMeeting_name(String meeting_name) {
        this.meeting_name = meeting_name;
    }

    public String getMeeting_cover() {
        return meeting_cover;
    }

    public void setMeeting_cover(String meeting_cover) {
        this.meeting_cover = meeting_cover;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getLast_view_time() {
        return last_view_time;
    }

    public void setLast_view_time(String last_view_time) {
        this.last_view_time = last_view_time;
    }

    public int getList_type() {
        return list_type;
    }

    public void setList_type(int list_type) {
        this.list_type = list_type;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }
}
