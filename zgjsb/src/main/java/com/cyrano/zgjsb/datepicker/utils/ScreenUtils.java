/*
 * Reports the full display width in pixels, read from the given context's resources.
 */
package com.cyrano.zgjsb.datepicker.utils;

import android.content.Context;

public class ScreenUtils {

    public static int widthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
