/*
 * Another member signed up for a meeting.
 */
package com.cyrano.somnambulist.function.meetings.bean;

/**
 * One signed-up member: a name, a contact number and jobs, all Strings.
 */
public class MeetingSignOtherInfo {
    /**
     * SignSelfInfo reuses this type for the user's own entries, so adding a field here changes
     * both lists.
     */
    private String user_name;
    private String contact_number;
    private String jobs;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getJobs() {
        return jobs;
    }

    public void setJobs(String jobs) {
        this.jobs = jobs;
    }
}
