/*
 * Shows the current user's scan-code reading records in a vertical list that has pull-to-refresh
 * but no load-more. initView wires the refresh layout, status view and adapter. lazyLoadData and
 * onRefresh both call getScanList, which always asks for page "1" and, on success, replaces what
 * the adapter shows. The status view then switches to content, empty or error, depending on the
 * response status code, the returned list and whether anything is already listed.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.ScanCodeListResponse;
import com.cyrano.somnambulist.ui.adapter.prefecture.RecommendListAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 扫码阅读记录：列出扫过的文章，点击打开
 */
public class ScanListFragment extends BaseFragment implements OnRefreshListener {

    private SmartRefreshLayout mRefreshLayout;
    /**
     * Switches between content, empty and error pages; only the two request callbacks change it.
     */
    private MultipleStatusView mStatusView;
    /**
     * Starts with a null list, so getItemCount is 0 until the first successful load; onError
     * relies on that count to choose the error page.
     */
    private RecommendListAdapter adapter;

    public static ScanListFragment newInstance() {
        ScanListFragment fragment = new ScanListFragment();
        // An empty Bundle is attached so getArguments() is non-null even though nothing is read
        // from it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chose_topic_list;
    }

    @Override
    protected void initView() {
        View view = getView();
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mStatusView = view.findViewById(R.id.status_view);
        RecyclerView rcvScan = view.findViewById(R.id.rcv_chose_topic);
        rcvScan.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecommendListAdapter(getContext(), null);
        rcvScan.setAdapter(adapter);
        // Load-more stays off because only the first page is ever requested.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void lazyLoadData() {
        getScanList();
    }

    private void getScanList() {
        // Sends the user id with the page fixed at "1"; IoMainScheduler sets which threads the
        // request and its callbacks run on.
        ApiManager.getPrefectService().getScanCodeList(ParamFactory.getScanCodeList(AppInfoManager.getUserId(), "1"))
                .compose(new IoMainScheduler<ScanCodeListResponse>())
                .subscribe(new AdoreSubscriber<ScanCodeListResponse>() {
                    @Override
                    public void onNext(ScanCodeListResponse response) {
                        // Both callbacks stop here while the refresh layout field is null, so no
                        // view is touched.
                        if (mRefreshLayout == null) return;
                        // The spinner is stopped before the status check, so it stops on every
                        // outcome, including a failed status.
                        mRefreshLayout.finishRefresh();
                        // Only status code 100 counts as success. Any other code shows the
                        // server's message and the empty page, even when older items are still in
                        // the adapter.
                        if (100 != response.getResult().getStatus_info().getStatus_code()) {
                            ToastStaticUtils.showShortMessage(response.getResult().getStatus_info().getStatus_message());
                            mStatusView.showEmpty();
                        } else if (response.getResult().getScan_list() == null || response.getResult().getScan_list().isEmpty()) {
                            // A null or empty scan list shows the empty page and leaves the
                            // adapter's previous contents untouched.
                            mStatusView.showEmpty();
                        } else {
                            adapter.setRecommendList(response.getResult().getScan_list());
                            mStatusView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRefreshLayout == null) return;
                        mRefreshLayout.finishRefresh();
                        ToastStaticUtils.showShortMessage("加载失败，请稍后重试");
                        // The error page appears only when nothing is listed; with items already
                        // shown, the user gets only the toast and keeps the old list.
                        if (adapter.getItemCount() == 0) {
                            mStatusView.showError();
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull reloads the same first page and replaces the list.
        getScanList();
    }
}
