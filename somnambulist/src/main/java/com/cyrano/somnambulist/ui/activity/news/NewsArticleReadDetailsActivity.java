/*
 * Shows one news article: the heading fields come from native views and the body is drawn by a
 * local HTML page inside a WebView, and under the article there is a paged comment list, an audio
 * play button, a subscription card and actions for likes, favourites, sharing and reading
 * settings. Intent extras give the ids, and the presenter loads the article and its first comment
 * page. Its callbacks feed updateArticleInfo and updateCommentList. updateArticleInfo runs twice:
 * the first call only builds the WebView, and the page-finished callback calls it again to fill
 * everything in. Reading mode, text size and alignment live in shared settings and are pushed into
 * the page through JavaScript calls.
 */
package com.cyrano.somnambulist.ui.activity.news;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.SettingsSharedPreferences;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.OfficialInfoBean;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.bean.SubscribeListResult;
import com.cyrano.somnambulist.function.news.ArticleInfoBean;
import com.cyrano.somnambulist.function.newspaper.PictureScanActivity;
import com.cyrano.somnambulist.function.newspaper.model.ArticleLoadInfo;
import com.cyrano.somnambulist.function.newspaper.model.CommentListItem;
import com.cyrano.somnambulist.mvp.contract.news.NewsArticleReadContract;
import com.cyrano.somnambulist.mvp.presenter.news.NewsArticleReadPresenter;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.adapter.newspaper.NewsArticleCommentListAdapter;
import com.cyrano.somnambulist.ui.dialog.CommentInputDialogFragment;
import com.cyrano.somnambulist.ui.dialog.FontSizeSettingDialogFragment;
import com.cyrano.somnambulist.ui.dialog.ReplyDialogFragment;
import com.cyrano.somnambulist.ui.dialog.SharePlatformChoseDialogFragment;
import com.cyrano.somnambulist.ui_custom.activity.news.NewsSubscribeDetailsActivity;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.utils.EventBusUtils;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.UmShareUtil;
import com.cyrano.somnambulist.view.MyImageView;
import com.cyrano.somnambulist.view.ObservableScrollView;
import com.cyrano.somnambulist.view.SimpleRatingLayout;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;

