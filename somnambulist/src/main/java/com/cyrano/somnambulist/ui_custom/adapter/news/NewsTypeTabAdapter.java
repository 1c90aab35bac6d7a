/*
 * Supplies one pager page per channel in the list, choosing the page fragment from the channel's
 * class_type and using class_name as the tab title. The list is held by reference. Because
 * getItemPosition reports every page as gone, each notifyDataSetChanged rebuilds all pages from
 * the current list.
 */
package com.cyrano.somnambulist.ui_custom.adapter.news;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cyrano.somnambulist.function.news.ClassListBean;
import com.cyrano.somnambulist.ui_custom.fragment.news.CustomNewsArticleListFragment;
import com.cyrano.somnambulist.ui_custom.fragment.news.MapFragment;
import com.cyrano.somnambulist.ui_custom.fragment.news.NewsSubscribeFragment;

import java.util.List;

/**
 * 名称：政协头条 频道Tab adapter
 */
public class NewsTypeTabAdapter extends FragmentStatePagerAdapter {

    private List<ClassListBean> mTypes;

    public NewsTypeTabAdapter(FragmentManager fm, List<ClassListBean> mTypes) {
        super(fm);
        this.mTypes = mTypes;
    }

    @Override
    public Fragment getItem(int position) {
        // A null or empty list yields a blank Fragment instead of failing.
        if (mTypes == null || mTypes.isEmpty()) {
            return new Fragment();
        }

        try {
            ClassListBean bean = mTypes.get(position);
            // Type 5 gives the subscribe page, and type 7 gives the map page for the class id.
            // Types 1, 6 and 8 and every unknown type give an article list for the class id. Any
            // exception, such as an out-of-range position or a null class_type in the switch, is
            // printed and a blank Fragment is returned.
            switch (bean.getClass_type()) {
                case "1":
                    return CustomNewsArticleListFragment.newInstance(bean.getClass_id());
                case "5":
                    return new NewsSubscribeFragment();
                case "6":
                    return CustomNewsArticleListFragment.newInstance(bean.getClass_id());
                case "7":
                    return MapFragment.newInstance(bean.getClass_id());
                case "8":
                    return CustomNewsArticleListFragment.newInstance(bean.getClass_id());
                default:
                    return CustomNewsArticleListFragment.newInstance(bean.getClass_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Fragment();
    }

    @Override
    public int getCount() {
        return mTypes == null ? 0 : mTypes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is null when the list is null or when the position lookup throws.
        if (mTypes == null) {
            return null;
        }
        try {
            return mTypes.get(position).getClass_name();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 数据变化时重建所有页面
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
