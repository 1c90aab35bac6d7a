/*
 * Adds no behavior of its own. It inherits the per-gesture left-swipe veto, which is set through
 * setOnLeftSlideListener.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 放大后的版面图页面，翻页规则同CannotSlidingViewpager
 */
public class CannotSlidingZoomRecyclerViewPager extends CannotSlidingViewpager {

    public CannotSlidingZoomRecyclerViewPager(Context context) {
        super(context);
    }

    public CannotSlidingZoomRecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
