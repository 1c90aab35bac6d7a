/*
 * Hosts the four search result pages for a keyword in a ViewPager with a tab indicator. initView
 * creates the all, article, magazine and audio fragments with the same keyword and hands them to
 * SearchContentAdapter in the order its titles expect. updateKeyword later pushes each new keyword
 * into all four. The all-results page can ask for a tab switch through its listener, which moves
 * the pager to that index.
 */
package com.cyrano.zgjsb.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.search.adapter.SearchContentAdapter;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.ArrayList;

import shanyao.tabpagerindictor.TabPageIndicator;

/**
 * 搜索内容容器（综合、文章、期刊、音频）
 */

public class SearchContentFragment extends BaseFragment {
    private static final String ARGS_ITEMS = "keyword";

    @BindView(R.id.tab_indicator)
    TabPageIndicator mTabIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private SearchAllFragment mAllFragment;
    private SearchArticleFragment mArticleFragment;
    private SearchMagazineFragment mMagazineFragment;
    private SearchAudioFragment mAudioFragment;

    public static SearchContentFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_ITEMS, keyword);
        SearchContentFragment fragment = new SearchContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_content;
    }

    @Override
    protected void initView(View root) {
        String keyword = getArguments().getString(ARGS_ITEMS);
        // With four pages, a limit of 4 keeps every page alive once it is created, so
        // updateKeyword can reach each child fragment's views.
        mViewPager.setOffscreenPageLimit(4);

        ArrayList<Fragment> fragments = new ArrayList<>();
        mAllFragment = SearchAllFragment.newInstance(keyword);
        mArticleFragment = SearchArticleFragment.newInstance(keyword);
        mMagazineFragment = SearchMagazineFragment.newInstance(keyword);
        mAudioFragment = SearchAudioFragment.newInstance(keyword);
        fragments.add(mAllFragment);
        fragments.add(mArticleFragment);
        fragments.add(mMagazineFragment);
        fragments.add(mAudioFragment);

        // The child fragment manager ties the pages to this fragment's lifecycle.
        SearchContentAdapter contentAdapter = new SearchContentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(contentAdapter);
        mTabIndicator.setViewPager(mViewPager);
        FhfxUtil.setIndicator(mTabIndicator);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FhfxUtil.hideSoftInput(getActivity());
    }

    /**
     * This needs initView to have run, since the four child fields are set there. The soft
     * keyboard is hidden after the new search starts.
     */
    public void updateKeyword(String keyword) {
        mAllFragment.updateKeyword(keyword);
        mArticleFragment.updateKeyword(keyword);
        mMagazineFragment.updateKeyword(keyword);
        mAudioFragment.updateKeyword(keyword);
        FhfxUtil.hideSoftInput(getActivity());
    }

    @Override
    protected void initEvent() {
        mAllFragment.setOnChangeTabListener(new SearchAllFragment.OnChangeTabListener() {
            @Override
            public void onTabClick(int tabIndex) {
                // tabIndex follows the list order: 0 all, 1 articles, 2 periodicals, 3 audio.
                mViewPager.setCurrentItem(tabIndex);
            }
        });
    }
}
