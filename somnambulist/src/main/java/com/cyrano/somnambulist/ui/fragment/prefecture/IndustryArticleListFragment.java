/*
 * Shows a paged, pull-to-refresh list of industry news articles for one resource id, and lets each
 * row start, pause or resume audio through a shared music control. initData reads the type and
 * resource id from the arguments, attaches the presenter and registers the audio-state receiver.
 * initView builds the adapter, and lazyLoadData asks for the first page. The presenter answers
 * through updateIndustryNewsList or getDataError, which replace or append rows and keep page,
 * totalPage and the load-more switch in step. Scrolling hides the floating player and records in
 * mMusicViewState whether it was playing, so the player can be shown again when scrolling stops.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture;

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
import com.cyrano.somnambulist.function.bean.IndustryNewsListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.newspaper.ArticleReadDetailsActivity;
import com.cyrano.somnambulist.mvp.contract.prefecture.IndustryNewsListContract;
import com.cyrano.somnambulist.mvp.presenter.prefecture.IndustryNewsListPresenter;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.PrefectSortsActivity;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.adapter.prefecture.IndustryNewsArticleListAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.List;

public class IndustryArticleListFragment extends BaseFragment implements IndustryNewsListContract.View,
        BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener, AudioStatesChangeListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Bundle keys shared by newInstance and initData; both must use the same key or the argument
     * is lost.
     */
    private static final String EXTRA_TYPE = "fragmentType";
    private static final String EXTRA_ID = "fragmentResourceId";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private IndustryNewsListPresenter mPaperPresenter;
    private IndustryNewsArticleListAdapter adapter;
    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    private boolean isVisible = false;
    private AudioStatesReceiver statesReceiver;
    private String type = null; // 分类类型
    private String sourceId = null; // 资源ID
    /**
     * The page last requested, starting at 1: onRefresh resets it, onLoadMore raises it before the
     * request, and getDataError steps it back when a later page fails.
     */
    private int page = 1;
    /**
     * Taken from the server's PageInfo; load-more stays enabled only while the delivered page is
     * below it.
     */
    private int totalPage = 1;
    /**
     * 0 means nothing to restore, 1 means the player was hidden while paused, 2 means it was
     * hidden while playing; onScrolling sets it and onScrollStop clears it.
     */
    private short mMusicViewState = 0;

    /**
     * The arguments travel in a Bundle, so they are still there when the system recreates the
     * fragment; either value may be null.
     */
    public static IndustryArticleListFragment newInstance(String type, String id) {
        IndustryArticleListFragment fragment = new IndustryArticleListFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, type);
        args.putString(EXTRA_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_industry_article_list;
    }

    @Override
    protected void initData() {
        mPaperPresenter = new IndustryNewsListPresenter();
        mPaperPresenter.attachView(this);
        // Without arguments, type and sourceId stay null and every page request is made with a
        // null resource id.
        if (getArguments() != null) {
            type = getArguments().getString(EXTRA_TYPE);
            sourceId = getArguments().getString(EXTRA_ID);
        }
        initReceiver();
    }

    private void initReceiver() {
        statesReceiver = new AudioStatesReceiver();
        // Audio broadcasts on this action reach audioStatesChange, which redraws the rows so their
        // play icons follow the player.
        statesReceiver.setAudioStatesChangeListener(this);
        if (getActivity() != null){
            getActivity().registerReceiver(statesReceiver, new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
        }
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no rows and shares the same music control that the play-button
        // handling below uses.
        adapter = new IndustryNewsArticleListAdapter(sourceId, null, getAudioCmc());
        mRecyclerView.setAdapter(adapter);

        if (mStatusView != null) {
            mStatusView.showContent();
        }

        // Load-more starts off and is switched on only by updateIndustryNewsList, once PageInfo
        // shows that more pages exist, e.g. page 1 of 3.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The idle state restores a player that was hidden while scrolling; dragging or
                // settling hides it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStop();
                } else {
                    onScrolling();
                }
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        // page is still 1 on the first load, unless a refresh or load-more has already changed it.
        mPaperPresenter.getIndustryNewsList(page, sourceId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
    }

    @Override
    public void closeAnimation() {
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            }
            if (mRefreshLayout.isLoading()) {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's rows directly; the article id is passed as "newspaper_id"
        // with body type "news" to the detail screen.
        IndustryNewsListResultBean.MagazineArticleListBean item = this.adapter.getData().get(position);
        getActivity().startActivity(new Intent(getActivity(), ArticleReadDetailsActivity.class)
                .putExtra("bodyType", "news")
                .putExtra("newspaper_id", item.getMagazine_article_id()));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request; if that request fails, getDataError lowers it again,
        // so the next load-more asks for the same page.
        page++;
        mPaperPresenter.getIndustryNewsList(page, sourceId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPaperPresenter.getIndustryNewsList(page, sourceId);
    }

    @Override
    public void updateIndustryNewsList(int page, List<IndustryNewsListResultBean.MagazineArticleListBean> dataRows, PageInfo pageInfo) {
        // Results that arrive after the activity is finishing or the views are unbound are
        // dropped.
        if (getActivity() == null || getActivity().isFinishing() || mRefreshLayout == null || adapter == null || mStatusView == null) {
            return;
        }

        if (pageInfo != null) {
            totalPage = pageInfo.getTotal_page_num();
            // Example: page 2 of total_page_num 3 keeps load-more on, page 3 turns it off; a null
            // PageInfo keeps the previous totalPage and switch.
            mRefreshLayout.setEnableLoadMore(page < totalPage);
        }

        // Page 1 replaces all rows, as on first load or refresh; any later page is appended.
        if (page == 1) {
            adapter.setNewData(dataRows);
        } else {
            adapter.addData(dataRows);
        }

        // Content or empty is decided by the total rows now in the adapter, not by the size of
        // this page.
        if (adapter.getData().size() > 0) {
            if (mStatusView != null) {
                mStatusView.showContent();
            }
        } else {
            if (mStatusView != null) {
                mStatusView.showEmpty();
            }
        }
    }

    @Override
    public void getDataError(boolean isQuite, int page, String msg) {
        if (isQuite) {
            LogUtils.e(msg);
        } else {
            LogUtils.e(msg);
            ToastStaticUtils.showShortMessage(msg);
        }
        // Steps back only when the failed page is still the current one and above 1; e.g.
        // load-more sets page to 3, page 3 fails, page returns to 2, while a failed first page
        // leaves the counter at 1.
        if (page == this.page && page > 1){
            this.page--;
        }
        // A failed first page shows the empty view even if older rows are still in the adapter.
        if (page == 1) {
            if (mStatusView != null) {
                mStatusView.showEmpty();
            }
        }
    }

    /**
     * Inside PrefectSortsActivity that activity's own control is used; elsewhere, including with
     * no activity, the static MainActivity.cmc is returned.
     */
    private CustomMusicControl getAudioCmc() {
        if (getActivity() != null && getActivity() instanceof PrefectSortsActivity){
            return ((PrefectSortsActivity) getActivity()).getCmc();
        }else {
            return MainActivity.cmc;
        }
    }

    @Override
    public void audioStatesChange(String action, String... nameParams) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void audioPlayName(String name) {

    }

    @Override
    public void audioPlayChapterPosition(int position) {

    }

    @Override
    public void audioTotalTimeChange(int totalTime) {

    }

    @Override
    public void onDestroyView() {
        // Unregistering and detaching before super stop broadcasts and presenter results from
        // reaching a torn-down view.
        if (getActivity() != null){
            getActivity().unregisterReceiver(statesReceiver);
        }
        mPaperPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.img_state:{
                IndustryNewsListResultBean.MagazineArticleListBean articleDetailListBean = this.adapter.getData().get(position);
                List<ReadListResult.DataBean.ListBean.Chapter> chapters = this.adapter.getChapters();
                // The article id also serves as the chapter id that the audio control compares
                // against.
                String chapterId = articleDetailListBean.getMagazine_article_id();

                // A different article from the current source loads the adapter's whole chapter
                // list as the playlist and starts at the chapter whose id matches; with no match,
                // playback starts at position 0.
                if (!getAudioCmc().getAudioControl().getIsPlaySource(chapterId)) {
                    getAudioCmc().setUrl(sourceId, chapters, null);
                    int chapterPosition = 0;
                    for (int i = 0; i < chapters.size(); i++) {
                        if (TextUtils.equals(chapterId, chapters.get(i).getChapter_id())){
                            chapterPosition = i;
                            break;
                        }
                    }
                    getAudioCmc().getAudioControl().audioStart(chapterPosition);

                    getAudioCmc().CustomViewControlStart(false);
                } else {
                    // Same source: a playing track is paused and the player view closed; otherwise
                    // the view is shown, playback resumes at the stored position (from the start
                    // when it is 0) and the current chapter's name is displayed.
                    if (getAudioCmc().getAudioControl().audioIsPlaying()) {
                        getAudioCmc().getAudioControl().audioPause();
                        getAudioCmc().close();
                    } else {
                        getAudioCmc().CustomViewControlStart(false);
                        if (getAudioCmc().getAudioControl().getPlayPosition() != 0){
                            getAudioCmc().getAudioControl().audioStart(getAudioCmc().getAudioControl().getPlayPosition());
                        }else {
                            getAudioCmc().getAudioControl().audioStart();
                        }
                        getAudioCmc().audioPlayName(getAudioCmc().getAudioControl().getCurrentPlayChapter().getChapter_name());
                    }
                }
            }
            break;
        }
    }

    private void onScrollStop() {
        // Restores only when a state was recorded, an audio control exists and the player is not
        // already shown; clearing the flag afterwards makes this happen once per scroll.
        if (mMusicViewState != 0 && getAudioCmc() != null && getAudioCmc().getAudioControl() != null && !getAudioCmc().isShow()){
            // A player that was playing (2) is started with true; one that was paused (1) with
            // false.
            if (2 == mMusicViewState) {
                getAudioCmc().CustomViewControlStart(true);
            } else {
                getAudioCmc().CustomViewControlStart(false);
            }
            mMusicViewState = 0;
        }
    }

    private void onScrolling() {
        // Acts only while the player is visible, so within one gesture the state is recorded once,
        // at the first hide.
        if (getAudioCmc().isShow()){
            getAudioCmc().close();
            if (getAudioCmc().getAudioControl().audioIsPlaying()){
                mMusicViewState = 2;
            }else {
                mMusicViewState = 1;
            }
        }
    }
}
