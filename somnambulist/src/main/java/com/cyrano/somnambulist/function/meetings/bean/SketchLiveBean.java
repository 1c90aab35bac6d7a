/*
 * A message of a live sketch.
 */
package com.cyrano.somnambulist.function.meetings.bean;

import java.util.List;

/**
 * One sketch message: the meeting it belongs to, a sequence value, a time and a list of content
 * items.
 */
public class SketchLiveBean {
    private String meeting_id;
    /**
     * The sequence is kept as a String, so it would sort as text ("10" before "9") unless a caller
     * parses it first.
     */
    private String message_seq;
    private String date_time;
    private List<MeessageContent> message_content;

    public String getMeeting_id() {
        return meeting_id;
    }

    public void setMeeting_id(String meeting_id) {
        this.meeting_id = meeting_id;
    }

    public String getMessage_seq() {
        return message_seq;
    }

    public void setMessage_seq(String message_seq) {
        this.message_seq = message_seq;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public List<MeessageContent> getMessage_content() {
        return message_content;
    }

    public void setMessage_content(List<MeessageContent> message_content) {
        this.message_content = message_content;
    }
}
