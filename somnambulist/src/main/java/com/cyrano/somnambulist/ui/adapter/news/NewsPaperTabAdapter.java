/*
 * Supplies ViewPager pages from a list of NewsClassInfo categories, one page per entry. Each page
 * title is the category name, and the fragment class is picked by comparing the entry's
 * resource_type string with fixed codes. setNewsTypes swaps the list and notifies the pager.
 * Because getItemPosition always answers POSITION_NONE, every existing page is then dropped and
 * rebuilt from the new list.
 */
package com.cyrano.somnambulist.ui.adapter.news;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;
import com.cyrano.somnambulist.ui.fragment.news.ItemArticleListFragment;
import com.cyrano.somnambulist.ui.fragment.news.ItemNewsFragment;
import com.cyrano.somnambulist.ui.fragment.news.LiveReviewFragment;
import com.cyrano.somnambulist.ui.fragment.news.NewsHomeFragment;
import com.cyrano.somnambulist.ui.fragment.news.NewsPictureFragment;
import com.cyrano.somnambulist.ui.fragment.news.NewsVideoFragment;

import java.util.List;

/**
 * @Description: 报刊 tab adapter
 */
public class NewsPaperTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference and not copied; getCount, getPageTitle and getItem all read this same
     * list.
     */
    private List<NewsClassInfo> mTypes;

    public NewsPaperTabAdapter(FragmentManager fm, List<NewsClassInfo> types) {
        super(fm);
        this.mTypes = types;
    }

    /**
     * These codes are compared as strings against resource_type; the image and video codes are
     * public so other classes can reuse them.
     */
    public static final String TYPE_IMAGE = "3";
    public static final String TYPE_VIDEO = "2";
    private static final String TYPE_ARTICLE = "1";//图文[报纸荐读]
    private static final String TYPE_LIVE = "4";//直播
    private static final String TYPE_HOME = "5";//推荐

    /**
     * The refresh only takes effect on pages already created because getItemPosition reports every
     * page as gone.
     */
    public void setNewsTypes(List<NewsClassInfo> mTypes) {
        this.mTypes = mTypes;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null when there are no categories; an entry with no resource type, or whose code
        // matches none of the branches below, gets an empty placeholder page.
        if (mTypes == null || mTypes.size() == 0) {
            return null;
        }
        NewsClassInfo info = mTypes.get(position);
        String resourceType = info.getResource_type();
        if (TextUtils.isEmpty(resourceType)) {
            return new Fragment();
        }
        BaseFragment fragment = null;
        if (TextUtils.equals(TYPE_ARTICLE, resourceType)) {
            // Inside the article type, only a category named exactly "要闻" gets ItemNewsFragment;
            // every other article category gets the generic article list.
            if ("要闻".equals(info.getCategory_name())) {
                fragment = ItemNewsFragment.newInstance(info.getCategory_name(), info.getCategory_id());
            } else {
                fragment = ItemArticleListFragment.newInstance(info.getCategory_name(), info.getCategory_id());
            }
        } else if (TextUtils.equals(TYPE_VIDEO, resourceType)) {
            fragment = NewsVideoFragment.newInstance(info.getCategory_id());
        } else if (TextUtils.equals(TYPE_IMAGE, resourceType)) {
            fragment = NewsPictureFragment.newInstance(info.getCategory_id());
        } else if (TextUtils.equals(TYPE_LIVE, resourceType)) {
            fragment = LiveReviewFragment.newInstance(info.getCategory_name(), info.getCategory_id());
        } else if (TextUtils.equals(TYPE_HOME, resourceType)) {
            fragment = NewsHomeFragment.newInstance(info.getCategory_name(), info.getCategory_id());
        }
        return fragment != null ? fragment : new Fragment();
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager shows nothing until setNewsTypes supplies
        // data.
        return mTypes != null ? mTypes.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position is used directly as an index, so it must lie within the current list's bounds.
        return mTypes != null ? mTypes.get(position).getCategory_name() : null;
    }

    //setNewsTypes方法里刷新页面的话，要加入下面的方法
    @Override
    public int getItemPosition(Object object) {
        // Declaring every page absent makes notifyDataSetChanged destroy and recreate all
        // fragments, including pages whose category did not change.
        return POSITION_NONE;
    }

}
