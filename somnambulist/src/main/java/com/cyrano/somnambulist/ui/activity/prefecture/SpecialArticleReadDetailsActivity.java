/*
 * Shows one article and its recommended articles. start() asks ScanArticleReadPresenter for the
 * article, and the page stays hidden until the presenter calls back updateArticleInfo. That
 * callback builds a fresh WebView on a local HTML template, fills the native header, and after 400
 * ms pushes the article JSON with the saved read mode, text size and alignment into the page
 * through javascript:loadData, then reveals the views. Later setting changes are saved to
 * SettingsSharedPreferences and sent to the page through further javascript: calls, while header
 * text sizes come from four-step tables. Audio goes through CustomMusicControl, and a broadcast
 * receiver that lives from initData to onDestroy keeps the play icon in step with playback.
 */
package com.cyrano.somnambulist.ui.activity.prefecture;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.umeng.socialize.UMShareAPI;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.SettingsSharedPreferences;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.bean.RecommendListInfo;
import com.cyrano.somnambulist.function.bean.ScanArticleDetailsInfoResponse;
import com.cyrano.somnambulist.function.newspaper.model.ArticleLoadInfo;
import com.cyrano.somnambulist.function.newspaper.model.CommentListItem;
import com.cyrano.somnambulist.mvp.contract.prefecture.ScanArticleReadContract;
import com.cyrano.somnambulist.mvp.presenter.prefecture.ScanArticleReadPresenter;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.news.NewsPictureDetailsActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsVideoDetailsActivity;
import com.cyrano.somnambulist.ui.adapter.newspaper.NewsArticleCommentListAdapter;
import com.cyrano.somnambulist.ui.adapter.prefecture.ScanDetailsRecommendAdapter;
import com.cyrano.somnambulist.ui.dialog.CommentInputDialogFragment;
import com.cyrano.somnambulist.ui.dialog.FontSizeSettingDialogFragment;
import com.cyrano.somnambulist.ui.dialog.ReplyDialogFragment;
import com.cyrano.somnambulist.ui.dialog.SharePlatformChoseDialogFragment;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.UmShareUtil;
import com.cyrano.somnambulist.view.ObservableScrollView;

import java.util.List;

import org.jsoup.Jsoup;

/**
 * The activity passes itself as the callback for the presenter contract, every dialog it opens,
 * the comment adapter, and the scroll view's scroll and touch events, so all of those flows end in
 * methods of this class.
 */
