// Stand-in for LargeImageView (com.shizhefei.view.largeimage): shows a big image that the user zooms and pans, within
// the scale limits that the CriticalScaleValueHook gives.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

/**
 * Unlike the library's view, which extends View and decodes only the visible tiles, this stub
 * extends ImageView and holds the whole drawable, with no setImage overloads for resources or
 * decoder factories.
 */
public class LargeImageView extends ImageView {
    private static final float DEFAULT_MAX_SCALE = 4f;
    private static final float DEFAULT_MIN_SCALE = 1f;

    private final PhotoViewAttacher mAttacher;
    private CriticalScaleValueHook mCriticalScaleValueHook;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttacher = new PhotoViewAttacher(this);
    }

    public void setCriticalScaleValueHook(CriticalScaleValueHook criticalScaleValueHook) {
        mCriticalScaleValueHook = criticalScaleValueHook;
    }

    public void setImage(Drawable drawable) {
        setImageDrawable(drawable);
        int width = drawable == null ? 0 : drawable.getIntrinsicWidth();
        int height = drawable == null ? 0 : drawable.getIntrinsicHeight();
        float max = DEFAULT_MAX_SCALE;
        float min = DEFAULT_MIN_SCALE;
        if (mCriticalScaleValueHook != null) {
            max = mCriticalScaleValueHook.getMaxScale(this, width, height, max);
            min = mCriticalScaleValueHook.getMinScale(this, width, height, min);
        }
        mAttacher.setMinimumScale(min);
        mAttacher.setMaximumScale(max);
        mAttacher.update();
    }

    public void setImage(Bitmap bitmap) {
        setImage(new BitmapDrawable(getResources(), bitmap));
    }

    public interface CriticalScaleValueHook {
        float getMinScale(LargeImageView largeImageView, int imageWidth, int imageHeight, float suggestMinScale);

        float getMaxScale(LargeImageView largeImageView, int imageWidth, int imageHeight, float suggestMaxScale);
    }
}
