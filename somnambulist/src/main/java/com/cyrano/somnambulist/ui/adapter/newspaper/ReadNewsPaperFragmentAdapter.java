/*
 * Pages over a replaceable list of fragments. setList puts the caller's list in place and notifies
 * the pager; until then the count is zero. Positions index the list directly, so a null list
 * cannot be used.
 */
package com.cyrano.somnambulist.ui.adapter.newspaper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 报纸页的版面、目录、往期三个页面
 */
public class ReadNewsPaperFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList = new ArrayList<>();

    public ReadNewsPaperFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setList(List<Fragment> list) {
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
