/*
 * Hosts the three search-result tabs (articles, magazines, listen books) in a ViewPager and keeps
 * the tab header in step with the visible page. newInstance packs the module id, keyword and
 * newspaper flag into the arguments, and initData reads them back to build the three child
 * fragments and the adapter. initView and initListener then attach the adapter and wire the tab
 * clicks and page changes. Both paths go through choseItem, which restyles the header. updateView
 * pushes a new keyword into every child fragment through refreshFragmentData.
 */
package com.cyrano.somnambulist.ui.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 搜索文章数据结果 -- 内容页
 */
public class SearchContentFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    // 传送搜索关键字与模块id时的封装 key
    private static final String KEY = "theSearchKeyword";
    /**
     * Unlike the other two keys this one is public. initData reads it without a default, so a
     * missing module id stays null and is passed on to the article page as null.
     */
    public static final String ARG_MODULE_ID = "module_id";
    private static final String FROM_NEWSPAPER = "toSearchFromNewspaper";

    // 记录搜索词
    private String searchKeyword;
    // 判断是否是报纸内搜索
    private boolean toSearchFromNewspaper;

    // 标识当前选中的分类
    private String choseItemTag;

    /**
     * Tags compared by choseItem. Each maps to a pager index in the order initData adds the
     * fragments: article 0, magazine 1, listen 2. onClick and onPageSelected both rely on that
     * order.
     */
    private static final String ITEM_ARTICLE = "文章";
    private static final String ITEM_MAGAZINE = "期刊";
    private static final String ITEM_LISTEN = "听书";

    // 视图
    @BindView(R.id.view_label_article)
    View viewLabelArticle;
    @BindView(R.id.view_label_magazine)
    View viewLabelMagazine;
    @BindView(R.id.view_label_listen)
    View viewLabelListen;
    @BindView(R.id.tv_item_article)
    TextView itemArticle;
    @BindView(R.id.tv_item_magazine)
    TextView itemMagazine;
    @BindView(R.id.tv_item_listen)
    TextView itemListen;
    @BindView(R.id.vp_search_content)
    ViewPager vpSearchContent;

    // 设置viewpager所需Adapter
    private SearchPagerAdapter pagerAdapter;

    // 模块id字段（不同模块中搜索文章时该字段不同）
    private String mCurrentModuleId;

    /**
     * 获取SearchContentFragment的实例化对象
     *
     * @return SearchContentFragment
     */
    public static SearchContentFragment newInstance(String mCurrentModuleId, String searchKeyword, boolean toSearchFromNewspaper) {
        // The values go into the arguments Bundle rather than fields, because a Fragment's
        // arguments are kept when the system recreates it.
        SearchContentFragment fragment = new SearchContentFragment();
        Bundle args = new Bundle();
        args.putString(KEY, searchKeyword);
        args.putString(ARG_MODULE_ID, mCurrentModuleId);
        args.putBoolean(FROM_NEWSPAPER, toSearchFromNewspaper);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_content;
    }

    @Override
    protected void initData() {

        // Without arguments all three values keep their field defaults: keyword and module id
        // null, flag false. The empty-string default for the keyword applies only when a bundle
        // exists but lacks the key.
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchKeyword = bundle.getString(KEY, "");
            toSearchFromNewspaper = bundle.getBoolean(FROM_NEWSPAPER, false);
            mCurrentModuleId = bundle.getString(ARG_MODULE_ID);
        }

        // 配置ViewPager所需的Adapter
        List<Fragment> fragments = new ArrayList<>();
        // 创建各个fragment
        SearchArticleFragment articleFragment = SearchArticleFragment.newInstance(mCurrentModuleId, searchKeyword, toSearchFromNewspaper);
        SearchMagazineFragment magazineFragment = SearchMagazineFragment.newInstance(searchKeyword);
        SearchListenBookFragment listenBookFragment = SearchListenBookFragment.newInstance(searchKeyword);

        // 添加到列表中
        fragments.add(articleFragment);
        fragments.add(magazineFragment);
        fragments.add(listenBookFragment);

        // 判断适配器是否为空，为空才实例化
        if (pagerAdapter == null) {
            pagerAdapter = new SearchPagerAdapter(getChildFragmentManager(), fragments);
        }
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected void initView() {

        // 初始化选中搜索的分类
        choseItem(ITEM_ARTICLE);

        vpSearchContent.setAdapter(pagerAdapter);
        // 设置缓存的最大个数防止重新加载
        vpSearchContent.setOffscreenPageLimit(3);
    }

    /**
     * 设置选中项样式
     */
    private void choseItem(String currentItem) {

        // A tab tap calls this and then setCurrentItem, whose onPageSelected calls it again with
        // the same tag. This return turns that second call into a no-op.
        if (currentItem.equals(choseItemTag)) {
            return;
        }

        // 视图还原
        viewLabelArticle.setVisibility(View.GONE);
        viewLabelMagazine.setVisibility(View.GONE);
        viewLabelListen.setVisibility(View.GONE);
        changeItemTextStyle(itemArticle, false);
        changeItemTextStyle(itemMagazine, false);
        changeItemTextStyle(itemListen, false);

        switch (currentItem) {
            case ITEM_ARTICLE:
                choseItemTag = ITEM_ARTICLE;
                changeItemTextStyle(itemArticle, true);
                viewLabelArticle.setVisibility(View.VISIBLE);
                break;
            case ITEM_MAGAZINE:
                choseItemTag = ITEM_MAGAZINE;
                changeItemTextStyle(itemMagazine, true);
                viewLabelMagazine.setVisibility(View.VISIBLE);
                break;
            case ITEM_LISTEN:
                choseItemTag = ITEM_LISTEN;
                changeItemTextStyle(itemListen, true);
                viewLabelListen.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * viewpager切换页面
     */
    private void viewPagerSetCurrentItem(int position) {
        // Switches only when the pager has more child views than the index and is not already
        // there. For example, index 2 with three children while on page 0 jumps, which then fires
        // onPageSelected.
        if (vpSearchContent != null && vpSearchContent.getChildCount() > position && vpSearchContent.getCurrentItem() != position) {
            vpSearchContent.setCurrentItem(position);
        }
    }

    /**
     * 设置选中项字体样式与大小
     */
    private void changeItemTextStyle(final TextView textView, boolean isSelect) {

        if (textView == null) {
            return;
        }

        // A selected tab is 16sp and bold, an unselected one 14sp and regular. Fake bold draws the
        // bold strokes without needing a bold typeface.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelect ? 16 : 14);
        textView.setSelected(isSelect);
        textView.getPaint().setFakeBoldText(isSelect);
    }


    /**
     * viewpager数据适配器
     */
    class SearchPagerAdapter extends FragmentPagerAdapter {

        /**
         * getItem and getCount read only this list. A null list, as left by the one-argument
         * constructor, gives an empty pager, and getItem then returns null.
         */
        private List<Fragment> fragments;

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public SearchPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments != null ? fragments.get(position) : null;
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }
    }

    @Override
    protected void initListener() {

        itemArticle.setOnClickListener(this);
        itemMagazine.setOnClickListener(this);
        itemListen.setOnClickListener(this);
        vpSearchContent.addOnPageChangeListener(this);
    }

    /**
     * 刷新数据
     *
     * @param newWord 更新的结果词
     */
    public void updateView(String newWord) {

        // An empty word is ignored. Any other word refreshes all pages, even when it equals the
        // current keyword, so repeating a search reloads all three lists. pagerAdapter must
        // already exist, so initData has to have run.
        if (TextUtils.isEmpty(newWord)) {
            return;
        }
        if (!newWord.equals(searchKeyword)) {
            searchKeyword = newWord;
        }

        // 刷新显示Fragment列表结果
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            refreshFragmentData(fragment);
        }
    }

    /**
     * 刷新fragment数据
     *
     * @param item fragment
     */
    private void refreshFragmentData(Fragment item) {

        // Dispatches by concrete type, so a null item or a fragment of another type is skipped
        // silently.
        if (item instanceof SearchArticleFragment) {
            ((SearchArticleFragment) item).refreshData(searchKeyword);
        }
        if (item instanceof SearchMagazineFragment) {
            ((SearchMagazineFragment) item).refreshData(searchKeyword);
        }
        if (item instanceof SearchListenBookFragment) {
            ((SearchListenBookFragment) item).refreshData(searchKeyword);
        }
    }


    @Override
    public void onClick(View v) {
        // Each tab click restyles the header first, then moves the pager to the matching index:
        // article 0, magazine 1, listen 2.
        switch (v.getId()) {

            // 切换分类搜索
            case R.id.tv_item_article:
                choseItem(ITEM_ARTICLE);
                viewPagerSetCurrentItem(0);
                break;
            case R.id.tv_item_magazine:
                choseItem(ITEM_MAGAZINE);
                viewPagerSetCurrentItem(1);
                break;
            case R.id.tv_item_listen:
                choseItem(ITEM_LISTEN);
                viewPagerSetCurrentItem(2);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Only indices 0 to 2 exist, so any other position leaves the header unchanged.
        if (position == 0) {
            choseItem(ITEM_ARTICLE);
        } else if (position == 1) {
            choseItem(ITEM_MAGAZINE);
        } else if (position == 2) {
            choseItem(ITEM_LISTEN);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
