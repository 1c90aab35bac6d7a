/*
 * Lays out every item of a BaseAdapter side by side in one horizontal LinearLayout inside a scroll
 * view, with no view recycling. setAdapter moves the data observer onto the new adapter and
 * rebuilds the row. Each later change notification rebuilds it again through fillViews, which
 * clears the container and creates one view per position. Clicks on an item view go to the
 * listener set by setOnItemClickListener. That listener is read at click time, so it can be set
 * before or after the adapter.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 横向排列Adapter条目的列表
 */
public class CustomHorizontalListView extends HorizontalScrollView {

    private final LinearLayout mContainer;
    private BaseAdapter mAdapter;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }
    };

    public CustomHorizontalListView(Context context) {
        this(context, null);
    }

    public CustomHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering the old adapter first stops its later changes from rebuilding this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        fillViews();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void fillViews() {
        mContainer.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so the adapter builds a fresh view for every position on
            // every rebuild.
            View view = mAdapter.getView(i, null, mContainer);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The parent argument is null because no AdapterView exists here, so
                        // listeners must not use it.
                        mOnItemClickListener.onItemClick(null, v, position, mAdapter.getItemId(position));
                    }
                }
            });
            mContainer.addView(view);
        }
    }
}
