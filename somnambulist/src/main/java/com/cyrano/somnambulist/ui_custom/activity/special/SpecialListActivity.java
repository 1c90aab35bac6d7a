/*
 * Shows a paged list of articles for one special topic, with pull-to-refresh, load-more and
 * in-list audio playback. The topic id and a provisional title come from the intent. start fetches
 * page 1 and registers a receiver for audio state broadcasts, which redraws the list on each
 * broadcast, and onDestroy unregisters it. getSpecialArticleList is the single loader: page 1
 * replaces the adapter data, later pages append, and mCurrentPageInfo decides whether more pages
 * remain. Item taps open the article, and the play icon starts, pauses or resumes audio through a
 * CustomMusicControl shared with the adapter, both only after a login check.
 */
package com.cyrano.somnambulist.ui_custom.activity.special;

import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.bean.SpecialArticleBean;
import com.cyrano.somnambulist.function.bean.SpecialArticleListResult;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui_custom.NavigationManager;
import com.cyrano.somnambulist.ui_custom.adapter.special.ComplexSpecialArticleAdapter;

import java.util.List;

/**
 * 复合型专题文章列表
 */
public class SpecialListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener,AudioStatesChangeListener {

    /**
     * Intent extra keys. The id is sent with every list request and also handed to the audio
     * control as its source key.
     */
    public static final String ARG_SPECIAL_ID = "ARG_SPECIAL_ID";
    public static final String EXTRA_SPECIAL_NAME = "extra_special_name";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.layout_top)
    RelativeLayout topLayout;
    @BindView(R.id.tv_special_name)
    TextView tvSpecialName;
    @BindView(R.id.view_status)
    MultipleStatusView viewStatus;
    @BindView(R.id.refresh_smart)
    SwipeRefreshLayout refreshSmart;


    private ComplexSpecialArticleAdapter articleListAdapter;
    /**
     * Paging state from the last successful response. It is null until then, which makes load-more
     * do nothing.
     */
    private PageInfo mCurrentPageInfo;
    private String mSpecialId;
    private String specialName;
    /**
     * The same instance is given to the adapter, so playback started here and the adapter's play
     * icons refer to one control.
     */
    private CustomMusicControl musicControl;

    private short mMusicViewState = STATE_CL_MUSIC_DEFAULT;

    @Override
    protected int getResId() {
        return R.layout.activity_special_article_list;
    }

    @Override
    protected void initData() {
        mSpecialId = getIntent().getStringExtra(ARG_SPECIAL_ID);
        specialName = getIntent().getStringExtra(EXTRA_SPECIAL_NAME);
    }

    @Override
    protected void initView() {
        refreshSmart.setColorSchemeColors(Color.parseColor("#3E81FF"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        musicControl = CustomMusicControl.newInstance(this);
        articleListAdapter = new ComplexSpecialArticleAdapter(null, musicControl);
        recyclerView.setAdapter(articleListAdapter);

        // The loading view stays until a response or an error switches it to content or empty.
        viewStatus.showLoading();
        // This provisional title is overwritten by the server's special name on a successful
        // response.
        tvSpecialName.setText(specialName);
    }

    private AudioStatesReceiver statesReceiver;

    private void initReceiver(){
        statesReceiver = new AudioStatesReceiver();
        // The listener is this activity, so every received broadcast ends in audioStatesChange
        // redrawing the list.
        statesReceiver.setAudioStatesChangeListener(this);
        registerReceiver(statesReceiver,new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
    }

    @Override
    public void start() {
        getSpecialArticleList(mSpecialId, 1);
        // The receiver is registered here and unregistered in onDestroy, so onDestroy expects
        // start to have run.
        initReceiver();
    }

    @Override
    protected void initListener() {
        articleListAdapter.setOnItemChildClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only idle versus not idle is distinguished. Dragging and settling both go to
                // onScrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollStop();
                } else {
                    onScrolling();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        refreshSmart.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always reloads page 1, which replaces the list rather than appending
                // to it.
                getSpecialArticleList(mSpecialId, 1);
            }
        });

        articleListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, being on page 2 of 3 requests page 3, while page 3 of 3 marks
                // load-more as ended. With no page info yet, nothing is called and the footer is
                // left as it is.
                if (mCurrentPageInfo != null) {
                    if (mCurrentPageInfo.getCurrent_page_num() < mCurrentPageInfo.getTotal_page_num()) {
                        getSpecialArticleList(mSpecialId, mCurrentPageInfo.getCurrent_page_num() + 1);
                    } else {
                        articleListAdapter.loadMoreEnd();
                    }
                }
            }
        }, recyclerView);

        articleListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter data is cast to SpecialArticleBean, so only such beans may be put
                // into it.
                SpecialArticleBean bean = (SpecialArticleBean) articleListAdapter.getData().get(position);

                // Navigation happens only when judgeLogin returns true. The fixed "special" tag
                // and the bean's type, ids and module id are passed on.
                if(AppInfoManager.judgeLogin(getSupportFragmentManager(),SpecialListActivity.this)) {
                    NavigationManager.gotoNewspaperSpecialArticleActivity(SpecialListActivity.this, "special", bean.getResourceType(), bean.getArticleId()
                            , bean.getSpecialId(), String.valueOf( bean.getModuleId()));
                }
            }
        });
    }

    /**
     * 文章专题接口
     */
    private void getSpecialArticleList(String id, int pageNum) {
        // Refresh and load-more share this request. Their responses are told apart by the page
        // number in the returned page info, not by the order of calls.
        ApiManager.getSpecialService().getSpecialArticleList(ParamFactory.getSpecialArticleListParams(id, pageNum)).compose(new IoMainScheduler<>()).subscribe(new AdoreSubscriber<BaseResponse<SpecialArticleListResult>>() {
            @Override
            public void onNext(BaseResponse<SpecialArticleListResult> response) {
                super.onNext(response);
                if (isFinishing()) return;
                if (response == null) return;
                // The refresh spinner and the load-more footer are both reset on every response,
                // whichever one triggered it.
                refreshSmart.setRefreshing(false);
                articleListAdapter.loadMoreComplete();
                SpecialArticleListResult result = response.getResult();
                StatusInfo status_info = result.getStatus_info();
                if (status_info.getStatus_code() == 100) {
                    SpecialArticleListResult.SpecialInfoBean specialInfo = result.getSpecialInfo();
                    tvSpecialName.setText(specialInfo.getSpecialName());
                    List<SpecialArticleBean> articleList = result.getArticleList();
                    mCurrentPageInfo = result.getPage_info();
                    // The choice follows the server's current page, not the requested one. Page 1
                    // replaces the data, and page 2 appends after page 1's items.
                    if (mCurrentPageInfo.getCurrent_page_num() == 1) {
                        articleListAdapter.setNewData(articleList);
                    } else {
                        articleListAdapter.addData(articleList);
                    }
                    viewStatus.showContent();
                } else if (status_info.getStatus_code() == 105) {
                    if (articleListAdapter.getData().isEmpty() || pageNum == 1) {
                        viewStatus.showEmpty();
                    } else {
                        viewStatus.showContent();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // viewStatus is checked so that a late error callback does nothing once the view
                // fields are cleared.
                if (isFinishing() || viewStatus == null) return;
                refreshSmart.setRefreshing(false);
                articleListAdapter.loadMoreComplete();
                // Content is shown first, so a failed load-more keeps the existing items visible.
                // With no items, the empty view replaces it.
                viewStatus.showContent();
                if (articleListAdapter.getData().size() == 0) {
                    viewStatus.showEmpty();
                }

            }
        });
    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 文章专题列表事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns early while finishing, so no playback starts on a closing screen.
        if (getFragmentManager() == null || isFinishing()) return;
        if(AppInfoManager.judgeLogin(getSupportFragmentManager(),this)) {
            switch (view.getId()) {
                case R.id.img_state:
                    //点击播放
                    SpecialArticleBean bean = (SpecialArticleBean) articleListAdapter.getData().get(position);
                    //获取列表章节数据
                    List<ReadListResult.DataBean.ListBean.Chapter> chapters = articleListAdapter.getChapters();
                    String articleId = bean.getArticleId();
                    // If the control's current source is not this article, the adapter's chapter
                    // list becomes the new playlist under this special id.
                    if (!musicControl.getAudioControl().getIsPlaySource(articleId)) {
                        musicControl.setUrl(mSpecialId, chapters, null);
                        // Finds the tapped article's index among the chapters by id. For example,
                        // if chapter 2 has that id, playback starts at 2. With no match it stays
                        // 0, the first chapter.
                        int mPosition = 0;
                        for (int i = 0; i < chapters.size(); i++) {
                            if (TextUtils.equals(articleId, chapters.get(i).getChapter_id())) {
                                mPosition = i;
                                break;
                            }
                        }
                        musicControl.getAudioControl().audioStart(mPosition);
                        musicControl.CustomViewControlStart(false);
                    } else {
                        // Same source: a playing track is paused and the control view closed,
                        // while a paused one resumes.
                        if (musicControl.getAudioControl().audioIsPlaying()) {
                            musicControl.getAudioControl().audioPause();
                            musicControl.close();
                        } else {
                            musicControl.CustomViewControlStart(false);
                            // A nonzero saved position resumes at that index. Position 0 goes
                            // through the no-argument start instead.
                            if (musicControl.getAudioControl().getPlayPosition() != 0) {
                                musicControl.getAudioControl().audioStart(musicControl.getAudioControl().getPlayPosition());
                            } else {
                                musicControl.getAudioControl().audioStart();
                            }

                            // Shows the name of the chapter the control now reports as current.
                            musicControl.audioPlayName(musicControl.getAudioControl().getCurrentPlayChapter().getChapter_name());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 释放广播
     */
    @Override
    protected void onDestroy() {
        // Unregisters before super runs. statesReceiver was set in start, so this relies on start
        // having been called.
        unregisterReceiver(statesReceiver);
        super.onDestroy();
    }

    @Override
    public void audioTotalTimeChange(int totalTime) {

    }

    @Override
    public void audioPlayChapterPosition(int position) {

    }

    @Override
    public void audioPlayName(String s) {

    }

    @Override
    public void audioStatesChange(String broadcast_from, String... params) {
        // Every audio broadcast redraws all rows, whatever its source or params, so the rows can
        // show the control's new state.
        if(  articleListAdapter != null){

            articleListAdapter.notifyDataSetChanged();
        }
    }

    private static final short STATE_CL_MUSIC_DEFAULT = 0;//没有展示

    private void onScrollStop() {
    }


    private void onScrolling() {
    }
}
