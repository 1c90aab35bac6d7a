/*
 * A function of a meeting.
 */
package com.cyrano.somnambulist.function.meetings.bean;

/**
 * One function entry of a meeting: an id, a name, a cover and two int flags.
 */
public class MeetingFunctionInfo {
    private String function_id;
    private String function_name;
    private String cover;
    /**
     * is_vote and is_survey are ints rather than booleans; no values are checked here, and both
     * read 0 when never set.
     */
    private int is_vote;
    private int is_survey;

    public String getFunction_id() {
        return function_id;
    }

    public void setFunction_id(String function_id) {
        this.function_id = function_id;
    }

    public String getFunction_name() {
        return function_name;
    }

    public void setFunction_name(String function_name) {
        this.function_name = function_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getIs_vote() {
        return is_vote;
    }

    public void setIs_vote(int is_vote) {
        this.is_vote = is_vote;
    }

    public int getIs_survey() {
        return is_survey;
    }

    public void setIs_survey(int is_survey) {
        this.is_survey = is_survey;
    }
}
