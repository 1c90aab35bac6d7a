/*
 * Paged list of comment newspapers with pull to refresh and load more, fetched through
 * CommentNewspaperPresenter. initData creates the presenter, initView builds the list with load
 * more off, and lazyLoadData asks for page pageNumber. The presenter answers through
 * updateCommentPaperList, getDataError and closeAnimation. updateCommentPaperList replaces the
 * data on page 1 and appends it otherwise, and enables load more while pages remain.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.CommentPaperListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.mvp.contract.prefecture.CommentNewspaperContract;
import com.cyrano.somnambulist.mvp.presenter.prefecture.CommentNewspaperPresenter;
import com.cyrano.somnambulist.ui.adapter.prefecture.CommentNewspaperAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 评报列表
 */
public class CommentNewsPaperFragment extends BaseFragment implements CommentNewspaperContract.View, OnRefreshLoadMoreListener {

    private SmartRefreshLayout mRefreshLayout;
    private MultipleStatusView mStatusView;
    private CommentNewspaperAdapter adapter;
    private CommentNewspaperPresenter presenter;
    /**
     * Page last requested, starting at 1; raised before each load more and lowered again if that
     * page fails.
     */
    private int pageNumber = 1;

    public static CommentNewsPaperFragment newInstance() {
        CommentNewsPaperFragment fragment = new CommentNewsPaperFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chose_topic_list;
    }

    @Override
    protected void initData() {
        presenter = new CommentNewspaperPresenter(this);
    }

    @Override
    protected void initView() {
        View view = getView();
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mStatusView = view.findViewById(R.id.status_view);
        RecyclerView rcvList = view.findViewById(R.id.rcv_chose_topic);
        rcvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new CommentNewspaperAdapter(null);
        rcvList.setAdapter(adapter);
        // Stays off until a response shows that another page exists.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void lazyLoadData() {
        presenter.getCommentPaperList(pageNumber);
    }

    @Override
    public void updateCommentPaperList(List<CommentPaperListResultBean.NewspaperListBean> list, int pageNum, PageInfo pageInfo) {
        // Null until initView runs, so answers that arrive earlier are dropped.
        if (mRefreshLayout == null) return;
        if (pageInfo != null) {
            // Page 2 of 3 enables load more and page 3 of 3 disables it; without pageInfo the
            // previous setting stays.
            mRefreshLayout.setEnableLoadMore(pageNum < pageInfo.getTotal_page_num());
        }
        // On page 1 the new list replaces what was shown; on later pages a null list is skipped
        // instead of appended.
        if (pageNum == 1) {
            adapter.setNewData(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        if (adapter.getData().size() != 0) {
            mStatusView.showContent();
        } else {
            mStatusView.showEmpty();
        }
    }

    @Override
    public void getDataError(boolean isNetError, int pageNum, String msg) {
        if (mRefreshLayout == null) return;
        // Only the page still awaited is rolled back. If loading page 3 fails, pageNumber returns
        // to 2 and the next load more retries 3; a failure for an older page or for page 1 leaves
        // it unchanged.
        if (pageNum == pageNumber && pageNumber > 1) pageNumber--;
        if (adapter.getData().size() == 0) mStatusView.showEmpty();
        ToastStaticUtils.showShortMessage(msg);
    }

    @Override
    public void closeAnimation() {
        if (mRefreshLayout == null) return;
        // Each spinner is stopped only if it is running, so this serves both refresh and load
        // more.
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
        if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        presenter.getCommentPaperList(pageNumber);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        presenter.getCommentPaperList(pageNumber);
    }
}
