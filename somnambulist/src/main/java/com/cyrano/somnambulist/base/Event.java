/*
 * An EventBus message whose code tells receivers which event it is. Each constructor fills a
 * different subset of fields; for example, Event(code) leaves data and itemId null and progress 0.
 * The fields are only read through getters.
 */
package com.cyrano.somnambulist.base;

/**
 * EventBus消息：code区分事件，data携带数据，itemId/progress用于下载进度
 */
public class Event<T> {

    private int code;
    private T data;
    private String itemId;
    private int progress;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public Event(int code, String itemId, int progress) {
        this.code = code;
        this.itemId = itemId;
        this.progress = progress;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getItemId() {
        return itemId;
    }

    public int getProgress() {
        return progress;
    }
}