public class SpecialArticleReadDetailsActivity extends BaseActivity implements ScanArticleReadContract.View,
        View.OnClickListener, AppBarLayout.OnOffsetChangedListener, ObservableScrollView.OnScrollStatusListener
        , SharePlatformChoseDialogFragment.PlatformChoseListener, SharePlatformChoseDialogFragment.TextSizeClickListener
        , SharePlatformChoseDialogFragment.ReadModelClickListener,
        SharePlatformChoseDialogFragment.AlignWayClickListener, View.OnTouchListener,
        NewsArticleCommentListAdapter.ReplyClickListener, ReplyDialogFragment.ReplySuccessListener
        , FontSizeSettingDialogFragment.TextViewBackClickListener
        , FontSizeSettingDialogFragment.FontSizeChangeListener {
    /**
     * Toggle used by clickCommentStatus. False means the next tap collapses the app bar and
     * scrolls to the comment list; true means it expands the app bar and scrolls back up.
     */
    boolean isTop = false;
    @BindView(R.id.appbarlay)
    AppBarLayout mAppbarlay;
    @BindView(R.id.article_back)
    ImageView mArticleBack;
    @BindView(R.id.article_setting)
    ImageView mArticleSetting;
    @BindView(R.id.comment_listview)
    CustomListView mCommentList;
    @BindView(R.id.like_state)
    ImageView mLikeState;
    @BindView(R.id.like_num)
    TextView mLikeNum;
    @BindView(R.id.bofangIcon)
    ImageView iconPlay;
    @BindView(R.id.img_bg)
    View imgLikeBg;
    @BindView(R.id.redTitleTopText)
    TextView redTitleTopText;
    @BindView(R.id.textTitleStr)
    TextView textTitleStr;
    @BindView(R.id.synopsisTopText)
    TextView synopsisTopText;
    @BindView(R.id.tv_timeText)
    TextView tvTime;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.view_comment)
    View mCommentIssueFrame;
    @BindView(R.id.img_comment_state)
    ImageView mCommentState;
    @BindView(R.id.img_collect_state)
    ImageView mCollectState;
    @BindView(R.id.headers)
    LinearLayout mHeaders;
    @BindView(R.id.webView_layout)
    FrameLayout mWebViewLayout;
    @BindView(R.id.neScrollView)
    ObservableScrollView mNeScrollView;
    @BindView(R.id.lay_comment_list)
    LinearLayout layComment;
    @BindView(R.id.img_share)
    ImageView mShareLinear;

    /**
     * Replaced by initWebView each time article data arrives and null before that, which is why
     * the theme, font and scroll handlers check for it or for mCurrentScanArticleInfo before
     * running JavaScript.
     */
    private WebView mContentView;
    private boolean mPageFinished = false;
    /**
     * Intent extra keys read in initData. The recommend-list click also uses them when it reopens
     * this activity for an article of type "1" or "2".
     */
    public static final String EXTRA_ID = "articleId";
    public static final String EXTRA_ARTICLE_TYPE = "articleType";
    private String articleId;
    private CustomMusicControl mCmc;
    private NewsArticleCommentListAdapter commentListAdapter;
    /**
     * Set only by updateArticleInfo. Until the first article arrives it is null, and the like,
     * collect, offset and setting handlers skip their work while it is.
     */
    private ScanArticleDetailsInfoResponse.Result.ScanArticleInfo mCurrentScanArticleInfo;
    /**
     * serializeNulls makes every ArticleLoadInfo field appear in the JSON given to loadData, with
     * null fields written as JSON null instead of being left out.
     */
    private Gson mGson;
    /**
     * Comment page counter. onTouch raises it while below totalPage when the scroll view is at its
     * bottom, loadMoreComplete lowers it by one, and replySuccess puts it back to 1.
     */
    private int mCurrentPageNum = 1;
    private int totalPage = 1;
    private String articleType;
    private short mMusicViewState = 0;
    private boolean isPlaying = false;
    private AudioStatesReceiver mBroadcastReceiver;
    /**
     * Chapter handed to the audio control for this article. It is taken from the current playlist
     * when a matching file is found, otherwise it is built from the article fields.
     */
    private ReadListResult.DataBean.ListBean.Chapter oneChapter;
    private static final String CONTENT_TYPE = "4";
    private SharePlatformChoseDialogFragment choseDialogFragment;
    /**
     * Header sizes in sp for text-size steps 1 to 4, one group each for the top line, title,
     * time/source and synopsis. The getters below return step 1's size for any other step. For
     * example, step 3 gives 21, 24, 15 and 23.
     */
    private static final int titleTopSize1 = 14;
    private static final int titleTopSize2 = 18;
    private static final int titleTopSize3 = 21;
    private static final int titleTopSize4 = 25;
    private static final int titleSize1 = 16;
    private static final int titleSize2 = 20;
    private static final int titleSize3 = 24;
    private static final int titleSize4 = 28;
    private static final int timeFromSize1 = 10;
    private static final int timeFromSize2 = 13;
    private static final int timeFromSize3 = 15;
    private static final int timeFromSize4 = 18;
    private static final int synopsisSize1 = 15;
    private static final int synopsisSize2 = 19;
    private static final int synopsisSize3 = 23;
    private static final int synopsisSize4 = 26;
    private FontSizeSettingDialogFragment fontSizeDialogFragment;
    private ScanArticleReadPresenter mScanArticleReadPresenter;
    /**
     * Screen size captured once in initData. Only the height is read later, to size the reply
     * dialog.
     */
    private int height_window;
    private int width_window;
    /**
     * Action code sent with a like request in clickSupport.
     */
    private static final String ACTION_TYPE_ADD = "1";
    private ScanDetailsRecommendAdapter mRecommendAdapter;
    @BindView(R.id.lay_recommend_list)
    LinearLayout layoutRecommend;
    @BindView(R.id.recommend_listview)
    CustomListView mRecommendListView;
    /**
     * The same list is handed to mRecommendAdapter, and the item click indexes it by the clicked
     * position, so the two stay aligned.
     */
    private List<RecommendListInfo> mRecommendListInfos;
    @BindView(R.id.bottom_menu_relative)
    RelativeLayout layBottomMenu;

    @Override
    protected void initData() {
        // Everything here runs once per activity instance, before initView and initListener use
        // these fields.
        mGson = new GsonBuilder().serializeNulls().create();
        mCmc = CustomMusicControl.newInstance(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        height_window = dm.heightPixels;
        width_window = dm.widthPixels;
        mScanArticleReadPresenter = new ScanArticleReadPresenter(this);
        // Without the extras, articleId and articleType stay null and are sent that way to the
        // presenter in start().
        if (getIntent().hasExtra(EXTRA_ID)) {
            articleId = getIntent().getStringExtra(EXTRA_ID);
        }
        if (getIntent().hasExtra(EXTRA_ARTICLE_TYPE)) {
            articleType = getIntent().getStringExtra(EXTRA_ARTICLE_TYPE);
        }
        // Both adapters start with no data. The comment adapter is never filled here, and the
        // recommend adapter gets its list in updateArticleInfo.
        commentListAdapter = new NewsArticleCommentListAdapter(null);
        mCommentList.setVerticalScrollBarEnabled(false);
        mCommentList.setFocusable(false);
        mCommentList.setAdapter(commentListAdapter);

        mRecommendAdapter = new ScanDetailsRecommendAdapter(this, null);
        mRecommendListView.setVerticalScrollBarEnabled(false);
        mRecommendListView.setFocusable(true);
        mRecommendListView.setAdapter(mRecommendAdapter);
        // Registers the audio-state receiver. It must be matched by the unregisterReceiver call in
        // onDestroy.
        registerReceiver();
    }

    @Override
    protected void initView() {
        // Header, body and bottom menu stay invisible until the delayed runnable in
        // updateArticleInfo shows them, so the page is never seen before loadData has run.
        mHeaders.setVisibility(View.INVISIBLE);
        mNeScrollView.setVisibility(View.INVISIBLE);
        layBottomMenu.setVisibility(View.INVISIBLE);
        // Saved read mode 5 maps to header style 4 (night), as the body's background does. Any
        // other saved value maps to style 0 (regular).
        int mode = 0;
        if (5 == AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode()) {
            mode = 4;
        }
        ColorSelect(mode);
        // Applies the saved text-size step to the header before any article data arrives.
        updateTitleSize();
    }

    @Override
    public void start() {
        LogUtils.e(">>>> NewsArticleReadDetailsActivity articleId : " + articleId);
        // Asynchronous request. The result comes back through updateArticleInfo, and like results
        // come back through supportSuccess and supportFailed.
        mScanArticleReadPresenter.getScanItemArticleInfo(articleId, articleType);
    }

    @Override
    protected void initListener() {
        mArticleBack.setOnClickListener(this);
        mArticleSetting.setOnClickListener(this);
        iconPlay.setOnClickListener(this);
        imgLikeBg.setOnClickListener(this);
        mCommentState.setOnClickListener(this);
        mCollectState.setOnClickListener(this);
        mShareLinear.setOnClickListener(this);
        mCommentIssueFrame.setOnClickListener(this);
        commentListAdapter.setReplyClickListener(this);
        mAppbarlay.addOnOffsetChangedListener(this);
        mNeScrollView.setOnScrollStatusListener(this);
        mNeScrollView.setOnTouchListener(this);

        if (null != mRecommendListView) {
            mRecommendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    RecommendListInfo mRecommendListInfo = mRecommendListInfos.get(position);
                    // Types "1" and "2" reopen this same activity with the recommended id and
                    // type, types "3" and "4" open the picture and video screens with a bean built
                    // from the item, and other types are ignored.
                    switch (mRecommendListInfo.getArticle_type()) {
                        case "1":
                        case "2": // 图文
                            startActivity(new Intent(SpecialArticleReadDetailsActivity.this, SpecialArticleReadDetailsActivity.class)
                                    .putExtra(EXTRA_ID, mRecommendListInfo.getArticle_id())
                                    .putExtra(EXTRA_ARTICLE_TYPE, mRecommendListInfo.getArticle_type()));
                            // Finishing here means the recommended article replaces the current
                            // screen, so repeated taps do not stack copies of this activity.
                            SpecialArticleReadDetailsActivity.this.finish();
                            break;
                        case "3"://图集
                            NewsArticleListResultBean.NewspaperNewsTitleBean picBean = new NewsArticleListResultBean.NewspaperNewsTitleBean();
                            picBean.setArticle_id(mRecommendListInfo.getArticle_id());
                            picBean.setArticleclass_type(mRecommendListInfo.getArticleclass_type());
                            picBean.setArticle_type(mRecommendListInfo.getArticle_type());
                            startActivity(new Intent(SpecialArticleReadDetailsActivity.this, NewsPictureDetailsActivity.class)
                                    .putExtra("data", picBean));
                            break;
                        case "4": //视频直接创建对象
                            NewsArticleListResultBean.NewspaperNewsTitleBean bean = new NewsArticleListResultBean.NewspaperNewsTitleBean();
                            bean.setArticle_id(mRecommendListInfo.getArticle_id());
                            bean.setArticleclass_type(mRecommendListInfo.getArticleclass_type());
                            bean.setArticle_type(mRecommendListInfo.getArticle_type());
                            ActivityUtils.startActivity(new Intent(SpecialArticleReadDetailsActivity.this, NewsVideoDetailsActivity.class)
                                    .putExtra("data", bean));
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (null != mCurrentScanArticleInfo && null != mContentView) {
            // Alpha is (height + offset) / height, where verticalOffset is 0 when expanded and
            // negative as the bar collapses. With a height of 200, an offset of -50 gives 0.75 and
            // an offset of -200 gives 0, which fades the header out.
            mHeaders.setAlpha(((float) (mHeaders.getMeasuredHeight() + verticalOffset)) / mHeaders.getMeasuredHeight());
        }
    }

    @Override
    public void onClick(View v) {
        // Settings and share open the same dialog. The flag only decides whether its settings
        // section is shown, and sharing is always shown.
        switch (v.getId()) {
            case R.id.article_back:
                finish();
                break;
            case R.id.article_setting:
                showShareSetDialog(true);
                break;
            case R.id.bofangIcon:
                clickAudioPlay();
                break;
            case R.id.img_bg:
                clickSupport();
                break;
            case R.id.view_comment:
                clickCommentPop();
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
        }
    }

    /**
     * Works in three ways. It pauses if this article is the one playing, plays from the current
     * playlist if that list holds this article's mp3, and otherwise starts a one-off chapter built
     * from the article.
     */
    private void clickAudioPlay() {
        // The permission check gets the fragment manager so it can show its own UI. When it
        // returns false, nothing is played.
        if (!AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
            return;
        }
        if ("1".equals(mCurrentScanArticleInfo.getHas_audio())) {
            List<ReadListResult.DataBean.ListBean.Chapter> audioInformation = mCmc.getAudioControl().getAudioInformation();
            // Pause only applies when the playing source is this article. The icon change then
            // comes from the receiver's "playPause" branch.
            if (mCmc.getAudioControl().audioIsPlaying() && mCmc.getAudioControl().getIsPlaySource(mCurrentScanArticleInfo.getArticle_id())) {
                mCmc.getAudioControl().audioPause();
            } else {
                if (null != audioInformation && audioInformation.size() > 0) {
                    // Matching is by mp3 URL, not by id. The first equal entry's index is passed
                    // to audioStart, and the method returns so no one-off chapter is created.
                    for (int i = 0; i < audioInformation.size(); i++) {
                        ReadListResult.DataBean.ListBean.Chapter listItem = audioInformation.get(i);
                        if (listItem.getHttp_file_name().equals(mCurrentScanArticleInfo.getMp3_http_file())) {
                            oneChapter = listItem;
                            mCmc.CustomViewControlStart(false);
                            mCmc.getAudioControl().audioStart(i);
                            mCmc.audioPlayName(oneChapter.getChapter_name());
                            mCmc.getAudioControl().stopQuiteCurrentAudio(oneChapter.getChapter_id());
                            return;
                        }
                    }
                }
                // The one-off chapter uses the article id as its chapter id and the title as its
                // name, which is what getIsPlaySource later compares against.
                oneChapter = new ReadListResult.DataBean.ListBean.Chapter();
                oneChapter.setChapter_id(mCurrentScanArticleInfo.getArticle_id());
                oneChapter.setChapter_name(mCurrentScanArticleInfo.getTitle());
                oneChapter.setUser_read_auth(1);
                oneChapter.setHttp_file_name(mCurrentScanArticleInfo.getMp3_http_file());
                mCmc.setUrl(null, null, oneChapter);
                mCmc.CustomViewControlStart();
                // The pause icon is set right away here. Broadcasts from the player correct it
                // afterwards.
                iconPlay.setBackgroundResource(R.drawable.article_icon_pause);
            }
        } else {
            ToastUtils.showShort("当前文章无可播放音频");
        }
    }

    /**
     * Only audioStatesChange does any work. The other callbacks are left empty.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.cyrano.rmzxb.receiverAudioStates");
        mBroadcastReceiver = new AudioStatesReceiver();
        mBroadcastReceiver.setAudioStatesChangeListener(new AudioStatesChangeListener() {
            @Override
            public void audioTotalTimeChange(int totalTime) {
            }

            @Override
            public void audioPlayChapterPosition(int position) {
            }

            @Override
            public void audioStatesChange(String status, String... msg) {
                // On every "playStart" the newspaper audio permission is applied again to the
                // control's full article list, whichever article is playing.
                if (status.equals("playStart")) {
                    if (null != mCmc && null != mCmc.getAudioControl()) {
                        AppInfoManager.setNewspaperAudioPermission(mCmc, SpecialArticleReadDetailsActivity.this
                                , mCmc.getAudioControl().getAllArticleList());
                    }
                }
                // Icon rule: with no article or no audio, show the default icon. When this article
                // is the playing source, "playStart" shows pause and "playPause" shows play if the
                // control view is visible, otherwise the default. A different source also shows
                // the default.
                if (null == mCurrentScanArticleInfo || !"1".equals(mCurrentScanArticleInfo.getHas_audio())) {
                    iconPlay.setBackgroundResource(R.mipmap.play_icon_zhengwen);
                } else if (null != mCmc && null != mCmc.getAudioControl() && mCmc.getAudioControl().getIsPlaySource(mCurrentScanArticleInfo.getArticle_id())) {
                    switch (status) {
                        case "playPause":
                            if (mCmc.isShow()) {
                                iconPlay.setBackgroundResource(R.drawable.article_icon_play);
                            } else {
                                iconPlay.setBackgroundResource(R.mipmap.play_icon_zhengwen);
                            }
                            break;
                        case "playStart":
                            iconPlay.setBackgroundResource(R.drawable.article_icon_pause);
                            break;
                        default:
                            iconPlay.setBackgroundResource(R.mipmap.play_icon_zhengwen);
                            break;
                    }
                } else {
                    iconPlay.setBackgroundResource(R.mipmap.play_icon_zhengwen);
                }
            }

            @Override
            public void audioPlayName(String name) {
            }
        });
        SpecialArticleReadDetailsActivity.this.registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /*分享和设置弹窗*/
    private void showShareSetDialog(boolean isSet) {
        // Created lazily once and then reused, so the four listeners are attached only on first
        // use.
        if (null == choseDialogFragment) {
            choseDialogFragment = SharePlatformChoseDialogFragment.newInstance()
                    .setPlatformChoseListener(this)
                    .setTextSizeClickListener(this)
                    .setReadModelClickListener(this)
                    .setAlignWayClickListener(this);
        }
        // The show-settings flag is set again on every call because the same dialog instance
        // serves both the settings and share buttons.
        choseDialogFragment.setShowSet(isSet)
                .setShowShare(true)
                .show(getSupportFragmentManager(), choseDialogFragment.getClass().getName());
    }


    /*调整标题的字号*/
    public void updateTitleSize() {
        // Reads the stored step (expected 1 to 4) from preferences. It is called from initView,
        // initWebView and fontSizeChange.
        int nowTextSize = AppInfoManager.getSettingsSharedPreferences().getTextSize();
        setTextSizeBySizeMode(nowTextSize);
    }

    /**
     * One step drives all five header views, and time and source share the same size table.
     */
    private void setTextSizeBySizeMode(int textSize) {
        redTitleTopText.setTextSize(getTitleTopTextSize(textSize));
        textTitleStr.setTextSize(getTitleTextSize(textSize));
        synopsisTopText.setTextSize(getSynopsisTextSize(textSize));
        tvTime.setTextSize(getTimeFromTextSize(textSize));
        tvFrom.setTextSize(getTimeFromTextSize(textSize));
    }

    private void clickCommentPop() {
        // Needs a non-empty user id. Without one, a login toast is shown and the input dialog is
        // not opened.
        if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
            ToastStaticUtils.showShortMessage("登录后才可以评论哦~");
            return;
        }
        showCommentPopupWindow();
    }

    private void clickCommentStatus() {
        if (isTop) {
            mCommentState.setImageResource(R.mipmap.article_bottom_comment_icon_exist);
            mAppbarlay.setExpanded(true);
            // Expanding the app bar and scrolling to its top returns to the article start, and the
            // icon changes to match.
            mNeScrollView.scrollTo(0,mAppbarlay.getTop());
            isTop = false;
        } else {
            mCommentState.setImageResource(R.mipmap.article_bottom_comment_icon_not);
            mAppbarlay.setExpanded(false);
            // The app bar is collapsed first, then the scroll view is moved to the comment block's
            // top offset.
            mNeScrollView.scrollTo(0, layComment.getTop());
            isTop = true;
        }
    }

    private void clickCollected() {
        // Before the article loads nothing happens. After it loads, the only action here is the
        // login toast for a user with no id.
        if (null == mCurrentScanArticleInfo) {
            return;
        }
        if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
            ToastStaticUtils.showShortMessage("登录后才可以收藏哦~");
        }
    }

    private void clickSupport() {
        if (null == mCurrentScanArticleInfo) {
            return;
        }
        // A like is only sent when is_support is 0 and judgeLogin returns true. Its result arrives
        // in supportSuccess or supportFailed.
        if (mCurrentScanArticleInfo.getIs_support() == 0) { //没点赞再点赞
            if (AppInfoManager.judgeLogin(this.getSupportFragmentManager(), this)) {
                mScanArticleReadPresenter.doScanArticleSupport(articleId, mCurrentScanArticleInfo.getArticle_type(), ACTION_TYPE_ADD, "7");
            }
        }
    }

    private void initWebView() {
        // A new WebView is built on each call with full width and wrap-content height, so the
        // scroll view can measure the article's real height.
        mContentView = new WebView(SpecialArticleReadDetailsActivity.this);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentView.setLayoutParams(layoutParams);
        WebSettings webSettings = mContentView.getSettings();
        // JavaScript must be on because the page functions loadData, changeTheme, changeFontSize
        // and changeAlineWay are called through javascript: URLs.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadWithOverviewMode(true); //适应屏幕大小
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        //设置缩放工具
        webSettings.setBuiltInZoomControls(true);
        // Loads the bundled template asset. The article itself is injected later by the loadData
        // call in updateArticleInfo.
        mPageFinished = false;
        mContentView.loadUrl("file:///android_asset/article_news.html");  //加载本地html文件
        mContentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view == mContentView) {
                    mPageFinished = true;
                }
            }
        });
        mContentView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        // Clearing the container first means a repeat load replaces the previous WebView in the
        // layout instead of adding a second one.
        mWebViewLayout.removeAllViews();
        mWebViewLayout.addView(mContentView, 0);
        updateTitleSize();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_special_article_read_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
        if (null != mCmc) {
            mCmc.close();
        }
        if (null != mContentView) {
            mContentView.destroy();
        }
    }

    /*调出评论弹窗*/
    private void showCommentPopupWindow() {
        // The dialog's send callback passes the typed text and the current articleId to
        // setUserComment.
        CommentInputDialogFragment.newInstance().setSendListener(new CommentInputDialogFragment.CommentSendListener() {
            @Override
            public void sendUserComment(String commentContent) {
                setUserComment(commentContent, articleId);
            }
        }).show(getSupportFragmentManager(), CommentInputDialogFragment.class.getSimpleName());
    }

    public void setUserComment(String commentContent, String ArticleId) {
    }

    /**
     * Sets the header background for modes 0 to 4, and other values do nothing. Only mode 4 also
     * sets the title colour; the other modes leave the title colour as it already is.
     */
    public void ColorSelect(int mode) {
        switch (mode) {
            case 0: // 常规
                mHeaders.setBackgroundResource(R.drawable.article_white_background_top);
                break;
            case 1:// 浅色
                mHeaders.setBackgroundResource(R.drawable.article_yellow_background_top);
                break;
            case 2:// 橘色
                mHeaders.setBackgroundResource(R.drawable.article_orange_background_top);
                break;
            case 3:
                mHeaders.setBackgroundResource(R.drawable.article_gray_background_top);
                break;
            case 4:// 夜间（黑色）
                mHeaders.setBackgroundResource(R.drawable.article_black_background_top);

                textTitleStr.setTextColor(ContextCompat.getColor(this, R.color.article_text));
                break;

        }
    }

    @Override
    public void loadMoreComplete() {
        ToastStaticUtils.showShortMessage("没有更多数据了~");
        mCurrentPageNum--;
    }


    @Override
    public void supportFailed(boolean isNetError, String msg) {
        if (isFinishing()) {
            return;
        }
        LogUtils.e(">>> 点赞失败isNet：" + isNetError + " msg：" + msg);
        if (isNetError) {
            ToastStaticUtils.showShortMessage("点赞失败，请稍后再试~");
        } else {
            ToastStaticUtils.showShortMessage(msg);
        }
    }

    /**
     * Looks up the platform's status_bar_height dimen and returns 0 when it is missing. replyClick
     * subtracts it from the window height, so a 2340 px screen with a 96 px bar gives a 2244 px
     * dialog.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Builds the object that is serialized into loadData. Content, title and intro title go
     * through getContent, while author and id are copied unchanged.
     */
    private ArticleLoadInfo getScanDataInfo(ScanArticleDetailsInfoResponse.Result.ScanArticleInfo scanArticleInfo1) {
        ArticleLoadInfo newsInfo = new ArticleLoadInfo();
        newsInfo.setContent(getContent(scanArticleInfo1.getContent()));
        newsInfo.setTitle(getContent(scanArticleInfo1.getTitle()));
        newsInfo.setAuthor(scanArticleInfo1.getAuthor());
        newsInfo.setArticle_id(scanArticleInfo1.getArticle_id());
        newsInfo.setIntrotitle(getContent(scanArticleInfo1.getIntrotitle()));
        return newsInfo;
    }

    /**
     * Null or empty input gives "". Otherwise Jsoup parses the HTML and the body element's outer
     * HTML is returned, so plain text such as "Hi" comes back wrapped in body tags.
     */
    protected String getContent(String content) {

        if (TextUtils.isEmpty(content))
            return "";

        return Jsoup.parse(content).body().toString();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void platformClick(String platform) {
        UmShareUtil.share(this, platform, String.valueOf(Html.fromHtml(mCurrentScanArticleInfo.getShare_title().trim())),
                String.valueOf(Html.fromHtml(mCurrentScanArticleInfo.getShare_content().trim())),
                mCurrentScanArticleInfo.getShare_image(), mCurrentScanArticleInfo.getShare_url());
    }

    @Override
    public void textSizeSetClick() {
        if (fontSizeDialogFragment == null) {
            fontSizeDialogFragment = FontSizeSettingDialogFragment.newInstance()
                    .setTextViewBackClickListener(this)
                    .setFontSizeChangeListener(this);
        }
        fontSizeDialogFragment.show(getSupportFragmentManager(), fontSizeDialogFragment.getClass().getName());
    }

    /*阅读模式切换*/
    @Override
    public void readModelClick(int readModel) {
        // The mode is saved even before an article loads. Mode 1 sets the light header and white
        // page, mode 5 sets the night header and dark page, and any loaded mode is then sent to
        // changeTheme.
        AppInfoManager.getSettingsSharedPreferences().setBackgroundReadMode(readModel);
        if (null != mCurrentScanArticleInfo && null != mContentView) {
            if (1 == readModel) {
                ColorSelect(0);
                mContentView.setBackgroundColor(Color.parseColor("#ffffff"));
            } else if (5 == readModel) {
                ColorSelect(4);
                mContentView.setBackgroundColor(Color.parseColor("#363637"));
            }
            mContentView.loadUrl("javascript:changeTheme(" + readModel + ")");
        }
    }


    @Override
    public void AlignWayClick(int clickAlignWay) {
        // Only values 1 and 2 are saved as the indentation and sent to changeAlineWay once an
        // article is loaded. Any other value is ignored.
        SettingsSharedPreferences settingsSharedPreferences = AppInfoManager.getSettingsSharedPreferences();
        if (clickAlignWay == 2) {
            settingsSharedPreferences.saveIndentation(2);
            if (null != mCurrentScanArticleInfo) {
                mContentView.loadUrl("javascript:changeAlineWay(" + clickAlignWay + ")");
            }
        } else if (clickAlignWay == 1) {
            settingsSharedPreferences.saveIndentation(1);
            if (null != mCurrentScanArticleInfo) {
                mContentView.loadUrl("javascript:changeAlineWay(" + clickAlignWay + ")");
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // True when the scroll view is at its bottom, i.e. child height minus view height equals
        // scrollY. For example, 3000 - 1800 == 1200.
        boolean slidingState = mNeScrollView.getChildAt(0).getHeight() - mNeScrollView.getHeight() == mNeScrollView.getScrollY();
        if (slidingState && mCurrentPageNum < totalPage) {
            mCurrentPageNum++;
        }
        // Returning false lets the scroll view handle the touch itself, so scrolling keeps
        // working.
        return false;
    }

    @Override
    public void replyClick(CommentListItem mCommentListItems) {
        // The reply dialog is sized to the screen height minus the status bar and receives the
        // comment that was tapped.
        ReplyDialogFragment replyDialogFragment = ReplyDialogFragment
                .newInstance(height_window - getStatusBarHeight()).setReplySuccessListener(this);
        replyDialogFragment.setCommentItem(mCommentListItems);
        replyDialogFragment.show(getSupportFragmentManager(), replyDialogFragment.getClass().getName());
    }

    @Override
    public void replySuccess() {
        // A successful reply resets comment paging to the first page.
        mCurrentPageNum = 1;
    }

    @Override
    public void textViewBackClick() {
        // Going back from the font dialog returns the user to the settings view of the share
        // dialog.
        showShareSetDialog(true);
    }

    @Override
    public void fontSizeChange(int clickSizeWay) {
        // Runs only once an article is loaded. The header size is re-read from preferences, while
        // the page receives clickSizeWay directly.
        if (null != mCurrentScanArticleInfo) {
            updateTitleSize();
            mContentView.loadUrl("javascript:changeFontSize(" + clickSizeWay + ")");
        }
    }

    @Override
    public void updateArticleInfo(ScanArticleDetailsInfoResponse.Result.ScanArticleInfo mScanArticleInfo, List<RecommendListInfo> recommendListInfos) {
        // Results that arrive after finish or with no data are dropped, which leaves the page
        // hidden.
        if (isFinishing() || null == mScanArticleInfo) {
            return;
        }
        mCurrentScanArticleInfo = mScanArticleInfo;
        mRecommendListInfos = recommendListInfos;
        // Starts a fresh template load. The page receives data only from the delayed runnable
        // below.
        initWebView();
        // The intro and subtitle views are hidden when their text is empty, and HTML in them, as
        // in the title, is rendered through Html.fromHtml.
        redTitleTopText.setVisibility(TextUtils.isEmpty(mScanArticleInfo.getIntrotitle()) ? View.GONE : View.VISIBLE);
        redTitleTopText.setText(null == mScanArticleInfo.getIntrotitle() ? "" : Html.fromHtml(mScanArticleInfo.getIntrotitle()));
        // The title gets a FakeBoldSpan on top of its HTML rendering.
        textTitleStr.setText(null == mScanArticleInfo.getTitle() ? ""
                : new Spanny().append(Html.fromHtml(mScanArticleInfo.getTitle()), new FakeBoldSpan()));
        synopsisTopText.setVisibility(TextUtils.isEmpty(mScanArticleInfo.getVice_title()) ? View.GONE : View.VISIBLE);
        synopsisTopText.setText(null != mScanArticleInfo.getVice_title() ? Html.fromHtml(mScanArticleInfo.getVice_title()) : "");

        if ("1".equals(mScanArticleInfo.getHas_audio())) {
            iconPlay.setVisibility(View.VISIBLE);
        } else {
            iconPlay.setVisibility(View.GONE);
        }

        String createTimeStr = mScanArticleInfo.getCreate_time();
        if (!TextUtils.isEmpty(createTimeStr)) {
            // Keeps only the text before the first space. A value with no space is shown whole,
            // and an empty or null value is shown as is.
            createTimeStr = createTimeStr.split(" ")[0];
        }
        tvTime.setText(createTimeStr);
        tvFrom.setText(mScanArticleInfo.getAuthor());
        // Runs 400 ms after initWebView starts the template load, and waits again while the page
        // has not finished loading. It then calls loadData with the article JSON, read mode,
        // text-size step and alignment, in that order, and reveals the hidden views.
        mContentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mPageFinished) {
                    mContentView.postDelayed(this, 400);
                    return;
                }
                SettingsSharedPreferences sharePreferences = AppInfoManager.getSettingsSharedPreferences();
                int readModel = sharePreferences.getBackgroundReadMode();
                int textSizeWay = sharePreferences.getTextSize();
                int alignWay = sharePreferences.getIndentation();
                // Mode 5 gets the dark background and every other mode the light one, the same two
                // modes readModelClick handles.
                mContentView.setBackgroundColor(readModel == 5 ? Color.parseColor("#363637") : Color.parseColor("#FEFFFF"));
                mContentView.loadUrl("javascript:loadData(" + mGson.toJson(getScanDataInfo(mScanArticleInfo))
                        + "," + readModel + "," + textSizeWay + "," + alignWay + ")");
                if (null != mHeaders) {
                    mHeaders.setVisibility(View.VISIBLE);
                }
                if (null != mNeScrollView) {
                    mNeScrollView.setVisibility(View.VISIBLE);
                }
                if (null != layBottomMenu) {
                    layBottomMenu.setVisibility(View.VISIBLE);
                }
                // If anything is playing, the control view and the current chapter's name are
                // shown. The pause icon is only used when the playing source is this article.
                if (null != mCmc && null != mCmc.getAudioControl() && mCmc.getAudioControl().audioIsPlaying()) {
                    if ("1".equals(mCurrentScanArticleInfo.getHas_audio())
                            && mCmc.getAudioControl().getIsPlaySource(mCurrentScanArticleInfo.getArticle_id())
                    ) {
                        iconPlay.setBackground(getResources().getDrawable(R.drawable.article_icon_pause));
                    }
                    mCmc.CustomViewControlStart(false);
                    String audioName = mCmc.getAudioControl().getCurrentPlayChapter().getChapter_name();
                    mCmc.audioPlayName(audioName);
                }
                if (null != layComment) {
                    // The comment block appears another 400 ms later, 800 ms after the data
                    // arrived.
                    layComment.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != layComment) {
                                layComment.setVisibility(View.VISIBLE);
                            }
                        }
                    }, 400);
                }

            }
        }, 400);

        mLikeNum.setText(mCurrentScanArticleInfo.getSupport_count());
        // A non-zero is_support marks the like as done and colours the count. A count of 0 uses
        // the grey colour.
        mLikeState.setSelected(mCurrentScanArticleInfo.getIs_support() == 0 ? false : true);
        mLikeNum.setTextColor(mCurrentScanArticleInfo.getIs_support() == 0 ?
                Color.parseColor("#5D636C") : Color.parseColor("#F4695B"));

        mRecommendAdapter.setList(mRecommendListInfos);
        // The recommend block is hidden only when the list is null or empty. Otherwise it keeps
        // its layout visibility.
        if (mRecommendListInfos == null || mRecommendListInfos.size() == 0) {
            layoutRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * Maps step 1 to 4 to its synopsis size. Any other step, such as 0, falls back to 15.
     */
    private int getSynopsisTextSize(int synopsisTextSize) {
        switch (synopsisTextSize) {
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

    /**
     * Maps step 1 to 4 to its time/source size. Unknown steps get 10.
     */
    private int getTimeFromTextSize(int timeFromTextSize) {
        switch (timeFromTextSize) {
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

    /**
     * Maps step 1 to 4 to its title size. Unknown steps get 16.
     */
    private int getTitleTextSize(int titleTextSize) {
        switch (titleTextSize) {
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

    /**
     * Maps step 1 to 4 to its top-line size. Unknown steps get 14.
     */
    private int getTitleTopTextSize(int titleTopTextSize) {
        switch (titleTopTextSize) {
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

    @Override
    public void supportSuccess() {
        mLikeState.setImageResource(R.mipmap.article_bottom_like_icon_pres);
        mCurrentScanArticleInfo.setIs_support(1);
        mCurrentScanArticleInfo.setSupport_count(Integer.valueOf(mCurrentScanArticleInfo.getSupport_count()) + 1 + "");
        mLikeNum.setTextColor(Color.parseColor("#F4695B"));
        mLikeNum.setText(mCurrentScanArticleInfo.getSupport_count());
    }

    @Override
    public void onScrollStop() {

    }

    @Override
    public void onScrolling() {

    }
}
