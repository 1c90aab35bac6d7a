/*
 * Shows a paged list of newspaper articles for one resource id, loaded through
 * ItemNewsArticleListPresenter, which reports back through updateList, getDataError and
 * closeAnimation. The base fragment calls initData, initView, initListener and lazyLoadData.
 * initData sets sourceId and the presenter, so it must run before any load. The page field is
 * shared by refresh, load-more and the error rollback. Tapping an item opens the detail screen
 * after a login check, and tapping its play icon drives the shared audio controller
 * MainActivity.cmc. Scrolling hides that controller's view and restores it when scrolling stops,
 * and while the fragment is visible it posts the adapter's chapters as event 15.
 */
package com.cyrano.somnambulist.ui.fragment.news;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.mvp.contract.news.ItemNewsArticleListContract;
import com.cyrano.somnambulist.mvp.presenter.news.ItemNewsArticleListPresenter;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.news.NewsArticleListAdapter;
import com.cyrano.somnambulist.utils.EventBusUtils;

import java.util.List;

/**
 * 报纸文章列表
 */

public class ItemArticleListFragment extends BaseFragment implements ItemNewsArticleListContract.View, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener
        , BaseQuickAdapter.OnItemChildClickListener,
        AudioStatesChangeListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    private String typeName = null;
    private final static String EXTRA_TYPE = "fragmentType";
    /**
     * Holds the last value given to setUserVisibleHint; event 15 is posted only while it is true.
     */
    private boolean isVisible = false;
    private ItemNewsArticleListPresenter mPaperPresenter;
    private NewsArticleListAdapter adapter;
    /**
     * Holds the page most recently requested: refresh sets it to 1, load-more increments it and
     * getDataError may step it back.
     */
    private int page = 1;
    /**
     * Taken from PageInfo in updateList; load-more stays enabled only while the loaded page is
     * below it.
     */
    private int totalPage = 1;
    private static final String RESOURCE_TYPE = "1";
    private String sourceId;//当前专辑id
    private static final String EXTRA_ID = "fragmentResourceId";
    //播放状态
    private AudioStatesReceiver statesReceiver;
    /**
     * Set to 0 when there is nothing to restore, 1 when onScrolling hid the control view while
     * audio was paused, and 2 when it hid it while audio was playing. onScrollStop reads this
     * state and resets it to 0.
     */
    private short mMusicViewState = 0;

    /**
     * Both values go into the arguments Bundle so they survive fragment recreation; initData reads
     * them back.
     */
    public static ItemArticleListFragment newInstance(String typeName, String resourceId) {
        ItemArticleListFragment fragment = new ItemArticleListFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, typeName);
        args.putString(EXTRA_ID, resourceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_list;
    }

    /**
     * 变量初始化
     */
    @Override
    protected void initData() {
        mPaperPresenter = new ItemNewsArticleListPresenter(this);
        if (getArguments() != null) {
            typeName = getArguments().getString(EXTRA_TYPE);
            sourceId = getArguments().getString(EXTRA_ID);
        }
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data, which updateList fills, and it receives the shared
        // audio controller.
        adapter = new NewsArticleListAdapter(null, MainActivity.cmc);
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setEnableRefresh(true);
        // Load-more stays off until a PageInfo from updateList shows more than the current page.
        mRefreshLayout.setEnableLoadMore(false);
        mStatusView.showContent();

        // The receiver registered here is unregistered in onDestroyView, so the two calls stay
        // paired per view.
        initReceiver();

    }

    /**
     * 监听
     */
    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every state other than idle, whether dragging or settling, counts as scrolling
                // and hides the audio view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滑动
                    onScrollStop();
                } else {
                    //滑动中
                    onScrolling();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * 延迟加载
     */
    @Override
    protected void lazyLoadData() {
        // The first load uses the current value of page, which is 1 unless load-more already ran.
        mPaperPresenter.getDataByType(sourceId, RESOURCE_TYPE, page);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisible) {
            // If this hint arrives before initView has created the adapter, the event carries null
            // instead of chapters.
            EventBusUtils.sendEvent(new Event<>(15, adapter != null ? adapter.getChapters() : null));
        }
    }

    @Override
    public void updateList(int page, List<NewsArticleListResultBean.NewspaperNewsTitleBean> list, PageInfo pageInfo) {
        //异步操作，避免空指针
        if (getActivity() == null || getActivity().isFinishing() || mRefreshLayout == null || adapter == null || mStatusView == null) {
            return;
        }

        // Without a PageInfo the load-more setting is left unchanged. For example, with 3 total
        // pages, the result for page 2 keeps load-more on, and the result for page 3 turns it off
        // because 3 < 3 is false.
        if (pageInfo != null) {
            totalPage = pageInfo.getTotal_page_num();
            mRefreshLayout.setEnableLoadMore(page < totalPage);
        }
        // Page 1 (a refresh) replaces the list; any other page appends to it.
        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // The empty view is shown only when the adapter holds no items after the merge.
        if (adapter.getData().size() > 0) {
            mStatusView.showContent();
        } else {
            mStatusView.showEmpty();
        }
        if (isVisible) {
            EventBusUtils.sendEvent(new Event<>(15, adapter.getChapters()));
        }
    }

    @Override
    public void getDataError(boolean typeError, int code, String msg) {
        LogUtils.e(msg);
        // When code equals the current page and that page is above 1, the load-more increment is
        // undone, so the next load-more asks for the same page again. For example, if page 3 fails
        // with code 3, page goes back to 2. A code of 1 shows the empty view when no rows are
        // loaded.
        if (code == page && page > 1) {
            --page;
        }
        if (code == 1 && adapter.getData().size() == 0) {
            if (mStatusView != null) {
                mStatusView.showEmpty();
            }
        }
    }

    @Override
    public void closeAnimation() {
        if (mRefreshLayout == null) {
            return;
        }
        // Both animations are checked, since the failed or finished request may have come from
        // either gesture.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadMore();
        }
    }


    /**
     * 点击item 查看详情
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (getChildFragmentManager() != null && getActivity() != null) {
            // Nothing opens when judgeLogin returns false; position indexes the adapter's data
            // directly.
            if (AppInfoManager.judgeLogin(getChildFragmentManager(), getActivity())) {
                NewsArticleListResultBean.NewspaperNewsTitleBean data = (NewsArticleListResultBean.NewspaperNewsTitleBean) this.adapter.getData().get(position);
                getActivity().startActivity(new Intent(getActivity(), NewsArticleReadDetailsActivity.class).putExtra("articleId", data.getArticle_id()));
            }
        }
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; getDataError rolls it back on failure.
        ++page;
        mPaperPresenter.getDataByType(sourceId, RESOURCE_TYPE, page);
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPaperPresenter.getDataByType(sourceId, RESOURCE_TYPE, page);
    }

    @Override
    public void audioPlayChapterPosition(int position) {
    }

    /**
     * 停止滑动
     */
    private void onScrollStop() {
        // State 0 means onScrolling hid nothing, so there is nothing to show again.
        if (mMusicViewState == (short) 0) {
            return;
        }
        if (MainActivity.cmc != null && MainActivity.cmc.getAudioControl() != null) {
            if (!MainActivity.cmc.isShow()) {
                // State 2 (audio was playing) passes true and state 1 passes false. The state is
                // cleared only when the view was hidden and is shown again here.
                if (((short) 2) == mMusicViewState) {
                    MainActivity.cmc.CustomViewControlStart(true);
                } else {
                    MainActivity.cmc.CustomViewControlStart(false);
                }
                mMusicViewState = 0;
            }
        }
    }

    /**
     * 滑动中
     */
    private void onScrolling() {
        // This records whether audio was playing at the moment the view was hidden. If the view is
        // already hidden, the earlier state is kept.
        if (MainActivity.cmc.isShow()) {
            MainActivity.cmc.close();
            if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                mMusicViewState = 2;
            } else {
                mMusicViewState = 1;
            }
        }
    }

    /**
     * 初始化广播接收者
     */
    private void initReceiver() {
        statesReceiver = new AudioStatesReceiver();
        statesReceiver.setAudioStatesChangeListener(this);

        if (getActivity() != null) {
            //设置接收广播的类型
            IntentFilter filter = new IntentFilter("com.cyrano.rmzxb.receiverAudioStates");
            getActivity().registerReceiver(statesReceiver, filter);
        }
    }

    @Override
    public void audioStatesChange(String mActionName, String... args) {
        // Any audio state broadcast redraws every row, so each row's play icon follows playback.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * 界面播放
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //设置音频数据//开始播放
        if (getFragmentManager() != null && getActivity() != null) {
            if (AppInfoManager.judgeLogin(getFragmentManager(), getActivity())) {
                // Only the img_state child starts or toggles playback; taps on other children do
                // nothing.
                if (view.getId() == R.id.img_state) {
                    NewsArticleListResultBean.NewspaperNewsTitleBean article = (NewsArticleListResultBean.NewspaperNewsTitleBean) this.adapter.getData().get(position);
                    List<ReadListResult.DataBean.ListBean.Chapter> chapters = this.adapter.getChapters();
                    String articleId = article.getArticle_id();
                    // If this article is not the loaded source, the list's chapters are loaded
                    // under sourceId and playback starts at the chapter whose id equals the
                    // article id. For example, a match at chapters[2] starts at index 2, and with
                    // no match it starts at index 0.
                    if (!MainActivity.cmc.getAudioControl().getIsPlaySource(articleId)) {
                        MainActivity.cmc.setUrl(sourceId, chapters, null);
                        int index = 0;
                        for (int i = 0; i < chapters.size(); i++) {
                            if (TextUtils.equals(articleId, chapters.get(i).getChapter_id())) {
                                index = i;
                                break;
                            }
                        }
                        MainActivity.cmc.getAudioControl().audioStart(index);
                        MainActivity.cmc.CustomViewControlStart(false);
                    } else {
                        // For the same source this acts as a toggle. When playing, it pauses and
                        // hides the view. When paused, it shows the view, resumes from the saved
                        // position (or the default start when that position is 0), then shows the
                        // current chapter name.
                        if (MainActivity.cmc.getAudioControl().audioIsPlaying()) {
                            MainActivity.cmc.getAudioControl().audioPause();
                            MainActivity.cmc.close();
                        } else {
                            MainActivity.cmc.CustomViewControlStart(false);
                            if (MainActivity.cmc.getAudioControl().getPlayPosition() != 0) {
                                MainActivity.cmc.getAudioControl().audioStart(MainActivity.cmc.getAudioControl().getPlayPosition());
                            } else {
                                MainActivity.cmc.getAudioControl().audioStart();
                            }
                            MainActivity.cmc.audioPlayName(MainActivity.cmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                        }
                    }
                }
            }
        }
    }


    @Override
    public void audioTotalTimeChange(int position) {
    }

    @Override
    public void audioPlayName(String position) {
    }


    @Override
    public void onDestroyView() {
        // This undoes the registration made in initReceiver for this view.
        if (getActivity() != null) {
            //注销广播
            getActivity().unregisterReceiver(statesReceiver);
        }
        super.onDestroyView();
    }
}
