/*
 * Supplies the bookshelf's page fragments to a ViewPager. The caller hands them over through
 * setList, which also tells the pager to refresh, and getItem and getCount index into that list.
 */
package com.cyrano.somnambulist.ui.adapter.read;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架的报纸、期刊、听书三个页面
 */
public class ReadBookRackFragmentPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList = new ArrayList<>();

    public ReadBookRackFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setList(List<Fragment> list) {
        // Kept as given, not copied.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
