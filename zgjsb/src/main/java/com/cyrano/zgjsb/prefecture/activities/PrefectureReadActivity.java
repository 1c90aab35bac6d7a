/*
 * Shows one article in a Tencent X5 WebView and lets the reader support, vote, collect, comment
 * on, share and restyle it. The intent's style (1, 2 or 4) and articleId drive two presenter
 * requests from initData: one for the article and one for page 1 of its comments. The presenter
 * answers through the FinalReadContract.View callbacks. Each article callback stores its bean in
 * one of three fields, rebuilds the web view, pushes the article as JSON into the local asset
 * page's loadData function after 500 ms, and records read history through GreenDao. Later actions
 * read whichever of the three beans is non-null, so those fields are the shared state that every
 * handler depends on.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleInfo;
import com.cyrano.zgjsb.bean.person.info.ReadHistoryInfo;
import com.cyrano.zgjsb.bean.prefecture.ArrondiDetailResponse;
import com.cyrano.zgjsb.bean.prefecture.CompanyReadResponse;
import com.cyrano.zgjsb.bean.prefecture.DynamicChildResponse;
import com.cyrano.zgjsb.bean.prefecture.PrefectureReadResponse;
import com.cyrano.zgjsb.bean.prefecture.ReplyListBean;
import com.cyrano.zgjsb.bean.read.info.ArticleImageListItem;
import com.cyrano.zgjsb.bean.read.info.CommentListItem;
import com.cyrano.zgjsb.bean.read.other.MagazineDateInfo;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.ReadHistoryInfoDao;
import com.cyrano.zgjsb.find.view.FindMessageDialog;
import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.person.activity.PersonLoginActivity;
import com.cyrano.zgjsb.prefecture.contract.FinalReadContract;
import com.cyrano.zgjsb.prefecture.presenter.FinalReadPresenter;
import com.cyrano.zgjsb.read.adapter.MagazineCommentAdapter;
import com.cyrano.zgjsb.read.view.ArticleSettingDialog;
import com.cyrano.zgjsb.utils.HtmlUtils;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

/**
 * 专区文章阅读
 */
