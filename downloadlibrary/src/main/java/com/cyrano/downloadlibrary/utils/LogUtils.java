/*
 * Logs library messages under one tag. String.valueOf turns a null message into the text "null",
 * so Log never receives null.
 */
package com.cyrano.downloadlibrary.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "downloadlibrary";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
