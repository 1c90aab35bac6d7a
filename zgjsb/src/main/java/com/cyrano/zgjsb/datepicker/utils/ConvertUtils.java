/*
 * Converts a dp length to whole device pixels by scaling with the display density and adding 0.5
 * before the int cast, so positive values round to the nearest pixel.
 */
package com.cyrano.zgjsb.datepicker.utils;

import android.content.Context;

public class ConvertUtils {

    public static int toPx(Context context, float dp) {
        // Example: 10dp at density 1.5 gives 15.0 + 0.5 = 15.5, which truncates to 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
