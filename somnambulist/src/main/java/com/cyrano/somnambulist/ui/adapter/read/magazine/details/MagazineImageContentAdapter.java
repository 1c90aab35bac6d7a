/*
 * Builds one page fragment per position for a magazine's page images, up to the total given at
 * construction. Each page gets the item id, its page index and the current volumeBottom.
 */
package com.cyrano.somnambulist.ui.adapter.read.magazine.details;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cyrano.somnambulist.ui.fragment.read.magazine.details.MagazineOrigionDetailsImageFragment;

/**
 * 杂志原貌的版面图，每页一个MagazineOrigionDetailsImageFragment
 */
public class MagazineImageContentAdapter extends FragmentStatePagerAdapter {

    private String mItemId;
    private int mTotal;
    private int mVolumeBottom = 0;

    public MagazineImageContentAdapter(FragmentManager fm, String itemId, int total) {
        super(fm);
        mItemId = itemId;
        mTotal = total;
    }

    /**
     * A new value only reaches pages that already exist because getItemPosition forces every page
     * to be rebuilt.
     */
    public void setVolumeBottom(int volumeBottom) {
        mVolumeBottom = volumeBottom;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return MagazineOrigionDetailsImageFragment.newInstance(mItemId, position, mVolumeBottom);
    }

    @Override
    public int getCount() {
        return mTotal;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
