/*
 * Shows a refreshable, paged list of video news items for one category and opens a detail screen
 * when an item is tapped. The category id goes through the fragment arguments into a
 * NewsVideoPresenter. Pull-to-refresh and load-more callbacks drive that presenter. The presenter
 * answers through clearData, updateView, loadEnd and showMessage, which edit the shared mList,
 * redraw the adapter and stop the refresh or load animations. The presenter is attached to this
 * view only in onResume. Load-more is turned off at loadEnd and turned back on at every refresh.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.mvp.contract.news.NewsVideoContract;
import com.cyrano.somnambulist.mvp.presenter.news.NewsVideoPresenter;
import com.cyrano.somnambulist.ui.activity.news.NewsVideoDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsVideoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, as the refresh layout's refresh and load-more listener, and as
 * the adapter's item click listener; initListener registers all three.
 */
public class NewsVideoFragment extends BaseFragment implements NewsVideoContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Stays null when the fragment was created without arguments, so every presenter call below is
     * guarded.
     */
    private NewsVideoContract.Presenter mPresenter;
    private NewsVideoAdapter mAdapter;
    /**
     * Shared by reference with mAdapter: updateView appends to it and clearData empties it, so it
     * must be the same instance the adapter was built with.
     */
    private List<NewsArticleListResultBean.NewspaperNewsTitleBean> mList = null;
    private boolean isVisible = false;

    /**
     * Stores the id under the "categoryId" key, which initData reads back to build the presenter.
     */
    public static NewsVideoFragment newInstance(String categoryId){
        NewsVideoFragment fragment = new NewsVideoFragment();
        Bundle args = new Bundle();
        args.putString("categoryId",categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_picture;
    }

    @Override
    protected void initData() {

        if (getArguments() != null){
            // With no arguments bundle this is skipped, and refresh, load-more and attach all do
            // nothing.
            mPresenter = new NewsVideoPresenter(getArguments().getString("categoryId"));
        }
        mList = new ArrayList<>();

        mAdapter = new NewsVideoAdapter(mList);
    }

    @Override
    protected void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Replaces the list and adapter created in initData, so the instances made here are the
        // ones the RecyclerView shows and initListener registers on.
        mList = new ArrayList<>();
        mAdapter = new NewsVideoAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    @Override
    public void showMessage(String message) {
        // The message text is not displayed; a presenter message only stops whichever animation is
        // running.
        loadComplete();
    }

    @Override
    public void updateView(List<NewsArticleListResultBean.NewspaperNewsTitleBean> list) {
        // Stops the animation before the empty check, so an empty or null page still ends the
        // spinner.
        loadComplete();
        if (list == null || list.isEmpty()) {
            return;
        }
        // Pages accumulate: two loads of 10 items give 20 rows, and a refresh starts over only
        // through clearData.
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // The null check covers a call that arrives before initData has created the list.
        if (mList != null) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadEnd() {
        loadComplete();

        if (mRefreshLayout != null) {
            // Blocks further load-more once the presenter reports the end; onRefresh turns it back
            // on.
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
        // Re-enabled on every refresh, so a list that reached its end can page again after
        // reloading.
        mRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Attaches on every resume, so the presenter is given this view again each time the
            // fragment comes back.
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getChildFragmentManager() != null && getActivity() != null){
            // Navigation depends on this login check; when it returns false the tap does nothing
            // here.
            boolean judgeLogin = AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity());
            if (judgeLogin){
                // The click position is used directly as an index into mList, the adapter's data.
                NewsArticleListResultBean.NewspaperNewsTitleBean articleListBean = mList.get(position);
                if (articleListBean == null){
                    return;
                }
                // The bean goes under the "data" extra; putExtra accepts it only as a Serializable
                // or Parcelable value.
                Intent intent = new Intent(getActivity(), NewsVideoDetailsActivity.class)
                        .putExtra("data", articleListBean);
                ActivityUtils.startActivity(intent);
            }
        }
    }

    /**
     * 加载完成
     */
    private void loadComplete() {
        // Both states are checked because a refresh or a load-more may be running; the null check
        // covers calls made after the views are unbound.
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }

            if (mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    protected void lazyLoadData() {

    }
}
