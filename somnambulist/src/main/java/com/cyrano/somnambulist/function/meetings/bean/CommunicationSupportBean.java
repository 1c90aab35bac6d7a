/*
 * Likes of a meeting's communication.
 */
package com.cyrano.somnambulist.function.meetings.bean;

/**
 * Holds the like count of a communication after a like.
 */
public class CommunicationSupportBean {
    /**
     * The count is kept as a String, so a caller must parse it before doing arithmetic; no parsing
     * or range check happens here.
     */
    private String support_count;

    public String getSupport_count() {
        return support_count;
    }

    public void setSupport_count(String support_count) {
        this.support_count = support_count;
    }
}
