/*
 * Gives empty bodies for the three ViewPager page-change callbacks, so a subclass overrides only
 * those it needs, such as onPageSelected.
 */
package com.cyrano.zgjsb.common;

import android.support.v4.view.ViewPager;

public abstract class OnMyPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
