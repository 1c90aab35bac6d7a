/*
 * Draws a gray, round-capped arc that spins as a loading indicator. A ValueAnimator moves mAngle
 * from 0 to 360 once per second, repeating forever, and each update invalidates the view so onDraw
 * redraws the arc at the new start angle. The animation starts when auto-start is set and the view
 * is attached. Detaching cancels it.
 */
package com.cyrano.somnambulist.updateapp;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 下载更新时转动的加载圈
 */
public class OWLoadingView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Null while nothing runs. startAnim returns early when it is set, so at most one animator
     * exists.
     */
    private ValueAnimator mAnimator;
    private float mAngle;
    private boolean mAutoStartAnim;

    public OWLoadingView(Context context) {
        this(context, null);
    }

    public OWLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.GRAY);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setAutoStartAnim(boolean autoStartAnim) {
        mAutoStartAnim = autoStartAnim;
        // Starts at once only if already attached, otherwise onAttachedToWindow starts it. Passing
        // false does not stop a running animator.
        if (autoStartAnim && isAttachedToWindow()) {
            startAnim();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoStartAnim) {
            startAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Clearing the field lets startAnim build a fresh animator after a later reattach.
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    private void startAnim() {
        if (mAnimator != null) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0, 360);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 100x60 view gives stroke 6 and rect 6,6 to 94,54, so the centred stroke stays
        // inside the bounds.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        mPaint.setStrokeWidth(stroke);
        mRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // A 270-degree sweep leaves a 90-degree gap that shows the rotation.
        canvas.drawArc(mRect, mAngle, 270, false, mPaint);
    }
}
