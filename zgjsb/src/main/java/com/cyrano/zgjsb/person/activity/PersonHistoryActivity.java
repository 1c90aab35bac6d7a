/*
 * Shows reading history as two swipeable pages with a tab strip. Titles and fragments sit in
 * parallel arrays, and the adapter serves position i from both. The indicator is linked only after
 * the ViewPager has its adapter.
 */
package com.cyrano.zgjsb.person.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.person.fragment.PersonHistoryFragment;
import com.cyrano.zgjsb.utils.FhfxUtil;

import shanyao.tabpagerindictor.TabPageIndicator;

/**
 * 阅读历史：今日阅读、往日阅读
 */
public class PersonHistoryActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_indicator)
    TabPageIndicator mTabIndicator;

    private final String[] mTitles = {"今日阅读", "往日阅读"};
    /**
     * Both fragments are created once per activity instance. Index 0 is today's list and index 1
     * the earlier list, matching mTitles by position, so the two arrays must stay the same length.
     */
    private final Fragment[] mFragments = {PersonHistoryFragment.getInstance(PersonHistoryFragment.TYPE_TODAY),
            PersonHistoryFragment.getInstance(PersonHistoryFragment.TYPE_BEFORE)};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_history);
        ButterKnife.bind(this);
        mTitle.setText(R.string.person_item_history);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // Runs after setAdapter so the pager already has its pages when the indicator is linked;
        // FhfxUtil styling is applied afterwards.
        mTabIndicator.setViewPager(mViewPager);
        FhfxUtil.setIndicator(mTabIndicator);
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        onBackPressed();
    }
}
