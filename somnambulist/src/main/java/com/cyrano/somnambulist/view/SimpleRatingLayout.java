/*
 * A horizontal row of five star ImageViews built in the constructor. Tapping star n sets the
 * rating to n, redraws the stars and reports n to the listener, while setRatingNum changes only
 * the display and makes no callback. Clicks are ignored while mEnableClick is off.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 五颗星的评分，点击第n颗星评n分
 */
public class SimpleRatingLayout extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private final ImageView[] mStars = new ImageView[STAR_COUNT];
    private int mRatingNum;
    private boolean mEnableClick = true;
    private OnRatingNumChangeListener mListener;

    public interface OnRatingNumChangeListener {
        void currentRatingNum(int num);
    }

    public SimpleRatingLayout(Context context) {
        this(context, null);
    }

    public SimpleRatingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Captured once per star, so each click listener holds its own final 1-based value.
            final int num = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mEnableClick) {
                        return;
                    }
                    setRatingNum(num);
                    if (mListener != null) {
                        mListener.currentRatingNum(num);
                    }
                }
            });
            mStars[i] = star;
            addView(star);
        }
        // The row starts with every star off.
        setRatingNum(0);
    }

    public void setNumChangeListener(OnRatingNumChangeListener listener) {
        mListener = listener;
    }

    public int getRatingNum() {
        return mRatingNum;
    }

    public void setRatingNum(int ratingNum) {
        // Stars whose index is below the value light up, so 3 lights stars 0–2; values above five
        // light all of them, zero or less lights none, and the raw value is stored as given.
        mRatingNum = ratingNum;
        for (int i = 0; i < STAR_COUNT; i++) {
            mStars[i].setImageResource(i < ratingNum ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public void setEnableClick(boolean enableClick) {
        mEnableClick = enableClick;
    }
}
