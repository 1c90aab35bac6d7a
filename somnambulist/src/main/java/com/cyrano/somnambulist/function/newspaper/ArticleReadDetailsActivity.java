/*
 * Shows one newspaper, news or special article: a local WebView page renders the body, native
 * views show the title block, and bars below hold likes, favourites, sharing, comments, rating and
 * audio play. initData reads the intent extras and builds the comment adapter, initView sets up
 * the WebView and the audio receiver, and start loads the article from the local database or
 * through NewspaperReadPresenter. Presenter results come back through the
 * NewspaperReadContract.View callbacks and are kept in mCurrentArticleInfo, which every click
 * handler reads. Text size, read mode and indentation live in SettingsSharedPreferences; after a
 * change, the article is pushed into the page again.
 */
package com.cyrano.somnambulist.function.newspaper;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.SettingsSharedPreferences;
import com.cyrano.somnambulist.function.bean.ArticleBean;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.newspaper.model.ArticleLoadInfo;
import com.cyrano.somnambulist.function.newspaper.model.CommentListItem;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleInfo;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;
import com.cyrano.somnambulist.function.newspaper.presenter.NewspaperReadContract;
import com.cyrano.somnambulist.function.newspaper.presenter.NewspaperReadPresenter;
import com.cyrano.somnambulist.greendao.GreenDaoManager;
import com.cyrano.somnambulist.greendao.NewspaperArticleInfoDao;
import com.cyrano.somnambulist.service.AudioStatesChangeListener;
import com.cyrano.somnambulist.service.AudioStatesReceiver;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.adapter.newspaper.ArticleDetailsAdapter;
import com.cyrano.somnambulist.ui.adapter.newspaper.ArticleSettingsAdapter;
import com.cyrano.somnambulist.ui.adapter.newspaper.ArticleShareAdapter;
import com.cyrano.somnambulist.ui.dialog.CommentInputDialogFragment;
import com.cyrano.somnambulist.utils.CustomHorizontalListView;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.utils.FakeBoldSpan;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ImageLoadUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.utils.UmShareUtil;
import com.cyrano.somnambulist.view.ObservableScrollView;
import com.cyrano.somnambulist.view.SimpleRatingLayout;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

/**
 * 文章阅读详情
 */
public class ArticleReadDetailsActivity extends BaseActivity implements NewspaperReadContract.View, RatingBar.OnRatingBarChangeListener {


    /**
     * Intent extra keys read in initData. ARG_BODY_TYPE must be present, because initData calls
     * equals on the value without a null check.
     */
    public final static String ARG_RESOURCE_TYPE = "resource_type";
    public final static String ARG_ARTICLE_ID = "newspaper_id";
    public final static String ARG_SPECIAL_ID = "special_id";
    public final static String ARG_MODULE_ID = "module_id";
    public final static String ARG_ARTICLE_LIST = "article_list";
    public final static String ARG_BODY_TYPE = "bodyType";
    /**
     * Values compared with mArticleType. Only TYPE_NEWSPAPER loads from the local cache and shows
     * the rating block; every other type goes through getSpecialArticleInfo.
     */
    public final static String TYPE_NEWSPAPER = "newspaper";
    public final static String TYPE_SPECIAL = "special";
    /**
     * Action types sent with doUserComment and returned to commentSuccess and commentFailed. Only
     * "1" reloads the comment list from page 1.
     */
    public final static String ACTION_TYPE_COMMENT = "1";
    public final static String ACTION_TYPE_COMMENT_DELETE = "2";

