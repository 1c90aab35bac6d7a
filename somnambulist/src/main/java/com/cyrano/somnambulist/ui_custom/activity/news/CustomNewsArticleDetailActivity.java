/*
 * Shows one news article: the intent extras identify it, the presenter fetches it, and the body is
 * drawn inside a local HTML page in a WebView while the intro title, title, subtitle, time and
 * source go into native TextViews above it. Two events can finish in either order, the page load
 * and the arrival of the article, and whichever comes second triggers the render through
 * webIsReady and mArticleInfo. Reading preferences (background mode, text size level, indentation)
 * come from SettingsSharedPreferences, go to the page's JavaScript functions, and are mirrored on
 * the native header. The share/settings dialog and the font-size dialog call back into this
 * activity to share, retheme or resize. Page script calls back through the "android" interface to
 * open images in a viewer.
 */
package com.cyrano.somnambulist.ui_custom.activity.news;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.SettingsSharedPreferences;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.news.ArticleInfoBean;
import com.cyrano.somnambulist.function.newspaper.PictureScanActivity;
import com.cyrano.somnambulist.function.newspaper.model.ArticleLoadInfo;
import com.cyrano.somnambulist.mvp.contract.news.CustomNewsArticleDetailContract;
import com.cyrano.somnambulist.mvp.presenter.news.CustomNewsArticleDetailPresenter;
import com.cyrano.somnambulist.ui.dialog.FontSizeSettingDialogFragment;
import com.cyrano.somnambulist.ui.dialog.SharePlatformChoseDialogFragment;
import com.cyrano.somnambulist.utils.CustomListView;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.UmShareUtil;
import com.cyrano.somnambulist.view.ObservableScrollView;
import com.cyrano.somnambulist.view.SimpleRatingLayout;

import io.reactivex.schedulers.Schedulers;

import org.jsoup.Jsoup;

@Deprecated
public class CustomNewsArticleDetailActivity extends BaseActivity implements CustomNewsArticleDetailContract.View, View.OnClickListener, ObservableScrollView.OnScrollStatusListener, View.OnTouchListener, AppBarLayout.OnOffsetChangedListener, SharePlatformChoseDialogFragment.PlatformChoseListener, SharePlatformChoseDialogFragment.AlignWayClickListener, SharePlatformChoseDialogFragment.ReadModelClickListener, SharePlatformChoseDialogFragment.TextSizeClickListener, FontSizeSettingDialogFragment.TextViewBackClickListener, FontSizeSettingDialogFragment.FontSizeChangeListener {

    /**
     * Intent extra keys read in initData; the values are passed unchanged to the presenter's
     * article request.
     */
    public static final String EXTRA_ARTICLE_ID = "articleId";
    public static final String EXTRA_CLASS_ID = "classId";
    public static final String EXTRA_MODULE_ID = "moduleId";

    /**
     * Header text sizes in sp, since setTextSize(float) uses sp. Each group has four steps that
     * match text size levels 1 to 4, and unknown levels fall back to step 1.
     */
    private static final int titleSize1 = 17;
    private static final int titleSize2 = 21;
    private static final int titleSize3 = 25;
    private static final int titleSize4 = 29;

    private static final int timeFromSize1 = 10;
    private static final int timeFromSize2 = 13;
    private static final int timeFromSize3 = 15;
    private static final int timeFromSize4 = 18;

    private static final int synopsisSize1 = 12;
    private static final int synopsisSize2 = 16;
    private static final int synopsisSize3 = 20;
    private static final int synopsisSize4 = 24;

    private static final int titleTopSize1 = 12;
    private static final int titleTopSize2 = 16;
    private static final int titleTopSize3 = 20;
    private static final int titleTopSize4 = 24;


    @BindView(R.id.article_back)
    ImageView imgBack;
    @BindView(R.id.article_setting)
    ImageView imgSetting;

