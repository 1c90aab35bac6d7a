/*
 * Content of a live sketch message.
 */
package com.cyrano.somnambulist.function.meetings.bean;

/**
 * One item of a sketch message; SketchLiveBean holds a list of these. All four fields are Strings,
 * end_time included, so no time parsing or id checking happens here.
 */
public class MeessageContent {
    private String types;
    private String content;
    private String end_time;
    private String vote_id;

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getVote_id() {
        return vote_id;
    }

    public void setVote_id(String vote_id) {
        this.vote_id = vote_id;
    }
}
