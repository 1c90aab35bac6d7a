/*
 * Event that tells the music control what to do.
 */
package com.cyrano.somnambulist.function.bean;

public class MusicControlMessageEvent {
    private int code;

    public MusicControlMessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
