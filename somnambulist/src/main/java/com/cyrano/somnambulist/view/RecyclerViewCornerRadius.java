/*
 * An ItemDecoration that clips the RecyclerView's drawing to a rounded rectangle the size of the
 * view. The path is rebuilt on each draw from the current radius; setCornerRadius triggers a
 * redraw and destroy detaches the decoration from the list.
 */
package com.cyrano.somnambulist.view;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 把RecyclerView的内容裁剪成圆角
 */
public class RecyclerViewCornerRadius extends RecyclerView.ItemDecoration {

    private RecyclerView mRecyclerView;
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RecyclerViewCornerRadius(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void setCornerRadius(int radius) {
        mRadius = radius;
        if (mRecyclerView != null) {
            mRecyclerView.invalidate();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        mRect.set(0, 0, parent.getWidth(), parent.getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // The clip is not restored here, so it stays on the canvas for what is drawn on it
        // afterwards; radius 0 clips to a plain rectangle.
        c.clipPath(mPath);
    }

    public void destroy() {
        if (mRecyclerView != null) {
            mRecyclerView.removeItemDecoration(this);
            mRecyclerView = null;
        }
    }
}
