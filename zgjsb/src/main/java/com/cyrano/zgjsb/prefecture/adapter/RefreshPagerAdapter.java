/*
 * Supplies a ViewPager with fragments from a replaceable list and gives fixed titles to the first
 * four tabs. getItemPosition reports a fragment that is no longer in the list as POSITION_NONE.
 * After set or add, the pager therefore drops pages that were removed and keeps those still
 * present.
 */
package com.cyrano.zgjsb.prefecture.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyrano.zgjsb.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment适配器
 */
public class RefreshPagerAdapter extends FragmentStatePagerAdapter{

    private List<BaseFragment> mList;

    public RefreshPagerAdapter(FragmentManager fm) {
        super(fm);
        mList = new ArrayList<>();
    }

    public RefreshPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> list) {
        super(fm);
        // A null list becomes an empty one, so getCount returns zero rather than throwing.
        this.mList = getBean(list);
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Lookup uses equals on the current list, so a fragment that stays in the list keeps its
        // page even if its index shifted.
        return mList.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    /**
     * The given list is stored by reference, so later changes to it by the caller show up after
     * the next refresh.
     */
    public void set(List<BaseFragment> list) {
        mList = null;
        this.mList = list;
        notifyDataSetChanged();
    }

    public void add(int position, BaseFragment fragment) {
        mList.add(position, fragment);
        notifyDataSetChanged();
    }

    private ArrayList<BaseFragment> getBean(ArrayList<BaseFragment> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence cs = null;
        // Positions 0 to 3 have fixed titles. Any other position falls back to the superclass,
        // which returns null.
        switch (position) {
            case 0:
                cs = "今日钢城";
                break;
            case 1:
                cs = "新闻排行";
                break;
            case 2:
                cs = "企业专区";
                break;
            case 3:
                cs = "高端视点";
                break;
            default:
                cs = super.getPageTitle(position);
                break;
        }
        return cs;
    }
}
