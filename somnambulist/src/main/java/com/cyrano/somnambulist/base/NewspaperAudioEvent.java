/*
 * An immutable message that carries an int code, a string payload and an int type. All three are
 * set once in the constructor and only read through getters.
 */
package com.cyrano.somnambulist.base;

/**
 * 报纸目录播放音频的消息
 */
public class NewspaperAudioEvent {

    private int code;
    private String data;
    private int type;

    public NewspaperAudioEvent(int code, String data, int type) {
        this.code = code;
        this.data = data;
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
