/*
 * An entry of the share or settings panels, or a file being downloaded.
 */
package com.cyrano.somnambulist.function.bean;

public class ArticleBean {
    private String shareText;
    private int schedule;
    private int suspend;

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public int getSuspend() {
        return suspend;
    }

    public void setSuspend(int suspend) {
        this.suspend = suspend;
    }
}