    @BindView(R.id.appbarlay)
    AppBarLayout mAppbarlay;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_from)
    TextView mFromView;
    @BindView(R.id.informationSourceTextView)
    TextView mInformationSourceTextView;
    @BindView(R.id.comment_location)
    LinearLayout mComment_location;
    @BindView(R.id.neScrollView)
    ObservableScrollView mNeScrollView;
    @BindView(R.id.comment_listview)
    CustomListView mCommentListview;
    @BindView(R.id.informationSourceRelative_timeText)
    TextView informationSourceRelative_timeText;
    @BindView(R.id.informationSourceRelative)
    RelativeLayout mInformationSourceRelative;
    @BindView(R.id.article_back)
    LinearLayout mArticleBack;
    @BindView(R.id.operating)
    LinearLayout operating;
    @BindView(R.id.article_setting)
    LinearLayout mArticleSetting;
    @BindView(R.id.share_linear)
    LinearLayout mShareLinear;
    @BindView(R.id.comment_state)
    ImageView mCommentState;
    @BindView(R.id.like_state)
    ImageView mLikeState;
    @BindView(R.id.collect_state)
    ImageView mCollectState;
    @BindView(R.id.collect_linear)
    LinearLayout mCollectLinear;
    @BindView(R.id.comment_linear)
    LinearLayout mCommentLinear;
    @BindView(R.id.like_linear_centre)
    LinearLayout mLikeLinear;
    @BindView(R.id.like_num)
    TextView mLikeNum;

    @BindView(R.id.headers)
    LinearLayout mHeaders;
    @BindView(R.id.layout_content_bottom)
    RelativeLayout mContentBottomLayout;
    /**
     * Not bound by annotation; initWebView looks it up, and its child at index 0 is swapped for
     * the WebView built in code.
     */
    LinearLayout mWebViewLayout;
    @BindView(R.id.commentIssueFrame)
    LinearLayout mCommentIssueFrame;
    @BindView(R.id.img_qr_code)
    ImageView mQrCodeImage;
    @BindView(R.id.img_bottom_background)
    ImageView imageBottomView;
    @BindView(R.id.redTitleTopText)
    TextView redTitleTopText;
    @BindView(R.id.synopsisTopText)
    TextView synopsisTopText;
    @BindView(R.id.textTitleStr)
    TextView textTitleStr;
    @BindView(R.id.collect_num_centre)
    TextView collect_num_centre;
    @BindView(R.id.collect_state_centre)
    ImageView collect_state_centre;
    @BindView(R.id.collect_linear_centre)
    LinearLayout collect_linear_centre;
    @BindView(R.id.bottom_menu_relative)
    RelativeLayout bottom_menu_relative;
    @BindView(R.id.bottom_menu_relative1)
    RelativeLayout bottom_menu_relative1;
    @BindView(R.id.bottom_layout_imgqrCode)
    LinearLayout bottom_layout_imgqrCode;
    @BindView(R.id.tv_submit_score)
    TextView tvSubmitScore;
    @BindView(R.id.journalist)
    TextView journalist;
    @BindView(R.id.layout_rating_score)
    SimpleRatingLayout layoutRatingScore;
    @BindView(R.id.tips_score)
    TextView tvScoreTips;
    @BindView(R.id.layout_score)
    ConstraintLayout layoutScore;

    /**
     * Set each time the text-size popup is inflated. selectBtnSettingView and selectTextSetting
     * dereference them, so those two methods may run only after showTextPopupWindowSetting has
     * filled these fields.
     */
    TextView textText_btn_1;
    TextView textText_btn_2;
    TextView textText_btn_3;
    TextView textText_btn_4;
    ImageView text_setting_btn_1;
    ImageView text_setting_btn_2;
    ImageView text_setting_btn_3;
    ImageView text_setting_btn_4;
    @BindView(R.id.layout_special)
    FrameLayout mSpecialLayout;

    /**
     * True when the loaded article has a score that is neither empty nor "0". While true,
     * switchScore locks the rating stars and the submit button.
     */
    private boolean haveScore;//是否已经评分

    //分享列表项显示数据
    List<ArticleBean> Sharedatalist;
    //设置列表项显示数据
    List<ArticleBean> Settingdatalist;
    List<ArticleBean> datalist;


    @BindView(R.id.bodyTextLinearBgs)
    RelativeLayout mBodyTextLinearBg;
    @BindView(R.id.detailsTextBgColor)
    LinearLayout mDetailsTextBgColor;


    /**
     * Built in code instead of bound from the layout. Content reaches it only through javascript:
     * URLs once viewIsReady is true.
     */
    private WebView mContentView;
    private ArticleDetailsAdapter mArticleDetailsAdapter;
    private NewspaperReadPresenter mNewspaperReadPresenter;

    int height_window;
    int width_window;

    private String mArticleId;
    private String mArticleType;//文章类型：news、newspaper、rests、special
    private String mResourceTypeId;
    private Gson mGson;
    private NewspaperArticleInfo mCurrentArticleInfo;
    /**
     * One popup reference shared by the share, settings, text-size and operating popups. Each show
     * method overwrites it, and dismiss handlers act on whichever popup was created last.
     */
    private PopupWindow mPopWindow;//弹出窗口
    /**
     * Comment page to request next. It is reset to 1 after a new comment and taken from the
     * server's PageInfo in updateCommentList.
     */
    private int mCurrentPageNum = 1;
    private short mMusicViewState = 0;
    private String mModuleId;
    private String mSpecialId;

    private AudioStatesReceiver mBroadcastReceiver;

    /**
     * Pixel size of the rating icon, measured once in initView from the decoded bitmap. Both stay
     * 0 if decoding throws.
     */
    private int mScoreHeight = 0;
    private int mScoreWidth = 0;

    /**
     * Becomes true in onPageFinished. Until then updateArticleInfo only stores the article,
     * because the page's loadData function does not exist yet.
     */
    private boolean viewIsReady = false;

    /**
     * Maps the stored text-size level (1 to 4) to fixed sp sizes for the native title block; the
     * main title is always 5sp larger than the intro title. For example, level 2 gives 16sp intro
     * and sub titles, a 21sp title and 13sp meta lines. Any other stored value leaves the current
     * sizes unchanged.
     */
    public void updateTitleSize() {

        SettingsSharedPreferences settingsSharedPreferences = AppInfoManager.getSettingsSharedPreferences();
        switch (settingsSharedPreferences.getTextSize()) {

            case 1:

                redTitleTopText.setTextSize(12);
                textTitleStr.setTextSize(17);
                synopsisTopText.setTextSize(12);
                informationSourceRelative_timeText.setTextSize(10);
                journalist.setTextSize(10);
                mFromView.setTextSize(10);

                break;

            case 2:

                redTitleTopText.setTextSize(16);
                textTitleStr.setTextSize(21);
                synopsisTopText.setTextSize(16);
                informationSourceRelative_timeText.setTextSize(13);
                journalist.setTextSize(13);
                mFromView.setTextSize(13);

                break;

            case 3:

                redTitleTopText.setTextSize(20);
                textTitleStr.setTextSize(25);
                synopsisTopText.setTextSize(20);
                informationSourceRelative_timeText.setTextSize(15);
                journalist.setTextSize(15);
                mFromView.setTextSize(15);


                break;

            case 4:


                redTitleTopText.setTextSize(24);
                textTitleStr.setTextSize(29);
                synopsisTopText.setTextSize(24);
                informationSourceRelative_timeText.setTextSize(18);
                journalist.setTextSize(18);
                mFromView.setTextSize(18);

                break;


        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_article_read;
    }

    @Override
    protected void initData() {
        // Creates the shared music control and the presenter before reading extras, because start
        // and the audio callbacks use both.
        mGson = new Gson();
        mCmc = CustomMusicControl.newInstance(this);
        mHeight = getResources().getDisplayMetrics().heightPixels;
        mNewspaperReadPresenter = new NewspaperReadPresenter(this);


        // Every extra can be null except the body type, which the branches below dereference at
        // once.
        mArticleType = getIntent().getStringExtra(ARG_BODY_TYPE);
        mArticleId = getIntent().getStringExtra(ARG_ARTICLE_ID);
        mSpecialId = getIntent().getStringExtra(ARG_SPECIAL_ID);
        mResourceTypeId = getIntent().getStringExtra(ARG_RESOURCE_TYPE);
        mModuleId = getIntent().getStringExtra(ARG_MODULE_ID);

        //隐藏信息来源标题
        mInformationSourceTextView.setVisibility(View.GONE);

        // Adjusts the layout per type. Newspaper shows the rating block and source row; "rests"
        // hides most header and bottom parts and shows the centre favourite button; special hides
        // the QR code and rating.
        if (mArticleType.equals("news")) {
            mBodyTextLinearBg.setVisibility(View.GONE);
        } else if (mArticleType.equals(TYPE_NEWSPAPER)) {
            layoutScore.setVisibility(View.VISIBLE);
            mBodyTextLinearBg.setVisibility(View.GONE);
            mInformationSourceRelative.setVisibility(View.VISIBLE);
        } else if (mArticleType.equals("rests")) {
            mDetailsTextBgColor.setBackgroundResource(R.drawable.article_white_background_bottom);
            mBodyTextLinearBg.setVisibility(View.GONE);
            bottom_menu_relative.setVisibility(View.GONE);
            mLikeLinear.setVisibility(View.GONE);
            collect_linear_centre.setVisibility(View.VISIBLE);
            redTitleTopText.setVisibility(View.GONE);
            synopsisTopText.setVisibility(View.GONE);
            mComment_location.setVisibility(View.GONE);
            bottom_layout_imgqrCode.setVisibility(View.GONE);

        } else if (mArticleType.equals(TYPE_SPECIAL)) {
            bottom_layout_imgqrCode.setVisibility(View.GONE);
            mBodyTextLinearBg.setVisibility(View.GONE);
            layoutScore.setVisibility(View.GONE);
        }

        // Window size in pixels, passed to the comment adapter and kept for the popups.
        width_window = getWindowManager().getDefaultDisplay().getWidth();
        height_window = getWindowManager().getDefaultDisplay().getHeight();

        //评论展示
        mArticleDetailsAdapter = new ArticleDetailsAdapter(this, null, mResourceTypeId, getSupportFragmentManager(), width_window, height_window);
        // Shown when the adapter has no rows. Tapping it opens the comment input when an article
        // is loaded, the user is logged in and comments are allowed ("1").
        TextView emptyView = findViewById(R.id.tv_empty_comment);
        mCommentListview.setEmptyView(emptyView);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FhfxUtil.preventQuickClicks(v);
                if (mCurrentArticleInfo == null) {
                    return;
                }
                if (AppInfoManager.judgeLogin(getSupportFragmentManager(), ArticleReadDetailsActivity.this)) {
                    if ("1".equals(mCurrentArticleInfo.getIs_allowcomment())) {
                        showCommentPopupWindow();
                    } else {
                        ToastUtils.showShort("当前文章评论未开放");
                    }
                }
            }
        });
        mCommentListview.setVerticalScrollBarEnabled(false);
        mCommentListview.setFocusable(false);
        mCommentListview.setAdapter(mArticleDetailsAdapter);
        // The list sits inside a scroll view, so its height is fixed to the sum of its rows
        // instead of scrolling on its own.
        ObservableScrollView.setListViewHeightBasedOnChildren(mCommentListview);
        mArticleDetailsAdapter.notifyDataSetChanged();
        // Static, like mCmc, so the play icon is shared with code that reaches it through the
        // class and is replaced by each new instance.
        bofangIcon = findViewById(R.id.bofangIcon);
    }

    public void setUserComment(String content, String replyUserExtValue) {
        // Needs mCurrentArticleInfo to be loaded; both dialog openers return early when it is
        // null. The reply value is empty for a top-level comment.
        mNewspaperReadPresenter.doUserComment(mCurrentArticleInfo.getArticle_id(), mCurrentArticleInfo.getModule_id(),
                mCurrentArticleInfo.getResource_type(), ACTION_TYPE_COMMENT, content, replyUserExtValue);
    }

    @Override
    protected void initView() {

        // Header and bottom area stay hidden until updateArticleInfo has pushed content, then
        // appear after a 50 ms delay.
        mHeaders.setVisibility(View.INVISIBLE);
        mToolbar.setTitleMargin(0, 0, 0, 0);//设置标题外边距
        // Like and favourite stay disabled until an article arrives; updateArticleInfo makes them
        // clickable again.
        mCollectLinear.setClickable(false);
        mLikeLinear.setClickable(false);
        mContentBottomLayout.setVisibility(View.INVISIBLE);

        int backgroundReadMode = AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode();
        // Read mode 1 selects the light palette (ColorSelect 0); any other stored mode selects the
        // dark palette (ColorSelect 4).
        ColorSelect((backgroundReadMode == 1) ? 0 : 4);

        initWebView();

        updateTitleSize();

        registerReceiver();

        //获取评分图标尺寸
        try {
            Bitmap score = BitmapFactory.decodeResource(getResources(), R.drawable.ic_score_default_article);
            mScoreHeight = score.getHeight();
            mScoreWidth = score.getWidth();
            if (!score.isRecycled()) {
                score.recycle();
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void start() {
        LogUtils.i("newspaperId:" + mArticleId);
        if (TYPE_NEWSPAPER.equals(mArticleType)) {
            //缓存加载
            try {
                List<NewspaperArticleInfo> infos = GreenDaoManager.getInstance().getNewspaperArticleInfoDao().queryBuilder()
                        .where(NewspaperArticleInfoDao.Properties.Article_id.eq(mArticleId)).build().list();
                if (infos != null && infos.size() > 0) {
                    updateArticleInfo(infos.get(0));
                    LogUtils.i("加载本地文章正文内容成功");
                } else {
                    mNewspaperReadPresenter.getNewspaperItemArticleInfo(mArticleId);
                }
            } catch (Exception e) {
                mNewspaperReadPresenter.getNewspaperItemArticleInfo(mArticleId);
            }

        } else {
            //专题
            mNewspaperReadPresenter.getSpecialArticleInfo(mSpecialId, mArticleId);
        }
        // Runs at once, not after the article loads, so comments can arrive before the body.
        mNewspaperReadPresenter.getNewspaperArticleCommentList(mArticleId, mResourceTypeId, mCurrentPageNum, mModuleId);
    }

    public static CustomMusicControl mCmc;
    public static ImageView bofangIcon;


    /**
     * Chapter found in, or built for, the player when the play icon starts this article's audio.
     */
    private ReadListResult.DataBean.ListBean.Chapter oneChapter;

    private int mHeight;

    /**
     * Builds the WebView in code with JavaScript on and zoom allowed, loads the bundled article
     * template and connects the native bridge. The content itself is sent later by
     * updateArticleInfo.
     */
    private void initWebView() {
        mContentBottomLayout.setVisibility(View.INVISIBLE);
        mContentView = new WebView(this);
        mWebViewLayout = findViewById(R.id.webView_layout);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentView.setLayoutParams(params);

        WebSettings settings = mContentView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setBlockNetworkImage(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Template load starts before the clients are set. onPageFinished still fires on the
        // client set just after, which is what turns viewIsReady on.
        mContentView.loadUrl("file:///android_asset/article_new.html");
        mContentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                viewIsReady = true;

                if (mCurrentArticleInfo != null) {
                    updateArticleInfo(mCurrentArticleInfo);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request != null) {
                    String url = request.getUrl().toString();
                    FhfxUtil.openOutBrowser(ArticleReadDetailsActivity.this, url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    FhfxUtil.openOutBrowser(ArticleReadDetailsActivity.this, url);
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

        // Exposes openImage to page scripts as window.android.openImage.
        mContentView.addJavascriptInterface(new JavaScriptIml(), "android");
        // Replaces the placeholder at index 0 of the layout so the WebView appears where the
        // placeholder was.
        mWebViewLayout.removeViewAt(0);
        mWebViewLayout.addView(mContentView, 0);

        updateTitleSize();
    }

    /**
     * android于JavaScript交互类
     */
    public class JavaScriptIml {
        /**
         * Called by page script with the tapped image URL and every image URL in the article. It
         * opens the picture viewer at the matching index; with duplicates the last match wins, and
         * with no match position 0 is used.
         */
        @JavascriptInterface
        public void openImage(String url, String[] imgUrls) {
            Intent intent = new Intent(ArticleReadDetailsActivity.this, PictureScanActivity.class);
            intent.putExtra("images", imgUrls);
            int index = 0;
            for (int i = 0; i < imgUrls.length; i++) {
                String u = imgUrls[i];
                if (u.equals(url)) {
                    index = i;
                }
            }
            intent.putExtra("position", index);
            startActivity(intent);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


        if (mCmc != null) {
            mCmc.close();
            mCmc = null;
        }

        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }

        if (mContentView != null) {
            if (mWebViewLayout != null) {
                mWebViewLayout.removeView(mContentView);
            }
            mContentView.destroy();
        }

        if (bofangIcon != null && bofangIcon.getContext() == this) {
            bofangIcon = null;
        }

    }

    @Override
    protected void initListener() {
        operating.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press on the operating bar opens the bottom operating popup. Returning
                // false lets other long-click handling still run.
                showOperatingPopupWindow();
                return false;
            }
        });
        mArticleSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindowSetting();
            }
        });
        mCommentLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between jumping to the comment section (collapsing the app bar) and
                // jumping back to the top (expanding it); isTop records which jump was last.
                if (isTop == false) {
                    mCommentState.setImageResource(R.mipmap.article_bottom_comment_icon_not);
                    mAppbarlay.setExpanded(false);
                    mNeScrollView.scrollTo(0, mComment_location.getTop());
                    isTop = true;
                } else {
                    mCommentState.setImageResource(R.mipmap.article_bottom_comment_icon_not);
                    mAppbarlay.setExpanded(true);
                    mNeScrollView.scrollTo(0, mAppbarlay.getTop());
                    isTop = false;
                }
            }
        });
        mLikeLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentArticleInfo != null) {
                    // Liking is one-way: a request goes out only when is_support is 0 and the user
                    // is logged in, and supportSuccess updates the state.
                    if (mCurrentArticleInfo.getIs_support() == 0) {
                        if (AppInfoManager.judgeLogin(getSupportFragmentManager(), ArticleReadDetailsActivity.this)) {
                            mNewspaperReadPresenter.doNewspaperArticleSupport(mArticleId, "1");
                        }
                    }
                }
            }
        });
        mCollectLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentArticleInfo == null) {
                    return;
                }

                if (AppInfoManager.judgeLogin(getSupportFragmentManager(), ArticleReadDetailsActivity.this)) {
                    String isCollectionReq;
                    // Toggle request: an article already in favourites (is_collect 1) sends "2" to
                    // remove it, otherwise "1" to add it. collectSuccess maps the same codes back.
                    if (mCurrentArticleInfo.getIs_collect() == 1) {
                        isCollectionReq = "2";
                    } else {
                        isCollectionReq = "1";

                    }
                    mNewspaperReadPresenter.doNewspaperArticleCollection(mCurrentArticleInfo.getModule_id(),
                            mResourceTypeId, mCurrentArticleInfo.getArticle_id(), isCollectionReq);
                }
            }
        });
        mShareLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentPopupWindowShare();
            }
        });
        mCommentIssueFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the empty-view click: needs a loaded article, a logged-in user and
                // is_allowcomment "1" before opening the input.
                FhfxUtil.preventQuickClicks(v);

                if (mCurrentArticleInfo == null) {
                    return;
                }


                if (AppInfoManager.judgeLogin(getSupportFragmentManager(), ArticleReadDetailsActivity.this)) {
                    if ("1".equals(mCurrentArticleInfo.getIs_allowcomment())) {
                        showCommentPopupWindow();
                    } else {
                        ToastUtils.showShort("当前文章评论未开放");
                    }
                }
            }
        });
        mArticleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Comments posted from inside the adapter reload the list from page 1, as commentSuccess
        // does.
        mArticleDetailsAdapter.setOnCommentSuccessListener(new ArticleDetailsAdapter.OnCommentSuccessListener() {
            @Override
            public void commentSuccess() {
                mCurrentPageNum = 1;
                mNewspaperReadPresenter.getNewspaperArticleCommentList(mArticleId, mResourceTypeId, mCurrentPageNum, mModuleId);
            }
        });

        mAppbarlay.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Fades the header as the app bar collapses: alpha = (height + offset) / height, where
            // the offset is 0 or negative. With height 400 and offset -100 alpha is 0.75; fully
            // collapsed (-400) it is 0.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (mCurrentArticleInfo == null) {
                    return;
                }
                if (mContentView != null) {

                    int measuredHeight = mHeaders.getMeasuredHeight();
                    float v = (measuredHeight + verticalOffset) / ((float) mHeaders.getMeasuredHeight());
                    mHeaders.setAlpha(v);
                }
            }
        });
    }


    /**
     * Dims the activity window to alpha 0.4 while a popup is open and restores 1.0. Every popup's
     * dismiss listener calls it with false.
     */
    private void showPopWindowBackground(boolean pop) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = pop ? (float) 0.4 : 1.0f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * 显示评论弹窗
     */
    private void showCommentPopupWindow() {
        // Opens the comment input dialog; a sent text becomes a top-level comment through
        // setUserComment.
        CommentInputDialogFragment.newInstance().setSendListener(new CommentInputDialogFragment.CommentSendListener() {
            @Override
            public void sendUserComment(String inputComment) {
                setUserComment(inputComment, "");
            }
        }).show(getSupportFragmentManager(), CommentInputDialogFragment.class.getSimpleName());

    }

    /**
     * Which jump the comment button made last; false means the next tap scrolls down to the
     * comments.
     */
    boolean isTop = false;
    int position = 0;

    //这里设置数据
    public void setShareData() {

        // Rebuilds both label lists on every call, so the read-mode label always reflects the
        // stored mode and not an earlier popup's edits.
        Sharedatalist = new ArrayList<>();
        Settingdatalist = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            ArticleBean articleBean = new ArticleBean();

            switch (i) {
                case 0:
                    articleBean.setShareText("微信");
                    break;
                case 1:
                    articleBean.setShareText("朋友圈");
                    break;
                case 2:
                    articleBean.setShareText("微博");
                    break;
                case 3:
                    articleBean.setShareText("QQ");
                    break;
                case 4:
                    articleBean.setShareText("QQ空间");
                    break;

            }

            Sharedatalist.add(articleBean);
        }


        // Only two settings entries are built: text size, then the read-mode toggle.
        for (int i = 0; i < 2; i++) {
            ArticleBean articleBean = new ArticleBean();

            switch (i) {
                case 0:
                    articleBean.setShareText("字号设置");
                    break;
                case 1:
                    // The label names the mode a tap switches to: stored mode 1 (light) shows the
                    // night label, any other mode shows the day label.
                    int backgroundReadMode = AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode();
                    String mode = (backgroundReadMode == 1) ? "夜间模式" : "日间模式";
                    articleBean.setShareText(mode);
                    break;


            }

            Settingdatalist.add(articleBean);
        }

    }


    /**
     * Share sheet: inflates the layout, fills the five share targets from setShareData and shows
     * it at the bottom with the window dimmed.
     */
    private void showCommentPopupWindowShare() {
        showPopWindowBackground(true);
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_article_details_bottom_share, null);

        setShareData();

        LinearLayout share_closebtn = contentView.findViewById(R.id.share_closebtn);

        CustomHorizontalListView Horizontallistview = contentView.findViewById(R.id.Horizontallistview);
        Horizontallistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCurrentArticleInfo == null) {
                    return;
                }

                // Share title and text are HTML; Html.fromHtml turns them into plain text before
                // they go to the share call.
                String title = String.valueOf(Html.fromHtml(mCurrentArticleInfo.getShare_title().trim()));
                String content = String.valueOf(Html.fromHtml(mCurrentArticleInfo.getShare_content().trim()));

                String to = "";
                // List positions 0 to 4 map to the share target keys in the same order as the
                // labels set in setShareData; any other position leaves the key empty.
                switch (position) {
                    case 0:
                        to = "shareToWeiXin";
                        break;
                    case 1:
                        to = "shareToWeiXinCircle";
                        break;
                    case 2:
                        to = "shareToWeiBo";
                        break;
                    case 3:
                        to = "shareToQQ";
                        break;
                    case 4:
                        to = "shareToQQZone";
                        break;

                }

                UmShareUtil.share(ArticleReadDetailsActivity.this,
                        to, title, content,
                        mCurrentArticleInfo.getShare_image(), mCurrentArticleInfo.getShare_url());
                mPopWindow.dismiss();
                // Reports the share to the server on the IO scheduler with an empty subscriber, so
                // the result is not shown to the user.
                ApiManager.getPersonService()
                        .memberUserShareCount(ParamFactory.memberUserShareCount(String.valueOf(mCurrentArticleInfo.getModule_id()), mCurrentArticleInfo.getArticle_id()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new AdoreSubscriber<BaseResponse<BaseResult>>() {

                        });

            }

        });


        ArticleShareAdapter articleShareAdapter = new ArticleShareAdapter(ArticleReadDetailsActivity.this, Sharedatalist);
        LogUtils.i("hjp", "ArticleShareAdapter");
        Horizontallistview.setAdapter(articleShareAdapter);
        articleShareAdapter.notifyDataSetChanged();

        share_closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        // Focusable and touchable outside, so a tap outside or the back key dismisses it and its
        // listener restores the window dim.
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new ColorDrawable());
        mPopWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    private ArticleSettingsAdapter mSettingsAdapter;

    /**
     * Hides all four check marks and labels before selectTextSetting shows the chosen one.
     */
    public void selectBtnSettingView() {
        text_setting_btn_1.setVisibility(View.INVISIBLE);
        text_setting_btn_2.setVisibility(View.INVISIBLE);
        text_setting_btn_3.setVisibility(View.INVISIBLE);
        text_setting_btn_4.setVisibility(View.INVISIBLE);
        textText_btn_1.setVisibility(View.INVISIBLE);
        textText_btn_2.setVisibility(View.INVISIBLE);
        textText_btn_3.setVisibility(View.INVISIBLE);
        textText_btn_4.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the mark for the given level (1 to 4) and saves it. It compares the stored size before
     * and after and pushes the article into the page again only when the level really changed.
     * Other values only hide the marks.
     */
    public void selectTextSetting(int positiveOrNegative) {

        selectBtnSettingView();

        SettingsSharedPreferences settingsSharedPreferences = AppInfoManager.getSettingsSharedPreferences();
        int indentation1 = settingsSharedPreferences.getTextSize();

        switch (positiveOrNegative) {


            case 1:

                text_setting_btn_1.setVisibility(View.VISIBLE);
                textText_btn_1.setVisibility(View.VISIBLE);
                settingsSharedPreferences.saveTextSize(1);
                break;


            case 2:

                text_setting_btn_2.setVisibility(View.VISIBLE);
                textText_btn_2.setVisibility(View.VISIBLE);
                settingsSharedPreferences.saveTextSize(2);
                break;

            case 3:

                text_setting_btn_3.setVisibility(View.VISIBLE);
                textText_btn_3.setVisibility(View.VISIBLE);
                settingsSharedPreferences.saveTextSize(3);

                break;

            case 4:

                text_setting_btn_4.setVisibility(View.VISIBLE);
                textText_btn_4.setVisibility(View.VISIBLE);
                settingsSharedPreferences.saveTextSize(4);
                break;

        }

        // For example, opening the popup calls this with the current level, so before equals after
        // and nothing is pushed again.
        int indentation2 = settingsSharedPreferences.getTextSize();
        if (indentation1 != indentation2) {
            if (mCurrentArticleInfo != null) {
                updateArticleInfo(mCurrentArticleInfo);
            }
        }
    }


    /**
     * Text-size popup. It must assign the eight mark and label fields before calling
     * selectTextSetting, which shows the mark for the stored level.
     */
    private void showTextPopupWindowSetting() {
        showPopWindowBackground(true);
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_article_details_bottom_text_setting, null);

        setShareData();

        LinearLayout share_closebtnText = contentView.findViewById(R.id.share_closebtn);


        // The close button goes back to the settings popup instead of just closing.
        share_closebtnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                showPopupWindowSetting();
            }
        });


        RelativeLayout relative_btn_1 = contentView.findViewById(R.id.text_setting_layout_1);
        RelativeLayout relative_btn_2 = contentView.findViewById(R.id.text_setting_layout_2);
        RelativeLayout relative_btn_3 = contentView.findViewById(R.id.text_setting_layout_3);
        RelativeLayout relative_btn_4 = contentView.findViewById(R.id.text_setting_layout_4);

        text_setting_btn_1 = contentView.findViewById(R.id.text_setting_btn_1);
        text_setting_btn_2 = contentView.findViewById(R.id.text_setting_btn_2);
        text_setting_btn_3 = contentView.findViewById(R.id.text_setting_btn_3);
        text_setting_btn_4 = contentView.findViewById(R.id.text_setting_btn_4);

        textText_btn_1 = contentView.findViewById(R.id.textText_btn_1);
        textText_btn_2 = contentView.findViewById(R.id.textText_btn_2);
        textText_btn_3 = contentView.findViewById(R.id.textText_btn_3);
        textText_btn_4 = contentView.findViewById(R.id.textText_btn_4);

        TextView tv_text_size_left = contentView.findViewById(R.id.tv_text_size_left);
        TextView tv_text_size_right = contentView.findViewById(R.id.tv_text_size_right);
        selectTextSetting(AppInfoManager.getSettingsSharedPreferences().getTextSize());

        relative_btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextSetting(1);
            }
        });


        relative_btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextSetting(2);
            }
        });


        relative_btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextSetting(3);
            }
        });


        relative_btn_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextSetting(4);
            }
        });

        // Steps one level smaller, stopping at 1 with a toast. A stored value below 1 is reset to
        // 1.
        tv_text_size_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FhfxUtil.preventQuickClicks(v);
                final SettingsSharedPreferences sharedPreferences = AppInfoManager.getSettingsSharedPreferences();
                int size = sharedPreferences.getTextSize();

                if (size == 1) {
                    ToastStaticUtils.showShortMessage("当前字号已设置最小~");
                } else {
                    if (size > 1) {
                        selectTextSetting(sharedPreferences.getTextSize() - 1);
                    } else {
                        selectTextSetting(1);
                    }
                }

            }
        });

        // Steps one level larger, stopping at 4 with a toast. A stored value above 4 is reset to
        // 4.
        tv_text_size_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FhfxUtil.preventQuickClicks(v);
                final SettingsSharedPreferences sharedPreferences = AppInfoManager.getSettingsSharedPreferences();
                int size = sharedPreferences.getTextSize();

                if (size == 4) {
                    ToastStaticUtils.showShortMessage("当前字号已设置最大~");
                } else {
                    if (size < 4) {
                        selectTextSetting(sharedPreferences.getTextSize() + 1);
                    } else {
                        selectTextSetting(4);
                    }
                }
            }
        });

        int heights = height_window;


        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new ColorDrawable());
        mPopWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    /**
     * Settings popup. The share row in this layout is hidden, so only the second list (text size
     * and read mode) is visible, although the share list is still wired.
     */
    private void showPopupWindowSetting() {
        showPopWindowBackground(true);
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_article_details_bottom_settings, null);

        setShareData();

        LinearLayout share_closebtn = contentView.findViewById(R.id.share_closebtn);

        View lay_share_view = contentView.findViewById(R.id.lay_share_view);

        View lay_line = contentView.findViewById(R.id.lay_line);

        lay_share_view.setVisibility(View.GONE);
        lay_line.setVisibility(View.GONE);


        CustomHorizontalListView Horizontallistview = contentView.findViewById(R.id.Horizontallistview);
        CustomHorizontalListView Horizontallistview2 = contentView.findViewById(R.id.Horizontallistview2);

        ArticleShareAdapter articleShareAdapter = new ArticleShareAdapter(ArticleReadDetailsActivity.this, Sharedatalist);


        // Stored in a field so the item handler can refresh it after changing a label in place.
        mSettingsAdapter = new ArticleSettingsAdapter(this, Settingdatalist);

        LogUtils.i("hjp", "ArticleShareAdapter");
        Horizontallistview.setAdapter(articleShareAdapter);
        Horizontallistview2.setAdapter(mSettingsAdapter);

        Horizontallistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCurrentArticleInfo == null) {
                    return;
                }

                String title = String.valueOf(Html.fromHtml(mCurrentArticleInfo.getShare_title().trim()));
                String content = String.valueOf(Html.fromHtml(mCurrentArticleInfo.getShare_content().trim()));

                String to = "";
                switch (position) {
                    case 0:
                        to = "shareToWeiXin";
                        break;
                    case 1:
                        to = "shareToWeiXinCircle";
                        break;
                    case 2:
                        to = "shareToWeiBo";
                        break;
                    case 3:
                        to = "shareToQQ";
                        break;
                    case 4:
                        to = "shareToQQZone";
                        break;

                }

                UmShareUtil.share(ArticleReadDetailsActivity.this,
                        to, title, content,
                        mCurrentArticleInfo.getShare_image(), mCurrentArticleInfo.getShare_url());
                mPopWindow.dismiss();
                ApiManager.getPersonService()
                        .memberUserShareCount(ParamFactory.memberUserShareCount(String.valueOf(mCurrentArticleInfo.getModule_id()), mCurrentArticleInfo.getArticle_id()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new AdoreSubscriber<BaseResponse<BaseResult>>() {

                        });

            }

        });

        Horizontallistview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Handles the settings row by position in Settingdatalist.
                SettingsSharedPreferences settingsSharedPreferences = AppInfoManager.getSettingsSharedPreferences();
                switch (position) {

                    // Text size replaces this popup with the text-size popup.
                    case 0:
                        mPopWindow.dismiss();
                        showTextPopupWindowSetting();
                        break;
                    case 1:
                        // Decides by the current label, not the stored mode. The night label
                        // stores mode 5 with the dark palette; the day label stores mode 1 with
                        // the light palette. The label is flipped and the article is pushed again
                        // so the page matches.
                        if ("日间模式".equals(Settingdatalist.get(position).getShareText())) {
                            Settingdatalist.get(position).setShareText("夜间模式");
                            ColorSelect(0);
                            settingsSharedPreferences.setBackgroundReadMode(1);
                            if (mCurrentArticleInfo != null) {
                                updateArticleInfo(mCurrentArticleInfo);
                            }
                        } else if ("夜间模式".equals(Settingdatalist.get(position).getShareText())) {
                            Settingdatalist.get(position).setShareText("日间模式");
                            ColorSelect(4);
                            settingsSharedPreferences.setBackgroundReadMode(5);
                            if (mCurrentArticleInfo != null) {
                                updateArticleInfo(mCurrentArticleInfo);
                            }
                        }
                        break;
                    case 2:
                        // Indentation toggle stores 2 or 1. Newspapers push the whole article
                        // again; other types switch alignment inside the page through
                        // AlignWayClick.
                        if ("首行对齐".equals(Settingdatalist.get(position).getShareText())) {
                            Settingdatalist.get(position).setShareText("首行缩进");
                            settingsSharedPreferences.saveIndentation(2);
                            if (mCurrentArticleInfo != null) {

                                if (mArticleType.equals(TYPE_NEWSPAPER)) {
                                    updateArticleInfo(mCurrentArticleInfo);
                                } else {
                                    AlignWayClick(2);
                                }

                            }
                        } else if ("首行缩进".equals(Settingdatalist.get(position).getShareText())) {
                            Settingdatalist.get(position).setShareText("首行对齐");
                            settingsSharedPreferences.saveIndentation(1);
                            if (mCurrentArticleInfo != null) {

                                if (mArticleType.equals(TYPE_NEWSPAPER)) {
                                    updateArticleInfo(mCurrentArticleInfo);
                                } else {
                                    AlignWayClick(1);
                                }
                            }
                        }
                        break;
                }

                // Refreshes the labels edited in place above.
                mSettingsAdapter.notifyDataSetChanged();


            }
        });


        share_closebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        int heights = height_window;

        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new ColorDrawable());
        mPopWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }


    /**
     * 文章设置调整
     */
    public void AlignWayClick(int position) {
        // Saves the indentation mode (1 or 2) and, when an article is loaded, calls the page's
        // changeAlineWay with it so the body reflows without being loaded again. Other values
        // change nothing.
        SettingsSharedPreferences settingsSharedPreferences = AppInfoManager.getSettingsSharedPreferences();
        switch (position) {
            case 1:

                settingsSharedPreferences.saveIndentation(1);

                if (mCurrentArticleInfo != null) {

                    mContentView.loadUrl("javascript:changeAlineWay(" + position + ")");
                }

                break;
            case 2:

                settingsSharedPreferences.saveIndentation(2);

                if (mCurrentArticleInfo != null) {

                    mContentView.loadUrl("javascript:changeAlineWay(" + position + ")");
                }

                break;

        }

    }


    /**
     * Applies the native header palette: 0 is the light theme, 4 the dark theme, and other values
     * leave colours unchanged. The WebView body colour is set separately in updateArticleInfo.
     */
    public void ColorSelect(int position) {
        switch (position) {

            case 0:

                textTitleStr.setTextColor(Color.parseColor("#333333"));
                redTitleTopText.setTextColor(Color.parseColor("#666666"));
                synopsisTopText.setTextColor(Color.parseColor("#666666"));
                journalist.setTextColor(Color.parseColor("#666666"));
                mDetailsTextBgColor.setBackgroundResource(R.drawable.article_white_background_bottom);
                mHeaders.setBackgroundResource(R.drawable.article_white_background_top);
                tvScoreTips.setTextColor(Color.parseColor("#333333"));
                imageBottomView.setBackgroundResource(R.drawable.article_info_background);

                break;
            case 4:

                mDetailsTextBgColor.setBackgroundResource(R.drawable.article_black_background_bottom);
                mHeaders.setBackgroundResource(R.drawable.article_black_background_top);
                textTitleStr.setTextColor(Color.parseColor("#ffffff"));
                redTitleTopText.setTextColor(Color.parseColor("#ffffff"));
                tvScoreTips.setTextColor(Color.parseColor("#ffffff"));
                synopsisTopText.setTextColor(Color.parseColor("#ffffff"));
                journalist.setTextColor(Color.parseColor("#ffffff"));
                imageBottomView.setBackgroundResource(R.drawable.article_info_background_black);

                break;
        }

    }

    /**
     * 显示底部栏弹窗
     */
    private void showOperatingPopupWindow() {
        // Operating popup opened by a long press on the bottom bar; it dims the window like the
        // others and is placed at the bottom with no horizontal centring flag.
        showPopWindowBackground(true);
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_article_details_operating, null);


        TextView textTopStr = contentView.findViewById(R.id.textTopStr);
        TextView textNextStr = contentView.findViewById(R.id.textNextStr);

        LinearLayout wangqiLayout = contentView.findViewById(R.id.wangqiLayout);
        LinearLayout muluLayout = contentView.findViewById(R.id.muluLayout);
        LinearLayout xiazaiLayout = contentView.findViewById(R.id.xiazaiLayout);

        textTopStr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        textNextStr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        wangqiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        muluLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        xiazaiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        int widths = getWindowManager().getDefaultDisplay().getWidth();
        int heights = getWindowManager().getDefaultDisplay().getHeight();

        // 创建PopupWindow对象，指定宽度和高度
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(contentView);
        mPopWindow.setBackgroundDrawable(new ColorDrawable());
        mPopWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });
        mPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

    }


    /**
     * Central render step, called from the cache path, presenter results, onPageFinished and every
     * settings change. It stores the article, pushes body and settings into the page, fills the
     * native header, syncs the audio icon and the like, favourite and rating state, and attaches
     * the play and rating listeners.
     */
    @Override
    public void updateArticleInfo(NewspaperArticleInfo articleInfo) {
        if (articleInfo == null)
            return;
        // Stops when the activity is finishing, so a late presenter result does not touch views
        // that are going away.
        if (isFinishing())
            return;

        mCurrentArticleInfo = articleInfo;


        // The article is stored but not shown until the page is ready; onPageFinished calls this
        // method again.
        if (!viewIsReady) {

            return;
        }
        //更新评论是否开放
        mArticleDetailsAdapter.setAllowComment("1".equals(mCurrentArticleInfo.getIs_allowcomment()));
        // Hides the header while content is replaced; the delayed task below shows it again.
        mHeaders.setVisibility(View.INVISIBLE);
        SettingsSharedPreferences settingsSharedPreferences = AppInfoManager.getSettingsSharedPreferences();
        int nightModes = settingsSharedPreferences.getBackgroundReadMode();//阅读背景模式

        int textSize = settingsSharedPreferences.getTextSize();
        int indentation = settingsSharedPreferences.getIndentation();
        // Last loadData argument: 1 when the type matches the newspaper value through endsWith,
        // otherwise 0.
        int newspaper = TYPE_NEWSPAPER.endsWith(mArticleType) ? 1 : 0;
        // Body background is dark only for read mode 5 and light for any other value, matching the
        // night and day toggle.
        mContentView.setBackgroundColor(nightModes == 5 ? Color.parseColor("#363637") : Color.parseColor("#FEFFFF"));

        // Sends the article as a JSON literal plus read mode, text size, indentation and the
        // newspaper flag. For example, mode 1, size 2, indentation 1 for a newspaper ends with
        // ",1,2,1,1)".
        mContentView.loadUrl("javascript:loadData(" + mGson.toJson(getDataInfo(articleInfo)) + "," + nightModes + "," + textSize + "," + indentation + "," + newspaper + ")");

        updateTitleSize();//重新设置标题字号

        //音频正在播放时，更新图标以及播放音频名称
        if (mCmc != null && mCmc.getAudioControl() != null) {
            // Only while audio is playing: shows the pause icon if the player is on this article,
            // and in any case shows the control and the name of the chapter playing.
            if (mCmc.getAudioControl().audioIsPlaying()) {
                if ("1".equals(mCurrentArticleInfo.getHas_audio()) &&
                        mCmc.getAudioControl().getIsPlaySource(mCurrentArticleInfo.getArticle_id())) {
                    //当前播放与列表播放是同一个文章
                    bofangIcon.setBackground(getResources().getDrawable(R.drawable.article_icon_pause));
                }
                mCmc.CustomViewControlStart(false);
                mCmc.audioPlayName(mCmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
            }
        }

        if (mContentBottomLayout != null) {
            // Shows the bottom area and header 50 ms later, after the page has had time to lay out
            // the new content; both views are checked again inside the task.
            mContentBottomLayout.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (mContentBottomLayout != null) {
                        mContentBottomLayout.setVisibility(View.VISIBLE);
                    }

                    if (mHeaders != null) {
                        mHeaders.setVisibility(View.VISIBLE);
                    }


                }
            }, 50);
        }


        ImageLoadUtil.load(mCurrentArticleInfo.getQr_img_url(), mQrCodeImage);
        redTitleTopText.setVisibility(TextUtils.isEmpty(articleInfo.getIntrotitle()) ? View.GONE : View.VISIBLE);
        redTitleTopText.setText(Html.fromHtml(articleInfo.getIntrotitle() == null ? "" : articleInfo.getIntrotitle()));//加载单行主标题

        //字体加粗
        Spanny spanny = new Spanny();
        // Title in fake bold; the span colour is dark only for mode 1, so it matches the light
        // palette.
        spanny.append(Html.fromHtml(articleInfo.getTitle()), new FakeBoldSpan(nightModes == 1 ? "#333333" : "#ffffff"));

        textTitleStr.setText(spanny);//标题

        synopsisTopText.setVisibility(TextUtils.isEmpty(articleInfo.getVicetitle()) ? View.GONE : View.VISIBLE);
        synopsisTopText.setText(Html.fromHtml(articleInfo.getVicetitle() == null ? "" : articleInfo.getVicetitle()));//加载单行副标题
        String journalistStr = articleInfo.getAuthor();
        if (!TextUtils.isEmpty(journalistStr)) {
            journalist.setText(journalistStr);
            journalist.setVisibility(View.VISIBLE);
        } else {
            journalist.setVisibility(View.GONE);
        }

        //如果日期包含空格，则取空格前面一部分
        boolean hasSpace = articleInfo.getCreate_time() != null && articleInfo.getCreate_time().contains(" ");//判断是否包含空格
        // Keeps only the part before the first space, so a "day time" value shows just the day; a
        // null or empty time shows an empty string.
        String createTime = hasSpace ? articleInfo.getCreate_time().split(" ")[0] : articleInfo.getCreate_time();
        informationSourceRelative_timeText.setText(TextUtils.isEmpty(createTime) ? "" : createTime);

        mFromView.setText(articleInfo.getSource_from());
        // Play icon is shown only when has_audio is "1" and an MP3 URL is present.
        bofangIcon.setVisibility("1".equals(mCurrentArticleInfo.getHas_audio()) &&
                !TextUtils.isEmpty(mCurrentArticleInfo.getMp3_http_file()) ? View.VISIBLE : View.GONE);
        bofangIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the music control and permission to play over mobile data; it returns
                // silently without either.
                if (mCmc == null || mCmc.getAudioControl() == null) {
                    return;
                }
                //检查是否有移动网络播放权限
                if (!AppInfoManager.audioHasPermissionPlayInMobileData(getSupportFragmentManager())) {
                    return;
                }

                if ("1".equals(mCurrentArticleInfo.getHas_audio())) {
                    List<ReadListResult.DataBean.ListBean.Chapter> audioInformation = mCmc.getAudioControl().getAudioInformation();
                    // Same article as the player's current source: toggles pause and resume.
                    // Resume restarts from the stored play position when it is non-zero, otherwise
                    // it starts from the beginning and shows the control.
                    if (mCmc.getAudioControl().getIsPlaySource(mCurrentArticleInfo.getArticle_id())) {
                        //当前播放与列表播放是同一个文章
                        if (mCmc.getAudioControl().audioIsPlaying()) {
                            mCmc.getAudioControl().audioPause();

                        } else {
                            if (mCmc.getAudioControl().getPlayPosition() != 0) {
                                mCmc.getAudioControl().audioStart(mCmc.getAudioControl().getPlayPosition());

                            } else {
                                mCmc.getAudioControl().audioStart();
                                mCmc.CustomViewControlStart();
                            }
                            mCmc.audioPlayName(mCmc.getAudioControl().getCurrentPlayChapter().getChapter_name());
                        }
                    } else {
                        // A new source needs a network connection. If the player's list has a
                        // chapter whose id equals the article id, it plays that index and returns.
                        if (!NetworkUtils.isConnected()) {
                            ToastStaticUtils.showShortMessage("请检查网络连接");
                            return;
                        }
                        if (audioInformation != null && audioInformation.size() > 0) {
                            for (int i = 0; i < audioInformation.size(); i++) {
                                ReadListResult.DataBean.ListBean.Chapter chapter = audioInformation.get(i);
                                String chapterId = chapter.getChapter_id();
                                if (chapterId.equals(mCurrentArticleInfo.getArticle_id())) {
                                    oneChapter = chapter;

                                    mCmc.CustomViewControlStart(false);
                                    mCmc.getAudioControl().audioStart(i);
                                    mCmc.audioPlayName(oneChapter.getChapter_name());

                                    mCmc.getAudioControl().stopQuiteCurrentAudio(oneChapter.getChapter_id());

                                    return;
                                }
                            }
                        }

                        // Not in the player's list: builds a one-chapter entry from the article's
                        // id, title and MP3 URL and hands it to the control.
                        oneChapter = new ReadListResult.DataBean.ListBean.Chapter();
                        oneChapter.setChapter_id(mCurrentArticleInfo.getArticle_id());
                        oneChapter.setChapter_name(mCurrentArticleInfo.getTitle());
                        oneChapter.setHttp_file_name(mCurrentArticleInfo.getMp3_http_file());


                        String userReadAuth = mCurrentArticleInfo.getUser_read_auth();
                        // Empty read-auth becomes 0; a non-empty value must be an integer or
                        // parseInt throws inside the click.
                        oneChapter.setUser_read_auth(!TextUtils.isEmpty(userReadAuth) ? Integer.parseInt(mCurrentArticleInfo.getUser_read_auth()) : 0);
                        mCmc.setUrl(null, null, oneChapter);
                        mCmc.CustomViewControlStart();
                        bofangIcon.setBackgroundResource(R.drawable.article_icon_pause);
                    }
                } else {
                    ToastUtils.showShort("当前文章无可播放音频");
                }
            }
        });
        // Enables the actions disabled in initView now that an article is loaded.
        mCollectLinear.setClickable(true);
        mLikeLinear.setClickable(true);
        //点赞
        mLikeNum.setText(mCurrentArticleInfo.getArt_support_count());
        // is_support 0 shows the plain like icon and grey count; any other value shows the pressed
        // icon and red count.
        mLikeState.setImageResource(mCurrentArticleInfo.getIs_support() == 0 ? R.mipmap.article_bottom_like_icon_nots : R.mipmap.article_bottom_like_icon_pres);
        mLikeNum.setTextColor(Color.parseColor((mCurrentArticleInfo.getIs_support() == 0 ? "#5D636C" : "#FC5555")));
        mCollectState.setImageResource(mCurrentArticleInfo.getIs_collect() == 0 ? R.mipmap.article_bottom_collect_icon_not : R.mipmap.article_bottom_collect_icon_press);

        if (TYPE_NEWSPAPER.equals(mArticleType)) {//报纸要添加文章评分
            // Ratings are kept on a 10-point scale; an empty score or "0" means not rated yet.
            haveScore = !TextUtils.isEmpty(articleInfo.getScore()) && !TextUtils.equals("0", articleInfo.getScore());
            switchScore(articleInfo.getScore());

            tvSubmitScore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitScore();
                }
            });
            layoutRatingScore.setNumChangeListener(new SimpleRatingLayout.OnRatingNumChangeListener() {
                @Override
                public void currentRatingNum(int num) {
                    // Each star counts as 2 points, so choosing 3 stars shows the state for score
                    // "6".
                    switchScore(String.valueOf(num * 2));
                }
            });
        }
    }


    /**
     * Needs a logged-in user and at least one chosen star, and sends stars times 2; for example 4
     * stars submit 8.
     */
    private void submitScore() {
        if (!AppInfoManager.judgeLogin(getSupportFragmentManager(), this)) {
            return;
        }
        if (mNewspaperReadPresenter != null && layoutRatingScore != null && layoutRatingScore.getRatingNum() != 0) {
            mNewspaperReadPresenter.submitScore(mArticleId, "1", layoutRatingScore.getRatingNum() * 2);
        }
    }

    /**
     * 切换评分
     *
     * @param score 如果已评分，传入分数
     */
    private void switchScore(String score) {
        // Switches the rating block between its rated state and its editable state from haveScore.
        // The score string is on the 10-point scale and is halved back to whole stars.
        if (tvSubmitScore == null) {
            return;
        }

        if (haveScore) {
            tvSubmitScore.setText(R.string.score_success);
            tvSubmitScore.setBackgroundResource(R.drawable.shape_button_score_blue);
            tvSubmitScore.setEnabled(false);
            // In the rated state the score must parse as a number; "8" or "8.0" becomes 4 stars,
            // and (int) truncates, so "7" becomes 3.
            layoutRatingScore.setRatingNum((int) (Float.parseFloat(score) / 2));
            layoutRatingScore.setEnableClick(false);
        } else {
            tvSubmitScore.setText(R.string.submit_score);
            tvSubmitScore.setEnabled(true);
            if (layoutRatingScore != null) {
                // In the editable state the button is grey with no stars chosen and blue once a
                // star is set. A score that cannot be parsed, such as an empty one, is logged and
                // the stars stay as they are.
                layoutRatingScore.setClickable(false);
                int ratingNum = layoutRatingScore.getRatingNum();
                if (ratingNum == 0) {
                    tvSubmitScore.setBackgroundResource(R.drawable.shape_button_score_gray);
                } else {
                    tvSubmitScore.setBackgroundResource(R.drawable.shape_button_score_blue);
                }
                try {
                    layoutRatingScore.setRatingNum((int) (Float.parseFloat(score) / 2));
                } catch (NumberFormatException | NullPointerException e) {
                    LogUtils.e(e.getMessage());
                }
            }
        }
    }


    @Override
    public void clearList() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void commentSuccess(String actionType) {
        if (ACTION_TYPE_COMMENT.equals(actionType)) {
            Toast.makeText(this, "评论成功", Toast.LENGTH_SHORT).show();
            mCurrentPageNum = 1;
            mNewspaperReadPresenter.getNewspaperArticleCommentList(mArticleId, mResourceTypeId, mCurrentPageNum, mModuleId);
        } else {
            Toast.makeText(this, "删除评论成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void commentFailed(String actionType) {
        if (ACTION_TYPE_COMMENT.equals(actionType)) {
            Toast.makeText(this, "评论失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "删除评论失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void loadMoreComplete() {

    }

    @Override
    public void loadMoreEnd() {

    }

    @Override
    public void supportSuccess() {
        mLikeState.setImageResource(R.mipmap.article_bottom_like_icon_pres);
        mCurrentArticleInfo.setIs_support(1);
        mCurrentArticleInfo.setArt_support_count("" + (Integer.valueOf(mCurrentArticleInfo.getArt_support_count()) + 1));
        mLikeNum.setText(mCurrentArticleInfo.getArt_support_count());
        mLikeNum.setTextColor(Color.parseColor("#FC5555"));
    }

    @Override
    public void updateCommentList(List<CommentListItem> list, PageInfo info) {
        // Page 1 replaces the adapter data and later pages are appended. The current page always
        // comes from the server's PageInfo.
        mCurrentPageNum = info.getCurrent_page_num();
        if (mCurrentPageNum == 1) {
            mArticleDetailsAdapter.setData(list);
        } else if (mCurrentPageNum == info.getCurrent_page_num()) {
            mArticleDetailsAdapter.addData(list);
        }
        if (mNeScrollView != null) {
            // Replaces the scroll view's touch listener on every update. When a touch arrives with
            // the scroll at the very bottom (child height minus view height equals scrollY), the
            // next page is requested if pages remain. Returning false keeps normal scrolling.
            mNeScrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (mNeScrollView.getChildAt(0).getHeight() - mNeScrollView.getHeight() == mNeScrollView.getScrollY()) {
                        if (mCurrentPageNum == info.getCurrent_page_num() && mCurrentPageNum < info.getTotal_page_num()) {
                            mCurrentPageNum++;
                            mNewspaperReadPresenter.getNewspaperArticleCommentList(mArticleId, mResourceTypeId, mCurrentPageNum, mModuleId);
                        }
                    }
                    return false;
                }
            });
        }

    }

    /**
     * 收藏成功
     */
    @Override
    public void collectSuccess(String isCollectionReq) {
        // "1" means the article was added to favourites and anything else that it was removed; the
        // local flag and icon follow so the next tap sends the opposite request.
        ToastUtils.showShort("1".equals(isCollectionReq) ? "收藏成功" : "取消收藏成功");
        mCurrentArticleInfo.setIs_collect("1".equals(isCollectionReq) ? 1 : 0);
        mCollectState.setImageResource("1".equals(isCollectionReq) ? R.drawable.article_bottom_collect_icon_press : R.drawable.article_bottom_collect_icon_not);
    }

    @Override
    public void collectFailed() {
    }

    @Override
    public void submitScoreSuccess(float score) {
        ToastUtils.showShort("评分成功！");

        mCurrentArticleInfo.setScore(String.valueOf(score));
        haveScore = !TextUtils.isEmpty(mCurrentArticleInfo.getScore()) && !TextUtils.equals("0", mCurrentArticleInfo.getScore());
        switchScore(mCurrentArticleInfo.getScore());
    }

    /**
     * Builds the object serialized into loadData. Content, title and intro title go through
     * getContent; author and id are copied as they are.
     */
    private ArticleLoadInfo getDataInfo(NewspaperArticleInfo articleInfo) {
        ArticleLoadInfo info = new ArticleLoadInfo();
        info.setContent(getContent(articleInfo.getContent()));
        info.setTitle(getContent(articleInfo.getTitle()));
        info.setAuthor(articleInfo.getAuthor());
        info.setArticle_id(articleInfo.getArticle_id());
        info.setIntrotitle(getContent(articleInfo.getIntrotitle()));
        return info;
    }

    /**
     * 获取内容解析后的body部分html
     */
    protected String getContent(String content) {
        // Parses the HTML with Jsoup and returns the body element as markup, wrapper tag included.
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return Jsoup.parse(content).body().toString();
    }

    /**
     * 友盟页面跳转的返回重写方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the share SDK so share callbacks complete after returning from
        // the target app.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (ratingBar == null) {
            return;
        }
        switchScore(String.valueOf(ratingBar.getRating() * 2));
    }

    /**
     * 注册广播接收器
     */
    private void registerReceiver() {
        // Listens for the audio-state broadcast so the play icon follows the player; onDestroy
        // unregisters it.
        IntentFilter myIntentFilter = new IntentFilter();
        //添加接收广播的类型
        myIntentFilter.addAction("com.cyrano.rmzxb.receiverAudioStates");
        mBroadcastReceiver = new AudioStatesReceiver();
        mBroadcastReceiver.setAudioStatesChangeListener(new AudioStatesChangeListener() {
            @Override
            public void audioPlayChapterPosition(int position) {
            }

            @Override
            public void audioTotalTimeChange(int totalTime) {
            }

            @Override
            public void audioStatesChange(String state, String... parms) {
                // On any play start, passes the player's article list to
                // AppInfoManager.setNewspaperAudioPermission, whichever article is playing.
                if (state.equals("playStart")) {
                    if (mCmc != null && mCmc.getAudioControl() != null) {
                        List<NewspaperArticleListBean> articles = mCmc.getAudioControl().getAllArticleList();
                        AppInfoManager.setNewspaperAudioPermission(mCmc, ArticleReadDetailsActivity.this, articles);
                    }
                }
                //当当前显示文章音频与播放器当前播放的音频是同一个音频
                if (mCurrentArticleInfo != null && "1".equals(mCurrentArticleInfo.getHas_audio()) &&
                        mCmc != null && mCmc.getAudioControl() != null && mCmc.getAudioControl().getIsPlaySource(mCurrentArticleInfo.getArticle_id())) {
                    // Only when this article has audio and is the player's source: pause shows one
                    // of two play icons depending on whether the control is visible, start shows
                    // pause, and any other state shows the plain play icon. Otherwise the plain
                    // play icon is always shown.
                    switch (state) {
                        case "playPause":
                            if (mCmc.isShow()) {
                                bofangIcon.setBackgroundResource(R.drawable.article_icon_play);
                            } else {
                                bofangIcon.setBackgroundResource(R.mipmap.play_icon_zhengwen);
                            }
                            break;
                        case "playStart":
                            bofangIcon.setBackgroundResource(R.drawable.article_icon_pause);
                            break;
                        default:
                            bofangIcon.setBackgroundResource(R.mipmap.play_icon_zhengwen);
                            break;
                    }
                } else {
                    bofangIcon.setBackgroundResource(R.mipmap.play_icon_zhengwen);
                }
            }

            @Override
            public void audioPlayName(String name) {
            }
        });
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }
}
