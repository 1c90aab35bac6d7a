/*
 * Shows a four-tab ranking screen in which each tab is a FindRankingFragment built with a tab
 * number from 1 to 4, held in a ViewPager and linked to a TabLayout. The fragments report back
 * through the loadUserRankingCallback interface. loadUserRankingInfo fills the header with the
 * current user's nickname, rank, credits and avatar. loadFailed replaces the content with a
 * network error panel. The refresh button asks all four fragments to reload. The swipe layout only
 * serves as a loading spinner and is disabled after a successful load.
 */
package com.cyrano.zgjsb.find.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.find.info.SelfUserCreditsRanking;
import com.cyrano.zgjsb.datepicker.utils.LogUtils;
import com.cyrano.zgjsb.find.adapter.FindRankingAdapter;
import com.cyrano.zgjsb.find.fragment.FindRankingFragment;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现-排行榜
 */

public class FindRankingActivity extends BaseActivity implements FindRankingFragment.loadUserRankingCallback {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ranking_user_avatar)
    ImageView mUserAvatar;
    @BindView(R.id.ranking_nick_name)
    TextView mNickName;
    @BindView(R.id.ranking_number)
    TextView mNumber;
    @BindView(R.id.ranking_value)
    TextView mValue;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.layout_network_error)
    LinearLayout mLayoutNetworkError;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * The four fragments are kept as fields so refreshData can call initData on each one. They
     * stay null until initializeView has run.
     */
    private FindRankingFragment mFragment1;
    private FindRankingFragment mFragment2;
    private FindRankingFragment mFragment3;
    private FindRankingFragment mFragment4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_ranking);
        ButterKnife.bind(this);
        initializeView();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_find_ranking);
        List<Fragment> list = new ArrayList<>();
        mFragment1 = FindRankingFragment.getInstance(1);
        mFragment2 = FindRankingFragment.getInstance(2);
        mFragment3 = FindRankingFragment.getInstance(3);
        mFragment4 = FindRankingFragment.getInstance(4);
        list.add(mFragment1);
        list.add(mFragment2);
        list.add(mFragment3);
        list.add(mFragment4);
        FindRankingAdapter adapter = new FindRankingAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        // With four pages, a limit of 4 puts every page within range of the current one. All four
        // fragments are therefore created up front and kept alive, so each can load and later
        // reload its data.
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(mViewPager);
        // The spinner stays on until a fragment calls back with either ranking info or a failure.
        mRefreshLayout.setRefreshing(true);
        mLayoutNetworkError.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posting delays the indicator resize until the TabLayout's pending layout has run, after
        // setupWithViewPager has created its tab views.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                FhfxUtil.setIndicatorLength(mTabLayout, 20, 20);
            }
        });
    }

    @Override
    public void loadUserRankingInfo(SelfUserCreditsRanking info) {
        mNickName.setText(info.getNickName());
        mNumber.setText(String.valueOf(info.getRankingNum()));
        mValue.setText(FhfxUtil.formatCreditsPrices(info.getSumCredits()));
        Glide.with(this)
                .load(info.getAvatar())
                .asBitmap()
                .placeholder(R.drawable.task_ranking_avatar)
                .into(mUserAvatar);
        mContentLayout.setVisibility(View.VISIBLE);
        mLayoutNetworkError.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(false);
        // No refresh listener is ever set, so disabling the layout stops a pull gesture from
        // bringing back a spinner that nothing would clear. Reloads go through the refresh button
        // instead.
        mRefreshLayout.setEnabled(false);
    }

    @Override
    public void loadFailed() {
        // Every view field is null-checked, and any Throwable is caught and only logged, so a late
        // failure callback cannot crash the screen.
        try {
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
            if (mContentLayout != null) {
                mContentLayout.setVisibility(View.GONE);
            }

            if (mLayoutNetworkError != null) {
                mLayoutNetworkError.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            LogUtils.error(e.getMessage());
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @OnClick({R.id.btn_refresh, R.id.btn_check_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                refreshData();
                break;
            case R.id.btn_check_network:
                FhfxUtil.gotoSettingActivity(this);
                break;
        }
    }

    /**
     * Turns the spinner on, then asks each existing fragment to reload, starting with the fourth.
     * The results come back through loadUserRankingInfo or loadFailed.
     */
    private void refreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }

        if (mFragment4 != null) {
            mFragment4.initData();
        }
        if (mFragment3 != null) {
            mFragment3.initData();
        }
        if (mFragment2 != null) {
            mFragment2.initData();
        }
        if (mFragment1 != null) {
            mFragment1.initData();
        }
    }
}
