/*
 * Shows a paged, pull-to-refresh list of publish articles for one type id taken from the fragment
 * arguments. A PushArticleListPresenter is attached once and asked for page 1, and it answers
 * through updateArticleList, getDataError and closeAnimation. Swipe refresh, load-more and those
 * callbacks all share the page and totalPage fields, which keep the requested page within the
 * server's page count. Tapping a row opens that article's detail screen.
 */
package com.cyrano.somnambulist.ui_custom.fragment.push;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.push.PublishContentListBean;
import com.cyrano.somnambulist.mvp.contract.push.PushArticleListContract;
import com.cyrano.somnambulist.mvp.presenter.push.PushArticleListPresenter;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.ui_custom.adapter.push.PushArticleListAdapter;
import com.cyrano.somnambulist.utils.FhfxUtil;

import java.util.List;

public class PushArticleListFragment extends BaseFragment implements PushArticleListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    private static final String EXTRA_TYPE_ID = "publishTypeId";

    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView statusView;

    private PushArticleListAdapter adapter;
    private PushArticleListPresenter presenter;
    /**
     * Page number of the latest request; it is raised before a load-more request and lowered again
     * when that request is refused or fails.
     */
    private int page = 1;
    /**
     * Page count from the last PageInfo; it starts at 1, so until a response arrives a load-more
     * step to page 2 is refused.
     */
    private int totalPage = 1;
    private String typeId;


    public static PushArticleListFragment newInstance(String typeId) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE_ID, typeId);
        PushArticleListFragment fragment = new PushArticleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_push_article_list;
    }

    @Override
    protected void initData() {
        // The presenter is created and attached only once, so a repeated call reuses it and just
        // requests the current page again.
        if (presenter == null) {
            presenter = new PushArticleListPresenter();
            presenter.attachView(this);
            setPresenter(presenter);
        }
        if (getArguments() != null) {
            typeId = getArguments().getString(EXTRA_TYPE_ID);
        }

        presenter.getPushArticleList(typeId, page);
    }

    @Override
    protected void initView() {
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        adapter = new PushArticleListAdapter(null);
        rcvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvList.setAdapter(adapter);
        statusView.showLoading();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, rcvList);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(typeId) || presenter == null) {
            closeAnimation();
        } else {
            if (statusView != null && statusView.getViewStatus() == 1) {
                showContent();
            }
            page = 1;
            presenter.getPushArticleList(typeId, page);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised first and rolled back when it passes totalPage: with totalPage 3
        // and page 3, page becomes 4, 3 < 4, so the footer stops and page returns to 3.
        page++;
        if (totalPage < page || presenter == null) {
            closeAnimation();
            page--;
        } else {
            presenter.getPushArticleList(typeId, page);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FhfxUtil.preventQuickClicks(view);
        // The adapter parameter shadows the field, so this.adapter is used; position indexes its
        // data list.
        PublishContentListBean articleListBean = this.adapter.getData().get(position);
        NavigationManager.gotoPushArticleDetailActivity(getContext(), String.valueOf(articleListBean.getPublish_id()), articleListBean.getArticle_id());
    }

    @Override
    public void updateArticleList(int pageNum, List<PublishContentListBean> dataArrayList, PageInfo page) {
        // Responses that arrive after the activity is finishing or before the adapter exists are
        // dropped.
        if (getActivity() == null || getActivity().isFinishing() || adapter == null) {
            return;
        }

        // Page 1 replaces the list, as after a refresh; later pages are appended.
        if (pageNum == 1) {
            adapter.setNewData(dataArrayList);
        } else {
            adapter.addData(dataArrayList);
        }

        // Here page is the PageInfo parameter, not the counter field; totalPage keeps its old
        // value when it is null.
        if (page != null) {
            totalPage = page.getTotal_page_num();
        }

        // Reaching the last page, for example page 3 of 3, tells the adapter that no more pages
        // will be loaded.
        if (totalPage == pageNum) {
            adapter.loadMoreEnd();
        }

        showContent();
    }

    @Override
    public void getDataError(boolean isDeviceDegradation, int currentRequestPage, String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // A failed load-more request rolls the counter back so the next scroll asks for the same
        // page: a failure on page 2 while page is 2 sets page to 1.
        if (page == currentRequestPage && currentRequestPage > 1) {
            page--;
        }

        // The empty view is shown when nothing is listed or when a first-page request failed
        // without the device degradation flag.
        if (adapter != null && (adapter.getData().isEmpty() || (!isDeviceDegradation && page == currentRequestPage && currentRequestPage == 1))) {
            showEmpty();
        }
    }

    private void showEmpty() {
        if (statusView == null) {
            return;
        }
        statusView.showEmpty();
    }

    private void showContent() {
        if (statusView == null) {
            return;
        }
        statusView.showContent();
    }

    @Override
    public void closeAnimation() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (adapter != null && adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
    }
}
