/*
 * Pages the read page's magazine or audio class fragments using a caller-supplied list of
 * fragments and a parallel list of class items that supplies tab titles. Both lists are kept by
 * reference, not copied.
 */
package com.cyrano.zgjsb.read.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyrano.zgjsb.bean.read.info.ClassItem;

import java.util.List;

/**
 * 阅读页杂志/听书分类的Fragment适配器
 */
public class ReadPageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    /**
     * Must be at least as long as mFragments; getPageTitle indexes it with the same position.
     */
    private List<ClassItem> mClassItems;

    public ReadPageAdapter(FragmentManager fm, List<Fragment> fragments, List<ClassItem> classItems) {
        super(fm);
        mFragments = fragments;
        mClassItems = classItems;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's prebuilt fragment rather than creating one.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
        // fragments replaced in the list are shown.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mClassItems.get(position).getClassName();
    }
}
