// Stand-in for PhotoView's PhotoViewAttacher (com.github.chrisbanes.photoview): pinch and double-tap zoom, drag, photo
// taps and long clicks on an ImageView through its image matrix.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;
    private float mMinScale = 1f;
    private float mMaxScale = 3f;
    private OnPhotoTapListener mPhotoTapListener;
    private View.OnLongClickListener mLongClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mScaleDetector.isInProgress()) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // The library steps through three levels on double tap, minimum, medium (1.75 by
                // default) and maximum, and animates the change; this stub jumps between minimum
                // and maximum only.
                scaleBy((scale < (mMinScale + mMaxScale) / 2 ? mMaxScale : mMinScale) / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (mPhotoTapListener != null && rect.contains(e.getX(), e.getY())) {
                    mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                } else {
                    // The library runs its own click listener on each confirmed tap before the
                    // photo tap; this stub falls back to performClick only when no photo tap is
                    // reported.
                    mImageView.performClick();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongClickListener != null) {
                    mLongClickListener.onLongClick(mImageView);
                }
            }
        });
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // The library throws IllegalStateException for MATRIX; this stub ignores it silently.
        if (scaleType != ImageView.ScaleType.MATRIX) {
            mScaleType = scaleType;
            update();
        }
    }

    public void setMinimumScale(float minimumScale) {
        // Unlike the library, which throws IllegalArgumentException unless minimum < medium <
        // maximum, this stub and setMaximumScale accept any value.
        mMinScale = minimumScale;
    }

    public void setMaximumScale(float maximumScale) {
        mMaxScale = maximumScale;
    }

    public float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void update() {
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        Drawable drawable = mImageView.getDrawable();
        int viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        if (drawable != null && viewWidth > 0 && viewHeight > 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            if (mScaleType == ImageView.ScaleType.CENTER_CROP) {
                float scale = Math.max(dst.width() / src.width(), dst.height() / src.height());
                mBaseMatrix.postScale(scale, scale);
                mBaseMatrix.postTranslate((dst.width() - src.width() * scale) / 2, (dst.height() - src.height() * scale) / 2);
            } else if (mScaleType == ImageView.ScaleType.FIT_START) {
                mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
            } else if (mScaleType == ImageView.ScaleType.FIT_END) {
                mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
            } else if (mScaleType == ImageView.ScaleType.FIT_XY) {
                mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
            } else {
                mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            }
        }
        applyMatrix();
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        float target = Math.max(mMinScale, Math.min(mMaxScale, getScale() * factor));
        factor = target / getScale();
        mSuppMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    private RectF getDisplayRect() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        Drawable drawable = mImageView.getDrawable();
        if (drawable == null) {
            mDisplayRect.setEmpty();
        } else {
            mDisplayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mDrawMatrix.mapRect(mDisplayRect);
        }
        return mDisplayRect;
    }

    private void applyMatrix() {
        RectF rect = getDisplayRect();
        int viewWidth = mImageView.getWidth();
        int viewHeight = mImageView.getHeight();
        float dx = 0;
        float dy = 0;
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        mSuppMatrix.postTranslate(dx, dy);
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        // This stub consumes every touch, even with no drawable, and keeps the parent from
        // intercepting whenever zoomed in, where the library lets the parent take drags at the
        // image's edge.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }
}
