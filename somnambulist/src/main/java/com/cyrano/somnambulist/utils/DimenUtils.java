/*
 * Converts dp to pixels and reads the screen metrics and status bar height, always from the system
 * Resources rather than from a Context.
 */
package com.cyrano.somnambulist.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 尺寸换算与屏幕尺寸
 */
public class DimenUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 rounds positive values, so 10 dp at density 2.75 gives 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getScreenSize() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no such dimen resource.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
