/*
 * Lists the periodicals that match one keyword, page by page. The adapter is built in initView and
 * the presenter in initData, which makes the first request. Replies come back through
 * updateMagazineList, which replaces the list for page 1, appends later pages and registers a
 * load-more hook for the next page. mCurrentPage is shared by the refresh, retry, keyword-change
 * and load-more paths, and clearMagazineList resets it.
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
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.search.adapter.SearchMagazineAdapter;
import com.cyrano.zgjsb.search.contract.SearchMagazineContract;
import com.cyrano.zgjsb.search.presenter.SearchMagazinePresenter;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

/**
 * 描述：搜索杂志
 */

public class SearchMagazineFragment extends BaseFragment implements SearchMagazineContract.View {

    private static final String ARGS_ITEMS = "keyword";

    private static final int FIRST_PAGE = 1;
    private static final String PAGE_LIMIT = "20";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.layout_network_error)
    LinearLayout mNetworkLayout;
    @BindView(R.id.bg_empty)
    TextView bgEmpty;

    private SearchMagazinePresenter mMagazinePresenter;

    private String mKeyword;
    private SearchMagazineAdapter mMagazineAdapter;
    private int mCurrentPage = FIRST_PAGE;

    /**
     * Android recreates fragments through a public no-argument constructor, so arguments must go
     * through newInstance.
     */
    public SearchMagazineFragment() {
    }

    public static SearchMagazineFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_ITEMS, keyword);

        SearchMagazineFragment fragment = new SearchMagazineFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_magazine;
    }

    @Override
    protected void initView(View root) {
        // Without newInstance, the arguments are null and this line throws.
        mKeyword = getArguments().getString(ARGS_ITEMS);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);
        mMagazineAdapter = new SearchMagazineAdapter(null);
        // The adapter is given the same keyword, and updateKeyword keeps the two in step.
        mMagazineAdapter.setKeyword(mKeyword);
        mRecyclerView.setAdapter(mMagazineAdapter);
        mMagazineAdapter.bindToRecyclerView(mRecyclerView);
        // Binding to the RecyclerView first lets setEmptyView inflate layout_search_empty into it.
        mMagazineAdapter.setEmptyView(R.layout.layout_search_empty);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        mMagazinePresenter = new SearchMagazinePresenter(this);
        // mCurrentPage is still FIRST_PAGE here, so the first reply replaces the adapter's empty
        // data.
        mMagazinePresenter.getSearchMagazineList(mKeyword, mCurrentPage, PAGE_LIMIT);
    }

    /**
     * This needs initData to have run, since the presenter is created there. showLoading runs with
     * page 1 set, so the empty background shows while the search is pending.
     */
    public void updateKeyword(String keyword) {
        mKeyword = keyword;
        mMagazineAdapter.setKeyword(mKeyword);
        mCurrentPage = FIRST_PAGE;
        showLoading();
        mMagazinePresenter.getSearchMagazineList(mKeyword, mCurrentPage, PAGE_LIMIT);
    }

    @Override
    protected void initEvent() {
        //设置刷新监听
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1.
                mCurrentPage = FIRST_PAGE;
                mMagazinePresenter.getSearchMagazineList(mKeyword, mCurrentPage, PAGE_LIMIT);
            }
        });
    }


    /**
     * 更新杂志列表
     *
     * @param magazineList
     * @param pageInfo
     */
    @Override
    public void updateMagazineList(List<MagazineListItem> magazineList, final PageInfo pageInfo) {
        mMagazineAdapter.loadMoreComplete();
        // The page number comes back in pageInfo. Example: with 2 total pages, the reply for page
        // 1 calls setNewData. Load more then requests page 2, and its reply calls addData and,
        // since 2 equals the total, loadMoreEnd.
        mCurrentPage = pageInfo.getCurrentPageNum();
        if (mCurrentPage > FIRST_PAGE) {
            mMagazineAdapter.addData(magazineList);
        } else {
            mMagazineAdapter.setNewData(magazineList);
        }
        if (mCurrentPage == pageInfo.getTotalPageNum()) {
            mMagazineAdapter.loadMoreEnd();
        }
        // The listener is set again on each reply so its closure holds the newest total. The page
        // counter is raised before the request, so the reply's page matches it.
        mMagazineAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mCurrentPage < pageInfo.getTotalPageNum()) {
                    mCurrentPage++;
                    mMagazinePresenter.getSearchMagazineList(mKeyword, mCurrentPage, PAGE_LIMIT);
                } else {
                    mMagazineAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);
    }

    @Override
    public void clearMagazineList() {
        mCurrentPage = FIRST_PAGE;
        // Passing null empties the list, which brings up the empty view.
        mMagazineAdapter.setNewData(null);
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
            // setRefreshing(false) has just run, so this always hides the empty background.
            bgEmpty.setVisibility(mRefreshLayout.isRefreshing() && mCurrentPage == FIRST_PAGE ? View.VISIBLE : View.GONE);
        }
        // The error layout is hidden on every hideLoading, so showNetworkLayout must run after it
        // for the layout to stay visible.
        mNetworkLayout.setVisibility(View.GONE);
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
            // This is read back right after setRefreshing(true), so the empty background shows
            // only for page 1.
            bgEmpty.setVisibility(mRefreshLayout.isRefreshing() && mCurrentPage == FIRST_PAGE ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 显示网络错误
     */
    @Override
    public void showNetworkLayout() {
        mNetworkLayout.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.btn_refresh, R.id.btn_check_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retry restarts at page 1 with the spinner shown. The other button defers to
            // FhfxUtil.gotoSettingActivity.
            case R.id.btn_refresh:
                mCurrentPage = FIRST_PAGE;
                showLoading();
                mMagazinePresenter.getSearchMagazineList(mKeyword, mCurrentPage, PAGE_LIMIT);
                break;
            case R.id.btn_check_network:
                FhfxUtil.gotoSettingActivity(getActivity());
                break;
        }
    }
}
