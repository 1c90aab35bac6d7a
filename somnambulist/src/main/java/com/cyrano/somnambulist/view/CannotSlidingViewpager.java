/*
 * Lets a listener veto leftward swipes that would move to the next page. The direction is judged
 * on the first move after a down event, and the listener is asked at most once per gesture. Its
 * answer then holds until the next down, and both intercept and touch handling consult it.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 向左滑到下一页前先询问监听，监听返回true时禁止滑动
 */
public class CannotSlidingViewpager extends ViewPager {

    private OnLeftSlideListener mOnLeftSlideListener;
    private float mDownX;
    /**
     * Null means no decision has been made yet in the current gesture.
     */
    private Boolean mBlocked;

    public interface OnLeftSlideListener {
        boolean onLeftSlide();
    }

    public CannotSlidingViewpager(Context context) {
        super(context);
    }

    public CannotSlidingViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLeftSlideListener(OnLeftSlideListener listener) {
        mOnLeftSlideListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isBlocked(ev)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A blocked gesture is consumed here, so the pager never scrolls for it.
        if (isBlocked(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isBlocked(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mBlocked = null;
            return false;
        }
        // Only the first move left of the down point asks the listener, and earlier rightward
        // moves leave the decision open. With no listener set, the gesture is never blocked.
        if (mBlocked == null && ev.getAction() == MotionEvent.ACTION_MOVE && mDownX - ev.getX() > 0) {
            mBlocked = mOnLeftSlideListener != null && mOnLeftSlideListener.onLeftSlide();
        }
        return mBlocked != null && mBlocked;
    }
}
