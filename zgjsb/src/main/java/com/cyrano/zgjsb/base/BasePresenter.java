/*
 * Holds the shared result code that marks a successful network response.
 */
package com.cyrano.zgjsb.base;

public interface BasePresenter {
    //访问网络成功返回结果码
    public static final int RESPONSE_OK = 100;
}
