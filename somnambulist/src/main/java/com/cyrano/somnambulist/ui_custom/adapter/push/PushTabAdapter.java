/*
 * Feeds a tabbed pager from a list of publish types. It builds an article-list fragment for type
 * "1", a questionnaire-list fragment for type "2", and a blank Fragment otherwise. Each tab is
 * titled with its publish_name.
 */
package com.cyrano.somnambulist.ui_custom.adapter.push;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cyrano.somnambulist.function.push.PublishListBean;
import com.cyrano.somnambulist.ui_custom.fragment.push.PushArticleListFragment;
import com.cyrano.somnambulist.ui_custom.fragment.push.PushQuestionListFragment;

import java.util.List;

/**
 * 类型
 */

public class PushTabAdapter extends FragmentStatePagerAdapter {
    private List<PublishListBean> mTypes = null;

    public PushTabAdapter(FragmentManager fm,List<PublishListBean> mTypes) {
        super(fm);
        this.mTypes = mTypes;
    }

    @Override
    public Fragment getItem(int position) {
        // A blank Fragment also covers an empty or null list, although getCount reports 0 in that
        // case.
        if(mTypes == null || mTypes.isEmpty()){
            return new Fragment();
        }

        try {
            PublishListBean typeBean = mTypes.get(position);
            // A switch on a null publish_type throws NullPointerException. The catch below turns
            // that into a blank Fragment, as it does for an out-of-range position.
            switch (typeBean.getPublish_type()){
                case "1":
                    return PushArticleListFragment.newInstance(typeBean.getPublish_id());
                case "2":
                    return PushQuestionListFragment.newInstance(typeBean.getPublish_id());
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
        if(mTypes == null){return null;}
        try {
            return mTypes.get(position).getPublish_name();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returning POSITION_NONE makes the pager treat every existing fragment as gone on
     * notifyDataSetChanged, so all pages are rebuilt from the current list.
     */
    @Override
    public int getItemPosition(Object object) {
    //强制不使用缓存
        return POSITION_NONE;
    }

}
