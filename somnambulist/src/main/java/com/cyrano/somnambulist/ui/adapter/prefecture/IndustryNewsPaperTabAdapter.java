/*
 * Supplies one pager page per NewsClassInfo category, each a new IndustryArticleListFragment built
 * from the category name and id, with the name used as the tab title. setNewsTypes swaps the list,
 * and because getItemPosition always answers POSITION_NONE, every page is rebuilt for the new
 * categories.
 */
package com.cyrano.somnambulist.ui.adapter.prefecture;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cyrano.somnambulist.function.bean.NewsClassInfo;
import com.cyrano.somnambulist.ui.fragment.prefecture.IndustryArticleListFragment;

import java.util.List;

public class IndustryNewsPaperTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, so a caller changing this list must call setNewsTypes to refresh the
     * pager.
     */
    private List<NewsClassInfo> mTypes;

    public IndustryNewsPaperTabAdapter(FragmentManager fm, List<NewsClassInfo> List) {
        super(fm);
        mTypes = List;
    }

    public void setNewsTypes(List<NewsClassInfo> List) {
        mTypes = List;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        if (mTypes == null && mTypes.size() == 0) return null;
        NewsClassInfo item = mTypes.get(position);
        // Creates a fresh fragment each call; the state adapter calls this only when a page must
        // be created.
        return IndustryArticleListFragment.newInstance(item.getCategory_name(),item.getCategory_id());
    }

    @Override
    public int getCount() {
        return mTypes != null ? mTypes.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTypes != null ? mTypes.get(position).getCategory_name() : null;
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged drop all existing fragments; otherwise pages
        // would keep showing their old categories.
        return POSITION_NONE;
    }
}
