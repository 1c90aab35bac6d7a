/*
 * An image view that casts a shadow by giving itself a fixed elevation.
 */
package com.cyrano.zgjsb.read.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

//杂志目录页带阴影的封面
public class ShadowImageView extends AppCompatImageView {

    public ShadowImageView(Context context) {
        this(context, null);
    }

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is 8 dp converted to pixels: at density 3.0 it comes to 24 px.
        setElevation(8 * context.getResources().getDisplayMetrics().density);
    }
}
