/*
 * Shows the signed-in user's orders as a paged list fetched from the person service, with
 * pull-to-refresh and load-more. initView installs an empty adapter and turns load-more off until
 * a response reports further pages, and start asks for page 1. onRefresh and onLoadMore move the
 * shared page counter before calling getOrderList. getOrderList captures the page it asked for, so
 * its callbacks can replace or append rows and roll the counter back on failure. Both callbacks
 * stop any running refresh animation and choose between the empty view and the content view.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.PersonOrderListResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.ui.adapter.person.PersonOrderListAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import butterknife.BindView;

/**
 * 我的订单：分页显示订阅订单
 */
public class PersonOrderActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.rcv_order_list)
    RecyclerView rcvOrderList;

    /**
     * Starts with null data; onNext replaces the list for page 1 and appends to it for later
     * pages.
     */
    private PersonOrderListAdapter adapter;
    /**
     * One-based page to request next; onLoadMore increments it before requesting and onRefresh
     * resets it to 1.
     */
    private int page = 1;
    /**
     * Value of page when a refresh began, restored if that refresh fails so load-more resumes
     * where the list left off.
     */
    private int pageBeforeRefresh = 1;

    @Override
    protected int getResId() {
        return R.layout.activity_person_order;
    }

    @Override
    protected void initView() {
        rcvOrderList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PersonOrderListAdapter(null);
        rcvOrderList.setAdapter(adapter);
        // Load-more stays off until a response shows that more pages exist than the one requested.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void start() {
        getOrderList();
    }

    private void getOrderList() {
        // The page is copied because page can change before the response arrives, for example by a
        // refresh during a load-more, and the callbacks must compare against the page actually
        // sent.
        final int requestPage = page;
        ApiManager.getPersonService().getOrderList(ParamFactory.getPersonOrderListParams(AppInfoManager.getUserId(), requestPage,
                String.valueOf(getResources().getInteger(R.integer.page_size))))
                .compose(new IoMainScheduler<BaseResponse<PersonOrderListResponse>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PersonOrderListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<PersonOrderListResponse> response) {
                        // Skip all UI work once the activity is finishing.
                        if (isFinishing()) return;
                        closeAnimation();
                        StatusInfo statusInfo = response.getResult().getStatus_info();
                        // Any status code other than 100 counts as failure and goes through
                        // onError, so rollback and the toast work as for network errors.
                        if (100 != statusInfo.getStatus_code()) {
                            onError(new Exception(statusInfo.getStatus_message()));
                            return;
                        }
                        PageInfo pageInfo = response.getResult().getPage_info();
                        // With requestPage 2 and total_page_num 3 load-more stays on; with
                        // requestPage 3 it turns off, and missing page info also turns it off.
                        mRefreshLayout.setEnableLoadMore(pageInfo != null && requestPage < pageInfo.getTotal_page_num());
                        // Page 1 (first load or refresh) replaces the list, and later pages append
                        // only when the list they return is non-null.
                        if (requestPage == 1) {
                            adapter.setNewData(response.getResult().getOrder_list());
                        } else if (response.getResult().getOrder_list() != null) {
                            adapter.addData(response.getResult().getOrder_list());
                        }
                        if (adapter.getData().size() == 0) {
                            mStatusView.showEmpty();
                        } else {
                            mStatusView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isFinishing()) return;
                        closeAnimation();
                        // A failed load-more of page 3 sets page back to 2, so the next load-more
                        // retries page 3. A failed refresh restores the saved page, for example 4.
                        // If page moved since the request, nothing is rolled back.
                        if (requestPage == page && page > 1) page--;
                        else if (requestPage == 1 && page == 1) page = pageBeforeRefresh;
                        // Rows already loaded stay visible on failure; the empty view appears only
                        // when nothing is loaded.
                        if (adapter.getData().size() == 0) mStatusView.showEmpty();
                        ToastStaticUtils.showShortMessage(t.getMessage());
                    }
                });
    }

    private void closeAnimation() {
        // Stops whichever animation is running; both callbacks call this before touching the list.
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
        if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onError undoes it if the load fails.
        page++;
        getOrderList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Saved so a failed refresh can put the counter back.
        pageBeforeRefresh = page;
        page = 1;
        getOrderList();
    }
}
