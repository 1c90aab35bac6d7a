/*
 * Shows a category's picture-article list with pull-to-refresh and load-more, and hands all paging
 * to a presenter built from the categoryId argument. The presenter drives the list through
 * clearData, updateView, loadEnd and showMessage, and each of these also ends any running refresh
 * animation. The presenter is attached again on every onResume and exists only when arguments were
 * set. Tapping an item opens its details after a login check.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.mvp.contract.news.NewsPictureContract;
import com.cyrano.somnambulist.mvp.presenter.news.NewsPicturePresenter;
import com.cyrano.somnambulist.ui.activity.news.NewsPictureDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsPictureAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsPictureFragment extends BaseFragment implements NewsPictureContract.View,
        OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;//RecyclerView
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;//缺省页
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;//刷新
    private NewsPictureContract.Presenter mPresenter;
    private NewsPictureAdapter mAdapter;//适配器
    /**
     * Backing list shared with the adapter; presenter callbacks change it and then notify the
     * adapter.
     */
    private List<NewsArticleListResultBean.NewspaperNewsTitleBean> mList = null;
    //用户是否可见當前Fragment
    private boolean isVisible = false;

    /**
     * create new instance
     *
     * @param categoryId get data include categoryId
     */
    public static NewsPictureFragment newInstance(String categoryId) {
        NewsPictureFragment fragment = new NewsPictureFragment();
        Bundle data = new Bundle();
        // This key must match the one initData reads.
        data.putString("categoryId", categoryId);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_picture;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaches on every resume; a fragment created without arguments never gets a presenter,
        // so refresh and load-more then do nothing.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            mPresenter = new NewsPicturePresenter(getArguments().getString("categoryId"));
        }
        mList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new list is created here and handed to the adapter, and every later callback changes
        // this instance.
        mList = new ArrayList<>();
        mAdapter = new NewsPictureAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    @Override
    public void showMessage(String message) {
        // A message only ends the refresh animation; its text is not displayed.
        loadComplete();
    }

    @Override
    public void updateView(List<NewsArticleListResultBean.NewspaperNewsTitleBean> dataList) {
        loadComplete();
        // A null or empty page still stops the animation but leaves the list unchanged.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // New items are always appended; a refresh replaces the list only if clearData runs first.
        mList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // Does nothing before initData has created the list.
        if (mList != null) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadEnd() {
        // Called when no more pages exist; load-more stays off until the next refresh turns it
        // back on.
        loadComplete();
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mPresenter != null) {
            mPresenter.loadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mPresenter != null) {
            mPresenter.refresh();
        }
        // Turns load-more back on after loadEnd switched it off, because the refreshed list starts
        // paging again.
        mRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // rv中点击事件
        if (getChildFragmentManager() == null || getActivity() == null) {
            return;
        }
        //登录控制
        if (AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())) {
            Intent intent = new Intent(getActivity(), NewsPictureDetailsActivity.class);
            // Positions index mList directly, since the adapter was built on this same list.
            intent.putExtra("data", mList.get(position));
            startActivity(intent);
        }
    }

    /**
     * 方法摘要：SmartRefreshLayout 加载结束
     */
    private void loadComplete() {
        // The null check covers callbacks that arrive after the views were unbound.
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            if (mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadMore();
            }
        }
    }


}
