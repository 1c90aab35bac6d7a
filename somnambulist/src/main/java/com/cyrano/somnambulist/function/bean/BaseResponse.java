/*
 * Envelope of every server reply: the payload sits under "result".
 */
package com.cyrano.somnambulist.function.bean;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    private T result;

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
