/*
 * A pager adapter over a caller-supplied list of search result fragments; it titles the pages in
 * order as all, articles, periodicals and audiobooks.
 */
package com.cyrano.zgjsb.search.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 搜索结果：全部、文章、期刊、听书
 */
public class SearchContentAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"全部", "文章", "期刊", "听书"};
    private List<Fragment> mFragments;

    public SearchContentAdapter(FragmentManager fm, List<Fragment> fragments) {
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
        // Titles come from the fixed four-entry array, so the list must hold at most four
        // fragments in that order, or a higher position throws.
        return TITLES[position];
    }
}
