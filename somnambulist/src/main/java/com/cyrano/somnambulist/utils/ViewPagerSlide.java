/*
 * A ViewPager whose swipe paging can be switched off: setSlide stores the flag and
 * onInterceptTouchEvent reads it. While sliding is disabled, which is the default, the pager never
 * intercepts touches, so they go to its children.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerSlide extends ViewPager {

    //true可以滑动，false不可以滑动
    private boolean isSlide = false;

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否可滑动
     * @param slide true可以滑动，false不可以滑动
     */
    public void setSlide(boolean slide) {
        this.isSlide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if ( isSlide ) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if ( isSlide ) {
            return super.onTouchEvent(event);
        }
        return false;
    }
}
