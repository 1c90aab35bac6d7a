/*
 * Shows a credits screen: a banner child fragment, the user's usable credits, and a two-column
 * grid of credit goods that loads page by page through FindFragmentPresenter. refreshData resets
 * to page 1 and sends three independent requests: the banner, the goods list and the account info.
 * Their results come back through updateCreditsList and updateUserCreditsInfo in whatever order
 * they finish. Refreshes start from initData, from a swipe, and each time the fragment becomes
 * visible. initData creates the presenter that refreshData and the load-more listener call. The
 * four entry tiles open their activities only when a current user id exists.
 */
package com.cyrano.zgjsb.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.find.info.CreditsGoodsListItem;
import com.cyrano.zgjsb.bean.find.info.UserCreditsAccountInfo;
import com.cyrano.zgjsb.find.activity.FindExchangeActivity;
import com.cyrano.zgjsb.find.activity.FindRankingActivity;
import com.cyrano.zgjsb.find.activity.FindTaskActivity;
import com.cyrano.zgjsb.find.activity.FindTaskDetailsActivity;
import com.cyrano.zgjsb.find.adapter.FindCreditsListAdapter;
import com.cyrano.zgjsb.find.contract.FindFragmentContract;
import com.cyrano.zgjsb.find.presenter.FindFragmentPresenter;
import com.cyrano.zgjsb.prefecture.fragment.DynamicBannerFragment;
import com.cyrano.zgjsb.utils.FhfxUtil;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.ViewUtil;

import java.util.List;

public class FindFragment extends BaseFragment implements FindFragmentContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Banner style id, passed to refreshInApp when the view is built and again on every refresh.
     */
    private final int FindStyleId = 260;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.integral_image)
    ImageView mIntegralImage;
    @BindView(R.id.integral)
    TextView mIntegral;
    @BindView(R.id.find_task)
    LinearLayout mFindTask;
    @BindView(R.id.find_details)
    LinearLayout mFindDetails;
    @BindView(R.id.find_ranking)
    LinearLayout mFindRanking;
    @BindView(R.id.find_exchange)
    LinearLayout mFindExchange;
    private FindFragmentPresenter mPresenter;
    private FindCreditsListAdapter mCreditsListAdapter;
    /**
     * Page number taken from the last PageInfo received; refreshData sets it back to 1 and the
     * load-more listener advances it.
     */
    private int mCurrentPage = 1;
    private DynamicBannerFragment mBannerFragment;

    public static FindFragment newInstance() {
        Bundle args = new Bundle();
        FindFragment fragment = new FindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView(View root) {
        // The banner is a child fragment declared in the layout; refreshData uses this reference
        // on every refresh.
        mBannerFragment = (DynamicBannerFragment) getChildFragmentManager().findFragmentById(R.id.banner_fragment);
        mBannerFragment.refreshInApp(FindStyleId);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setNestedScrollingEnabled(false);
        // Starts with no data, so the empty layout set below shows until updateCreditsList
        // supplies a page.
        mCreditsListAdapter = new FindCreditsListAdapter(null);
        // Binding first gives the adapter the RecyclerView that setEmptyView inflates its layout
        // against.
        mCreditsListAdapter.bindToRecyclerView(mRecyclerView);
        mCreditsListAdapter.setEmptyView(R.layout.layout_find_empty);
        mRecyclerView.setAdapter(mCreditsListAdapter);

        mRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    protected void initData() {
        // The spinner is turned off again by updateCreditsList or hideLoading.
        mRefreshLayout.setRefreshing(true);
        mPresenter = new FindFragmentPresenter(this);
        refreshData();
    }

    private void refreshData() {
        // Setting page 1 means the next response's PageInfo drives setNewData, which replaces the
        // list instead of appending to it.
        mCurrentPage = 1;
        mBannerFragment.refreshInApp(FindStyleId);
        mPresenter.getCreditsGoodsList(mCurrentPage);
        mPresenter.getUserCreditsAccountInfo();
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.find_task, R.id.find_details, R.id.find_ranking, R.id.find_exchange})
    public void onViewClicked(View view) {
        // With no current user id, a common dialog is shown and none of the four screens opens.
        if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())) {
            ViewUtil.showCommonDialog(getActivity(), getChildFragmentManager(), 1);
            return;
        }
        switch (view.getId()) {
            case R.id.find_task:
                Intent find_task = new Intent(getActivity(),FindTaskActivity.class);
                startActivity(find_task);
                break;
            case R.id.find_details:
                Intent find_details = new Intent(getActivity(),FindTaskDetailsActivity.class);
                startActivity(find_details);
                break;
            case R.id.find_ranking:
                Intent find_ranking = new Intent(getActivity(),FindRankingActivity.class);
                startActivity(find_ranking);
                break;
            case R.id.find_exchange:
                Intent find_exchange = new Intent(getActivity(),FindExchangeActivity.class);
                startActivity(find_exchange);
                break;
        }
    }

    @Override
    public void updateUserCreditsInfo(UserCreditsAccountInfo creditsAccountInfo) {
        mIntegral.setText(FhfxUtil.formatCreditsPrices(creditsAccountInfo.getUsableCredits()));
    }

    @Override
    public void updateCreditsList(List<CreditsGoodsListItem> creditsGoodsList, PageInfo pageInfo) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }

        // Ends any pending load-more state before the list data changes.
        mCreditsListAdapter.loadMoreComplete();
        // Trusts the server's page number over the local counter. Example with 3 total pages: page
        // 1 replaces the list, page 2 appends, and page 3 appends and then calls loadMoreEnd.
        mCurrentPage = pageInfo.getCurrentPageNum();
        if (mCurrentPage > 1) {
            mCreditsListAdapter.addData(creditsGoodsList);
        } else {
            mCreditsListAdapter.setNewData(creditsGoodsList);
        }
        if (mCurrentPage == pageInfo.getTotalPageNum()) {
            mCreditsListAdapter.loadMoreEnd();
        }
        // Registered again on each response so the listener reads the latest pageInfo. Example:
        // current 2 of 3 sets mCurrentPage to 3 and requests page 3; current 3 of 3 only ends
        // loading.
        mCreditsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mCurrentPage < pageInfo.getTotalPageNum()) {
                    mCurrentPage++;
                    mPresenter.getCreditsGoodsList(mCurrentPage);
                } else {
                    mCreditsListAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);
    }

    @Override
    public void hideLoading() {
        // Lets the presenter stop the spinner without delivering a list.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Every return to visibility reloads the banner, credits and goods from page 1.
        refreshData();
    }
}
