/*
 * Event of the audio player's state.
 */
package com.cyrano.somnambulist.function.bean;

public class PlayStateMessageEvent {
    private short code;

    public PlayStateMessageEvent(short code) {
        this.code = code;
    }

    public short getCode() {
        return code;
    }
}
