/*
 * Draws a divider from the theme's listDivider drawable after each attached child except the last,
 * and reserves room for it below (vertical) or to the right of (horizontal) every item. onDraw
 * places the drawable from each child's edge plus its margin, and getItemOffsets makes room of the
 * drawable's intrinsic size. If the theme supplies no drawable, nothing is drawn and no space is
 * reserved.
 */
package com.cyrano.zgjsb.home.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

//列表分割线，最后一项下面不画
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    /**
     * Any orientation other than VERTICAL, including HORIZONTAL, takes the horizontal branches
     * below.
     */
    public static final int VERTICAL = 1;

    private final Drawable mDivider;
    private final int mOrientation;

    public MyDividerItemDecoration(Context context, int orientation) {
        // The theme may give no drawable, so mDivider can be null; both overrides check for this.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        // Stopping at childCount - 1 leaves out the last child currently attached; with 5
        // children, dividers follow children 0 to 3.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL) {
                // A child with bottom 200 and bottomMargin 8, plus a 2px drawable, gets a divider
                // from 208 to 210, spanning the parent's width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDivider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + mDivider.getIntrinsicWidth(),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        if (mOrientation == VERTICAL) {
            // Only the bottom edge is inset, by exactly the height the divider is drawn at in
            // onDraw.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
