/*
 * Paged media platform list with pull to refresh and load more, requesting pages straight from the
 * prefecture service. getList asks for one page using the page_size resource; IoMainScheduler runs
 * the request off the main thread and delivers the result on it. A success replaces or appends the
 * adapter data and updates totalPage, and any failure rolls back pageNumber. pageNumber holds the
 * last page requested and is shared by the refresh and load-more handlers.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.MediaPlatformListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.ui.adapter.prefecture.MediaPlatformAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import butterknife.BindView;

/**
 * 媒体平台列表
 */
public class MediaPlatformFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.rcv_media_platform)
    RecyclerView rcvMediaPlatform;

    private MediaPlatformAdapter adapter;
    private int pageNumber = 1;
    /**
     * Starts at 1 so load more stays off until a response reports more pages; it keeps its old
     * value when a response has no page info.
     */
    private int totalPage = 1;

    public static MediaPlatformFragment newInstance() {
        MediaPlatformFragment fragment = new MediaPlatformFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_media_platform;
    }

    @Override
    protected void initView() {
        rcvMediaPlatform.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new MediaPlatformAdapter(null);
        rcvMediaPlatform.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void lazyLoadData() {
        getList(pageNumber);
    }

    /**
     * page is captured as final so the callbacks can compare it with pageNumber, which may have
     * moved on by the time the answer arrives.
     */
    private void getList(final int page) {
        ApiManager.getPrefectService().getMediaPlatformList(ParamFactory.getMediaPlatformParams(page, getResources().getInteger(R.integer.page_size)))
                .compose(new IoMainScheduler<BaseResponse<MediaPlatformListResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<MediaPlatformListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<MediaPlatformListResultBean> response) {
                        // With the view not bound, the answer is dropped.
                        if (refreshLayout == null) return;
                        // Called before the status check, so the spinner stops on every reply,
                        // including replies turned into errors below.
                        closeAnimation();
                        // Any status code other than 100 goes through onError with the server
                        // message, so the rollback and toast run as they would for a network
                        // failure.
                        if (100 != response.getResult().getStatus_info().getStatus_code()) {
                            onError(new Exception(response.getResult().getStatus_info().getStatus_message()));
                            return;
                        }
                        PageInfo pageInfo = response.getResult().getPage_info();
                        if (pageInfo != null) {
                            totalPage = pageInfo.getTotal_page_num();
                        }
                        // Page 1 of 4 leaves load more on; page 4 of 4 turns it off.
                        refreshLayout.setEnableLoadMore(page < totalPage);
                        if (page == 1) {
                            adapter.setNewData(response.getResult().getZone_list());
                        } else if (response.getResult().getZone_list() != null) {
                            adapter.addData(response.getResult().getZone_list());
                        }
                        if (adapter.getData().size() != 0) {
                            mStatusView.showContent();
                        } else {
                            mStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (refreshLayout == null) return;
                        closeAnimation();
                        // Rolls back only the page still awaited: a failed page 3 returns
                        // pageNumber to 2 so the next load more asks for 3 again, and page 1 is
                        // never lowered.
                        if (page == pageNumber && page > 1) pageNumber--;
                        if (adapter.getData().size() == 0) mStatusView.showEmpty();
                        ToastStaticUtils.showShortMessage(t.getMessage());
                    }
                });
    }

    private void closeAnimation() {
        // Stops only the spinner that is running, so the same call serves refresh and load more.
        if (refreshLayout.isRefreshing()) refreshLayout.finishRefresh();
        if (refreshLayout.isLoading()) refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        getList(pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        getList(pageNumber);
    }
}
