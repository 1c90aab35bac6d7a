/*
 * Shows the live-review list for one category as a paged, pull-to-refresh list and opens a detail
 * screen for a tapped row. initData attaches the presenter and reads the name and id from the
 * arguments. initView builds the empty adapter, which initListener then wires to refresh,
 * load-more and item clicks, and lazyLoadData requests page one. The presenter replies through
 * updateListData, getDataError and closeAnimation. The page field is shared by the load, refresh
 * and error paths so that a failed page can be requested again.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.NewsLiveReviewListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.mvp.contract.news.NewsLiveReviewContract;
import com.cyrano.somnambulist.mvp.presenter.news.NewsLiveReviewPresenter;
import com.cyrano.somnambulist.ui.activity.news.LiveReviewDetailActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsLiveReviewListAdapter;

import java.util.List;

/**直播回顾fragment
 */

public class LiveReviewFragment extends BaseFragment implements NewsLiveReviewContract.View,OnRefreshLoadMoreListener,BaseQuickAdapter.OnItemClickListener {
    /**
     * Resource type sent unchanged with every request from this fragment.
     */
    private static final String RESOURCE_TYPE = "4";

    //绑定的视图
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;


    /**
     * Stores the name and id under the keys that initData reads back.
     */
    public static LiveReviewFragment newInstance(String name,String theId){
        LiveReviewFragment liveReviewFragment = new LiveReviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_NAME,name);
        bundle.putString(EXTRA_ID,theId);
        liveReviewFragment.setArguments(bundle);
        return liveReviewFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_review_list;
    }

    private NewsLiveReviewPresenter presenter;

    private NewsLiveReviewListAdapter reviewListAdapter;
    /**
     * The id key differs from ItemNewsFragment's key, so arguments built for one fragment cannot
     * be read by the other.
     */
    public static final String EXTRA_NAME = "fragmentTypeName",EXTRA_ID = "theResourceId";


    /**
     * page is the last page requested and is shared by load-more, refresh and the error rollback.
     */
    private int page = 1,totalPage = 1;

    private String typeName,typeId;
    //当前 Fragment 状态是否显示
    private boolean isVisible = false;

    @Override
    protected void initData() {
        presenter = new NewsLiveReviewPresenter();
        // The view is attached before lazyLoadData makes any request.
        presenter.attachView(this);

        if(getArguments() != null){
            typeName = getArguments().getString(EXTRA_NAME);
            typeId = getArguments().getString(EXTRA_ID);
        }
    }

    @Override
    protected void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        reviewListAdapter = new NewsLiveReviewListAdapter(null);
        mRecyclerView.setAdapter(reviewListAdapter);

        mRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until a response reports more pages.
        mRefreshLayout.setEnableLoadMore(false);
        mStatusView.showContent();
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        reviewListAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void lazyLoadData() {
        presenter.getLiveReviewList(typeId,RESOURCE_TYPE,page);

    }

    @Override
    public void updateListData(List<NewsLiveReviewListResultBean.NewspaperNewsTitleBean> list,int  state, PageInfo pageInfo) {
        if (mRefreshLayout == null ||  mStatusView == null) {
            return ;
        }
        if (pageInfo != null) {
            //获取设置总页数
            totalPage = pageInfo.getTotal_page_num();
            //当前页数小于总页数时才允许加载更多
            mRefreshLayout.setEnableLoadMore(page < totalPage);
        }

        // State 1 replaces the list; any other state appends, and the status view then follows the
        // whole data set.
        if (state == 1) {
            reviewListAdapter.setNewData(list);
        } else {
            reviewListAdapter.addData(list);
        }
        if(reviewListAdapter.getData().size() == 0){
            if(mStatusView != null){
                mStatusView.showEmpty();
            }
        }else{
            if(mStatusView != null){
                mStatusView.showContent();
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
    }

    @Override
    public void getDataError(int state, boolean onErrorServer, String message) {
        if (mRefreshLayout == null){
            return;
        }

        // A failed first page shows the empty state when no rows are loaded; a later failure rolls
        // back, so a failed load-more of page 4 sets page to 3 and the next pull asks for 4 again.
        if(state == 1 && page== 1){
            if(mStatusView != null && reviewListAdapter.getData().size() == 0){
                mStatusView.showEmpty();
            }
        }else{
            if(page ==state){
                page--;
            }
        }

    }

    @Override
    public void closeAnimation() {
        if (mRefreshLayout == null) {
            return;
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page goes up before the request, which the rollback in getDataError depends on.
        page++;
        presenter.getLiveReviewList(typeId,RESOURCE_TYPE,page);


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from page 1.
        page = 1;
        presenter.getLiveReviewList(typeId,RESOURCE_TYPE,page);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The detail page opens only when the login and permission check passes.
        if(!AppInfoManager.judgeLoginAndPermission(getChildFragmentManager(),getActivity()))return;

        NewsLiveReviewListResultBean.NewspaperNewsTitleBean bean = (NewsLiveReviewListResultBean.NewspaperNewsTitleBean)reviewListAdapter.getData().get(position);
        //跳转到直播回顾详情页
        startActivity(new Intent(getContext(),LiveReviewDetailActivity.class).putExtra("liveReviewBean",bean));
    }
}
