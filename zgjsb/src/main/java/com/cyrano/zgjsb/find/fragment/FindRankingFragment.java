/*
 * Shows one credits ranking list, chosen by a type stored in the fragment arguments, and forwards
 * the user's own total ranking and any load failure to the hosting context. initData reads the
 * type and asks FindRankingFragmentPresenter for that ranking. The presenter answers through the
 * View callbacks, which stop the swipe refresh, fill the adapter or notify the host.
 * Pull-to-refresh repeats the same request with the saved type. The host must implement
 * loadUserRankingCallback.
 */
package com.cyrano.zgjsb.find.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.find.info.SelfUserCreditsRanking;
import com.cyrano.zgjsb.bean.find.info.UserCreditsRankingListItem;
import com.cyrano.zgjsb.datepicker.utils.LogUtils;
import com.cyrano.zgjsb.find.adapter.FindRankingListAdapter;
import com.cyrano.zgjsb.find.contract.FindRankingFragmentContract;
import com.cyrano.zgjsb.find.presenter.FindRankingFragmentPresenter;

import java.util.List;

public class FindRankingFragment extends BaseFragment implements FindRankingFragmentContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    //总排行
    public static final int RANKING_TYPE_TOTAL = 1;
    //日排行
    public static final int RANKING_TYPE_DAY = 2;
    //周排行
    public static final int RANKING_TYPE_WEEK = 3;
    //月排行
    public static final int RANKING_TYPE_MONTH = 4;

    private static final String ARGS_TYPE = "TYPE";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * Set from the host context in onAttach. It receives own-ranking info only for the total tab,
     * and failure notices for every tab.
     */
    private loadUserRankingCallback mRankingCallback;

    private FindRankingListAdapter mAdapter;

    /**
     * Ranking type read from the arguments in initData and used for both the first load and each
     * refresh.
     */
    private int mRankingType;

    private FindRankingFragmentPresenter mPresenter;
    /**
     * Puts the type in the arguments Bundle, so it is kept when the system recreates the fragment.
     * Expected values are the RANKING_TYPE_ constants.
     */
    public static FindRankingFragment getInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARGS_TYPE, type);
        FindRankingFragment fragment = new FindRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_ranking;
    }

    @Override
    protected void initView(View root) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(itemDecoration);

        mAdapter = new FindRankingListAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        // The fragment itself handles pull gestures, through onRefresh.
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initData() {
        try {
            // Without the key, getInt gives 0, which matches no RANKING_TYPE_ constant. Any
            // throwable here, such as one from missing arguments, is only logged.
            mRankingType = getArguments().getInt(ARGS_TYPE);

            mPresenter = new FindRankingFragmentPresenter(this);
            mPresenter.getUserIntegralRanking(mRankingType);
        } catch (Throwable t) {
            LogUtils.error(t.getMessage());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host context implements loadUserRankingCallback.
        mRankingCallback = (loadUserRankingCallback) context;
    }

    @Override
    public void updateRankingList(List<UserCreditsRankingListItem> userCreditsRankingList) {
        try {
            if (mRefreshLayout != null) {
                // Stops the spinner whether the data came from the first load or from a pull
                // refresh.
                mRefreshLayout.setRefreshing(false);
            }
            if (mAdapter != null) {
                mAdapter.replaceData(userCreditsRankingList);
            }
        } catch (Throwable t) {
            LogUtils.error(t.getMessage());
        }

    }

    @Override
    public void updateTotalRanking(SelfUserCreditsRanking userCreditsRanking) {
        try {
            // Only the total tab forwards the user's own ranking to the host; every other type
            // drops it.
            if (mRankingType == RANKING_TYPE_TOTAL && mRankingCallback != null) {
                mRankingCallback.loadUserRankingInfo(userCreditsRanking);
            }
        } catch (Throwable t) {
            LogUtils.error(t.getMessage());
        }
    }

    @Override
    public void showFailed() {
        try {
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
            // Failures reach the host for every ranking type, unlike updateTotalRanking.
            if (mRankingCallback != null) {
                mRankingCallback.loadFailed();
            }
        } catch (Throwable t) {
            LogUtils.error(t.getMessage());
        }
    }

    @Override
    public void onRefresh() {
        // Relies on mPresenter and mRankingType having been set in initData.
        mPresenter.getUserIntegralRanking(mRankingType);
    }

    /**
     * Implemented by the hosting context. It receives the user's own entry from the total ranking
     * and any failure notice.
     */
    public interface loadUserRankingCallback {
        void loadUserRankingInfo(SelfUserCreditsRanking selfRankingInfo);
        void loadFailed();
    }
}
