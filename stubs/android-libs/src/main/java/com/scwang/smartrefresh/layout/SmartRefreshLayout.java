// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): wraps its content, pull down refreshes and pull up loads more
// through the listeners, and keeps the refreshing / loading state until the caller finishes it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Drags are caught only through onInterceptTouchEvent; unlike the library, this stub takes no part
 * in nested scrolling, so a nested scrolling child may not trigger it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private float mDownY;
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = DensityUtil.dp2px(60);
        mHeader = newIndicator(Gravity.TOP);
        mFooter = newIndicator(Gravity.BOTTOM);
    }

    private TextView newIndicator(int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerDistance, gravity));
        return view;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null && !mRefreshing && !mLoading;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null && !mRefreshing && !mLoading;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (content == null || Math.abs(dy) < mTouchSlop) {
                    break;
                }
                if (dy > 0 && canRefresh() && !content.canScrollVertically(-1)) {
                    mDragDirection = 1;
                } else if (dy < 0 && canLoadMore() && !content.canScrollVertically(1)) {
                    mDragDirection = -1;
                }
                break;
        }
        return mDragDirection != 0 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDragDirection == 0) {
            return super.onTouchEvent(event);
        }
        View content = getContent();
        float offset = (event.getY() - mDownY) / 2;
        offset = mDragDirection > 0 ? Math.max(0, Math.min(offset, mTriggerDistance * 2))
                : Math.min(0, Math.max(offset, -mTriggerDistance * 2));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(offset);
                TextView indicator = mDragDirection > 0 ? mHeader : mFooter;
                indicator.setVisibility(VISIBLE);
                boolean ready = Math.abs(offset) >= mTriggerDistance;
                indicator.setText(mDragDirection > 0 ? (ready ? "释放立即刷新" : "下拉可以刷新") : (ready ? "释放立即加载" : "上拉加载更多"));
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(offset) >= mTriggerDistance) {
                    if (mDragDirection > 0) {
                        startRefresh();
                    } else {
                        startLoadMore();
                    }
                } else {
                    reset();
                }
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                reset();
                mDragDirection = 0;
                return true;
        }
        return true;
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeader.setVisibility(VISIBLE);
        mHeader.setText("正在刷新...");
        View content = getContent();
        if (content != null) {
            content.setTranslationY(mTriggerDistance);
        }
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mLoading = true;
        mFooter.setVisibility(VISIBLE);
        mFooter.setText("正在加载...");
        View content = getContent();
        if (content != null) {
            content.setTranslationY(-mTriggerDistance);
        }
        mLoadMoreListener.onLoadMore(this);
    }

    private void reset() {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(0);
        }
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        // Unlike the library, which animates the header away after a short delay, this stub resets
        // the content and indicators at once.
        reset();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        reset();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshListener == null || mRefreshing) {
            return false;
        }
        // This stub refreshes at once without animation and ignores setEnableRefresh and a running
        // load, which the library checks before starting.
        startRefresh();
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }
}
