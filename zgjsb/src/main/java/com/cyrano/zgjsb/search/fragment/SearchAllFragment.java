/*
 * Shows one keyword's search results in three stacked sections, for articles, magazines and audio,
 * each a non-scrolling list under a title that carries the keyword. initView builds the lists and
 * adapters, and initData reads the keyword from the arguments, creates the presenter and starts
 * the query. The contract's update callbacks then reveal each section as its list arrives.
 * Loading, empty and network-error layouts are toggled by showLoading, hideLoading,
 * showOrHideEmptyView and showNetworkLayout, and "more" clicks go to an OnChangeTabListener as tab
 * numbers 1 to 3.
 */
package com.cyrano.zgjsb.search.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.read.info.AudioListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.search.adapter.SearchArticleListAdapter;
import com.cyrano.zgjsb.search.adapter.SearchAudioAdapter;
import com.cyrano.zgjsb.search.adapter.SearchMagazineAdapter;
import com.cyrano.zgjsb.search.contract.SearchAllContract;
import com.cyrano.zgjsb.search.presenter.SearchAllPresenter;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

/**
 * 搜索全部列表页
 */
public class SearchAllFragment extends BaseFragment implements SearchAllContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * These view fields are filled in by SearchAllFragment_ViewBinding and set back to null on
     * unbind, which is why later callbacks check them for null.
     */
    @BindView(R.id.article_keyword)
    TextView mArticleKeyword;
    @BindView(R.id.article_recycler_view)
    RecyclerView mArticleRecyclerView;
    @BindView(R.id.article_search_more)
    TextView mArticleSearchMore;
    @BindView(R.id.article_search_layout)
    LinearLayout mArticleSearchLayout;
    @BindView(R.id.magazine_keyword)
    TextView mMagazineKeyword;
    @BindView(R.id.magazine_recycler_view)
    RecyclerView mMagazineRecyclerView;
    @BindView(R.id.magazine_search_more)
    TextView mMagazineSearchMore;
    @BindView(R.id.magazine_search_layout)
    LinearLayout mMagazineSearchLayout;
    @BindView(R.id.audio_keyword)
    TextView mAudioKeyword;
    @BindView(R.id.audio_recycler_view)
    RecyclerView mAudioRecyclerView;
    @BindView(R.id.audio_search_more)
    TextView mAudioSearchMore;
    @BindView(R.id.audio_search_layout)
    LinearLayout mAudioSearchLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.lay_empty)
    FrameLayout layEmpty;
    @BindView(R.id.bg_empty)
    TextView bgEmpty;
    @BindView(R.id.layout_search_empty)
    LinearLayout mEmptyLayout;
    @BindView(R.id.layout_network_error)
    LinearLayout mNetworkLayout;

    /**
     * Bundle key under which newInstance stores the keyword and initData reads it back.
     */
    private static final String ARGS_ITEMS = "keyword";
    /**
     * The same limit is sent on first load, keyword change, pull-to-refresh and retry.
     */
    private static final String PAGE_LIMIT = "3";//每次加载条数
    /**
     * Tab numbers reported through OnChangeTabListener: 1 for articles, 2 for magazines, 3 for
     * audio.
     */
    private static final int TAB_FIRST = 1;
    private static final int TAB_SECOND = 2;
    private static final int TAB_THIRD = 3;

    /**
     * Current search term, set from the arguments in initData, replaced by updateKeyword, and
     * reused by refresh and retry.
     */
    private String mKeyword;
    private SearchAllPresenter mAllPresenter;
    private SearchArticleListAdapter mListItemAdapter;
    private SearchMagazineAdapter mMagazineAdapter;
    private SearchAudioAdapter mAudioAdapter;
    /**
     * Starts at 1 and is not reassigned in this class, so every request asks for page 1 and the
     * page check in showLoading always passes.
     */
    private int mCurrentPage = 1;
    /**
     * Receives "more" clicks; while it is null those clicks do nothing.
     */
    public OnChangeTabListener mChangeTabListener;

    public interface OnChangeTabListener {
        void onTabClick(int position);
    }

    /**
     * Use this instead of the constructor so the keyword lives in the fragment arguments. It is
     * stored with putSerializable and read back with getString, which works because the value is a
     * String.
     */
    public static SearchAllFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_ITEMS, keyword);
        SearchAllFragment fragment = new SearchAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_all;
    }

    @Override
    protected void initView(View view) {
        // One divider decoration is shared by all three lists.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        //资讯
        mArticleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mArticleRecyclerView.addItemDecoration(itemDecoration);
        // With nested scrolling off, each short list moves with the enclosing layout instead of
        // scrolling on its own.
        mArticleRecyclerView.setNestedScrollingEnabled(false);//设置不滚动
        // Each adapter starts with no data; the update callbacks fill it through setNewData.
        mListItemAdapter = new SearchArticleListAdapter(null, getChildFragmentManager()); //搜索资讯Adapter
        mArticleRecyclerView.setAdapter(mListItemAdapter);

        //报刊
        mMagazineRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mMagazineRecyclerView.addItemDecoration(itemDecoration);
        mMagazineRecyclerView.setNestedScrollingEnabled(false);//设置不滚动
        mMagazineAdapter = new SearchMagazineAdapter(null);//搜索期刊Adapter
        mMagazineRecyclerView.setAdapter(mMagazineAdapter);

        //音频
        mAudioRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAudioRecyclerView.addItemDecoration(itemDecoration);
        mAudioRecyclerView.setNestedScrollingEnabled(false);//设置不滚动
        mAudioAdapter = new SearchAudioAdapter(null);//搜索音频Adapter
        mAudioRecyclerView.setAdapter(mAudioAdapter);

    }

    @Override
    protected void initData() {
        // Arguments come from newInstance; a fragment created any other way has none, and
        // getArguments returns null here.
        mKeyword = getArguments().getString(ARGS_ITEMS);
        mArticleKeyword.setText(getString(R.string.search_all_article, mKeyword));
        mMagazineKeyword.setText(getString(R.string.search_all_magazine, mKeyword));
        mAudioKeyword.setText(getString(R.string.search_all_audio, mKeyword));

        //设置关键词
        mListItemAdapter.setKeyword(mKeyword);
        mMagazineAdapter.setKeyword(mKeyword);
        mAudioAdapter.setKeyword(mKeyword);
        //获取资讯、期刊、音频的列表
        mAllPresenter = new SearchAllPresenter(this);
        // One request starts the search; in this class only the three update callbacks put result
        // data into the adapters.
        mAllPresenter.getSearchArticleList(mKeyword, mCurrentPage, PAGE_LIMIT);
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh calls onRefresh on this fragment.
        mRefreshLayout.setOnRefreshListener(this);

        //资讯全部
        mArticleSearchMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChangeTabListener != null) {
                    mChangeTabListener.onTabClick(TAB_FIRST);
                }
            }
        });

        //期刊全部
        mMagazineSearchMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChangeTabListener != null) {
                    mChangeTabListener.onTabClick(TAB_SECOND);
                }
            }
        });

        //音频全部
        mAudioSearchMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChangeTabListener != null) {
                    mChangeTabListener.onTabClick(TAB_THIRD);
                }
            }
        });
    }

    /**
     * 更换过关键词
     */
    public void updateKeyword(String keyword) {
        // Shows the empty overlay and hides all three sections so old results vanish. Each section
        // reappears only when its own update callback runs; for example, if only audio results
        // come back, the article and magazine sections stay hidden.
        mKeyword = keyword;
        showOrHideEmptyView(true);
        mArticleSearchLayout.setVisibility(View.GONE);
        mMagazineSearchLayout.setVisibility(View.GONE);
        mAudioSearchLayout.setVisibility(View.GONE);
        //更新标题中的关键词
        mArticleKeyword.setText(getString(R.string.search_all_article, mKeyword));
        mMagazineKeyword.setText(getString(R.string.search_all_magazine, mKeyword));
        mAudioKeyword.setText(getString(R.string.search_all_audio, mKeyword));
        //设置关键词
        mListItemAdapter.setKeyword(mKeyword);
        mMagazineAdapter.setKeyword(mKeyword);
        mAudioAdapter.setKeyword(mKeyword);
        //重新获取数据
        mAllPresenter.getSearchArticleList(mKeyword, mCurrentPage, PAGE_LIMIT);
    }

    @Override
    public void showLoading() {
        // Right after setRefreshing(true), isRefreshing is true, so bgEmpty shows exactly when
        // mCurrentPage is 1. The search-empty layout is then shown as well.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
            bgEmpty.setVisibility(mRefreshLayout.isRefreshing() && mCurrentPage == 1
                    ? View.VISIBLE : View.GONE);
        }
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // After setRefreshing(false), isRefreshing is false, so this always hides bgEmpty; the
        // network-error layout is hidden too.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
            bgEmpty.setVisibility(mRefreshLayout.isRefreshing() && mCurrentPage == 1
                    ? View.VISIBLE : View.GONE);
        }
        mNetworkLayout.setVisibility(View.GONE);
    }

    /**
     * true shows the layEmpty overlay; false hides it and also ends loading through hideLoading.
     */
    public void showOrHideEmptyView(boolean flag) {
        if (layEmpty != null) {
            layEmpty.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
        if (!flag) hideLoading();
    }

    @Override
    public void updateArticleList(List<MagazineArticleListItem> magazineArticleList) {
        // Hides the overlay and stops the spinner before revealing this section. The null checks
        // skip the work once the views or the adapter are gone.
        showOrHideEmptyView(false);
        if (mArticleSearchLayout != null) {
            mArticleSearchLayout.setVisibility(View.VISIBLE);
        }
        if (mListItemAdapter != null) {
            mListItemAdapter.setNewData(magazineArticleList);
        }
    }

    @Override
    public void updateMagazineList(List<MagazineListItem> magazineList) {
        // Same sequence as updateArticleList, for the magazine section.
        showOrHideEmptyView(false);
        if (mMagazineSearchLayout != null) {
            mMagazineSearchLayout.setVisibility(View.VISIBLE);
        }
        if (mMagazineAdapter != null) {
            mMagazineAdapter.setNewData(magazineList);
        }
    }

    @Override
    public void updateAudioList(List<AudioListItem> audioList) {
        // Same sequence for the audio section. The three callbacks are independent, so each one
        // reveals only its own section.
        showOrHideEmptyView(false);
        if (mAudioSearchLayout != null) {
            mAudioSearchLayout.setVisibility(View.VISIBLE);
        }
        if (mAudioAdapter != null) {
            mAudioAdapter.setNewData(audioList);
        }
    }

    @Override
    public void onRefresh() {
        // Repeats the current query with the same keyword, page and limit.
        mAllPresenter.getSearchArticleList(mKeyword, mCurrentPage, PAGE_LIMIT);
    }

    public void setOnChangeTabListener(OnChangeTabListener changeTabListener) {
        mChangeTabListener = changeTabListener;
    }

    @Override
    public void showNetworkLayout() {
        // Swaps the search-empty layout for the network-error layout; the next hideLoading hides
        // the error layout again.
        mEmptyLayout.setVisibility(View.GONE);
        mNetworkLayout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_refresh, R.id.btn_check_network})
    public void onViewClicked(View view) {
        // Bound to both buttons. The view id decides between re-running the current search and
        // passing the host activity to FhfxUtil.gotoSettingActivity.
        switch (view.getId()) {
            case R.id.btn_refresh:
                mAllPresenter.getSearchArticleList(mKeyword, mCurrentPage, PAGE_LIMIT);
                break;
            case R.id.btn_check_network:
                FhfxUtil.gotoSettingActivity(getActivity());
                break;
        }
    }
}
