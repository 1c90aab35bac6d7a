/*
 * Shows paged audio search results for one keyword in a pull-to-refresh list. The keyword arrives
 * through the arguments bundle, and each page request goes to the presenter, which answers through
 * the view callbacks below. The shared state is mKeyword and mCurrentPage. A new keyword, a
 * pull-to-refresh, a retry or a clear resets the page to the first one, and each response sets it
 * from the server's page info. updateKeyword uses both the adapter and the presenter, so it needs
 * initView and initData to have run first.
 */
package com.cyrano.zgjsb.search.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;
import com.cyrano.zgjsb.search.adapter.SearchAudioAdapter;
import com.cyrano.zgjsb.search.contract.SearchAudioContract;
import com.cyrano.zgjsb.search.presenter.SearchAudioPresenter;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

/**
 * 搜索音频
 */

public class SearchAudioFragment extends BaseFragment implements SearchAudioContract.View {
    /**
     * Bundle key that newInstance stores the keyword under and initView reads back.
     */
    private static final String ARGS_ITEMS = "keyword";

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.bg_empty)
    TextView bgEmpty;
    @BindView(R.id.layout_network_error)
    LinearLayout mNetworkLayout;

    private SearchAudioAdapter mAudioAdapter;
    private SearchAudioPresenter mAudioPresenter;

    /**
     * Page size, sent as a string with every request.
     */
    private static final String PAGE_LIMIT = "20";
    private static final int FIRST_PAGE = 1;

    /**
     * Page of the last response shown, or the page being asked for; updateAudioList overwrites it
     * with the server's page number.
     */
    private int mCurrentPage = FIRST_PAGE;
    private String mKeyword;

    public static SearchAudioFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_ITEMS, keyword);
        SearchAudioFragment fragment = new SearchAudioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_audio;
    }

    @Override
    protected void initView(View root) {
        mKeyword = getArguments().getString(ARGS_ITEMS);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);

        // The adapter starts with no data, so the layout_search_empty view shows until results
        // arrive.
        mAudioAdapter = new SearchAudioAdapter(null);
        mAudioAdapter.setKeyword(mKeyword);
        mRecyclerView.setAdapter(mAudioAdapter);
        mAudioAdapter.bindToRecyclerView(mRecyclerView);
        mAudioAdapter.setEmptyView(R.layout.layout_search_empty);
    }

    @Override
    protected void initData() {
        mAudioPresenter = new SearchAudioPresenter(this);
        // First request, for page 1 of the keyword from the arguments.
        mAudioPresenter.getSearchAudioList(mKeyword, mCurrentPage, PAGE_LIMIT);
    }

    /**
     * Switches to a new keyword: the adapter gets it, paging goes back to page 1, the spinner
     * shows and page 1 is requested.
     */
    public void updateKeyword(String keyword) {
        mKeyword = keyword;
        mAudioAdapter.setKeyword(mKeyword);
        mCurrentPage = 1;
        showLoading();
        mAudioPresenter.getSearchAudioList(mKeyword, mCurrentPage, PAGE_LIMIT);
    }

    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = FIRST_PAGE;
                mAudioPresenter.getSearchAudioList(mKeyword, mCurrentPage, PAGE_LIMIT);
            }
        });
    }

    @Override
    public void updateAudioList(List<AudioListItem> audioList, final PageInfo pageInfo) {
        // Ends any pending load-more state before the new page is applied.
        mAudioAdapter.loadMoreComplete();
        // Paging follows the page number the server reports, not the locally raised counter.
        mCurrentPage = pageInfo.getCurrentPageNum();
        // Page 1, as after a refresh or a new keyword, replaces the list; later pages are
        // appended.
        if (mCurrentPage > FIRST_PAGE) {
            mAudioAdapter.addData(audioList);
        } else {
            mAudioAdapter.setNewData(audioList);
        }
        // For example, page 3 of 3 marks the end, so no more pages are fetched.
        if (mCurrentPage == pageInfo.getTotalPageNum()) {
            mAudioAdapter.loadMoreEnd();
        }

        // The listener is set again on each response so it reads the latest total page count.
        mAudioAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, current 2 of 5 requests page 3; at 5 of 5 it only marks the end.
                if (mCurrentPage < pageInfo.getTotalPageNum()) {
                    ++mCurrentPage;
                    mAudioPresenter.getSearchAudioList(mKeyword, mCurrentPage, PAGE_LIMIT);
                } else {
                    mAudioAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);
    }

    @Override
    public void clearAudioList() {
        mCurrentPage = FIRST_PAGE;
        // Null data empties the list, which brings back the empty view.
        mAudioAdapter.setNewData(null);
    }

    @Override
    public void showLoading() {
        if (null != mRefreshLayout) {
            mRefreshLayout.setRefreshing(true);
            // Refreshing was just set to true, so bgEmpty shows only while page 1 is loading and
            // is hidden for later pages.
            bgEmpty.setVisibility(mRefreshLayout.isRefreshing() && mCurrentPage == FIRST_PAGE ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        if (null != mRefreshLayout) {
            mRefreshLayout.setRefreshing(false);
            // isRefreshing is false after the call above, so bgEmpty ends up hidden.
            bgEmpty.setVisibility(mRefreshLayout.isRefreshing() && mCurrentPage == FIRST_PAGE ? View.VISIBLE : View.GONE);
        }
        // The network-error layout is hidden whenever a load finishes.
        mNetworkLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkLayout() {
        mNetworkLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Retry starts again from page 1; the check-network button opens the settings screen through
     * FhfxUtil.
     */
    @OnClick({R.id.btn_refresh, R.id.btn_check_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                mCurrentPage = 1;
                showLoading();
                mAudioPresenter.getSearchAudioList(mKeyword, mCurrentPage, PAGE_LIMIT);
                break;
            case R.id.btn_check_network:
                FhfxUtil.gotoSettingActivity(getActivity());
                break;
        }
    }
}
