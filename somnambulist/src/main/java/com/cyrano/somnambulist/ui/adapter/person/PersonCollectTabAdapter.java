/*
 * Pages over fragments and titles supplied by the caller, matched by position. The page count
 * comes from the fragment list alone, so the titles list needs at least as many entries, or
 * getPageTitle throws for the extra positions.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 我的收藏的分类页面，标题与页面一一对应
 */
public class PersonCollectTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> mTitles;

    public PersonCollectTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
        return mTitles.get(position);
    }
}
