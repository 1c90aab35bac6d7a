// Stand-in for Stetho's LogUtil: writes to the Android log under the tag "stetho".
package com.facebook.stetho.common;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "stetho";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
