/*
 * A RecyclerView whose children are drawn scaled about the last pinch focus. The scale listener
 * clamps mScale to 1–3, stores the focus, notifies the listener and redraws, and dispatchDraw
 * applies that scale to the canvas. A gesture detector turns confirmed single taps into viewClick.
 * Pinching works only after setEnableScale(true); destroy drops the listener and both detectors.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可双指缩放的RecyclerView，单击和缩放通过监听回调
 */
public class ZoomRecyclerView extends RecyclerView {

    private static final float MAX_SCALE = 3f;

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private ScaleFactorListener mScaleFactorListener;
    private boolean mEnableScale;
    private float mScale = 1f;
    private float mFocusX;
    private float mFocusY;

    public interface ScaleFactorListener {
        void scaleNow(float scale);

        void viewClick();
    }

    public ZoomRecyclerView(Context context) {
        this(context, null);
    }

    public ZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale is cumulative and clamped: at 2.5, a factor of 1.4 gives 3.5, which is
                // kept at 3, and shrinking never goes below 1.
                mScale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                mFocusX = detector.getFocusX();
                mFocusY = detector.getFocusY();
                if (mScaleFactorListener != null) {
                    mScaleFactorListener.scaleNow(mScale);
                }
                invalidate();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mScaleFactorListener != null) {
                    mScaleFactorListener.viewClick();
                }
                return true;
            }
        });
    }

    public void setEnableScale(boolean enableScale) {
        mEnableScale = enableScale;
    }

    public void setScaleFactorListener(ScaleFactorListener listener) {
        mScaleFactorListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The tap detector sees every event, whether or not scaling is on.
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(ev);
        }
        // Multi-pointer events are consumed here and never reach the list, so it does not scroll
        // during a pinch.
        if (mEnableScale && mScaleDetector != null) {
            mScaleDetector.onTouchEvent(ev);
            if (ev.getPointerCount() > 1) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Save and restore limit the scale to the children's drawing.
        canvas.save();
        canvas.scale(mScale, mScale, mFocusX, mFocusY);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public void destroy() {
        mScaleFactorListener = null;
        // dispatchTouchEvent skips nulled detectors, so touches after destroy go straight to the
        // list.
        mScaleDetector = null;
        mGestureDetector = null;
    }
}
