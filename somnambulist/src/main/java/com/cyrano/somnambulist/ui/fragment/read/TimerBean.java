/*
 * One timed-close choice. The time text is fixed at construction and only selected can change, so
 * a list can move its selection in place.
 */
package com.cyrano.somnambulist.ui.fragment.read;

/**
 * 定时关闭的选项
 */
public class TimerBean {
    private String time;
    private boolean selected;

    public TimerBean(String time, boolean selected) {
        this.time = time;
        this.selected = selected;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
