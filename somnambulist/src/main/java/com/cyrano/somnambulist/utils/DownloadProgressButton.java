/*
 * A centred text button that can draw a translucent white fill, proportional to progress, and an
 * optional outline beneath its text. The fill is drawn only in state 1 or 2. Callers set the state
 * with setState and pass text and percentage together through setProgressText. Every setter
 * invalidates the view so onDraw repaints.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带下载进度的按钮：0未下载，1下载中，2暂停，3下载完成
 */
public class DownloadProgressButton extends AppCompatTextView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mState;
    private float mToProgress;
    private boolean mShowBorder = true;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mPaint.setColor(Color.argb(80, 255, 255, 255));
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
        invalidate();
    }

    public float getmToProgress() {
        return mToProgress;
    }

    public void setShowBorder(boolean showBorder) {
        mShowBorder = showBorder;
        invalidate();
    }

    public void setProgressText(String text, float progress) {
        // Clamps the percentage to 0 to 100, so 150 becomes 100.
        mToProgress = Math.max(0, Math.min(100, progress));
        setText(text);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mState == 1 || mState == 2) {
            // At width 300 and progress 40, the fill covers 120 px.
            canvas.drawRect(0, 0, getWidth() * mToProgress / 100f, getHeight(), mPaint);
        }
        if (mShowBorder) {
            // The fill and the outline share one paint, so the style is set back to FILL for the
            // next progress draw.
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        }
        // super draws last, so the text appears on top of the fill.
        super.onDraw(canvas);
    }
}
