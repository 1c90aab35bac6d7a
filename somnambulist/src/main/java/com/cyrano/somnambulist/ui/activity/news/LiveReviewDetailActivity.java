/*
 * Shows one live-review item received by intent. A header shows its cover, title, start time,
 * attendee count and like count, and two switchable panes list the live messages and the audience
 * talk. initData stores the item, initView fills the header from it, and start sends both list
 * requests only when an item was received. Each pane has its own refresh layout, status view,
 * adapter and request, so pulling one pane reloads only that list. Tapping the like icon posts a
 * like only while the item is not marked liked, and on success updates the count label locally
 * instead of reloading.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.LiveReviewHistoryResultBean;
import com.cyrano.somnambulist.function.bean.LiveTalkHistoryResultBean;
import com.cyrano.somnambulist.function.bean.NewsLiveReviewListResultBean;
import com.cyrano.somnambulist.function.newspaper.model.DoSupportResponse;
import com.cyrano.somnambulist.ui.adapter.news.LiveReviewMessageAdapter;
import com.cyrano.somnambulist.ui.adapter.news.TalkMessageAdapter;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;

/**
 * 直播回顾详情：extra "liveReviewBean"，图文直播与互动两栏
 */
public class LiveReviewDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_cover)
    ImageView imgLiveCover;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_live_name)
    TextView tvLiveName;
    @BindView(R.id.tv_live_info)
    TextView tvLiveInfo;
    @BindView(R.id.layout_live_list)
    ConstraintLayout layLiveList;
    @BindView(R.id.tv_img_list)
    TextView tvImgList;
    @BindView(R.id.tv_text_list)
    TextView tvTextList;
    /**
     * Container of the live message pane; showTab toggles it against layUserTalk.
     */
    @BindView(R.id.lay_live_review)
    FrameLayout layLiveReview;
    @BindView(R.id.img_refreshLayout)
    SmartRefreshLayout imgRefreshLayout;
    @BindView(R.id.img_status_view)
    MultipleStatusView imgStatusView;
    @BindView(R.id.rcv_img_list)
    RecyclerView rcvImgList;
    @BindView(R.id.live_have_more)
    TextView liveHaveMore;
    @BindView(R.id.lay_user_talk)
    FrameLayout layUserTalk;
    @BindView(R.id.text_refreshLayout)
    SmartRefreshLayout textRefreshLayout;
    @BindView(R.id.text_status_view)
    MultipleStatusView textStatusView;
    @BindView(R.id.rcv_text_list)
    RecyclerView rcvTextList;
    @BindView(R.id.talk_have_more)
    TextView talkHaveMore;
    /**
     * Shown only on the talk pane, because its click scrolls rcvTextList alone.
     */
    @BindView(R.id.img_to_bottom)
    ImageButton imgToBottom;
    @BindView(R.id.view_comment)
    View viewComment;
    @BindView(R.id.img_zan)
    ImageView imgSupport;
    @BindView(R.id.tv_support_number)
    TextView tvSupportNum;
    @BindView(R.id.img_share)
    ImageView imgShare;

    /**
     * Stays null when the intent has no such extra; start and support then send no request, and
     * initView leaves the header untouched.
     */
    private NewsLiveReviewListResultBean.NewspaperNewsTitleBean mLiveBean;
    /**
     * Filled only through setNewData, so each successful load replaces the whole list rather than
     * appending.
     */
    private LiveReviewMessageAdapter mMessageAdapter;
    private TalkMessageAdapter mTalkAdapter;

    @Override
    protected int getResId() {
        return R.layout.activity_live_review_detail;
    }

    @Override
    protected void initData() {
        // Both initView and start read this field, so it has to be set before them.
        mLiveBean = (NewsLiveReviewListResultBean.NewspaperNewsTitleBean) getIntent().getSerializableExtra("liveReviewBean");
    }

    @Override
    protected void initView() {
        rcvImgList.setLayoutManager(new LinearLayoutManager(this));
        // Passing null starts the adapter with no rows until the first response arrives.
        mMessageAdapter = new LiveReviewMessageAdapter(null);
        rcvImgList.setAdapter(mMessageAdapter);
        rcvTextList.setLayoutManager(new LinearLayoutManager(this));
        mTalkAdapter = new TalkMessageAdapter(null);
        rcvTextList.setAdapter(mTalkAdapter);
        // Requests carry only the user id and article id, with no page parameter, so load-more is
        // turned off on both panes and only pull-to-refresh reloads.
        imgRefreshLayout.setEnableLoadMore(false);
        textRefreshLayout.setEnableLoadMore(false);
        // The have-more hints stay hidden because no paging ever happens.
        liveHaveMore.setVisibility(View.GONE);
        talkHaveMore.setVisibility(View.GONE);
        if (mLiveBean != null) {
            ImageLoadUtil.load(mLiveBean.getVideo_cover(), imgLiveCover);
            tvLiveName.setText(mLiveBean.getTitle());
            // The format string receives the begin time first and the attendee count second.
            tvLiveInfo.setText(getString(R.string.live_review_info, mLiveBean.getBegin_time(), mLiveBean.getMeeting_user_number()));
            // The count arrives as a string; support later parses this same string to add one.
            tvSupportNum.setText(mLiveBean.getSupport_count());
            // The liked state is shown through the icon's selected state, where 1 means already
            // liked; support checks the same flag before sending anything.
            imgSupport.setSelected(1 == mLiveBean.getIs_support());
        }
        // The screen always opens on the live message pane, whether or not an item was received.
        showTab(true);
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        tvImgList.setOnClickListener(this);
        tvTextList.setOnClickListener(this);
        imgToBottom.setOnClickListener(this);
        imgSupport.setOnClickListener(this);
        // A pull here reloads only the live message list.
        imgRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMessageList();
            }
        });
        // A pull here reloads only the talk list.
        textRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTalkList();
            }
        });
    }

    @Override
    public void start() {
        // With no item there is no article id to query, so neither list is requested.
        if (mLiveBean == null) {
            return;
        }
        getMessageList();
        getTalkList();
    }

    /**
     * true shows the live message pane and selects its tab label. false shows the talk pane and
     * the jump-to-bottom button.
     */
    private void showTab(boolean live) {
        tvImgList.setSelected(live);
        tvTextList.setSelected(!live);
        layLiveReview.setVisibility(live ? View.VISIBLE : View.GONE);
        layUserTalk.setVisibility(live ? View.GONE : View.VISIBLE);
        imgToBottom.setVisibility(live ? View.GONE : View.VISIBLE);
    }

    /**
     * Fetches the live messages for the current user and this article. A non-empty list replaces
     * the adapter data and shows content. A missing result, a null list or an empty list shows the
     * empty view.
     */
    private void getMessageList() {
        ApiManager.getNewsService().getLiveReviewMessageList(ParamFactory.getNewsDetailsParamApi(AppInfoManager.getUserId(), mLiveBean.getArticle_id()))
                .compose(new IoMainScheduler<BaseResponse<LiveReviewHistoryResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<LiveReviewHistoryResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<LiveReviewHistoryResultBean> response) {
                        // Once the activity is finishing, the response is dropped and no view is
                        // touched.
                        if (isFinishing()) return;
                        // The refresh is ended before the result is inspected, so the spinner
                        // stops on content, empty and error outcomes alike.
                        imgRefreshLayout.finishRefresh();
                        if (response.getResult() != null && response.getResult().getMessage_list() != null
                                && !response.getResult().getMessage_list().isEmpty()) {
                            mMessageAdapter.setNewData(response.getResult().getMessage_list());
                            imgStatusView.showContent();
                        } else {
                            imgStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isFinishing()) return;
                        imgRefreshLayout.finishRefresh();
                        // A failure shows the same empty view as no data; the adapter keeps
                        // whatever rows it already had.
                        imgStatusView.showEmpty();
                    }
                });
    }

    private void getTalkList() {
        // Mirrors getMessageList with the same parameters but the talk endpoint. It updates its
        // own refresh layout, status view and adapter.
        ApiManager.getNewsService().getLiveTalkMessageList(ParamFactory.getNewsDetailsParamApi(AppInfoManager.getUserId(), mLiveBean.getArticle_id()))
                .compose(new IoMainScheduler<BaseResponse<LiveTalkHistoryResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<LiveTalkHistoryResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<LiveTalkHistoryResultBean> response) {
                        if (isFinishing()) return;
                        textRefreshLayout.finishRefresh();
                        if (response.getResult() != null && response.getResult().getMessage_list() != null
                                && !response.getResult().getMessage_list().isEmpty()) {
                            mTalkAdapter.setNewData(response.getResult().getMessage_list());
                            textStatusView.showContent();
                        } else {
                            textStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isFinishing()) return;
                        textRefreshLayout.finishRefresh();
                        textStatusView.showEmpty();
                    }
                });
    }

    private void support() {
        // An item already marked liked sends no request, and neither does a missing item.
        if (mLiveBean == null || 1 == mLiveBean.getIs_support()) {
            return;
        }
        // The article class type is sent twice as a string with "1" between them, following the
        // parameter order of getNewsReadSupport.
        ApiManager.getNewspaperService().doNewspaperArticleSupport(ParamFactory.getNewsReadSupport(AppInfoManager.getUserId(),
                mLiveBean.getArticle_id(), mLiveBean.getArticleclass_type() + "", "1", mLiveBean.getArticleclass_type() + ""))
                .compose(new IoMainScheduler<DoSupportResponse>())
                .subscribe(new AdoreSubscriber<DoSupportResponse>() {
                    @Override
                    public void onNext(DoSupportResponse response) {
                        if (isFinishing()) return;
                        // Only status code 100 counts as success. Any other code or a missing
                        // result shows the failure toast.
                        if (response != null && response.getResult() != null && 100 == response.getResult().getStatus_info().getStatus_code()) {
                            // The flag is set on the bean, so a later tap returns early in
                            // support.
                            mLiveBean.setIs_support(1);
                            imgSupport.setSelected(true);
                            try {
                                // The count is raised locally: "12" becomes "13". A count that
                                // does not parse, such as an empty string, shows "1". Only the
                                // label changes; the bean's count string keeps its old value.
                                tvSupportNum.setText(String.valueOf(Integer.parseInt(mLiveBean.getSupport_count()) + 1));
                            } catch (NumberFormatException e) {
                                tvSupportNum.setText("1");
                            }
                        } else {
                            ToastStaticUtils.showShortMessage(R.string.support_failure);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A network failure shows the same toast as a rejected like, and the icon
                        // stays unselected.
                        ToastStaticUtils.showShortMessage(R.string.support_failure);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_img_list:
                showTab(true);
                break;
            case R.id.tv_text_list:
                showTab(false);
                break;
            case R.id.img_to_bottom:
                // The check skips scrolling when the list is empty, since position -1 does not
                // exist. Otherwise the list jumps to the final row without animation.
                if (mTalkAdapter.getItemCount() > 0) {
                    rcvTextList.scrollToPosition(mTalkAdapter.getItemCount() - 1);
                }
                break;
            case R.id.img_zan:
                support();
                break;
        }
    }
}
