/*
 * Shows a paged list of credit detail entries with load-more paging. FindDetailsActivityPresenter
 * is asked for a page number and replies through updateDetailsList with the items and a PageInfo.
 * currentPageNum is shared by the load-more listener, the two refresh paths and the reply handler,
 * which overwrites it with the page number the reply reports. The content and error panels both
 * start hidden and stay hidden until the first reply or error.
 */
package com.cyrano.zgjsb.find.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.find.info.CreditsDetailListItem;
import com.cyrano.zgjsb.find.adapter.FindDetailsTaskAdapter;
import com.cyrano.zgjsb.find.contract.FindDetailsActivityContract;
import com.cyrano.zgjsb.find.presenter.FindDetailsActivityPresenter;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

/**
 * 发现-明细
 */
public class FindTaskDetailsActivity extends BaseActivity implements FindDetailsActivityContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.layout_network_error)
    LinearLayout mLayoutNetworkError;

    private FindDetailsTaskAdapter mAdapter;
    private FindDetailsActivityPresenter mPresenter;
    /**
     * The page last requested or received. It starts at 1 for the first request in initData.
     */
    private int currentPageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_details);
        ButterKnife.bind(this);
        initializeView();
        initData();
    }


    private void initData() {
        mPresenter = new FindDetailsActivityPresenter(this);
        mPresenter.getCreditsDetailsList(currentPageNum);
    }

    private void initializeView() {
        mTitle.setText("积分明细");
        mLayoutNetworkError.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.GONE);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new FindDetailsTaskAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void updateDetailsList(List<CreditsDetailListItem> creditsDetailList, final PageInfo pageInfo) {
        // One reply can answer either a load-more or a pull-to-refresh, so both the load-more
        // footer and the pull spinner are finished here.
        mAdapter.loadMoreComplete();
        mRefreshLayout.setRefreshing(false);
        // Taking the page number from the reply means load-more continues from the page that
        // actually came back, not the one that was asked for.
        currentPageNum = pageInfo.getCurrentPageNum();
        // A reply for page 2 or later is appended to the list. A reply for page 0 or 1 replaces
        // the list.
        if (currentPageNum > 1) {
            mAdapter.addData(creditsDetailList);
        } else {
            mAdapter.setNewData(creditsDetailList);
        }
        // The listener is registered again on every reply so it captures the latest pageInfo. For
        // example, with 3 total pages, being on page 2 requests page 3, while being on page 3
        // calls loadMoreEnd, which stops further requests.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (currentPageNum < pageInfo.getTotalPageNum()) {
                    currentPageNum++;
                    mPresenter.getCreditsDetailsList(currentPageNum);
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);

        mLayoutNetworkError.setVisibility(View.GONE);
        mContentLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void showLoading() {
        // The presenter drives the spinner through showLoading and hideLoading, separately from
        // the load-more footer.
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showNetworkError() {
        // The content is hidden so the error panel, with its refresh and network-settings buttons,
        // takes its place.
        mRefreshLayout.setRefreshing(false);
        mContentLayout.setVisibility(View.GONE);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        // A refresh requests page 0. The page number in the reply then decides, as in
        // updateDetailsList, whether the list is replaced or appended to.
        currentPageNum = 0;
        if (mPresenter != null) {
            mPresenter.getCreditsDetailsList(currentPageNum);
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick({R.id.btn_refresh, R.id.btn_check_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // The error-panel refresh button resets paging exactly like a pull-to-refresh
                // does.
                currentPageNum = 0;
                if (mPresenter != null) {
                    mPresenter.getCreditsDetailsList(currentPageNum);
                }
                break;
            case R.id.btn_check_network:
                FhfxUtil.gotoSettingActivity(this);
                break;
        }
    }
}
