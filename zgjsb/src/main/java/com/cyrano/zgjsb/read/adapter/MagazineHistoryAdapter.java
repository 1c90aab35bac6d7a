/*
 * Pages back issues of magazines by year. Each history item becomes one page holding a
 * MagazineTabFragment, with the item's year as its tab title.
 */
package com.cyrano.zgjsb.read.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyrano.zgjsb.bean.read.info.MagazineHistoryListItem;
import com.cyrano.zgjsb.read.fragment.MagazineTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 往期杂志：每年一页
 */
public class MagazineHistoryAdapter extends FragmentStatePagerAdapter {
    /**
     * Starts empty, so the pager shows no pages before setHistoryList is called.
     */
    private List<MagazineHistoryListItem> mHistoryList = new ArrayList<>();

    public MagazineHistoryAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setHistoryList(List<MagazineHistoryListItem> historyList) {
        // Keeps the given list itself rather than a copy; passing null would make getCount throw.
        mHistoryList = historyList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment from the year's item each time the pager asks for this position.
        return MagazineTabFragment.newInstance(mHistoryList.get(position));
    }

    @Override
    public int getCount() {
        return mHistoryList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mHistoryList.get(position).getItemYear();
    }
}
