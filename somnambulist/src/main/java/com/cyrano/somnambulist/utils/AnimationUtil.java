/*
 * Builds horizontal slides, 300 ms long, measured in fractions of the animated view's own width.
 */
package com.cyrano.somnambulist.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 播放条的左右滑动动画
 */
public class AnimationUtil {

    private static final long DURATION = 300;

    public static TranslateAnimation moveToViewRight() {
        // Enters from one full width to the left, e.g. -200 px on a 200 px view, and ends at its
        // laid-out place.
        return move(-1.0f, 0.0f);
    }

    public static TranslateAnimation moveToViewLeft() {
        // The reverse path, ending one width to the left.
        return move(0.0f, -1.0f);
    }

    private static TranslateAnimation move(float fromX, float toX) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
