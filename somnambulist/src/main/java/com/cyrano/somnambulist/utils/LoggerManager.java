/*
 * Writes info-level logs under one fixed tag.
 */
package com.cyrano.somnambulist.utils;

import android.util.Log;

/**
 * 日志
 */
public class LoggerManager {

    private static final String TAG = "somnambulist";

    public static void i(String msg) {
        // A null message is logged as the text "null".
        Log.i(TAG, String.valueOf(msg));
    }
}
