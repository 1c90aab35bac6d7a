/*
 * A SwipeRefreshLayout that stops intercepting a gesture once the gesture turns out to be
 * horizontal, leaving it to the children. DOWN records the start point, MOVE decides the
 * direction, and any other action clears the flag.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 横向滑动交给内部ViewPager的下拉刷新布局
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mDraggingHorizontal;

    public VpSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mDraggingHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDraggingHorizontal) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // A gesture counts as horizontal once the x travel passes the touch slop and
                // exceeds the y travel: with a slop of 8, dx 20 and dy 5 hands it off, while dx 20
                // and dy 30 stays with the refresh logic.
                if (dx > mTouchSlop && dx > dy) {
                    mDraggingHorizontal = true;
                    return false;
                }
                break;
            default:
                // getAction is unmasked, so UP, CANCEL and pointer actions all land here and end
                // the horizontal state.
                mDraggingHorizontal = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
