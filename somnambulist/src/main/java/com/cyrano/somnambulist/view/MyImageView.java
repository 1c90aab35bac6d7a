/*
 * Every constructor enables adjustViewBounds, so the view may resize to keep its drawable's aspect
 * ratio when one dimension is wrap_content.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按宽度等比例显示的图片
 */
public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context) {
        this(context, null);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }
}
