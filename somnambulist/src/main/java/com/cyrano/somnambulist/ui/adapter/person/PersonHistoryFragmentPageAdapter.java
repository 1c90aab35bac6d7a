/*
 * Feeds a ViewPager the history page fragments that the caller passes in: setList replaces the
 * backing list and notifies the pager, and getItem and getCount read straight from that list.
 */
package com.cyrano.somnambulist.ui.adapter.person;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读历史的文章、杂志、听书三个页面
 */
public class PersonHistoryFragmentPageAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList = new ArrayList<>();

    public PersonHistoryFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setList(List<Fragment> list) {
        // The caller's list is kept by reference, not copied.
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
