// Stand-in for MultipleStatusView (com.classic.common): shows its content, or a loading, empty, error or no-network view
// in its place; the state views come from the layout attributes loadingView, emptyView, errorView, noNetworkView.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MultipleStatusView extends RelativeLayout {

    public static final int STATUS_CONTENT = 0x00;
    public static final int STATUS_LOADING = 0x01;
    public static final int STATUS_EMPTY = 0x02;
    public static final int STATUS_ERROR = 0x03;
    public static final int STATUS_NO_NETWORK = 0x04;

    private int mLoadingViewResId;
    private int mEmptyViewResId;
    private int mErrorViewResId;
    private int mNoNetworkViewResId;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private View mNoNetworkView;
    private final List<View> mStateViews = new ArrayList<>();
    private int mViewStatus = STATUS_CONTENT;
    private OnClickListener mOnRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                int value = attrs.getAttributeResourceValue(i, 0);
                if ("loadingView".equals(name)) {
                    mLoadingViewResId = value;
                } else if ("emptyView".equals(name)) {
                    mEmptyViewResId = value;
                } else if ("errorView".equals(name)) {
                    mErrorViewResId = value;
                } else if ("noNetworkView".equals(name)) {
                    mNoNetworkViewResId = value;
                }
            }
        }
    }

    public int getViewStatus() {
        return mViewStatus;
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
    }

    public final void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = inflateOr(mLoadingViewResId, new ProgressBar(getContext()));
        }
        show(STATUS_LOADING, mLoadingView);
    }

    public final void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = inflateOr(mEmptyViewResId, text("暂无数据"));
        }
        show(STATUS_EMPTY, mEmptyView);
    }

    public final void showError() {
        if (mErrorView == null) {
            mErrorView = inflateOr(mErrorViewResId, text("加载失败，点击重试"));
        }
        show(STATUS_ERROR, mErrorView);
    }

    public final void showNoNetwork() {
        if (mNoNetworkView == null) {
            mNoNetworkView = inflateOr(mNoNetworkViewResId, text("网络异常，点击重试"));
        }
        show(STATUS_NO_NETWORK, mNoNetworkView);
    }

    public final void showContent() {
        mViewStatus = STATUS_CONTENT;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(mStateViews.contains(child) ? GONE : VISIBLE);
        }
    }

    private TextView text(String message) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(message);
        return view;
    }

    private View inflateOr(int layoutResId, View fallback) {
        View view = layoutResId != 0 ? LayoutInflater.from(getContext()).inflate(layoutResId, this, false) : fallback;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (view == fallback) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
        }
        addView(view, params);
        mStateViews.add(view);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click anywhere on the state view retries, and only in the error and no-network
                // states; the library also offers retry from the empty view.
                if (mOnRetryClickListener != null && (mViewStatus == STATUS_ERROR || mViewStatus == STATUS_NO_NETWORK)) {
                    mOnRetryClickListener.onClick(v);
                }
            }
        });
        return view;
    }

    private void show(int status, View stateView) {
        mViewStatus = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == stateView ? VISIBLE : GONE);
        }
    }
}
