/*
 * The user's own sign-up of a meeting.
 */
package com.cyrano.somnambulist.function.meetings.bean;

import java.util.List;

/**
 * The current user's own sign-up: a name, an avatar and a list of the user's own sign-up entries.
 */
public class SignSelfInfo {
    private String user_name;
    private String avatar;
    /**
     * Reuses MeetingSignOtherInfo, so each entry has the same name, contact number and jobs fields
     * as the other members.
     */
    private List<MeetingSignOtherInfo> sign_info;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<MeetingSignOtherInfo> getSign_info() {
        return sign_info;
    }

    public void setSign_info(List<MeetingSignOtherInfo> sign_info) {
        this.sign_info = sign_info;
    }
}
