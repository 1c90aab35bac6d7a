// Stand-in for ImageSelector's ImageSelectorUtils: opens the picker; the paths come back under SELECT_RESULT.
package com.donkingliang.imageselector.utils;

import android.app.Activity;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelectorUtils {
    public static final String SELECT_RESULT = "select_result";

    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        ImageSelectorActivity.openActivity(activity, requestCode, isSingle, maxSelectCount);
    }
}
