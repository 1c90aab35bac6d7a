/*
 * A member of a chat group.
 */
package com.cyrano.somnambulist.function.bean;

/**
 * Holds the display name and avatar of one group member as two String fields with getters and
 * setters; both stay null until set.
 */
public class GroupUserListInfo {
    private String uname;
    private String user_avatar;

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }
}
