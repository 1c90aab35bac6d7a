/*
 * Paged list of topic articles with pull-to-refresh and load-more. The presenter fetches one page
 * at a time and reports back through updateChoseTopicList, getDataError and closeAnimation.
 * pageNumber tracks the last page requested and totalPage the server's page count. Load-more
 * advances pageNumber, failures roll it back, and refresh resets it to 1. Tapping an item opens
 * its article in DetailContentActivity.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.ChoseTopicListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.mvp.contract.prefecture.ChoseTopicContract;
import com.cyrano.somnambulist.mvp.presenter.prefecture.ChoseTopicPresenter;
import com.cyrano.somnambulist.ui.activity.prefecture.DetailContentActivity;
import com.cyrano.somnambulist.ui.adapter.prefecture.ChoseTopicAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

public class ChoseTopicFragment extends BaseFragment implements ChoseTopicContract.View, OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    private ChoseTopicPresenter presenter;
    /**
     * pageNumber is 1-based. totalPage starts at 1, so nothing beyond page 1 is requested until a
     * response reports a larger count.
     */
    private int pageNumber = 1;
    private int totalPage = 1;
    @BindView(R.id.rcv_chose_topic)
    RecyclerView rcvChoseTopic;
    private ChoseTopicAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    public static ChoseTopicFragment newInstance() {
        ChoseTopicFragment fragment = new ChoseTopicFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chose_topic_list;
    }

    @Override
    protected void initData() {
        presenter = new ChoseTopicPresenter(this);
    }

    @Override
    protected void initView() {
        rcvChoseTopic.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ChoseTopicAdapter(null);
        rcvChoseTopic.setAdapter(adapter);
        mRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until updateChoseTopicList learns that more than one page exists.
        mRefreshLayout.setEnableLoadMore(false);
        mStatusView.showContent();
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void lazyLoadData() {
        // The first load asks for page 1, because pageNumber has not been changed yet.
        presenter.getChoseTopicList(pageNumber);
    }

    @Override
    public void updateChoseTopicList(List<ChoseTopicListResultBean.NewsArticleListBean> data, int page, PageInfo pageInfo) {
        // A response can arrive after the views are unbound, so nothing is touched unless the
        // bound views still exist.
        if (mRefreshLayout != null && adapter != null && mStatusView != null) {
            if (pageInfo != null) {
                totalPage = pageInfo.getTotal_page_num();
                // Example: with pageNumber 1 and a total of 3, load-more is enabled. After page 3
                // arrives, 3 < 3 is false and it turns off.
                mRefreshLayout.setEnableLoadMore(pageNumber < totalPage);
            }
            // Page 1, from the first load or a refresh, replaces the list; any later page is
            // appended.
            if (page == 1) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
            if (adapter.getData().size() != 0) {
                mStatusView.showContent();
            } else {
                mStatusView.showEmpty();
            }
        }
    }

    @Override
    public void getDataError(boolean isLog, int page, String msg) {
        if (isLog)
            LogUtils.e(">>> " + msg);
        else
            ToastStaticUtils.showShortMessage(msg);
        // A failed later page rolls pageNumber back, so the next load-more retries that page. For
        // example, a failure on page 3 leaves pageNumber at 2. A failure on page 1 keeps it at 1.
        if (page == pageNumber && page > 1) pageNumber--;
        if (pageNumber == 1 && mStatusView != null && adapter.getData().size() == 0) {
            mStatusView.showEmpty();
        }
    }

    @Override
    public void closeAnimation() {
        if (mRefreshLayout == null) return;
        // Each animation is finished only if it is running, so one call serves both refresh and
        // load-more.
        if (mRefreshLayout.isRefreshing()) mRefreshLayout.finishRefresh();
        if (mRefreshLayout.isLoading()) mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber = pageNumber + 1;
        // Past the last page, the increment is undone, the spinner stops and load-more is turned
        // off, with a message saying there is no more data.
        if (pageNumber > totalPage) {
            closeAnimation();
            pageNumber--;
            refreshLayout.setEnableLoadMore(false);
            ToastStaticUtils.showShortMessage("没有更多数据了~");
        } else {
            presenter.getChoseTopicList(pageNumber);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes updateChoseTopicList replace the list instead of appending to
        // it.
        pageNumber = 1;
        presenter.getChoseTopicList(pageNumber);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the fragment's own adapter by position; its id is passed to the
        // detail screen along with a fixed article type.
        ChoseTopicListResultBean.NewsArticleListBean item = (ChoseTopicListResultBean.NewsArticleListBean) this.adapter.getData().get(position);
        startActivity(new Intent(getContext(), DetailContentActivity.class)
                .putExtra("articleType", "thisIsChoseTopicArticle")
                .putExtra("thisArticleId", item.getArticle_id()));
    }
}
