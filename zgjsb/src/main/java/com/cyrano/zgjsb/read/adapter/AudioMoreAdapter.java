/*
 * Feeds a view pager one AudioClassFragment per audio class, using the class name as the page
 * title. There are no pages until setAllClassItem stores the classes and notifies the pager.
 */
package com.cyrano.zgjsb.read.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyrano.zgjsb.bean.read.info.AudioClassItem;
import com.cyrano.zgjsb.read.fragment.AudioClassFragment;

import java.util.List;

public class AudioMoreAdapter extends FragmentPagerAdapter {

    private List<AudioClassItem> mAudioClassItems;

    public AudioMoreAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, and
        // the class at that position is handed to the new fragment.
        AudioClassItem audioClassItem = mAudioClassItems.get(position);
        return AudioClassFragment.newInstance(audioClassItem);
    }

    @Override
    public int getCount() {
        // This returns zero while no list has been set, so the pager shows no pages before
        // setAllClassItem runs.
        return mAudioClassItems != null ? mAudioClassItems.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mAudioClassItems.get(position).getClassName();
    }

    public void setAllClassItem(List<AudioClassItem> audioClassItems) {
        // The caller's list itself is kept, so later changes to that list take effect after the
        // next notify.
        mAudioClassItems = audioClassItems;
        notifyDataSetChanged();
    }

}
