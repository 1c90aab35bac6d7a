/*
 * A NestedScrollView that reports every scroll change and, by debouncing, the moment scrolling
 * stops. Each onScrollChanged calls onScrolling and reschedules one shared stop Runnable, so
 * onScrollStop fires only after STOP_DELAY milliseconds pass with no further change. A static
 * helper also sizes a ListView to the full height of its items.
 */
package com.cyrano.somnambulist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;

/**
 * 可监听滚动中、滚动停止的ScrollView
 */
public class ObservableScrollView extends NestedScrollView {

    private static final long STOP_DELAY = 100;

    private OnScrollStatusListener mListener;

    private final Runnable mStopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onScrollStop();
            }
        }
    };

    public interface OnScrollStatusListener {
        void onScrollStop();

        void onScrolling();
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrolling();
            // Removing the pending stop before reposting it gives one stop call per pause; scroll
            // changes 40 ms apart push the stop back each time.
            removeCallbacks(mStopRunnable);
            postDelayed(mStopRunnable, STOP_DELAY);
        }
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both specs, so each item reports its natural
            // height.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three items of 40 px with a 2 px divider give 120 + 2 × 2 = 124; an empty
        // adapter gives 0, since max keeps the divider count from going negative.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
