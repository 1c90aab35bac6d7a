/*
 * Supplies a ViewPager with the fragments passed in, one page per array element in array order,
 * and labels each page from a fixed three-title table.
 */
package com.cyrano.zgjsb.person.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyrano.zgjsb.base.BaseFragment;

/**
 * 我的书架：报纸、期刊、听书
 */
public class PersonBookshelfPagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles are looked up by page index, so page 0 gets the first entry; only indexes 0 to 2 have
     * a title.
     */
    private static final String[] TITLES = {"报纸", "期刊", "听书"};
    private BaseFragment[] mFragments;

    public PersonBookshelfPagerAdapter(FragmentManager fm, BaseFragment[] fragments) {
        super(fm);
        mFragments = fragments;
    }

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
        return TITLES[position];
    }
}
