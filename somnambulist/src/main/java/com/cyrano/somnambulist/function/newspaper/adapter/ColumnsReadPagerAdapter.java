/*
 * Serves fragments and their tab titles to a ViewPager from two parallel lists indexed by page
 * position, so titles.get(i) must name fragments.get(i).
 */
package com.cyrano.somnambulist.function.newspaper.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <br/>
 * description：详情页面 adapter
 */

public class ColumnsReadPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public ColumnsReadPagerAdapter(FragmentManager fm,List<Fragment>fragment,List<String>titles) {
        super(fm);

        // Null lists are replaced with empty ones, so getCount returns 0 instead of throwing.
        if(fragment == null){
            this.fragments = new ArrayList<>();
        }else{
            this.fragments = fragment;
        }
        if(titles == null){
            this.titles = new ArrayList<>();
        }else{
            this.titles = titles;
        }
        notifyDataSetChanged();
    }

    public void setNewData(List<Fragment> list,List<String> titles){
        // The previous lists are held by reference, so clearing them also empties the lists the
        // caller passed in earlier.
        if (fragments != null && fragments != list) {
            fragments.clear();
        }

        if (this.titles != null && this.titles != titles) {
            this.titles.clear();
        }
        this.fragments = list;
        this.titles = titles;

        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list must be at least as long as the fragments list, or this get throws
        // IndexOutOfBoundsException for the extra pages.
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes ViewPager rebuild all pages after
        // notifyDataSetChanged, so replaced fragments actually appear.
        return POSITION_NONE;
    }
}
