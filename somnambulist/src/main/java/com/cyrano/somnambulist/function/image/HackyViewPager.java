/*
 * Works like ViewPager, except that touch interception catches an IllegalArgumentException from
 * the superclass and reports the event as not intercepted.
 */
package com.cyrano.somnambulist.function.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 看大图用的ViewPager：图片缩放时多点触摸偶发的IllegalArgumentException不再抛出
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child view instead of letting the
            // exception propagate.
            return false;
        }
    }
}
