/*
 * Feeds a pager with a fixed list of fragments and optional titles. As a state-saving pager
 * adapter, it may destroy fragments that leave the screen and keep only their saved state.
 */
package com.cyrano.zgjsb.home.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 版面/图片浏览的Fragment适配器，titles为空时不显示标题
 */
public class ColumnsReadPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public ColumnsReadPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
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
        // A null title list gives every page no title. Otherwise the list needs an entry for each
        // fragment position.
        return mTitles == null ? null : mTitles.get(position);
    }
}
