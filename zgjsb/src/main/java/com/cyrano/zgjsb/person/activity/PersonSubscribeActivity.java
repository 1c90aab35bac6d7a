/*
 * Lists the user's subscribed journals in a three-column grid with pull-to-refresh and paged
 * load-more. Every load goes through the presenter's getPersonSubscribeList with a page number.
 * The presenter answers through updateSubscribeList, showEmptyView, showLoading, hideLoading or
 * LoadingOutTime. mCurrentPage is shared state: refresh, onResume and showEmptyView reset it to
 * FIRST_PAGE, load-more increments it, and each response overwrites it with the page the server
 * reports. A first-page response replaces the adapter data, while later pages append to it.
 */
package com.cyrano.zgjsb.person.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.person.info.UserSubscribeListItem;
import com.cyrano.zgjsb.person.adapter.PersonMagazineSubscribeAdapter;
import com.cyrano.zgjsb.person.contract.PersonSubscribeContract;
import com.cyrano.zgjsb.person.presenter.PersonSubscribePresenter;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class PersonSubscribeActivity extends BaseActivity implements PersonSubscribeContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Paging is 1-based; page 1 is the one that replaces the list instead of appending.
     */
    private static final int FIRST_PAGE = 1;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    private PersonSubscribePresenter mSubscribePresenter;
    private PersonMagazineSubscribeAdapter mSubscribeAdapter;
    private int mCurrentPage = FIRST_PAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_subscribe);
        ButterKnife.bind(this);

        initializeView();
        initData();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_subscribe);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts with no data, so the empty view set below is what shows until a response arrives.
        mSubscribeAdapter = new PersonMagazineSubscribeAdapter(null);
        mRecyclerView.setAdapter(mSubscribeAdapter);
        mSubscribeAdapter.bindToRecyclerView(mRecyclerView);
        // The empty view's label is set in code, overriding the shared layout's text for this
        // screen.
        View emptyView = LayoutInflater.from(App.getContext()).inflate(R.layout.layout_empty, null);
        ((TextView) emptyView.findViewById(R.id.txt_empty)).setText("无订阅期刊");
        mSubscribeAdapter.setEmptyView(emptyView);

        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        mSubscribePresenter = new PersonSubscribePresenter(this);
        mSubscribePresenter.getPersonSubscribeList(mCurrentPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well, so on first start page 1 is requested both from initData
        // and from here. On later returns it reloads from the first page so the list reflects
        // changes made elsewhere.
        mCurrentPage = FIRST_PAGE;
        mSubscribePresenter.getPersonSubscribeList(mCurrentPage);
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void updateSubscribeList(final List<UserSubscribeListItem> userSubscribeList, final PageInfo pageInfo) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }

        // Ends any load-more in progress before the list changes.
        mSubscribeAdapter.loadMoreComplete();
        // Uses the page number reported in pageInfo rather than the one requested, so later
        // increments start from the server's value.
        mCurrentPage = pageInfo.getCurrentPageNum();
        // For example, a response for page 2 appends its items, while a page 1 response from
        // refresh or resume replaces them.
        if (mCurrentPage > FIRST_PAGE) {
            mSubscribeAdapter.addData(userSubscribeList);
        } else {
            mSubscribeAdapter.setNewData(userSubscribeList);
        }

        // Only an exact match marks the end; with totalPageNum 3, the footer ends after page 3
        // arrives.
        if (mCurrentPage == pageInfo.getTotalPageNum()) {
            mSubscribeAdapter.loadMoreEnd();
        }

        // Registered again on every response so the callback sees the latest pageInfo's total.
        // With 3 pages and page 2 loaded, it asks for page 3; at page 3 it only ends load-more.
        mSubscribeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mCurrentPage < pageInfo.getTotalPageNum()) {
                    mCurrentPage++;
                    mSubscribePresenter.getPersonSubscribeList(mCurrentPage);
                } else {
                    mSubscribeAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);
    }

    @Override
    public void hideLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showEmptyView() {
        // Resets paging and clears the data so the adapter shows the empty view.
        mCurrentPage = FIRST_PAGE;
        mSubscribeAdapter.setNewData(null);
    }

    @Override
    public void LoadingOutTime() {
        Toast.makeText(this, "用户已退出登录！", Toast.LENGTH_SHORT).show();
        PersonUtil.setMemberInfo(null);
        PersonUtil.setValidateInfo(null);

        PersonSharedPreferences sharedPreferences = new PersonSharedPreferences(App.getContext());
        sharedPreferences.saveLoginState(false);
        sharedPreferences.cleanUserInfo();
    }

    @Override
    public void onRefresh() {
        // A swipe restarts from page 1, whose response replaces the list and stops the refresh
        // spinner.
        mCurrentPage = FIRST_PAGE;
        mSubscribePresenter.getPersonSubscribeList(mCurrentPage);
    }
}
