/*
 * Writes error-level log lines under one fixed tag; String.valueOf turns a null message into the
 * text "null".
 */
package com.cyrano.zgjsb.datepicker.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "zgjsb";

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
