/*
 * Plays a video article at the top and lists its details, recommendations and comments below.
 * initData reads the article from extra "data"; start plays its video_url at once and fetches the
 * full article info. On success, mList is rebuilt as an info row and a recommend row, and
 * getCommentList then adds a comment row from page 1. Later pages arrive through load-more and are
 * appended to the comment row's own adapter. support sends a like and redraws row 0. The video is
 * paused in onPause and stopped in onDestroy.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.NewsArticleDetailInfoResultBean;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.NewsVideoDetailsCategory;
import com.cyrano.somnambulist.function.newspaper.model.DoSupportResponse;
import com.cyrano.somnambulist.magicnewspaper.CommentResponse;
import com.cyrano.somnambulist.ui.adapter.news.NewsVideoDetailsAdapter;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 视频详情：extra "data" 为视频文章，上方播放视频，下方是简介、相关推荐和评论
 */
public class NewsVideoDetailsActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private VideoView vvVideo;
    private NewsVideoDetailsAdapter mAdapter;
    /**
     * Rows in order: info, recommend, then comments; support redraws position 0 on the assumption
     * that it is the info row.
     */
    private List<NewsVideoDetailsCategory> mList = new ArrayList<>();
    private NewsArticleListResultBean.NewspaperNewsTitleBean mArticle;
    /**
     * Null until the article info arrives; support and load-more both do nothing while it is null.
     */
    private NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean mInfo;
    /**
     * 1-based comment page, incremented before each load-more request.
     */
    private int mCommentPage = 1;
    /**
     * Set once the comment row exists; until then load-more requests are ignored.
     */
    private boolean mCommentShown = false;

    @Override
    protected int getResId() {
        return R.layout.activity_news_video_details;
    }

    @Override
    protected void initData() {
        mArticle = (NewsArticleListResultBean.NewspaperNewsTitleBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initView() {
        vvVideo = findViewById(R.id.vv_video);
        vvVideo.setMediaController(new MediaController(this));
        RecyclerView rcvDetails = findViewById(R.id.rcv_details);
        rcvDetails.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NewsVideoDetailsAdapter(mList, this);
        mAdapter.setOnClickListener(this);
        rcvDetails.setAdapter(mAdapter);
        // Load-more is tied to this RecyclerView and calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rcvDetails);
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    @Override
    public void start() {
        // Without an article nothing is played or requested.
        if (mArticle == null) {
            return;
        }
        // Plays the list item's URL right away, without waiting for the detail request.
        playVideo(mArticle.getVideo_url());
        DataProvider.getNewsItemArticleInfo(mArticle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdoreSubscriber<NewsArticleDetailInfoResultBean>() {
                    @Override
                    public void onNext(NewsArticleDetailInfoResultBean response) {
                        // Any missing part of the reply shows a toast and leaves the list
                        // unchanged.
                        if (isFinishing() || response == null || response.getResult() == null
                                || response.getResult().getNewspaper_news_article_info() == null) {
                            ToastStaticUtils.showShortMessage(R.string.warn_get_content_fail);
                            return;
                        }
                        mInfo = response.getResult().getNewspaper_news_article_info();
                        // The detail URL is used only when the list URL was empty, so a video
                        // already playing is not restarted.
                        if (TextUtils.isEmpty(mArticle.getVideo_url())) {
                            playVideo(mInfo.getVideo_url());
                        }
                        mList.clear();
                        NewsVideoDetailsCategory info = new NewsVideoDetailsCategory();
                        info.setItemType(NewsVideoDetailsAdapter.ITEM_TYPE_INFO);
                        info.setArticle(mInfo);
                        mList.add(info);
                        NewsVideoDetailsCategory recommend = new NewsVideoDetailsCategory();
                        recommend.setItemType(NewsVideoDetailsAdapter.ITEM_TYPE_RECOMMEND);
                        // A null recommend list becomes an empty list, so the recommend row always
                        // gets a list.
                        recommend.setRecommendList(mInfo.getRecommend_list() == null
                                ? new ArrayList<NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean>() : mInfo.getRecommend_list());
                        mList.add(recommend);
                        mAdapter.notifyDataSetChanged();
                        // Comments are requested only after the info and recommend rows exist, so
                        // the comment row lands third.
                        getCommentList();
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastStaticUtils.showShortMessage(R.string.warn_get_content_fail);
                    }
                });
    }

    private void playVideo(String url) {
        if (!TextUtils.isEmpty(url)) {
            vvVideo.setVideoURI(Uri.parse(url));
            vvVideo.start();
        }
    }

    private void getCommentList() {
        // Sends the article id, its class type as a string, the current page and an empty final
        // argument.
        ApiManager.getNewspaperService().getNewspaperArticleCommentList(ParamFactory.getNewspaperArticleCommentList(
                mArticle.getArticle_id(), mArticle.getArticleclass_type() + "", mCommentPage, ""))
                .compose(new IoMainScheduler<CommentResponse>())
                .subscribe(new AdoreSubscriber<CommentResponse>() {
                    @Override
                    public void onNext(CommentResponse response) {
                        // A missing comment list ends load-more without adding anything.
                        if (isFinishing() || response == null || response.getResult() == null || response.getResult().getComment_list() == null) {
                            mAdapter.loadMoreEnd();
                            return;
                        }
                        // Page 1 adds a new comment row; later pages go to the comment row's
                        // adapter, and a page is dropped if that adapter is null.
                        if (1 == mCommentPage) {
                            NewsVideoDetailsCategory comment = new NewsVideoDetailsCategory();
                            comment.setItemType(NewsVideoDetailsAdapter.ITEM_TYPE_COMMENT);
                            comment.setCommentList(response.getResult().getComment_list());
                            mList.add(comment);
                            mCommentShown = true;
                            mAdapter.notifyDataSetChanged();
                        } else if (mAdapter.getCommentListAdapter() != null) {
                            mAdapter.getCommentListAdapter().addData(response.getResult().getComment_list());
                        }
                        // An empty page ends load-more: for example, page 3 returning no comments
                        // calls loadMoreEnd, and any other page calls loadMoreComplete.
                        if (response.getResult().getComment_list().isEmpty()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Ignores requests that come before the article info or the first comment row.
        if (mInfo == null || !mCommentShown) {
            return;
        }
        mCommentPage++;
        getCommentList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.support_bt:
                support();
                break;
        }
    }

    private void support() {
        // No request is sent once the article is liked or before its info has loaded.
        if (mInfo == null || 1 == mInfo.getIs_support()) {
            return;
        }
        ApiManager.getNewspaperService().doNewspaperArticleSupport(ParamFactory.getNewsReadSupport(AppInfoManager.getUserId(),
                mArticle.getArticle_id(), mArticle.getArticleclass_type() + "", "1", mArticle.getArticleclass_type() + ""))
                .compose(new IoMainScheduler<DoSupportResponse>())
                .subscribe(new AdoreSubscriber<DoSupportResponse>() {
                    @Override
                    public void onNext(DoSupportResponse response) {
                        if (isFinishing()) {
                            return;
                        }
                        // Status code 100 counts as success and marks the article liked locally,
                        // which blocks further support calls.
                        if (response != null && response.getResult() != null && 100 == response.getResult().getStatus_info().getStatus_code()) {
                            mInfo.setIs_support(1);
                            ToastStaticUtils.showLongMessage(getString(R.string.support_ok));
                        } else {
                            ToastStaticUtils.showShortMessage(R.string.support_failure);
                        }
                        // Row 0 is redrawn on success and on failure, so the like button shows the
                        // current is_support.
                        mAdapter.notifyItemChanged(0);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastStaticUtils.showShortMessage(R.string.support_failure);
                        // A failed request also redraws row 0, so a button the row may have
                        // changed on tap shows the unliked state again.
                        mAdapter.notifyItemChanged(0);
                    }
                });
    }

    @Override
    protected void onPause() {
        // Pauses playback whenever the activity leaves the foreground.
        vvVideo.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops playback and calls the adapter's destroy before the activity is torn down.
        vvVideo.stopPlayback();
        mAdapter.destroy();
        super.onDestroy();
    }
}
