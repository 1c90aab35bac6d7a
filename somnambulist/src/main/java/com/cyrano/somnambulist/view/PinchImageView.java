/*
 * An ImageView that shows its drawable through one shared Matrix: the pinch listener scales it
 * about the fingers' focus, the scroll listener pans it, and fitCenter resets it to fit the view.
 * mScale tracks the zoom the matrix carries, so pinches can be clamped to 1–4 and dragging works
 * only when zoomed in. A new drawable, a size change and a double tap each return to the fitted
 * state.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可双指缩放、拖动，双击还原的图片
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private float mScale = 1f;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The target is clamped first and the applied factor is recomputed from it, so a
                // pinch at the limit adds nothing: at mScale 3.5 a factor of 1.5 targets 5.25,
                // clamps to 4, and applies 4 / 3.5 ≈ 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
                factor = target / mScale;
                mScale = target;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScale > 1f) {
                    // Scroll distances run opposite to finger motion, hence the negation.
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                fitCenter();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // While zoomed or multi-touch, parents are asked not to intercept, so the drag pans
            // the image instead of scrolling the container.
            getParent().requestDisallowInterceptTouchEvent(mScale > 1f || event.getPointerCount() > 1);
        }
        return true;
    }

    private void fitCenter() {
        Drawable drawable = getDrawable();
        // mMatrix is checked because the superclass constructor can call setImageDrawable before
        // this class's field initializers have run; zero width means the view is not laid out yet,
        // and onSizeChanged fits it later.
        if (mMatrix == null || drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        mScale = 1f;
        mMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(mMatrix);
    }

    private void applyMatrix() {
        setImageMatrix(mMatrix);
        invalidate();
    }
}