public class PrefectureReadActivity extends BaseActivity implements FinalReadContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * onActivityResult uses this code to tell a return from the login screen apart from results
     * that belong to the share SDK.
     */
    private static final int REQUEST_CODE_LOGIN = 1;
    /**
     * Sent with doUserComment and compared in commentSuccess and commentFailed; any other action
     * type reaching those callbacks is handled as a comment deletion.
     */
    private static final String ACTION_TYPE_COMMENT = "1";
    private static final String TAG = "PrefectureRead";
    //页面布局元素绑定
    @BindView(R.id.read_comment_num)
    TextView readCommentNum;
    /**
     * articleComment, readCommentNum and the layout_comment view all scroll to the comment area
     * through viewCommentClick.
     */
    @BindView(R.id.article_comment)
    ImageView articleComment;
    @BindView(R.id.article_setting)
    ImageView mArticleSetting;
    @BindView(R.id.img_share_button)
    ImageView imgShareButton;
    @BindView(R.id.title)
    TextView title;
    /**
     * Shown in place of supportImage and supportNumber when select_if is 1, turning the support
     * control into a vote label.
     */
    @BindView(R.id.discuss_support)
    TextView discussSupport;
    @BindView(R.id.support_image)
    ImageView supportImage;
    @BindView(R.id.support_number)
    TextView supportNumber;
    @BindView(R.id.img_collection_button)
    ImageView imgCollectionButton;
    @BindView(R.id.text_comment_button)
    TextView textCommentButton;
    @BindView(R.id.layout_read_interaction)
    LinearLayout layoutReadInteraction;
    @BindView(R.id.comment_list)
    RecyclerView commentList;
    @BindView(R.id.view_list_comment)
    LinearLayout viewListComment;
    @BindView(R.id.comment_size)
    TextView commentSize;
    @BindView(R.id.support_layout)
    LinearLayout supportLayout;
    /**
     * Child 0 of this layout holds the current web view and is swapped out on every initWebView
     * call; viewCommentClick measures its first two children to find the comment area.
     */
    @BindView(R.id.webView_layout)
    LinearLayout webViewLayout;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.tv_feedback_name)
    TextView feedbackName;
    @BindView(R.id.tv_feedback_time)
    TextView feedbackTime;
    @BindView(R.id.lay_feedback)
    LinearLayout layFeedback;
    @BindView(R.id.tv_feedback_content)
    TextView feedbackContent;
    @BindView(R.id.bottom_right)
    LinearLayout bottomRight;

    // 评论界面布局
    private PopupWindow mPopWindow;
    /**
     * Created only by showCommentPopupWindow, so they stay null until the first comment popup is
     * opened.
     */
    private EditText mEditView;
    private TextView mSendComment;
    /**
     * Root view inflated in onCreate, used as the anchor when the comment popup is shown at the
     * bottom of the screen.
     */
    private View mRootView;

    /**
     * Replaced by a new dialog on every share() call; the share listener dismisses whichever one
     * is current.
     */
    private AlertDialog mAlertDialog;//分享的弹出
    private LinearLayout mLlSina;
    private LinearLayout mLlWechat;
    private LinearLayout mLlWxcircle;
    private View mTvCancle;

    /**
     * Recreated by each initWebView call; the previous instance is destroyed once the new one is
     * in place.
     */
    private WebView webView;
    private SettingsSharedPreferences settings;
    /**
     * Both values are read again from settings just before each loadData call, so they always
     * follow the latest saved choice.
     */
    private int visualModel;
    private int fontSize;

    /**
     * Taken from the intent; used for the first info and comment requests, for support and comment
     * requests, and as the key of the read-history row.
     */
    private String articleId;

    private MagazineCommentAdapter mCommentAdapter;

    /**
     * Starts at 1, is reset to 1 by refreshArticleCommentList and is raised by one on each
     * load-more request.
     */
    private int mCurrentCommentPage = 1;
    //获取传递过来的数据对象
    public static final String EXTRA_FROM = "fromWhere";
    public static final String EXTRA_ITEM = "";

    private FinalReadPresenter finalReadPresenter;
    /**
     * The same list instance is handed to the adapter, so appending to or clearing it here changes
     * what the adapter shows once it is notified.
     */
    private List<CommentListItem> mList = null;
    //文章信息页面
    private NewspaperArticleInfo mArticleInfo;
    //动态文章信息
    private PrefectureReadResponse.ResultBean.NewspaperNewsArticleInfoBean newspaperNewsArticleInfoBean;
    //公司要闻信息
    private CompanyReadResponse.ResultBean.ArticleInfoBean articleInfoBean;
    /**
     * Read from the "data" extra only for style 2 outside feedback mode; it supplies the image
     * list saved with the read history.
     */
    private DynamicChildResponse.ResultBean.NewspaperNewsTitleBean newspaperNewsTitleBean = null;
    /**
     * Read from the "data" extra for style 4; it supplies the image list saved with the read
     * history.
     */
    private ArrondiDetailResponse.ResultBean.ZoneArticleListBean zoneArticleListBean = null;
    private Gson mGson = new Gson();
    /**
     * Updated only for WeChat and Moments shares; a Sina share leaves it at its previous value.
     */
    private String shareTargetUrl = "";

    private String mWeiboShare = "";

    private String mShareTitle = "";
    private String mShareContent = "";
    private String mShareUrl = "";
    private String mShareImage = "";
    private String mArticleClassType = null;
    //文章类型 1：报纸文章  2：动态  4：公司要闻
    private int style;
    /**
     * Never null after initializeView, since a missing "zoneId" extra becomes an empty string.
     */
    private String zondId;
    /**
     * Value 1 switches the support control into vote mode in initDiscuss, updateShowInfo and
     * supportSuccess.
     */
    private int select_if = 0;
    /**
     * When true, the back action opens MainActivity and finishes instead of the default back
     * behavior.
     */
    private boolean isloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be bound before initializeView and initWebView touch them, and initData
        // runs last because its callbacks use the adapter, settings and web view built by the
        // earlier steps.
        super.onCreate(savedInstanceState);
        mRootView = LayoutInflater.from(this).inflate(
                R.layout.activity_magazine_article_read, null);
        setContentView(mRootView);
        ButterKnife.bind(this);
        initializeView();
        initWebView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login result refreshes the comments only if a user id is now present, so cancelling
        // the login does nothing.
        if (REQUEST_CODE_LOGIN == requestCode) {
            // 从登录页面回来,刷新评论列表
            if (!TextUtils.isEmpty(PersonUtil.getCurrentUserId())) {
                refreshArticleCommentList();
            }
        } else {
            //调用分享的回调方法
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is detached from its parent before it is destroyed, and the share API is
        // released after the activity's own teardown.
        webViewLayout.removeView(webView);
        webView.destroy();
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    /**
     * 初始化界面布局
     */
    private void initializeView() {
        // Reads the background mode and font size before anything else so they are ready for the
        // first render.
        initSettings();
        //终端用户到意见反馈
        if (getIntent().hasExtra(EXTRA_FROM)) {
            title.setText("文章正文");
            title.setTextColor(Color.parseColor("#444444"));
            title.setVisibility(View.VISIBLE);
            mArticleSetting.setVisibility(View.GONE);
            isAdvice = true;
        } else {
            mArticleSetting.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            isAdvice = false;
        }
        // select_if must be read here, before initDiscuss below uses it to choose between support
        // and vote controls.
        select_if = getIntent().getIntExtra("select_if", 0);
        style = getIntent().getIntExtra("style", 1);
        isloading = getIntent().getBooleanExtra("isloading", false);

        // Only styles 2 and 4 carry a list bean in the "data" extra; in feedback mode the style 2
        // bean is not read, so its images are not saved to history.
        switch (style) {
            case 2:
                if (!isAdvice)
                    newspaperNewsTitleBean = (DynamicChildResponse.ResultBean.NewspaperNewsTitleBean)
                            getIntent().getExtras().get("data");
                break;
            case 4:
                zoneArticleListBean = (ArrondiDetailResponse.ResultBean.ZoneArticleListBean)
                        getIntent().getExtras().get("data");
                break;
            default:
                break;
        }
        articleId = getIntent().getStringExtra("articleId");
        // A missing zoneId becomes "" so the presenter request and the style 4 history row never
        // receive null.
        if (getIntent().getStringExtra("zoneId") == null) {
            zondId = "";
        } else {
            zondId = getIntent().getStringExtra("zoneId");
        }
        initDiscuss();
        settings = new SettingsSharedPreferences(this);
        //初始化评论列表
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commentList.setLayoutManager(llm);
        mList = new ArrayList<>();
        mCommentAdapter = new MagazineCommentAdapter(mList);
        commentList.setAdapter(mCommentAdapter);
        mCommentAdapter.bindToRecyclerView(commentList);
        mCommentAdapter.setEmptyView(R.layout.layout_empty_comment);
        mCommentAdapter.setOnLoadMoreListener(this, commentList);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 获取文章信息
        finalReadPresenter = new FinalReadPresenter(this);
        // Both requests use the intent's articleId; later comment requests use the id taken from
        // whichever bean has loaded.
        finalReadPresenter.getFinalReadInfo(style, articleId, zondId);
        // The comment request always starts at page 1, with the style number sent as a string, for
        // example 2 becomes "2".
        finalReadPresenter.getFinalReadComment(articleId, 1, style + "");
    }

    /**
     * 初始化浏览器
     */
    private void initWebView() {
        // The comment area and support bar stay hidden until the delayed loadData step in an
        // updateWebView method shows them again.
        viewListComment.setVisibility(View.INVISIBLE);
        supportLayout.setVisibility(View.INVISIBLE);
        // The old instance is kept until the new one replaces it in the layout, and only then
        // destroyed.
        WebView oldWebView = webView;
        webView = new WebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置适应屏幕
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染优先级
        webSettings.setBlockNetworkImage(false);//显示网络图片
        webSettings.setLoadWithOverviewMode(true);//设置webView加载页面的模式
        webSettings.setUseWideViewPort(true);//设置webView推荐使用的窗口
        // Loads the bundled page whose loadData function is later called through a javascript:
        // URL; this is why JavaScript is enabled above.
        webView.loadUrl("file:///android_asset/article_new.html");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress == 100) {
                    webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                        }
                    }, 500L);
                }
            }
        });
        // Slot 0 is replaced in place. On the first call it removes whatever the layout declared
        // first. If the removal throws, the add is skipped and the failure is only logged.
        try {
            webViewLayout.removeViewAt(0);
            webViewLayout.addView(webView, 0);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        if (oldWebView != null) {
            oldWebView.destroy();
        }
    }

    private boolean isAdvice;

    /**
     * 设置支持数，评论数，收藏状态
     */
    private void updateShowInfo(NewspaperArticleInfo articleInfo) {
        // The comment count arrives as a string and is parsed here. A value of 0 hides the badge
        // with INVISIBLE, so its space is kept.
        if (Integer.valueOf(articleInfo.getComment_count()) > 0) {
            readCommentNum.setVisibility(View.VISIBLE);
            readCommentNum.setText(articleInfo.getComment_count());
        } else {
            readCommentNum.setVisibility(View.INVISIBLE);
        }
        supportNumber.setText(articleInfo.getArt_support_count());
        // An is_support or is_collect value of 1 selects the filled icon; any other value selects
        // the empty one.
        supportImage.setImageResource(articleInfo.getIs_support() == 1 ? R.drawable.article_support_true : R.drawable.article_support_false);
        imgCollectionButton.setImageResource(articleInfo.getIs_collect() == 1 ? R.drawable.article_collect_true : R.drawable.article_collect_false);
    }

    /**
     * 设置支持数，评论数，收藏状态
     */
    private void updateShowInfo(PrefectureReadResponse.ResultBean.NewspaperNewsArticleInfoBean articleInfo) {
        if (Integer.valueOf(articleInfo.getComment_count()) > 0) {
            readCommentNum.setVisibility(View.VISIBLE);
            readCommentNum.setText(articleInfo.getComment_count());
        } else {
            readCommentNum.setVisibility(View.INVISIBLE);
        }
        // In vote mode the count is written into the label, for example a support_count of "12"
        // shows "投票支持12". Otherwise the support icon and number are used.
        if (select_if == 1) {
            supportImage.setVisibility(View.GONE);
            supportNumber.setVisibility(View.GONE);
            discussSupport.setVisibility(View.VISIBLE);
            discussSupport.setText("投票支持" + articleInfo.getSupport_count());
        } else {
            supportImage.setVisibility(View.VISIBLE);
            supportNumber.setVisibility(View.VISIBLE);
            discussSupport.setVisibility(View.GONE);
            supportNumber.setText(articleInfo.getSupport_count());
            supportImage.setImageResource(articleInfo.getIs_support() == 1 ? R.drawable.article_support_true : R.drawable.article_support_false);
        }
        imgCollectionButton.setImageResource(articleInfo.getIs_collect() == 1 ? R.drawable.article_collect_true : R.drawable.article_collect_false);
    }

    /**
     * 设置支持数，评论数，收藏状态
     */
    private void updateShowInfo(CompanyReadResponse.ResultBean.ArticleInfoBean articleInfo) {
        if (Integer.valueOf(articleInfo.getComment_count()) > 0) {
            readCommentNum.setVisibility(View.VISIBLE);
            readCommentNum.setText(articleInfo.getComment_count());
        } else {
            readCommentNum.setVisibility(View.INVISIBLE);
        }
        supportNumber.setText(articleInfo.getArt_support_count());
        supportImage.setImageResource(articleInfo.getIs_support() == 1 ? R.drawable.article_support_true : R.drawable.article_support_false);
        imgCollectionButton.setImageResource(articleInfo.getIs_collect() == 1 ? R.drawable.article_collect_true : R.drawable.article_collect_false);
    }

    /**
     * Loads the saved reading background and font size into fields; the render methods later read
     * them again from settings.
     */
    private void initSettings() {
        settings = new SettingsSharedPreferences(this);
        visualModel = settings.getBackgroundReadMode();
        fontSize = settings.getTextSize();
    }

    /**
     * 根据 select_if 切换支持与投票的显示
     */
    private void initDiscuss() {
        // Sets the support or vote controls up front so they are settled before any article data
        // arrives.
        if (select_if == 1) {
            supportImage.setVisibility(View.GONE);
            supportNumber.setVisibility(View.GONE);
            discussSupport.setVisibility(View.VISIBLE);
        } else {
            supportImage.setVisibility(View.VISIBLE);
            supportNumber.setVisibility(View.VISIBLE);
            discussSupport.setVisibility(View.GONE);
        }
    }

    /**
     * 视图监听处理事件
     *
     * @param view 视图
     */
    @OnClick({R.id.back_image, R.id.img_share_button, R.id.support_image, R.id.discuss_support,
            R.id.article_comment, R.id.layout_comment, R.id.img_collection_button,
            R.id.read_comment_num, R.id.article_setting, R.id.text_comment_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                // Routed through the overridden onBackPressedSupport so the isloading rule below
                // applies to the toolbar back button as well.
                onBackPressedSupport();
                break;
            case R.id.img_share_button:
                share();
                break;
            case R.id.support_image:
                doSupportClick();
                break;
            case R.id.discuss_support:
                doSelectTopicSupportClick();
                break;
            case R.id.text_comment_button:
                // Without a user id, a dialog offers login and opens the login screen for a
                // result; onActivityResult then refreshes comments if login succeeded.
                if (TextUtils.isEmpty(PersonUtil.getCurrentUserId())) {
                    FindMessageDialog dialog = FindMessageDialog.getInstance("您还未登录,现在去登录？", "去登录");
                    dialog.setOnEnsureButtonClickListener(new FindMessageDialog.OnEnsureButtonClickListener() {
                        @Override
                        public void ensureButtonClick() {
                            dialog.dismiss();
                            startActivityForResult(new Intent(PrefectureReadActivity.this, PersonLoginActivity.class), REQUEST_CODE_LOGIN);
                        }
                    });
                    dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
                } else {
                    // The popup is built once and reused. mEditView exists only after
                    // showCommentPopupWindow has run, so creation must come before the focus
                    // request.
                    showPopWindowBackground(true);
                    if (null == mPopWindow) {
                        showCommentPopupWindow();
                    }
                    mEditView.requestFocus();
                    mPopWindow.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.layout_comment:
            case R.id.article_comment:
            case R.id.read_comment_num:
                viewCommentClick();
                break;
            case R.id.img_collection_button:
                doCollectionClick();
                break;
            case R.id.article_setting:
                articleSettingClick();
                break;
            default:
                break;
        }
    }

    /**
     * 文章支持点击
     */
    private void doSupportClick() {
        // Support and vote send the same request; only supportSuccess, checking select_if, decides
        // how the result is drawn.
        finalReadPresenter.doMagazineArticleSupport(articleId, style);
    }

    /**
     * 投票按钮
     */
    private void doSelectTopicSupportClick() {
        finalReadPresenter.doMagazineArticleSupport(articleId, style);
    }

    /**
     * 收藏按钮
     */
    private void doCollectionClick() {
        // Each non-null bean sends its own toggle. An is_collect of 1 sends "2" to remove the
        // item, and any other value sends "1" to add it. The third argument tags the article kind:
        // "1", "2" or "4".
        if (null != mArticleInfo) {
            String isCollect = mArticleInfo.getIs_collect() == 1 ? "2" : "1";

            finalReadPresenter.doMagazineArticleCollection(mArticleInfo.getArticle_id(), isCollect, "1");
        }

        if (newspaperNewsArticleInfoBean != null) {
            String isCollect = newspaperNewsArticleInfoBean.getIs_collect() == 1 ? "2" : "1";
            finalReadPresenter.doMagazineArticleCollection(newspaperNewsArticleInfoBean.getArticle_id(), isCollect, "2");
        }

        if (articleInfoBean != null) {
            String isCollect = articleInfoBean.getIs_collect() == 1 ? "2" : "1";
            finalReadPresenter.doMagazineArticleCollection(articleInfoBean.getZone_article_id(), isCollect, "4");
        }
    }

    /**
     * 显示评论界面
     */
    private void showCommentPopupWindow() {
        // Builds the comment popup, asks the input method to show the keyboard and shows the popup
        // once; later opens reuse it.
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_comment, null);
        mEditView = view.findViewById(R.id.comment_edit_text);
        mSendComment = view.findViewById(R.id.send_comment);
        mEditView.setFocusable(true);
        mEditView.setFocusableInTouchMode(true);
        mEditView.requestFocus();
        // showSoft软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        mEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a send is allowed only when non-space text exists, and
                // the trimmed text is what gets posted, for example " hi " posts "hi".
                String commentContent = mEditView.getText().toString().trim();
                if (commentContent.length() > 0) {
                    mSendComment.setClickable(true);
                    // A new listener capturing the current text is installed after every edit, so
                    // a send always posts the text as it was after the last change. Empty text
                    // makes the button unclickable.
                    mSendComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finalReadPresenter.doUserComment(articleId, ACTION_TYPE_COMMENT, commentContent, "", style + "");
                        }
                    });
                } else {
                    mSendComment.setClickable(false);
                }
            }
        });
        // The popup is as wide as the display and a tenth of its height, for example 1920 pixels
        // high gives 192.
        int width_window = getWindowManager().getDefaultDisplay().getWidth();
        int height = (int) (getWindowManager().getDefaultDisplay().getHeight() * 0.10);
        mPopWindow = new PopupWindow(view, width_window, height, true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);

        mPopWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Dismissing the popup in any way restores full window opacity.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressLint("NewApi")
            @Override
            public void onDismiss() {
                showPopWindowBackground(false);
            }
        });
        mPopWindow.showAtLocation(
                mRootView,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0, 0);
    }

    /**
     * 设置弹窗显示时的背景透明度
     *
     * @param show 是否显示
     */
    private void showPopWindowBackground(boolean show) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Showing the popup dims the activity window to 0.4 alpha, and hiding it returns it to
        // 1.0. The dim flag is added on both paths.
        lp.alpha = show ? 0.4f : 1.0f;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.getWindow().setAttributes(lp);
    }

    /**
     * 设置按钮
     */
    private void articleSettingClick() {
        // From API 23 the settings dialog opens only if this app may write system settings.
        // Otherwise the system grant screen for this package is opened and the dialog is not
        // shown, so the user must tap again after granting.
        if (Build.VERSION.SDK_INT >= 23) {
            if (Settings.System.canWrite(this)) {
                showArticleSetting();
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            showArticleSetting();
        }
    }

    /**
     * 显示文章设置dialog
     */
    private void showArticleSetting() {
        ArticleSettingDialog dialog = new ArticleSettingDialog();
        dialog.setOnArticleSettingClickListener(new ArticleSettingDialog.OnArticleSettingClickListener() {
            @Override
            public void settingClick(String type, int index) {
                switch (type) {
                    case "type_font_size":
                        int textSize = settings.getTextSize();
                        // Index 1 shrinks and index 2 grows the font by one step, kept within 1 to
                        // 4. For example, size 4 with index 2 stays 4, and size 3 with index 1
                        // becomes 2.
                        if (index == 1) {
                            if (textSize > 1)
                                textSize -= 1;
                        } else if (index == 2) {
                            if (textSize < 4)
                                textSize += 1;
                        }
                        // After saving, each loaded bean is rendered again through its
                        // updateWebView method. That rebuilds the web view and also refreshes the
                        // read-history time.
                        settings.saveTextSize(textSize);
                        if (null != mArticleInfo) {
                            updateWebViewNewspaper(mArticleInfo);
                        }
                        if (null != newspaperNewsArticleInfoBean) {
                            updateWebViewDynamic(newspaperNewsArticleInfoBean);
                        }
                        if (null != articleInfoBean) {
                            updateWebViewCompany(articleInfoBean);
                        }
                        break;
                    case "type_background":
                        // Background and indentation store the dialog index as is; the page
                        // receives them on the next loadData call.
                        settings.setBackgroundReadMode(index);
                        if (null != mArticleInfo) {
                            updateWebViewNewspaper(mArticleInfo);
                        }
                        if (null != newspaperNewsArticleInfoBean) {
                            updateWebViewDynamic(newspaperNewsArticleInfoBean);
                        }
                        if (null != articleInfoBean) {
                            updateWebViewCompany(articleInfoBean);
                        }
                        break;
                    case "type_indentation":
                        settings.saveIndentation(index);
                        Log.e("index", "" + index);
                        if (null != mArticleInfo) {
                            updateWebViewNewspaper(mArticleInfo);
                        }
                        if (null != newspaperNewsArticleInfoBean) {
                            updateWebViewDynamic(newspaperNewsArticleInfoBean);
                        }
                        if (null != articleInfoBean) {
                            updateWebViewCompany(articleInfoBean);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
    }

    /**
     * Indentation setting, read from settings right before each loadData call and passed as its
     * last argument.
     */
    private int index;

    @Override
    public void updateWebViewNewspaper(NewspaperArticleInfo articleInfo) {
        // The bean is stored first so that support, collect, comment, share and settings handlers
        // can find it later.
        mArticleInfo = articleInfo;
        int height = getResources().getDisplayMetrics().heightPixels;
        initWebView();
        // The 500 ms delay is the only wait for the asset page before loadData is called. The call
        // carries the article JSON, background mode, font size, screen height in pixels and
        // indentation, for example loadData({...},1,2,1920,0).
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                visualModel = settings.getBackgroundReadMode();
                fontSize = settings.getTextSize();
                index = settings.getIndentation();
                webView.loadUrl("javascript:loadData(" + mGson.toJson(getDataInfo(articleInfo)) + "," + visualModel + "," + fontSize + "," + height + "," + index + ")");
                updateShowInfo(articleInfo);
                viewListComment.setVisibility(View.VISIBLE);
                supportLayout.setVisibility(View.VISIBLE);
            }
        }, 500L);
        // Runs at once, not after the delay, so the history row is written while the page is still
        // loading.
        saveArticleReadTime();
    }

    /**
     * 获取webView 动态内容信息
     *
     * @param bean 数据
     */
    @Override
    public void updateWebViewDynamic(PrefectureReadResponse.ResultBean.NewspaperNewsArticleInfoBean bean) {
        // Same flow as updateWebViewNewspaper, but the dynamic bean is stored and its support
        // display follows select_if.
        newspaperNewsArticleInfoBean = bean;
        int height = getResources().getDisplayMetrics().heightPixels;
        initWebView();
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                visualModel = settings.getBackgroundReadMode();
                fontSize = settings.getTextSize();
                index = settings.getIndentation();
                webView.loadUrl("javascript:loadData(" + mGson.toJson(getDataInfo(bean)) + "," + visualModel + "," + fontSize + "," + height + "," + index + ")");
                updateShowInfo(bean);
                viewListComment.setVisibility(View.VISIBLE);
                supportLayout.setVisibility(View.VISIBLE);
            }
        }, 500L);
        saveArticleReadTime();
    }

    /**
     * 公司要闻
     *
     * @param bean 数据
     */
    @Override
    public void updateWebViewCompany(CompanyReadResponse.ResultBean.ArticleInfoBean bean) {
        // Same flow as updateWebViewNewspaper, using the company bean whose id is its
        // zone_article_id.
        articleInfoBean = bean;
        int height = getResources().getDisplayMetrics().heightPixels;
        initWebView();
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                visualModel = settings.getBackgroundReadMode();
                fontSize = settings.getTextSize();
                index = settings.getIndentation();
                webView.loadUrl("javascript:loadData(" + mGson.toJson(getDataInfo(bean)) + "," + visualModel + "," + fontSize + "," + height + "," + index + ")");
                updateShowInfo(bean);
                viewListComment.setVisibility(View.VISIBLE);
                supportLayout.setVisibility(View.VISIBLE);
            }
        }, 500L);
        saveArticleReadTime();
    }

    /**
     * 保存阅读历史信息
     */
    private void saveArticleReadTime() {
        ReadHistoryInfoDao dao = GreenDaoManager.getInstance().getSession().getReadHistoryInfoDao();
        // History rows are keyed by the intent's articleId. An existing row only gets a new read
        // time, and its title and images are left as they were.
        List<ReadHistoryInfo> list = dao.queryBuilder().where(ReadHistoryInfoDao.Properties.Article_id.eq(articleId))
                .list();
        if (list != null && list.size() > 0) {
            Log.e("cccccccccccc", "you");
            ReadHistoryInfo item = list.get(0);
            item.setReadTime(System.currentTimeMillis());
            dao.save(item);
        } else {
            ReadHistoryInfo readHistoryInfo = new ReadHistoryInfo();
            readHistoryInfo.setArticle_id(articleId);
            readHistoryInfo.setStyle(style);
            readHistoryInfo.setReadTime(System.currentTimeMillis());
            // A new row takes its title and time from the bean matching style, so that bean must
            // already be stored. The updateWebView methods ensure this because each sets its bean
            // before calling here.
            switch (style) {
                case 1:
                    readHistoryInfo.setItem_name("");
                    readHistoryInfo.setTitle(mArticleInfo.getTitle());
                    readHistoryInfo.setVolume(mArticleInfo.getCreate_time());
                    break;
                case 2:
                    readHistoryInfo.setItem_name("");
                    readHistoryInfo.setTitle(newspaperNewsArticleInfoBean.getTitle());
                    readHistoryInfo.setVolume(newspaperNewsArticleInfoBean.getAdd_time());
                    if (newspaperNewsTitleBean != null && newspaperNewsTitleBean.getArticle_image_list() != null && !isAdvice) {
                        Log.e("kong?", "kong" + newspaperNewsTitleBean.getArticle_image_list().size());

                        // Copies the list item's image paths into ArticleImageListItem rows tied
                        // to the article id, and saves them in one transaction before the history
                        // row.
                        List<DynamicChildResponse.ResultBean.NewspaperNewsTitleBean.ArticleImageListBean> article_image_list = newspaperNewsTitleBean.getArticle_image_list();
                        List<ArticleImageListItem> articles = new ArrayList<>();
                        for (int i = 0; i < article_image_list.size(); i++) {
                            DynamicChildResponse.ResultBean.NewspaperNewsTitleBean.ArticleImageListBean bean = article_image_list.get(i);
                            ArticleImageListItem item = new ArticleImageListItem();
                            item.setMagazineArticleId(newspaperNewsTitleBean.getArticle_id());
                            item.setArticleImagePath(bean.getArticle_image_path());
                            articles.add(item);
                        }
                        readHistoryInfo.setArticleImageList(articles);
                        if (articles.size() > 0) {
                            Log.e("size", articles.size() + "size");
                            GreenDaoManager.getInstance().getSession().getArticleImageListItemDao().saveInTx(articles);
                        }
                    }
                    break;
                case 4:
                    readHistoryInfo.setZondId(zondId);
                    readHistoryInfo.setItem_name("");
                    readHistoryInfo.setTitle(articleInfoBean.getTitle());
                    readHistoryInfo.setVolume(articleInfoBean.getAdd_time());
                    if (zoneArticleListBean != null && zoneArticleListBean.getArticle_image_list() != null) {
                        List<ArrondiDetailResponse.ResultBean.ZoneArticleListBean.ArticleImageListBean> article_image_list = zoneArticleListBean.getArticle_image_list();
                        List<ArticleImageListItem> articles = new ArrayList<>();
                        for (int i = 0; i < article_image_list.size(); i++) {
                            ArrondiDetailResponse.ResultBean.ZoneArticleListBean.ArticleImageListBean bean = article_image_list.get(i);
                            ArticleImageListItem item = new ArticleImageListItem();
                            item.setMagazineArticleId(zoneArticleListBean.getZone_article_id());
                            item.setArticleImagePath(bean.getArticle_image_path());
                            articles.add(item);
                        }
                        readHistoryInfo.setArticleImageList(articles);
                        if (articles.size() > 0) {
                            Log.e("size", articles.size() + "size");
                            GreenDaoManager.getInstance().getSession().getArticleImageListItemDao().saveInTx(articles);
                        }
                    }
                    break;
                default:
                    break;
            }
            dao.save(readHistoryInfo);
        }
    }

    @Override
    public void updateCommentList(List<CommentListItem> commentList, PageInfo pageInfo) {
        // New pages are appended to the shared list; pageInfo is not used, and emptying the list
        // is left to clearList.
        mList.addAll(commentList);
        Log.e("com评论?", "");
        mCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void supportSuccess() {
        // Counts are raised locally instead of being fetched again, for example an
        // art_support_count of "7" shows and stores "8" with the filled icon.
        if (null != mArticleInfo) {
            String supportCount = mArticleInfo.getArt_support_count();
            int supportNum = Integer.valueOf(supportCount) + 1;
            supportImage.setImageResource(R.drawable.article_support_true);
            supportNumber.setText(String.valueOf(supportNum));
            mArticleInfo.setArt_support_count(String.valueOf(supportNum));
            mArticleInfo.setIs_support(1);
        }

        if (newspaperNewsArticleInfoBean != null) {
            // In vote mode the label shows the new count with a colon, for example "投票支持：8";
            // otherwise the icon and number are updated.
            if (select_if == 1) {
                String supportCount = newspaperNewsArticleInfoBean.getSupport_count();
                int supportNum = Integer.valueOf(supportCount) + 1;
                discussSupport.setText("投票支持：" + supportNum);
            } else {
                String supportCount = newspaperNewsArticleInfoBean.getSupport_count();
                int supportNum = Integer.valueOf(supportCount) + 1;
                supportImage.setImageResource(R.drawable.article_support_true);
                supportNumber.setText(String.valueOf(supportNum));
            }
            // Stores the same count plus one that was just shown, and marks the article as
            // supported.
            newspaperNewsArticleInfoBean.setSupport_count(String.valueOf(Integer.valueOf(newspaperNewsArticleInfoBean.getSupport_count()) + 1));
            newspaperNewsArticleInfoBean.setIs_support(1);
        }

        if (null != articleInfoBean) {
            String supportCount = articleInfoBean.getArt_support_count();
            int supportNum = Integer.valueOf(supportCount) + 1;
            supportImage.setImageResource(R.drawable.article_support_true);
            supportNumber.setText(String.valueOf(supportNum));
            articleInfoBean.setArt_support_count(String.valueOf(supportNum));
            articleInfoBean.setIs_support(1);
        }
    }

    @Override
    public void collectSuccess(String actionType) {
        // Only "1" counts as collected; any other action type is shown as uncollected and stored
        // as is_collect 2. Only the first non-null bean in the chain is updated.
        boolean collected = "1".equals(actionType);
        Toast.makeText(PrefectureReadActivity.this, collected ? "收藏成功" : "取消收藏成功", Toast.LENGTH_SHORT).show();
        imgCollectionButton.setImageResource(collected ? R.drawable.article_collect_true : R.drawable.article_collect_false);
        if (mArticleInfo != null) {
            mArticleInfo.setIs_collect(collected ? 1 : 2);
        } else if (newspaperNewsArticleInfoBean != null) {
            newspaperNewsArticleInfoBean.setIs_collect(collected ? 1 : 2);
        } else if (articleInfoBean != null) {
            articleInfoBean.setIs_collect(collected ? 1 : 2);
        }
    }

    @Override
    public void collectFailed() {

    }

    @Override
    public void commentSuccess(String actionType) {
        // A posted comment raises the first non-null bean's count, shows the badge and reloads the
        // list. Any other action type is reported as a deletion and also reloads the list.
        if (ACTION_TYPE_COMMENT.equals(actionType)) {
            if (mArticleInfo != null) {
                int commentCount = Integer.valueOf(mArticleInfo.getComment_count()) + 1;
                mArticleInfo.setComment_count(String.valueOf(commentCount));
                readCommentNum.setText(mArticleInfo.getComment_count());
            } else if (newspaperNewsArticleInfoBean != null) {
                int commentCount = Integer.valueOf(newspaperNewsArticleInfoBean.getComment_count()) + 1;
                newspaperNewsArticleInfoBean.setComment_count(String.valueOf(commentCount));
                readCommentNum.setText(newspaperNewsArticleInfoBean.getComment_count());
            } else if (articleInfoBean != null) {
                int commentCount = Integer.valueOf(articleInfoBean.getComment_count()) + 1;
                articleInfoBean.setComment_count(String.valueOf(commentCount));
                readCommentNum.setText(articleInfoBean.getComment_count());
            }

            readCommentNum.setVisibility(View.VISIBLE);
            refreshArticleCommentList();
            Toast.makeText(PrefectureReadActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(PrefectureReadActivity.this, "删除评论成功", Toast.LENGTH_SHORT).show();
            refreshArticleCommentList();
        }
        // Both outcomes close the comment popup.
        mPopWindow.dismiss();
    }

    @Override
    public void commentFailed(String actionType) {
        if (ACTION_TYPE_COMMENT.equals(actionType)) {
            Toast.makeText(PrefectureReadActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(PrefectureReadActivity.this, "删除评论失败", Toast.LENGTH_SHORT).show();
        }
        // Both failure kinds close the comment popup as well.
        mPopWindow.dismiss();
    }

    @Override
    public void loadMoreEnd() {
        // Marks the end of the list and hands the adapter the same shared list again.
        mCommentAdapter.loadMoreEnd();
        mCommentAdapter.setNewData(mList);
    }

    @Override
    public void loadMoreComplete() {
        // Turns load-more off after each completed page; refreshArticleCommentList is what turns
        // it back on.
        mCommentAdapter.loadMoreComplete();
        mCommentAdapter.setEnableLoadMore(false);
    }

    @Override
    public void clearList() {
        // Empties the shared list, so the adapter falls back to its empty-comment view.
        mList.clear();
        mCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void LoadingOutTime() {
        // Clears the in-memory member and validation info and the stored login state after the
        // server reports the login as expired.
        Toast.makeText(PrefectureReadActivity.this, "用户已退出登录！", Toast.LENGTH_SHORT).show();
        PersonUtil.setMemberInfo(null);
        PersonUtil.setValidateInfo(null);

        PersonSharedPreferences preferences = new PersonSharedPreferences(App.getContext());
        preferences.saveLoginState(false);
        preferences.cleanUserInfo();
    }

    /**
     * 配置意见反馈的页面显示
     *
     * @param replyListBean
     */
    @Override
    public void updateFeedbackView(ReplyListBean replyListBean) {
        // A null reply hides the feedback block; otherwise the admin name, time and tag-stripped
        // content are shown.
        if (replyListBean != null) {
            feedbackName.setText(replyListBean.getAdmin_name());
            feedbackTime.setText(replyListBean.getCreate_time());
            feedbackContent.setText(HtmlUtils.delHTMLTag(replyListBean.getContent()));
            layFeedback.setVisibility(View.VISIBLE);
        } else {
            layFeedback.setVisibility(View.GONE);
        }
    }

    /**
     * Packs the fields the web page needs into MagazineDateInfo. Content, title and intro title go
     * through getContent, while the author is passed unchanged.
     */
    private MagazineDateInfo getDataInfo(NewspaperArticleInfo articleInfo) {
        MagazineDateInfo dateInfo = new MagazineDateInfo();
        dateInfo.setContent(getContent(articleInfo.getContent()));
        dateInfo.setTitle(getContent(articleInfo.getTitle()));
        dateInfo.setAuthor(articleInfo.getAuthor());
        dateInfo.setArticle_id(articleInfo.getArticle_id());
        dateInfo.setIntrotitle(getContent(articleInfo.getIntrotitle()));
        return dateInfo;
    }

    /**
     * 获取传递过来的动态数据信息
     *
     * @param newspaperNewsArticleInfoBean 动态篇bean信息
     */
    private MagazineDateInfo getDataInfo(PrefectureReadResponse.ResultBean.NewspaperNewsArticleInfoBean newspaperNewsArticleInfoBean) {
        MagazineDateInfo dateInfo = new MagazineDateInfo();
        dateInfo.setContent(getContent(newspaperNewsArticleInfoBean.getContent()));
        dateInfo.setTitle(getContent(newspaperNewsArticleInfoBean.getTitle()));
        dateInfo.setAuthor(newspaperNewsArticleInfoBean.getAuthor());
        dateInfo.setArticle_id(newspaperNewsArticleInfoBean.getArticle_id());
        dateInfo.setIntrotitle(getContent(newspaperNewsArticleInfoBean.getIntrotitle()));
        return dateInfo;
    }

    /**
     * 获取传递过来的 公司要闻信息
     */
    private MagazineDateInfo getDataInfo(CompanyReadResponse.ResultBean.ArticleInfoBean articleInfoBean) {
        MagazineDateInfo dateInfo = new MagazineDateInfo();
        dateInfo.setContent(getContent(articleInfoBean.getContent()));
        dateInfo.setTitle(getContent(articleInfoBean.getTitle()));
        dateInfo.setAuthor(articleInfoBean.getAuthor());
        // Company articles supply their zone_article_id as the article id sent to the page.
        dateInfo.setArticle_id(articleInfoBean.getZone_article_id());
        dateInfo.setIntrotitle(getContent(articleInfoBean.getIntrotitle()));
        return dateInfo;
    }

    protected String getContent(String content) {
        // Null or empty input gives "". Any other text is parsed by Jsoup and returned as the body
        // element's HTML, so a fragment such as "<p>a" comes back wrapped in a body element.
        return TextUtils.isEmpty(content) ? "" : Jsoup.parse(content).body().toString();
    }

    /**
     * 刷新文章评论列表
     */
    private void refreshArticleCommentList() {
        // Resets to page 1 and re-enables load-more, then requests using the first loaded bean's
        // id. If no bean has arrived yet, no request is sent.
        mCommentAdapter.setNewData(mList);
        mCommentAdapter.setEnableLoadMore(true);
        mCurrentCommentPage = 1;
        if (null != mArticleInfo) {
            finalReadPresenter.getFinalReadComment(mArticleInfo.getArticle_id(), mCurrentCommentPage, style + "");
        } else if (newspaperNewsArticleInfoBean != null) {
            finalReadPresenter.getFinalReadComment(newspaperNewsArticleInfoBean.getArticle_id(), mCurrentCommentPage, style + "");
        } else if (articleInfoBean != null) {
            finalReadPresenter.getFinalReadComment(articleInfoBean.getZone_article_id(), mCurrentCommentPage, style + "");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request, for example from 1 to 2, even when no bean
        // is loaded and nothing is requested.
        mCurrentCommentPage = mCurrentCommentPage + 1;
        if (null != mArticleInfo) {
            finalReadPresenter.getFinalReadComment(mArticleInfo.getArticle_id(), mCurrentCommentPage, style + "");
        } else if (newspaperNewsArticleInfoBean != null) {
            finalReadPresenter.getFinalReadComment(newspaperNewsArticleInfoBean.getArticle_id(), mCurrentCommentPage, style + "");
        } else if (articleInfoBean != null) {
            finalReadPresenter.getFinalReadComment(articleInfoBean.getZone_article_id(), mCurrentCommentPage, style + "");
        }
    }

    private void viewCommentClick() {
        // Scrolls past the first two children of webViewLayout, the web view and the next block,
        // so the comment area comes to the top; fewer than two children means no scroll.
        if (mScrollView != null && webViewLayout != null && 1 < webViewLayout.getChildCount()) {
            mScrollView.scrollTo(0, webViewLayout.getChildAt(0).getHeight() + webViewLayout.getChildAt(1).getHeight());
        }
    }

    /**
     * 显示分享的弹出
     */
    private void share() {
        // The dialog is shown before its window content is set, so share_dialog replaces the
        // default alert layout.
        mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.show();
        mAlertDialog.getWindow().setContentView(R.layout.share_dialog);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mLlWechat = mAlertDialog.findViewById(R.id.ll_wechat);
        mLlWxcircle = mAlertDialog.findViewById(R.id.ll_wxcircle);
        mLlSina = mAlertDialog.findViewById(R.id.ll_sina);
        mTvCancle = mAlertDialog.findViewById(R.id.tv_cancle);
        ShareOnClickListener listener = new ShareOnClickListener();
        mLlSina.setOnClickListener(listener);
        mLlWechat.setOnClickListener(listener);
        mLlWxcircle.setOnClickListener(listener);
        mTvCancle.setOnClickListener(listener);
    }

    /**
     * 分享的点击监听
     */
    private class ShareOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            // The cancel view falls through to default; every click, including cancel, then closes
            // the dialog.
            switch (arg0.getId()) {
                case R.id.ll_wechat:
                    shareClick(SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.ll_wxcircle:
                    shareClick(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case R.id.ll_sina:
                    shareClick(SHARE_MEDIA.SINA);
                    break;
                default:
                    break;
            }
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
        }
    }

    private void shareClick(SHARE_MEDIA shareType) {
        // These checks are independent, so if several beans are loaded the last one checked, the
        // company bean, supplies the share data. Html.fromHtml turns the HTML title and content
        // into plain text.
        if (null != mArticleInfo) {
            mShareContent = Html.fromHtml(mArticleInfo.getShare_content()).toString();
            mShareTitle = Html.fromHtml(mArticleInfo.getShare_title()).toString();
            mShareUrl = mArticleInfo.getShare_url();
            mShareImage = mArticleInfo.getShare_image();
        }

        if (null != newspaperNewsArticleInfoBean) {
            mShareContent = Html.fromHtml(newspaperNewsArticleInfoBean.getShare_content()).toString();
            mShareTitle = Html.fromHtml(newspaperNewsArticleInfoBean.getShare_title()).toString();
            mShareUrl = newspaperNewsArticleInfoBean.getShare_url();
            mShareImage = newspaperNewsArticleInfoBean.getShare_image();
        }

        if (null != articleInfoBean) {
            mShareContent = Html.fromHtml(articleInfoBean.getShare_content()).toString();
            mShareTitle = Html.fromHtml(articleInfoBean.getShare_title()).toString();
            mShareUrl = articleInfoBean.getShare_url();
            mShareImage = articleInfoBean.getShare_image();
        }
        PackageManager pm = this.getPackageManager();
        String appName = this.getApplicationInfo().loadLabel(pm).toString();
        // Sina gets a text post built as "【app name】  title", a line break and "原文链接:  url"; the
        // other platforms use the share URL as the web link.
        if (shareType == SHARE_MEDIA.SINA) {
            mWeiboShare = "【" + appName + "】  " + mShareTitle + "\r\n"
                    + "原文链接:  " + mShareUrl;
        } else {
            shareTargetUrl = mShareUrl;
        }

        UMImage thumb;
        // A missing share image falls back to the launcher icon as the thumbnail.
        if (!TextUtils.isEmpty(mShareImage)) {
            thumb = new UMImage(this, mShareImage);
        } else {
            thumb = new UMImage(this, R.mipmap.ic_launcher);
        }
        //封装友盟微信 分享对象
        UMWeb web = new UMWeb(shareTargetUrl);
        web.setThumb(thumb);
        web.setDescription(mShareContent);
        web.setTitle(mShareTitle);

        // Sina posts text with the thumbnail image. WeChat sends the web card plus the share
        // content as text, and Moments sends only the web card.
        switch (shareType) {
            case SINA:
                new ShareAction(this).withText(mWeiboShare)
                        .withMedia(thumb)
                        .setPlatform(shareType)
                        .setCallback(shareListener)
                        .share();
                break;
            case WEIXIN:
                new ShareAction(this).withMedia(web)
                        .withText(mShareContent)
                        .setPlatform(shareType).setCallback(shareListener).share();
                break;
            case WEIXIN_CIRCLE:
                new ShareAction(this).withMedia(web)
                        .setPlatform(shareType).setCallback(shareListener).share();
                break;
            default:
                break;
        }
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {

        }
    };

    @Override
    public void onBackPressedSupport() {
        // When isloading is set, leaving this screen opens MainActivity and finishes this activity
        // instead of the default back behavior.
        if (isloading) {
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        } else {
            super.onBackPressedSupport();
        }
    }
}
