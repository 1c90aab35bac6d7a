/*
 * Supplies a view pager with caller-built fragments and four fixed tab titles for the points
 * ranking (overall, daily, weekly, monthly). The page count follows the fragment list, while
 * titles are read from the fixed array by the same position.
 */
package com.cyrano.zgjsb.find.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 积分排行：总榜、日榜、周榜、月榜
 */
public class FindRankingAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"总榜", "日榜", "周榜", "月榜"};
    private List<Fragment> mFragments;

    public FindRankingAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position must be below four, so the fragment list should hold no more pages than there
        // are titles.
        return TITLES[position];
    }
}
