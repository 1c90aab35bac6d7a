/*
 * Writes error-level messages to the Android log, under the fixed tag or one the caller gives.
 */
package com.cyrano.somnambulist.function.datepicker.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtils {
    private static final String TAG = "somnambulist";

    public static void error(String message) {
        // String.valueOf turns a null message into the text "null".
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