@BindEventBus
public class NewsArticleReadDetailsActivity extends BaseActivity implements NewsArticleReadContract.View,
        View.OnClickListener, AppBarLayout.OnOffsetChangedListener,
        ObservableScrollView.OnScrollStatusListener, SharePlatformChoseDialogFragment.PlatformChoseListener,
        SharePlatformChoseDialogFragment.TextSizeClickListener,
        SharePlatformChoseDialogFragment.ReadModelClickListener,
        SharePlatformChoseDialogFragment.AlignWayClickListener,
        View.OnTouchListener, NewsArticleCommentListAdapter.ReplyClickListener,
        ReplyDialogFragment.ReplySuccessListener, AudioStatesChangeListener,
        FontSizeSettingDialogFragment.TextViewBackClickListener,
        FontSizeSettingDialogFragment.FontSizeChangeListener {

    /**
     * Intent extra keys that a caller uses to open this screen. Each one is read only if present,
     * so a missing extra leaves its field null, and that null is passed to the presenter as it is.
     */
    public static final String EXTRA_MODULE_ID = "moduleId";
    public static final String EXTRA_CLASS_ID = "classId";
    public static final String EXTRA_ARTICLE_ID = "articleId";
    public static final String EXTRA_SUBSCRIBE_BEAN = "subscribeBean";

    /**
     * ACTION_TYPE_ADD is sent as the action for new comments and likes. It is also the status
     * string that collectSuccess compares against to tell a favourite from a cancellation.
     */
    private static final String ACTION_TYPE_ADD = "1";
    private static final String CONTENT_TYPE = "2";

    /**
     * Text sizes in sp for four size modes, 1 to 4. The four get*TextSize helpers pick from these,
     * and TextView.setTextSize(float) reads them as sp.
     */
    private static final int titleTopSize1 = 12;//小
    private static final int titleTopSize2 = 16;//中
    private static final int titleTopSize3 = 20;//大
    private static final int titleTopSize4 = 24;//特大

    private static final int synopsisSize1 = 12;//小
    private static final int synopsisSize2 = 16;//中
    private static final int synopsisSize3 = 20;//大
    private static final int synopsisSize4 = 24;//特大

    private static final int timeFromSize1 = 10;//小
    private static final int timeFromSize2 = 13;//中
    private static final int timeFromSize3 = 15;//大
    private static final int timeFromSize4 = 18;//特大

    private static final int titleSize1 = 17;//小
    private static final int titleSize2 = 21;//中
    private static final int titleSize3 = 25;//大
    private static final int titleSize4 = 29;//特大

    @BindView(R.id.webView_layout)
    FrameLayout mWebViewLayout;
    @BindView(R.id.appbarlay)
    AppBarLayout mAppbarlay;
    @BindView(R.id.headers)
    ConstraintLayout mHeaders;
    @BindView(R.id.lay_rating)
    SimpleRatingLayout layRating;
    @BindView(R.id.tv_ranking_send)
    TextView tvRatingSend;
    @BindView(R.id.layout_subscribe)
    ConstraintLayout layoutSubscribe;
    @BindView(R.id.img_cover)
    MyImageView imgOfficialInfoCover;
    @BindView(R.id.tv_name)
    TextView tvOfficialName;
    @BindView(R.id.tv_state)
    TextView tvOfficialState;

    @BindView(R.id.neScrollView)
    ObservableScrollView mNeScrollView;

    @BindView(R.id.lay_comment_list)
    LinearLayout layComment;
    @BindView(R.id.tv_empty_comment)
    TextView emptyCommentView;
    @BindView(R.id.comment_listview)
    CustomListView mCommentList;

    @BindView(R.id.bottom_menu_relative)
    RelativeLayout layBottomMenu;
    @BindView(R.id.img_share)
    ImageView mShareLinear;
    @BindView(R.id.img_comment_state)
    ImageView mCommentState;
    @BindView(R.id.img_collect_state)
    ImageView mCollectState;
    @BindView(R.id.article_back)
    ImageView mArticleBack;
    @BindView(R.id.article_setting)
    ImageView mArticleSetting;

    @BindView(R.id.progressBar)
    ProgressBar progress;

    @BindView(R.id.redTitleTopText)
    TextView redTitleTopText;//顶部大标题
    @BindView(R.id.textTitleStr)
    TextView textTitleStr;//顶部小标题
    @BindView(R.id.synopsisTopText)
    TextView synopsisTopText;//副标题
    @BindView(R.id.tv_timeText)
    TextView tvTime;//时间
    @BindView(R.id.tv_from)
    TextView tvFrom;//来源
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;

    @BindView(R.id.bofangIcon)
    ImageView iconPlay;

    @BindView(R.id.view_comment)
    View mCommentIssueFrame;

    @BindView(R.id.view_bg)
    View viewBackground;
    /**
     * True after the comment button has scrolled down to the comments. The next press scrolls back
     * to the top and clears it.
     */
    boolean isTop = false;

    /**
     * Built in code by initWebView rather than bound from the layout, so it stays null until the
     * first article arrives. Handlers that touch it check mCurrentArticleInfo or this field first.
     */
    private WebView mContentView;
    private Gson mGson;

    private SharePlatformChoseDialogFragment choseDialogFragment;
    private FontSizeSettingDialogFragment fontSizeDialogFragment;

    private NewsArticleReadPresenter mNewspaperReadPresenter;
    private ArticleInfoBean mCurrentArticleInfo;
    private OfficialInfoBean officialInfoBean;
    private String moduleId;
    private String classId;
    private String articleId;

    /**
     * Page of comments last requested or shown. It starts at 1, is raised before a next-page
     * request and lowered again by loadMoreComplete, and updateCommentList overwrites it with the
     * page the server reports.
     */
    private int mCurrentPageNum = 1;
    private int totalPage = 1;

    private short mMusicViewState = 0;
    /**
     * A single-chapter playlist entry built on the spot when the player has no list yet, so this
     * article's mp3 can be played alone.
     */
    private ReadListResult.DataBean.ListBean.Chapter oneChapter = null;
    /**
     * Mirrors the player state for this article only. It is set from audio broadcasts whose file
     * matches this article, and from the check in updateArticleInfo. clickAudioPlay uses it to
     * choose between pause and start.
     */
    private boolean isPlaying = false;

    private CustomMusicControl mCmc;

    private NewsArticleCommentListAdapter commentListAdapter;

    private AudioStatesReceiver statesReceiver;

    /**
     * Set only by onPageFinished and cleared by fontSizeChange. While false, updateArticleInfo
     * builds a WebView instead of rendering.
     */
    private boolean webIsReady = false;//内容是否加载完成

    @Override
    protected int getResId() {
        return R.layout.activity_news_article_read_detail;
    }

    @Override
    protected void initData() {
        // serializeNulls makes null bean fields appear as JSON null in the loadData argument
        // instead of being left out.
        mGson = new GsonBuilder().serializeNulls().create();
        mCmc = CustomMusicControl.newInstance(this);
        mNewspaperReadPresenter = new NewsArticleReadPresenter();
        mNewspaperReadPresenter.attachView(this);
        // Each id is read only when its extra exists. The subscription bean is Serializable; when
        // it is absent the subscription card is hidden later.
        if (getIntent().hasExtra(EXTRA_MODULE_ID)) {
            moduleId = getIntent().getStringExtra(EXTRA_MODULE_ID);
        }
        if (getIntent().hasExtra(EXTRA_CLASS_ID)) {
            classId = getIntent().getStringExtra(EXTRA_CLASS_ID);
        }
        if (getIntent().hasExtra(EXTRA_ARTICLE_ID)) {
            articleId = getIntent().getStringExtra(EXTRA_ARTICLE_ID);
        }
        if (getIntent().hasExtra(EXTRA_SUBSCRIBE_BEAN)) {
            officialInfoBean = (OfficialInfoBean) getIntent().getSerializableExtra(EXTRA_SUBSCRIBE_BEAN);
        }
        // The adapter starts with no data; updateCommentList fills it with setData for page 1 and
        // addData for later pages.
        commentListAdapter = new NewsArticleCommentListAdapter(null);
        mCommentList.setVerticalScrollBarEnabled(false);
        mCommentList.setFocusable(false);
        mCommentList.setAdapter(commentListAdapter);

        // The broadcast receiver registered here is unregistered in onDestroy.
        initReceiver();
    }

    /**
     * Listens for the player's state broadcasts and forwards them to audioStatesChange, which
     * keeps the play icon in step with the player.
     */
    private void initReceiver() {
        statesReceiver = new AudioStatesReceiver();
        statesReceiver.setAudioStatesChangeListener(this);
        registerReceiver(statesReceiver, new IntentFilter("com.cyrano.rmzxb.receiverAudioStates"));
    }

    @Override
    protected void initView() {
        // Header, article scroll view and bottom menu stay hidden behind the progress bar until
        // updateArticleInfo renders the first article.
        showProgress(true);
        mHeaders.setVisibility(View.INVISIBLE);
        mNeScrollView.setVisibility(View.INVISIBLE);
        layBottomMenu.setVisibility(View.INVISIBLE);
        emptyCommentView.setVisibility(View.GONE);
        // Read mode 5 maps to the dark palette (case 4), and every other stored mode maps to the
        // light palette (case 0).
        colorSelect(AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode() == 5 ? 4 : 0);
        updateTitleSize();
    }

    @Override
    public void start() {
        LogUtils.e(">>>> NewsArticleReadDetailsActivity articleId : " + articleId);
        // Both requests start together. Article details come back through updateArticleInfo or
        // getArticleDetailError, and page 1 of the comments through updateCommentList or
        // getCommentListError.
        mNewspaperReadPresenter.getNewsItemArticleInfo(moduleId, classId, articleId);
        mNewspaperReadPresenter.getNewsArticleCommentList(articleId, mCurrentPageNum, moduleId);
    }

    @Override
    protected void initListener() {
        mArticleBack.setOnClickListener(this);
        mArticleSetting.setOnClickListener(this);

        iconPlay.setOnClickListener(this);
        tvRatingSend.setOnClickListener(this);
        mCommentState.setOnClickListener(this);
        mCollectState.setOnClickListener(this);
        mShareLinear.setOnClickListener(this);

        mCommentIssueFrame.setOnClickListener(this);

        commentListAdapter.setReplyClickListener(this);
        mAppbarlay.addOnOffsetChangedListener(this);
        mNeScrollView.setOnScrollStatusListener(this);
        // This listener is replaced by a new one in each updateCommentList call, so the activity's
        // own onTouch pages comments only until the first comment page arrives.
        mNeScrollView.setOnTouchListener(this);

        emptyCommentView.setOnClickListener(this);
    }

    /**
     * Fades the header as the app bar collapses: alpha = (height + offset) / height. With a 200 px
     * header and an offset of -50 the alpha is 0.75; at -200 it reaches 0. Nothing happens before
     * the article and WebView exist, so a header that has not been measured is never divided by.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //设置头部的透明度，渐变
        if (mCurrentArticleInfo == null || mContentView == null) {
            return;
        }
        mHeaders.setAlpha(1f * (mHeaders.getMeasuredHeight() + verticalOffset) / mHeaders.getMeasuredHeight());
    }

    @Override
    public void onClick(View v) {
        // Throttles repeated taps on the same view before the click is sent by view id.
        FhfxUtil.preventQuickClicks(v);
        switch (v.getId()) {
            case R.id.article_back:
                finish();
                break;
            case R.id.article_setting:
                showShareSetDialog(true);
                break;
            case R.id.view_comment:
            case R.id.tv_empty_comment:
                clickCommentPop();
                break;
            case R.id.bofangIcon:
                clickAudioPlay();
                break;
            case R.id.tv_ranking_send:
                clickRatingSend();
                break;
            case R.id.img_comment_state:
                clickCommentStatus();
                break;
            case R.id.img_collect_state:
                clickCollected();
                break;
            case R.id.img_share:
                showShareSetDialog(false);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles this article's audio. If it is playing, it pauses. Otherwise, when the player
     * already has a list, it starts only if one list entry has this article's mp3 URL and does
     * nothing if none matches. With no list, it builds a single chapter for the article and starts
     * that. Articles need has_audio "1" and a non-empty mp3 URL, or a toast is shown.
     */
    private void clickAudioPlay() {
        if (mCurrentArticleInfo == null) {
            return;
        }
        boolean canPlay = "1".equals(mCurrentArticleInfo.getHas_audio()) && !TextUtils.isEmpty(mCurrentArticleInfo.getMp3_http_file());
        if (canPlay) {
            List<ReadListResult.DataBean.ListBean.Chapter> mSelectAudioInformation = mCmc.getAudioControl().getAudioInformation();

            if (mSelectAudioInformation != null && mSelectAudioInformation.size() > 0) {
                if (isPlaying) {
                    mCmc.getAudioControl().audioPause();
                } else {
                    for (int i = 0; i < mSelectAudioInformation.size(); i++) {
                        if (mSelectAudioInformation.get(i).getHttp_file_name().equals(mCurrentArticleInfo.getMp3_http_file())) {
                            mCmc.CustomViewControlStart();
                            return;
                        }
                    }
                }
            } else {
                if (isPlaying) {
                    mCmc.getAudioControl().audioPause();
                } else {
                    // Chapter type 4 and the article's id, title, mp3 URL and read permission form
                    // the entry passed to setUrl with no other playlist arguments.
                    oneChapter = new ReadListResult.DataBean.ListBean.Chapter();
                    oneChapter.setChapter_id(mCurrentArticleInfo.getArticle_id());
                    oneChapter.setChapter_name(mCurrentArticleInfo.getTitle());
                    oneChapter.setHttp_file_name(mCurrentArticleInfo.getMp3_http_file());
                    oneChapter.setUser_read_auth(mCurrentArticleInfo.getUser_read_auth());
                    oneChapter.setType((short) 4);
                    mCmc.setUrl(null, null, oneChapter);
                    mCmc.CustomViewControlStart();
                }
            }
        } else {
            ToastStaticUtils.showShortMessage("当前文章无可播放音频");
        }
    }

    /**
     * 发送评论
     *
     * @param commentContent
     */
    private void clickPushComment(String commentContent) {
        // Resource type falls back to "1" when the article gives none. The result comes back
        // through commentSuccess or commentFailed.
        if (mCurrentArticleInfo != null && mNewspaperReadPresenter != null) {
            mNewspaperReadPresenter.doUserComment(
                    articleId,
                    mCurrentArticleInfo != null && !TextUtils.isEmpty(mCurrentArticleInfo.getResource_type()) ? mCurrentArticleInfo.getResource_type() : "1",
                    ACTION_TYPE_ADD,
                    commentContent,
                    null);
        }
    }

    /**
     * 展示分享以及设置弹窗
     *
     * @param isShowSet
     */
    private void showShareSetDialog(boolean isShowSet) {
        // One dialog instance is created lazily and reused with its four listeners. Each showing
        // only switches between the settings panel and the share panel.
        if (choseDialogFragment == null) {
            choseDialogFragment = SharePlatformChoseDialogFragment.newInstance()
                    .setPlatformChoseListener(this)
                    .setTextSizeClickListener(this)
                    .setReadModelClickListener(this)
                    .setAlignWayClickListener(this);
        }
        choseDialogFragment.setShowSet(isShowSet).setShowShare(!isShowSet).show(getSupportFragmentManager(), choseDialogFragment.getClass().getName());
    }

    /**
     * 根据文字尺寸模式，设置显示文字大小
     */
    public void updateTitleSize() {
        int sizeMode = AppInfoManager.getSettingsSharedPreferences().getTextSize();
        setTextSizeBySizeMode(sizeMode);
    }

    /**
     * Applies the four size tables to the native heading views for one mode. For example, mode 3
     * gives a top title of 20, a title of 25, a subtitle of 20 and time/source of 15 sp. Any mode
     * outside 1 to 4 falls back to the smallest sizes.
     */
    private void setTextSizeBySizeMode(int sizeMode) {
        redTitleTopText.setTextSize(getTitleTopTextSize(sizeMode));
        textTitleStr.setTextSize(getTitleTextSize(sizeMode));
        synopsisTopText.setTextSize(getSynopsisTextSize(sizeMode));
        tvTime.setTextSize(getTimeFromTextSize(sizeMode));
        tvFrom.setTextSize(getTimeFromTextSize(sizeMode));
    }

    /**
     * 点击评论，弹出输入框
     */
    private void clickCommentPop() {
        // Needs a loaded article and a logged-in user, since judgeLogin returns false otherwise.
        // The input dialog opens only when the article's is_allowcomment is "1".
        if (mCurrentArticleInfo == null) {
            return;
        }
        if (!AppInfoManager.judgeLogin(getSupportFragmentManager(), this)) {
            return;
        }
        if ("1".equals(mCurrentArticleInfo.getIs_allowcomment())) {
            showCommentPopupWindow();
        } else {
            ToastUtils.showShort("当前文章评论未开放");
        }
    }

    //点评论
    private void clickCommentStatus() {
        // Jumps between the article top and the comment list: expanding the app bar goes with
        // scrolling to the top, and collapsing it goes with scrolling to the comment block. isTop
        // records which way the next press goes.
        if (isTop) {
            mCommentState.setImageResource(R.mipmap.article_bottom_comment_icon_not);
            mAppbarlay.setExpanded(true);
            if (mNeScrollView != null) {
                mNeScrollView.scrollTo(0, mAppbarlay.getTop());
            }
            isTop = false;
        } else {
            mCommentState.setImageResource(R.mipmap.article_bottom_comment_icon_not);
            mAppbarlay.setExpanded(false);
            if (mNeScrollView != null) {
                mNeScrollView.scrollTo(0, layComment.getTop());
            }
            isTop = true;
        }
    }

    /**
     * 操作页面"收藏"按钮处理点击事件
     * 1：收藏，2：取消
     */
    private void clickCollected() {
        // Needs a loaded article and a stored user token. Sends "2" to cancel when is_collect is 1
        // and "1" to add otherwise; the result comes back in collectSuccess.
        if (mCurrentArticleInfo == null)
            return;

        if (TextUtils.isEmpty(AppInfoManager.getUserToken())) {
            ToastStaticUtils.showShortMessage("登录后才可以收藏哦~");
            return;
        }
        mNewspaperReadPresenter.doNewsArticleCollection(
                moduleId,
                mCurrentArticleInfo.getResource_type(),
                articleId,
                mCurrentArticleInfo.getIs_collect() == 1 ? "2" : "1");
    }

    /**
     * 点赞
     */
    private void clickRatingSend() {
        if (mCurrentArticleInfo == null)
            return;

        // A like is sent only once: any non-zero is_support stops the request. supportSuccess sets
        // it to 1 afterwards.
        if (mCurrentArticleInfo.getIs_support() != 0) {
            return;
        }

        if (TextUtils.isEmpty(AppInfoManager.getUserToken())) {
            ToastStaticUtils.showShortMessage("登录后才可以点赞哦~");
            return;
        }
        mNewspaperReadPresenter.doNewsArticleSupport(
                articleId,
                classId,
                ACTION_TYPE_ADD);
    }

    /**
     * Creates a new WebView each time it is called and puts it into the container in place of any
     * earlier one. It then loads the bundled article page, whose finish callback sets webIsReady
     * and renders the stored article.
     */
    private void initWebView() {
        if (mContentView != null) {
            mWebViewLayout.removeView(mContentView);
            mContentView.destroy();
        }
        mContentView = new WebView(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentView.setLayoutParams(params);
        WebSettings settings = mContentView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setBlockNetworkImage(false);
        settings.setLoadWithOverviewMode(true);
        // Wide viewport with overview mode lets the page fit the screen width, while zoom support
        // with built-in controls keeps pinch zoom on.
        settings.setUseWideViewPort(true);

        //设置缩放
        settings.setSupportZoom(true);
        //设置显示缩放按钮
        settings.setBuiltInZoomControls(true);

        // The page is loaded before the clients are set. The load is asynchronous, so
        // onPageFinished still reaches the client set just below.
        mContentView.loadUrl("file:///android_asset/article_news.html");
        mContentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webIsReady = true;
                if (mCurrentArticleInfo != null) {
                    updateArticleInfo(mCurrentArticleInfo);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any non-empty link clicked inside the article opens in an outside browser, and
                // returning true keeps the WebView on the article page.
                if (!TextUtils.isEmpty(url)) {
                    FhfxUtil.openOutBrowser(NewsArticleReadDetailsActivity.this, url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        mContentView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        // The page's scripts reach openImage through the object named "android".
        mContentView.addJavascriptInterface(new JavaScriptIml(), "android");
        // Clearing the container first means a rebuilt WebView (after fontSizeChange) replaces the
        // old one instead of stacking with it.
        mWebViewLayout.removeAllViews();
        mWebViewLayout.addView(mContentView, 0);
        // Reapplies the stored size mode to the native headings along with the newly built page.
        updateTitleSize();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initReceiver. The audio control is closed, and the
        // WebView destroyed, only if they were created.
        unregisterReceiver(statesReceiver);
        if(mCmc!=null) {
            mCmc.close();
        }
        if (mContentView != null) {
            mContentView.destroy();
        }
        if (mNewspaperReadPresenter != null) {
            mNewspaperReadPresenter.detachView();
        }
    }

    /**
     * 评论输入框
     */
    private void showCommentPopupWindow() {
        CommentInputDialogFragment.newInstance().setSendListener(new CommentInputDialogFragment.CommentSendListener() {
            @Override
            public void sendUserComment(String content) {
                clickPushComment(content);
            }
        }).show(getSupportFragmentManager(), CommentInputDialogFragment.class.getSimpleName());
    }

    /**
     * Native palette for the heading, the subscription card and the background. Case 0 is light
     * and case 4 is dark. Cases 1 to 3 change only the top background, so text colours keep
     * whatever the last light or dark switch set.
     */
    private void colorSelect(int select) {
        switch (select) {
            case 0: //白色
                textTitleStr.setTextColor(Color.parseColor("#333333"));
                redTitleTopText.setTextColor(Color.parseColor("#333333"));
                layoutTop.setBackgroundResource(R.drawable.article_white_background_top);

                tvOfficialName.setTextColor(Color.parseColor("#333333"));
                layoutSubscribe.setBackgroundResource(R.drawable.background_white_corner_8dp);
                viewBackground.setBackgroundResource(R.drawable.bg_news_article_detail_bottom);
                break;
            case 1: //黄色
                layoutTop.setBackgroundResource(R.drawable.article_yellow_background_top);
                break;
            case 2://橙色
                layoutTop.setBackgroundResource(R.drawable.article_orange_background_top);
                break;
            case 3://灰色
                layoutTop.setBackgroundResource(R.drawable.article_gray_background_top);
                break;
            case 4://黑色
                layoutTop.setBackgroundResource(R.drawable.article_black_background_top);

                layoutSubscribe.setBackgroundResource(R.drawable.background_black_corner_8dp);
                tvOfficialName.setTextColor(Color.parseColor("#ffffff"));
                redTitleTopText.setTextColor(Color.parseColor("#ffffff"));
                textTitleStr.setTextColor(Color.parseColor("#ffffff"));
                viewBackground.setBackgroundResource(R.drawable.article_info_background_black);
                break;
        }
    }

    /**
     * Renders an article in two passes: with the WebView not ready it only stores the bean and
     * builds the page, and onPageFinished calls back here. It skips finishing activities and null
     * beans. Being synchronized keeps the presenter callback and the page callback from running
     * this at the same time on different threads.
     */
    @Override
    public synchronized void updateArticleInfo(final ArticleInfoBean articleInfoBean) {
        if (isFinishing() || articleInfoBean == null) {
            return;
        }

        mCurrentArticleInfo = articleInfoBean;

        // Without this early return, loadData would be sent to a page that is not loaded yet or to
        // a null WebView.
        if (!webIsReady) {
            initWebView();
            return;
        }

        showProgress(false);

        //大标题
        redTitleTopText.setVisibility(TextUtils.isEmpty(articleInfoBean.getIntrotitle()) ? View.GONE : View.VISIBLE);
        // Html.fromHtml turns the server's markup in the title fields into styled text. The top
        // title and subtitle are hidden when empty.
        redTitleTopText.setText(Html.fromHtml(articleInfoBean.getIntrotitle() == null ? "" : articleInfoBean.getIntrotitle()));

        //标题
        textTitleStr.setText(Html.fromHtml(articleInfoBean.getTitle()));

        //副标题
        synopsisTopText.setVisibility(TextUtils.isEmpty(articleInfoBean.getVicetitle()) ? View.GONE : View.VISIBLE);
        synopsisTopText.setText(Html.fromHtml(articleInfoBean.getVicetitle() == null ? "" : articleInfoBean.getVicetitle()));

        //播放音频图标
        final boolean canPlay = "1".equals(articleInfoBean.getHas_audio()) && !TextUtils.isEmpty(articleInfoBean.getMp3_http_file());
        if (canPlay) {
            iconPlay.setVisibility(View.VISIBLE);
        } else {
            iconPlay.setVisibility(View.GONE);
        }

        // 发布时间
        String date = articleInfoBean.getPublish_time();
        // With an author, the time view shows two lines, the date then the author; without one it
        // shows only the date.
        String author = articleInfoBean.getAuthor();
        if (TextUtils.isEmpty(author)) {
            tvTime.setText(date);
        } else {
            tvTime.setText(String.format(Locale.CHINA, "%s\n%s", date, author));
        }

        //文章来源
        tvFrom.setText(articleInfoBean.getSource_from());

        //正文
        final SettingsSharedPreferences settingsSharedPreferences = AppInfoManager.getSettingsSharedPreferences();
        final int readMode = settingsSharedPreferences.getBackgroundReadMode();
        final int textSize = settingsSharedPreferences.getTextSize();
        final int alignWay = settingsSharedPreferences.getIndentation();
        // The background colour is set before the body is injected; read mode 5 gets the dark
        // colour and every other mode the light one.
        mContentView.setBackgroundColor(readMode == 5 ? Color.parseColor("#363637") : Color.parseColor("#FEFFFF"));
        // Passes the article to the page script as a JSON object, then the stored read mode, text
        // size and alignment as numbers. For example, it calls loadData({...},1,2,1).
        mContentView.loadUrl("javascript:loadData(" + mGson.toJson(getDataInfo(articleInfoBean)) + "," + readMode + "," + textSize + "," + alignWay + ")");
        if (mHeaders != null) mHeaders.setVisibility(View.VISIBLE);
        if (mNeScrollView != null) mNeScrollView.setVisibility(View.VISIBLE);
        if (layBottomMenu != null) layBottomMenu.setVisibility(View.VISIBLE);

        // If the player is already playing and this article has audio, the control bar is shown
        // with the playing chapter's name. The pause icon is set only when the player's source is
        // this article.
        if (mCmc.getAudioControl() != null && mCmc.getAudioControl().audioIsPlaying() && canPlay) {
            mCmc.CustomViewControlStart(false);
            mCmc.audioPlayName(mCmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
            if (iconPlay != null && iconPlay.getVisibility() == View.VISIBLE
                    && mCmc.getAudioControl().getIsPlaySource(articleInfoBean.getArticle_id())) {
                isPlaying = true;
                iconPlay.setImageResource(R.drawable.icon_book_pause);
            }
        }

        if (layComment != null) {
            // The comment block appears 400 ms after the body is injected; the null check runs
            // again inside the delayed task.
            layComment.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (layComment != null) {
                        layComment.setVisibility(View.VISIBLE);
                    }
                }
            }, 400);
        }

        //收藏
        mCollectState.setImageResource(mCurrentArticleInfo.getIs_collect() == 0 ? R.mipmap.article_bottom_collect_icon_not : R.mipmap.article_bottom_collect_icon_press);

        //订阅
        if (officialInfoBean != null) {
            // The subscription card prefers the name and cover from the Intent's bean and falls
            // back to the article's own fields when those are empty. Its follow label starts from
            // the article's is_follow_official.
            tvOfficialName.setText(TextUtils.isEmpty(officialInfoBean.getOfficialName()) ? articleInfoBean.getOfficial_name() : officialInfoBean.getOfficialName());
            if (articleInfoBean.getIs_follow_official() == 0) {
                tvOfficialState.setSelected(false);
                tvOfficialState.setText("+订阅");
                tvOfficialState.setTextColor(Color.WHITE);
            } else {
                tvOfficialState.setSelected(true);
                tvOfficialState.setText("已订阅");
                tvOfficialState.setTextColor(ContextCompat.getColor(this, R.color.grey_light));
            }
            tvOfficialState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap sends "1" to subscribe when the bean says not followed and "2"
                    // otherwise, reading the bean's flag, which updateOfficialInfoStatus flips.
                    mNewspaperReadPresenter.doSubscribeMember(officialInfoBean.getOfficialId(), officialInfoBean.getIsFollowOfficial() == 0 ? "1" : "2");
                }
            });
            ImageLoadUtil.loadCircle(TextUtils.isEmpty(officialInfoBean.getOfficialCover()) ? articleInfoBean.getOfficial_cover() : officialInfoBean.getOfficialCover(), imgOfficialInfoCover, R.drawable.news_subscribe_avatar);
            layoutSubscribe.setVisibility(View.VISIBLE);
        } else {
            layoutSubscribe.setVisibility(View.GONE);
        }

        // Opens the account's detail screen with a list bean built from the Intent's bean at
        // position 0. This does nothing when no bean was passed in.
        layoutSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (officialInfoBean != null) {
                    SubscribeListResult.OfficialListBean officialListBean = new SubscribeListResult.OfficialListBean();
                    officialListBean.setOfficialName(officialInfoBean.getOfficialName());
                    officialListBean.setOfficialCover(officialInfoBean.getOfficialCover());
                    officialListBean.setIsFollowOfficial(officialInfoBean.getIsFollowOfficial());
                    officialListBean.setFollowNum(officialInfoBean.getFollowNum());
                    officialListBean.setArticleCount(officialInfoBean.getArticleCount());
                    officialListBean.setOfficialId(officialInfoBean.getOfficialId());
                    officialListBean.setBriefIntroduction(officialInfoBean.getBriefIntroduction());

                    Intent intent = new Intent(NewsArticleReadDetailsActivity.this, NewsSubscribeDetailsActivity.class);
                    intent.putExtra("data", officialListBean);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void getArticleDetailError(boolean isDisabledNetwork, String msg) {
        if (isFinishing()) {
            return;
        }
        showProgress(false);
    }

    /**
     * 显示加载进度
     */
    private void showProgress(boolean show) {
        if (progress == null) {
            return;
        }
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Called when a requested page has no data: the counter goes back, so the next bottom touch
     * asks for the same page again.
     */
    @Override
    public void loadMoreComplete() {
        ToastStaticUtils.showShortMessage("没有更多数据了~");
        mCurrentPageNum--;
    }

    /**
     * Uses the page number and total pages reported by the server. Page 1 replaces the list, as
     * after a new comment or reply, and later pages are appended. The empty-state view follows the
     * adapter's size.
     */
    @Override
    public void updateCommentList(List<CommentListItem> commentList, PageInfo pageInfo) {
        if (isFinishing()) {
            return;
        }

        mCurrentPageNum = pageInfo.getCurrent_page_num();

        totalPage = pageInfo.getTotal_page_num();
        if (mCurrentPageNum == 1) {
            commentListAdapter.setData(commentList);
        } else {
            commentListAdapter.addData(commentList);
        }

        //没有评论的情况
        if (commentListAdapter.getDataSize() != 0) {
            emptyCommentView.setVisibility(View.GONE);
        } else {
            emptyCommentView.setVisibility(View.VISIBLE);
        }

        if (mNeScrollView != null) {
            // Each call installs a new touch listener that captures this pageInfo. At the exact
            // bottom it asks for the next page only while the counter still equals the delivered
            // page. For example, with page 1 of 3 shown, the first bottom touch requests page 2,
            // and further touches do nothing until page 2 arrives.
            mNeScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (mNeScrollView != null
                            && (mNeScrollView.getChildAt(0).getHeight() - mNeScrollView.getHeight() == mNeScrollView.getScrollY())
                            && mCurrentPageNum == pageInfo.getCurrent_page_num()
                            && mCurrentPageNum < pageInfo.getTotal_page_num()) {
                        mCurrentPageNum++;
                        mNewspaperReadPresenter.getNewsArticleCommentList(articleId, mCurrentPageNum, moduleId);
                    }
                    // 点击事件不拦截，继续向下传递（可以让ListView或ScrollView及其子View拥有焦点）
                    return false;
                }
            });

        }
    }

    @Override
    public void getCommentListError(boolean isDisabledNetwork, String msg) {
        if (isFinishing()) {
            return;
        }
        if (mCurrentPageNum > 1) {
            mCurrentPageNum--;
        }
        if (commentListAdapter.getDataSize() != 0) {
            emptyCommentView.setVisibility(View.GONE);
        } else {
            emptyCommentView.setVisibility(View.VISIBLE);
        }
    }


    //订阅成功后发送广播，判断是否是当前文章的公众号，重新设置公众号信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOfficialInfoSubscribeStatus(Event<String> event) {
        // Reacts only to event code 29 whose data equals this card's account id. The event posted
        // by updateOfficialInfoStatus carries no data, so it never flips this screen a second
        // time.
        if (isFinishing()) {
            return;
        }
        if (event.getCode() == 29) {
            if (officialInfoBean != null && event.getData() != null && officialInfoBean.getOfficialId().equals(event.getData())) {
                updateOfficialInfoStatus();
            }
        }

    }

    @Override
    public void updateOfficialInfoStatus() {
        if (officialInfoBean != null) {
            officialInfoBean.setIsFollowOfficial(officialInfoBean.getIsFollowOfficial() == 1 ? 0 : 1);
            if (officialInfoBean.getIsFollowOfficial() == 0) {
                tvOfficialState.setSelected(false);
                tvOfficialState.setText("+订阅");
                tvOfficialState.setTextColor(Color.WHITE);
            } else {
                tvOfficialState.setSelected(true);
                tvOfficialState.setText("已订阅");
                tvOfficialState.setTextColor(ContextCompat.getColor(this, R.color.grey_light));
            }
            //订阅成功，发送通知，全局刷新公众号订阅状态
            EventBusUtils.sendEvent(new Event<String>(29));
        }
    }

    @Override
    public void showOfficialInfoMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void commentSuccess(String commentType) {

        if (isFinishing()) {
            return;
        }

        // Only an added comment reloads the list from page 1, which lets the new comment appear
        // through setData.
        if (ACTION_TYPE_ADD.equals(commentType)) {
            ToastStaticUtils.showShortMessage("评论成功");
            mCurrentPageNum = 1;
            mNewspaperReadPresenter.getNewsArticleCommentList(articleId, mCurrentPageNum, moduleId);
        } else {
            ToastStaticUtils.showShortMessage("删除评论成功");
        }
    }

    @Override
    public void commentFailed(String msg) {

    }

    @Override
    public void supportSuccess() {
        if (isFinishing()) {
            return;
        }
        // Marks the article as liked and raises the count string by one, for example "12" to "13".
        // No view is redrawn here.
        mCurrentArticleInfo.setIs_support(1);
        mCurrentArticleInfo.setSupport_count(Integer.valueOf(mCurrentArticleInfo.getSupport_count()) + 1 + "");
    }

    @Override
    public void supportFailed(boolean isDisabledNetwork, String msg) {
        if (isFinishing()) {
            return;
        }
        LogUtils.e(">>> 点赞失败isNet：" + isDisabledNetwork + " msg：" + msg);
        if (isDisabledNetwork) {
            ToastStaticUtils.showShortMessage("点赞失败，请稍后再试~");
        } else {
            ToastStaticUtils.showShortMessage(msg);
        }
    }

    @Override
    public void collectSuccess(String collectStatus) {

        if (isFinishing()) {
            return;
        }

        // Status "1" means the favourite was added: it sets is_collect to 1 and the pressed icon.
        // Any other status clears both.
        ToastStaticUtils.showShortMessage(ACTION_TYPE_ADD.equals(collectStatus) ? "收藏成功" : "取消收藏成功");
        mCurrentArticleInfo.setIs_collect(ACTION_TYPE_ADD.equals(collectStatus) ? 1 : 0);
        mCollectState.setImageResource(ACTION_TYPE_ADD.equals(collectStatus) ? R.drawable.article_bottom_collect_icon_press : R.drawable.article_bottom_collect_icon_not);
    }

    @Override
    public void collectFailed() {
        if (isFinishing()) {
            return;
        }
        LogUtils.e(">>> 收藏/取消收藏失败");
        ToastStaticUtils.showShortMessage("操作失败，请稍后再试~");
    }


    /**
     * Exposes openImage to the article page's scripts, which call it when an image is tapped.
     */
    public class JavaScriptIml {

        @JavascriptInterface
        public void openImage(String index, String[] images) {
            //点击图片浏览多张图片
            Intent intent = new Intent(NewsArticleReadDetailsActivity.this, PictureScanActivity.class);
            intent.putExtra("images", images);
            int position = 0;
            // Finds the tapped image's place in the array and uses the last match. With no match
            // the viewer opens at position 0.
            for (int i = 0; i < images.length; i++) {
                if (images[i].equals(index)) {
                    position = i;
                }
            }
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    /**
     * Builds the object the page's loadData receives. Content, title and top title are wrapped by
     * getContent, while author and id pass through as they are.
     */
    private ArticleLoadInfo getDataInfo(ArticleInfoBean articleInfoBean) {
        ArticleLoadInfo sectionDetailsInfo = new ArticleLoadInfo();
        sectionDetailsInfo.setContent(getContent(articleInfoBean.getContent()));
        sectionDetailsInfo.setTitle(getContent(articleInfoBean.getTitle()));
        sectionDetailsInfo.setAuthor(articleInfoBean.getAuthor());
        sectionDetailsInfo.setArticle_id(articleInfoBean.getArticle_id());
        sectionDetailsInfo.setIntrotitle(getContent(articleInfoBean.getIntrotitle()));
        return sectionDetailsInfo;
    }

    /**
     * @param value 富文本
     * @return 文章内容标签展示
     */
    protected String getContent(String value) {
        // Null or empty input gives "", so the page never gets a null field for these values.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // Jsoup parses the fragment into a full document; body().toString() returns the body
        // element's outer HTML, including the body tags.
        return Jsoup.parse(value).body().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void platformClick(String platform) {
        if (mCurrentArticleInfo == null) {
            return;
        }

        // Share title and content are trimmed and stripped of markup through Html.fromHtml before
        // being passed with the share image and link.
        UmShareUtil.share(this, platform, String.valueOf(Html.fromHtml(mCurrentArticleInfo.getShare_title().trim())), String.valueOf(Html.fromHtml(mCurrentArticleInfo.getShare_content().trim())), mCurrentArticleInfo.getShare_image(), mCurrentArticleInfo.getShare_url());

        // Reports the share with the article's module and article id. The request and its result
        // both run on the io scheduler, and the empty subscriber does nothing with the response.
        ApiManager.getPersonService().memberUserShareCount(ParamFactory.memberUserShareCount(mCurrentArticleInfo.getModule_id() + "", mCurrentArticleInfo.getArticle_id()))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new AdoreSubscriber<BaseResponse<BaseResult>>() {
                });
    }

    @Override
    public void textSizeSetClick() {
        if (fontSizeDialogFragment == null) {
            fontSizeDialogFragment = FontSizeSettingDialogFragment.newInstance().setTextViewBackClickListener(this).setFontSizeChangeListener(this);
        }
        fontSizeDialogFragment.show(getSupportFragmentManager(), fontSizeDialogFragment.getClass().getName());
    }

    @Override
    public void readModelClick(int readModel) {
        //设置状态
        AppInfoManager.getSettingsSharedPreferences().setBackgroundReadMode(readModel);
        // The chosen mode is saved even before an article loads, so initView and updateArticleInfo
        // use it later. Mode 1 switches the native palette to light and mode 5 to dark. Every mode
        // is then passed to the page's changeTheme.
        if (mCurrentArticleInfo == null || mContentView == null) {
            return;
        }
        //设置颜色
        if (1 == readModel) {//日间模式
            colorSelect(0);
            if (mContentView != null) {
                mContentView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        } else if (5 == readModel) {//夜间模式
            colorSelect(4);
            if (mContentView != null)
                mContentView.setBackgroundColor(Color.parseColor("#363637"));
        }
        //设置内容切换
        mContentView.loadUrl("javascript:changeTheme(" + readModel + ")");
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The first touch listener, used until updateCommentList replaces it. It fires when the
        // scroll position equals content height minus view height, meaning the view is at the very
        // bottom, and requests the next page while mCurrentPageNum < totalPage.
        if (mNeScrollView != null &&
                (mNeScrollView.getChildAt(0).getHeight() - mNeScrollView.getHeight() == mNeScrollView.getScrollY())) {
            /**
             * 如果当前页数小于总页数则加载下一页
             */
            if (mCurrentPageNum < totalPage) {
                mCurrentPageNum += 1;
                mNewspaperReadPresenter.getNewsArticleCommentList(articleId, mCurrentPageNum, moduleId);
            }
        }
        // 点击事件不拦截，继续向下传递（可以让ListView或ScrollView及其子View拥有焦点）
        return false;
    }

    @Override
    public void replyClick(CommentListItem bean) {
        if (TextUtils.isEmpty(AppInfoManager.getUserToken())) {
            ToastStaticUtils.showShortMessage("登录后才可以回复哦~");
            return;
        }

        // The reply dialog is sized to the screen height minus the status bar, for example 2340 -
        // 80 = 2260 px. It may reply only if the article allows comments.
        ReplyDialogFragment replyDialogFragment = ReplyDialogFragment.newInstance(getResources().getDisplayMetrics().heightPixels - getStatusBarHeight()).setReplySuccessListener(this);
        replyDialogFragment.setCommentItem(bean);
        replyDialogFragment.setAllowComment(mCurrentArticleInfo != null && "1".equals(mCurrentArticleInfo.getIs_allowcomment()));
        replyDialogFragment.show(getSupportFragmentManager(), replyDialogFragment.getClass().getName());
        // Resource type falls back to "3" here, unlike the "1" used for top-level comments.
        if (mCurrentArticleInfo == null || TextUtils.isEmpty(mCurrentArticleInfo.getResource_type())) {
            replyDialogFragment.setResourceType("3");
        } else {
            replyDialogFragment.setResourceType(mCurrentArticleInfo.getResource_type());
        }
    }

    /**
     * Reads the system status_bar_height dimension by name, and gives 0 when the resource cannot
     * be found.
     */
    private int getStatusBarHeight() {
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * A successful reply reloads comments from page 1, so updateCommentList replaces the whole
     * list.
     */
    @Override
    public void replySuccess() {
        mCurrentPageNum = 1;
        mNewspaperReadPresenter.getNewsArticleCommentList(articleId, mCurrentPageNum, moduleId);
    }

    @Override
    public void onScrollStop() {

    }

    @Override
    public void onScrolling() {

    }

    @Override
    public void AlignWayClick(int aligmentWay) {
        SettingsSharedPreferences settingsSharedPreferences = AppInfoManager.getSettingsSharedPreferences();
        // Only alignment values 2 and 1 are saved and sent to the page's changeAlineWay. Other
        // values do nothing, and the page is updated only once an article is loaded.
        if (aligmentWay == 2) {
            settingsSharedPreferences.saveIndentation(2);
            if (mCurrentArticleInfo != null) {
                mContentView.loadUrl("javascript:changeAlineWay(" + aligmentWay + ")");
            }
        } else if (aligmentWay == 1) {
            settingsSharedPreferences.saveIndentation(1);
            if (mCurrentArticleInfo != null) {
                mContentView.loadUrl("javascript:changeAlineWay(" + aligmentWay + ")");
            }
        }
    }

    @Override
    public void audioStatesChange(String action, String... extraList) {
        // Ignores broadcasts with no extras or whose first extra is not this article's mp3 URL, so
        // another track's events never change this icon.
        if (mCurrentArticleInfo == null || extraList == null || extraList.length == 0 || !TextUtils.equals(extraList[0], mCurrentArticleInfo.getMp3_http_file())) {
            return;
        }
        switch (action) {
            case "playStart":
                isPlaying = true;
                iconPlay.setImageResource(R.drawable.icon_book_pause);
                break;
            case "playPause":
            case "playError":
            case "playStop":
                isPlaying = false;
                iconPlay.setImageResource(R.drawable.icon_book_paly);
                break;
            // Completion uses its own icon resource, different from the one for pause, error and
            // stop, though all of them clear isPlaying.
            case "playCompletion":
                isPlaying = false;
                iconPlay.setImageResource(R.mipmap.play_icon_zhengwen);
                break;
        }
    }

    @Override
    public void audioPlayChapterPosition(int chapterPosition) {

    }

    @Override
    public void audioPlayName(String title) {

    }

    @Override
    public void audioTotalTimeChange(int secondTime) {

    }

    @Override
    public void textViewBackClick() {
        showShareSetDialog(true);
    }

    @Override
    public void fontSizeChange(int textSize) {
        // Changing the font size rebuilds the whole page. Clearing webIsReady makes
        // updateArticleInfo call initWebView, which reloads the page, and onPageFinished then
        // renders again with the new stored size.
        if (mCurrentArticleInfo != null) {
            updateTitleSize();
            webIsReady = false;
            updateArticleInfo(mCurrentArticleInfo);
        }
    }

    /**
     * Size lookups for modes 1 to 4. Each returns its smallest entry for any other mode, such as 0
     * or 5.
     */
    private int getSynopsisTextSize(int sizeMode) {
        switch (sizeMode) {
            case 1:
                return synopsisSize1;
            case 2:
                return synopsisSize2;
            case 3:
                return synopsisSize3;
            case 4:
                return synopsisSize4;
        }
        return synopsisSize1;
    }

    private int getTimeFromTextSize(int sizeMode) {
        switch (sizeMode) {
            case 1:
                return timeFromSize1;
            case 2:
                return timeFromSize2;
            case 3:
                return timeFromSize3;
            case 4:
                return timeFromSize4;
        }
        return timeFromSize1;
    }

    private int getTitleTextSize(int sizeMode) {
        switch (sizeMode) {
            case 1:
                return titleSize1;
            case 2:
                return titleSize2;
            case 3:
                return titleSize3;
            case 4:
                return titleSize4;
        }
        return titleSize1;
    }

    private int getTitleTopTextSize(int sizeMode) {
        switch (sizeMode) {
            case 1:
                return titleTopSize1;
            case 2:
                return titleTopSize2;
            case 3:
                return titleTopSize3;
            case 4:
                return titleTopSize4;
        }
        return titleTopSize1;
    }
}