    @BindView(R.id.img_share)
    ImageView mShareLinear;
    @BindView(R.id.redTitleTopText)
    TextView tvTopText;
    @BindView(R.id.textTitleStr)
    TextView tvTitleStr;
    @BindView(R.id.synopsisTopText)
    TextView synopsisTopText;
    @BindView(R.id.tv_timeText)
    TextView tvTime;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.bofangIcon)
    ImageView iconPlay;
    @BindView(R.id.webView_layout)
    WebView mContentView;
    @BindView(R.id.neScrollView)
    ObservableScrollView mNeScrollView;
    @BindView(R.id.comment_listview)
    CustomListView mCommentList;    //评论列表
    @BindView(R.id.tv_comment_send)
    TextView tvSendStar;//发表评论
    @BindView(R.id.progressBar)
    ProgressBar progress;

    @BindView(R.id.headers)
    LinearLayout mHeaders;//头部

    @BindView(R.id.view_comment)
    View mCommentIssueFrame;
    @BindView(R.id.img_comment_state)
    ImageView mCommentState;
    @BindView(R.id.img_collect_state)
    ImageView mCollectState;

    @BindView(R.id.appbarlay)
    AppBarLayout mAppbarlay;
    @BindView(R.id.layout_bottom)
    FrameLayout layBottomMenu;

    @BindView(R.id.lay_comment_list) LinearLayout layComment;  //评论列表总布局
    @BindView(R.id.lay_rating) SimpleRatingLayout layRating;  //评论列表评分
    @BindView(R.id.tv_empty_comment) TextView emptyCommentView;  //评论评分为空
    /**
     * Created in initData only if absent, then attached to this view.
     */
    private CustomNewsArticleDetailPresenter presenter;
    private String moduleId;
    private String classId;
    private String articleId;
    /**
     * Holds the first article delivered; later deliveries never replace it. Dialogs, sharing and
     * the theme and font callbacks check it and do nothing while it is null.
     */
    private ArticleInfoBean mArticleInfo;
    /**
     * Set only in onPageFinished and never reset; until then, loadData cannot be called on the
     * page.
     */
    private boolean webIsReady = false;

    /**
     * Cached so repeated text-size clicks reuse one dialog with its listeners already bound.
     */
    private FontSizeSettingDialogFragment fontSizeDialogFragment;


    @Override
    protected int getResId() {
        return R.layout.activity_custom_news_article_detail;
    }

    @Override
    protected void initData() {
        if (presenter == null) {
            presenter = new CustomNewsArticleDetailPresenter();
        }
        // Attach happens on every initData call, even when the presenter is reused.
        presenter.attachView(this);
        moduleId = getIntent().getStringExtra(EXTRA_MODULE_ID);
        classId = getIntent().getStringExtra(EXTRA_CLASS_ID);
        articleId = getIntent().getStringExtra(EXTRA_ARTICLE_ID);
    }



    @Override
    protected void initView() {
        // Spinner shown and content hidden until updateArticleContent runs with both the page and
        // the data ready.
        showProgress(true);
        showContentView(false);
        initWebView();
        int backgroundMode = AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode();
        // Background mode 1 maps to header style 0 (dark text, white header); any other mode maps
        // to style 4, so mode 5 gives 4.
        colorSelect((backgroundMode == 1 ? 0 : 4));//阅读模式为1时使用白色头部，否则使用黑色头部
        updateTitleSize();
    }

    /**
     * 设置文章标题字体大小
     */
    public void updateTitleSize() {
        // Text size level from preferences, expected to be 1 to 4; other values pick the smallest
        // sizes.
        int sizeMode = AppInfoManager.getSettingsSharedPreferences().getTextSize();
        setTextSizeBySizeMode(sizeMode);
    }

    /**
     * Applies one level to all five header views; for example, level 3 gives top 20, title 25,
     * synopsis 20, and time and source 15.
     */
    private void setTextSizeBySizeMode(int sizeMode) {
        tvTopText.setTextSize(getTitleTopTextSize(sizeMode));
        tvTitleStr.setTextSize(getTitleTextSize(sizeMode));
        synopsisTopText.setTextSize(getSynopsisTextSize(sizeMode));
        tvTime.setTextSize(getTimeFromTextSize(sizeMode));
        tvFrom.setTextSize(getTimeFromTextSize(sizeMode));
    }


    private void initWebView() {
        WebSettings webSet = mContentView.getSettings();

        // Needed because the body, theme, alignment and font size are all driven by calling page
        // functions through javascript: URLs.
        webSet.setJavaScriptEnabled(true);
        webSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSet.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSet.setBlockNetworkImage(false); //允许在WebView中加载网络图片

        webSet.setLoadWithOverviewMode(true);
        webSet.setUseWideViewPort(true);

        //缩放操作
        webSet.setSupportZoom(true);//支持缩放
        webSet.setBuiltInZoomControls(true);//设置缩放按钮


        // Loads only the empty template; the article is pushed into it later by loadData.
        mContentView.loadUrl("file:///android_asset/article_news.html");
        mContentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // If the article came first, it is stored but not drawn, so it is drawn here;
                // otherwise updateArticleContent draws it when it arrives.
                webIsReady = true;
                if(mArticleInfo!=null){
                    updateArticleContent(mArticleInfo);
                }
            }
        });
        mContentView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
        //供页面js调用，打开图片查看
        mContentView.addJavascriptInterface(new JavaScriptIml(), "android");
    }

    @Override
    public void start() {
        // Starts the fetch; the presenter reports back through updateArticleContent or
        // getArticleDetailError.
        presenter.getArticleDetail(moduleId, classId, articleId);
    }


    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
        iconPlay.setOnClickListener(this);
        mCommentState.setOnClickListener(this);
        mCollectState.setOnClickListener(this);
        mShareLinear.setOnClickListener(this);
        mCommentIssueFrame.setOnClickListener(this);
        mAppbarlay.addOnOffsetChangedListener(this);
        mNeScrollView.setOnScrollStatusListener(this);
        mNeScrollView.setOnTouchListener(this);

        emptyCommentView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Throttles the clicked view before dispatching, so double taps do not open two dialogs or
        // finish twice.
        FhfxUtil.preventQuickClicks(v);
        switch (v.getId()) {
            case R.id.article_back:
                finish();
                break;
            case R.id.article_setting:  //设置按钮
                showShareSetDialog(true);
                break;
            case R.id.img_share:    //底部分享按钮
                showShareSetDialog(false);//显示分享
                break;
            case R.id.bofangIcon: //点击播放按钮
                clickAudioPlay();
                break;
            case R.id.img_comment_state://底部评论
                clickCommentStatus();
                break;
        }
    }

    /**
     * showSetting picks whether the dialog includes the settings part; sharing is always shown.
     * Nothing opens before the article is loaded, because the share callback reads its fields.
     */
    private void showShareSetDialog(boolean showSetting){
        if(mArticleInfo == null){
            return;
        }
        SharePlatformChoseDialogFragment.newInstance()
                .setShowSet(showSetting)
                .setShowShare(true)
                .setPlatformChoseListener(this)
                .setAlignWayClickListener(this)
                .setReadModelClickListener(this)
                .setTextSizeClickListener(this)
                .show(getSupportFragmentManager(), "SharePlatformChoseDialogFragment");
    }

    /**
     * 音频播放点击
     */
    private void clickAudioPlay() {
        if(mArticleInfo == null){
            return;
        }
        if(TextUtils.isEmpty(mArticleInfo.getMp3_http_file())){
        }
    }


    @Override
    public synchronized void updateArticleContent(ArticleInfoBean articleInfo) {
        // Drops late results once the activity is closing, so no views or WebView calls are
        // touched.
        if (isFinishing()) {
            return;
        }
        // Keeps only the first bean; the drawing below still uses the argument passed in.
        if(this.mArticleInfo == null){
            this.mArticleInfo = articleInfo;

        }
        // Page not ready: the article is stored and onPageFinished calls back here with it.
        if (!webIsReady) {
            return;
        }
        showProgress(false);
        showContentView(true);
        SettingsSharedPreferences sharedPreferences = AppInfoManager.getSettingsSharedPreferences();
        int readMode = sharedPreferences.getBackgroundReadMode();
        int fontSize = sharedPreferences.getTextSize();
        int alineType = sharedPreferences.getIndentation();
        // Builds a call such as javascript:loadData({...},1,2,1): the Gson JSON of the load info
        // is a JavaScript object literal, followed by read mode, font size level and indentation.
        mContentView.loadUrl("javascript:loadData(" + new Gson().toJson(getDataInfo(articleInfo))
                + "," + readMode
                + "," + fontSize
                + "," + alineType
                + ")");

        // An empty intro title removes the view with GONE, so it takes no space in the header.
        if (TextUtils.isEmpty(articleInfo.getIntrotitle())) {
            tvTopText.setVisibility(View.GONE);
        } else {
            tvTopText.setVisibility(View.VISIBLE);
            tvTopText.setText(FhfxUtil.getWithOutHtmlTag(articleInfo.getIntrotitle()));
        }
        tvTitleStr.setText(FhfxUtil.getWithOutHtmlTag(articleInfo.getTitle()));

        if (TextUtils.isEmpty(articleInfo.getVice_title())) {
            synopsisTopText.setVisibility(View.GONE);
        } else {
            synopsisTopText.setVisibility(View.VISIBLE);
            synopsisTopText.setText(FhfxUtil.getWithOutHtmlTag(articleInfo.getVice_title()));
        }
        // The play icon shows only when has_audio is exactly the string "1" and an mp3 URL is
        // present.
        if ("1".equals(articleInfo.getHas_audio()) && !TextUtils.isEmpty(articleInfo.getMp3_http_file())) {
            iconPlay.setVisibility(View.VISIBLE);
            iconPlay.setOnClickListener(this);
        } else {
            iconPlay.setVisibility(View.GONE);
        }

        tvTime.setText(articleInfo.getPublish_time());
        tvFrom.setText(articleInfo.getSource_from());
    }


    /**
     * INVISIBLE instead of GONE keeps the header, scroll view and bottom menu in the layout while
     * loading.
     */
    private void showContentView(boolean isShow) {
        mHeaders.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        mNeScrollView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        layBottomMenu.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    private void showProgress(boolean isShow){
        // The progress view may not be bound yet, so a null check comes before use.
        if(progress == null){
            return;
        }
        progress.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Title, content and intro title are normalized through getContent; author and id pass through
     * unchanged.
     */
    private ArticleLoadInfo getDataInfo(ArticleInfoBean articleInfo) {
        ArticleLoadInfo loadInfo = new ArticleLoadInfo();
        loadInfo.setContent(getContent(articleInfo.getContent()));
        loadInfo.setTitle(getContent(articleInfo.getTitle()));
        loadInfo.setAuthor(articleInfo.getAuthor());
        loadInfo.setArticle_id(articleInfo.getArticle_id());
        loadInfo.setIntrotitle(getContent(articleInfo.getIntrotitle()));
        return loadInfo;
    }

    /**
     * Jsoup wraps any fragment in a full document, and toString gives the body's outer HTML, so a
     * non-empty result is always enclosed in body tags; null or empty input gives "".
     */
    protected String getContent(String str){
        if(TextUtils.isEmpty(str)){
            return "";
        }
        return Jsoup.parse(str).body().toString();
    }


    @Override
    public void getArticleDetailError(boolean needLogin, String toString) {
        if (isFinishing()) {
            return;
        }
        showProgress(false);
        if (!TextUtils.isEmpty(toString)) {
            Toast.makeText(this, toString, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (mArticleInfo == null) {
            return;
        }
        if (mContentView == null) {
            return;
        }
        // verticalOffset is 0 when fully expanded and negative while collapsing, so the header
        // fades out. For example, height 300 and offset -150 give alpha 0.5, and offset -300 gives
        // 0.
        mHeaders.setAlpha((float) (mHeaders.getMeasuredHeight() + verticalOffset) / mHeaders.getMeasuredHeight());

    }

    @Override
    public void onScrolling() {
    }

    @Override
    public void onScrollStop() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Toggled by clickCommentStatus; true after it has jumped to the comment list.
     */
    boolean isTop = false;

    /**
     * 评论状态点击
     */
    private void clickCommentStatus() {
        // At the comments it expands the app bar and scrolls back to the app bar's top; otherwise
        // it collapses the bar and scrolls to the comment list's top.
        if(isTop){
            mCommentState.setImageResource(R.mipmap.article_bottom_comment_icon_not);
            mAppbarlay.setExpanded(true);
            if(mNeScrollView != null){
                mNeScrollView.scrollTo(0, mAppbarlay.getTop());
            }
            isTop = false;
        }else{
            mCommentState.setImageResource(R.mipmap.article_bottom_comment_icon_not);
            mAppbarlay.setExpanded(false);
            if(mNeScrollView != null){
                mNeScrollView.scrollTo(0, layComment.getTop());
            }
            isTop = true;
        }
    }

    /**
     * 选择分享平台后回调
     *
     * @param platformName 分享平台名称
     */
    @Override
    public void platformClick(String platformName) {
        // The share fields and ids all come from the stored article.
        if (mArticleInfo == null) {//文章信息不存在时不处理
            return;
        }
        UmShareUtil.share(this, platformName,
                mArticleInfo.getShare_title(),
                mArticleInfo.getShare_content(),
                mArticleInfo.getShare_image(),
                mArticleInfo.getShare_url());
        // Share count report; it subscribes and observes on the io scheduler and ignores the
        // result, so it never touches the UI.
        ApiManager.getPersonService().memberUserShareCount(ParamFactory.memberUserShareCount(String.valueOf(mArticleInfo.getModule_id()),mArticleInfo.getArticle_id()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new AdoreSubscriber<BaseResponse<BaseResult>>() {});
    }

    @Override
    public void textSizeSetClick() {
        // Built once, with the back and size-change listeners bound at creation.
        if(fontSizeDialogFragment == null){
            fontSizeDialogFragment = FontSizeSettingDialogFragment.newInstance()
                    .setTextViewBackClickListener(this)
                    .setFontSizeChangeListener(this);
        }
        fontSizeDialogFragment.show(getSupportFragmentManager(), fontSizeDialogFragment.getClass().getName());
    }

    @Override
    public void readModelClick(int readModel) {
        // The mode is saved before the guards, so it persists even while no article is shown.
        AppInfoManager.getSettingsSharedPreferences().setBackgroundReadMode(readModel);
        if (mArticleInfo == null) {
            return;
        }
        if (mContentView == null) {
            return;
        }
        // Only modes 1 and 5 change the native header and WebView background; any other mode still
        // goes to the page's changeTheme.
        if (1 == readModel) {
            colorSelect(0);
            mContentView.setBackgroundColor(Color.parseColor("#ffffff"));
        } else if (5 == readModel) {
            colorSelect(4);
            mContentView.setBackgroundColor(Color.parseColor("#363637"));
        }

        mContentView.loadUrl("javascript:changeTheme(" + readModel + ")");
    }

    /**
     * Indexes 1 to 3 change only the header background, so text colors stay as the last index 0 or
     * 4 left them.
     */
    private void colorSelect(int index) {
        switch (index) {
            case 0:
                tvTopText.setTextColor(Color.parseColor("#333333"));
                tvTitleStr.setTextColor(Color.parseColor("#333333"));
                mHeaders.setBackgroundResource(R.drawable.article_white_background_top);
                break;
            case 1://黄色
                mHeaders.setBackgroundResource(R.drawable.article_yellow_background_top);
                break;
            case 2://橙色
                mHeaders.setBackgroundResource(R.drawable.article_orange_background_top);
                break;
            case 3://灰色
                mHeaders.setBackgroundResource(R.drawable.article_gray_background_top);
                break;
            case 4://黑色
                mHeaders.setBackgroundResource(R.drawable.article_black_background_top);
                tvTopText.setTextColor(Color.parseColor("#ffffff"));
                tvTitleStr.setTextColor(Color.parseColor("#ffffff"));
                break;
        }

    }

    @Override
    public void AlignWayClick(int type) {
        SettingsSharedPreferences sharedPreferences = AppInfoManager.getSettingsSharedPreferences();
        // Only types 1 and 2 are saved and sent to the page; the saved value is what
        // updateArticleContent later passes as the indentation argument.
        if (type == 2) {
            sharedPreferences.saveIndentation(2);
            if (mArticleInfo != null) {
                mContentView.loadUrl("javascript:changeAlineWay(" + type + ")");
            }
        } else if (type == 1) {
            sharedPreferences.saveIndentation(1);
            if (mArticleInfo != null) {
                mContentView.loadUrl("javascript:changeAlineWay(" + type + ")");
            }
        }
    }

    /*********************fontSize*********************************/
    @Override
    public void textViewBackClick() {//返回设置分享界面
        // Reopens the share dialog with settings shown, acting as the font dialog's back step.
        showShareSetDialog(true);
    }

    @Override
    public void fontSizeChange(int fontSize) {
        // Header sizes are re-read from preferences rather than taken from fontSize, while the
        // page receives fontSize directly; before the article loads, nothing changes.
        if (mArticleInfo != null) {
            updateTitleSize();//文章标题根据字体大小变化
            mContentView.loadUrl("javascript:changeFontSize(" + fontSize + ")");
        }
    }

    //JavaScriptIml内部类java和js代码交互
    public class JavaScriptIml {
        //js传入点击的图片地址和全部图片地址数组
        @JavascriptInterface
        public void openImage(String img, String[] imgList) {

            //通过Intent启动图片浏览界面
            Intent intent = new Intent(CustomNewsArticleDetailActivity.this , PictureScanActivity.class);
            // The whole list is passed to the viewer, which opens at the index given below.
            intent.putExtra("images" , imgList);
            // Index of the last entry equal to img, or 0 if none matches; for example, list [a, b,
            // a] with img a gives 2.
            int position = 0;
            for(int i = 0 ; i < imgList.length; i++){
                //判断选中的图片的地址是否为数组中的其中一个。
                if(imgList[i].equals(img)){
                    position = i;
                }
            }
            intent.putExtra("position" , position);
            startActivity(intent);

        }

    }

    /**
     * 根据字体大小计算标题顶部字体大小
     */
    private int getTitleTopTextSize(int index) {
        // Level 1 to 4 maps to 12, 16, 20 or 24; any other value, including 0, falls back to 12.
        switch (index){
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

    /**
     * 根据字体大小计算标题字体大小
     */
    private int getTitleTextSize(int index) {
        // Level 1 to 4 maps to 17, 21, 25 or 29; any other value falls back to 17.
        switch (index){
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
     * 根据字体大小计算概要文本字体大小
     */
    private int getSynopsisTextSize(int index) {
        // Level 1 to 4 maps to 12, 16, 20 or 24; any other value falls back to 12.
        switch (index){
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
     * 根据字体大小计算时间来源的字体大小
     */
    private int getTimeFromTextSize(int index) {
        // Shared by the time and source views; level 1 to 4 maps to 10, 13, 15 or 18, and any
        // other value falls back to 10.
        switch (index){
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
}
