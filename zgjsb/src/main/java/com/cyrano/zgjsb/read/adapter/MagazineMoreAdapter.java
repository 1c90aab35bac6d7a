/*
 * Gives the "more magazines" pager one page per magazine class. Each page is a
 * MagazineClassFragment built from the class id, and the class name is the tab title.
 */
package com.cyrano.zgjsb.read.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyrano.zgjsb.bean.read.ReadResponse;
import com.cyrano.zgjsb.read.fragment.MagazineClassFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多杂志：每个杂志分类一页
 */
public class MagazineMoreAdapter extends FragmentStatePagerAdapter {
    /**
     * Empty until setAllClassItem runs, so getCount is 0 before then.
     */
    private List<ReadResponse.Result.MagazineClassItemResult> mClassItems = new ArrayList<>();

    public MagazineMoreAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setAllClassItem(List<ReadResponse.Result.MagazineClassItemResult> classItems) {
        // Stores the caller's list directly, so later changes to it affect paging without a notify
        // call.
        mClassItems = classItems;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Only the class id reaches the fragment; the name is used just for the tab title.
        return MagazineClassFragment.newInstance(mClassItems.get(position).getClassId());
    }

    @Override
    public int getCount() {
        return mClassItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mClassItems.get(position).getClassName();
    }
}
