/*
 * Holds a time label as text, together with a selected flag. Its only constructor takes both
 * values, since there is no no-argument one, and the time is never parsed here.
 */
package com.cyrano.zgjsb.bean.read.info;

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

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
