/*
 * Clips the image view to a rounded rectangle with 4 dp corners before normal drawing.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Reused on every draw so onDraw does not allocate.
     */
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = DimenUtils.dp2px(4);
        mRect.set(0, 0, getWidth(), getHeight());
        // Reset each frame so old rectangles don't pile up after a resize.
        mPath.reset();
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // Must come before super.onDraw, or the image corners would be drawn unclipped.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
