/*
 * Shows one pushed article: the intent's publish and article ids go to the presenter, and the
 * article it returns is drawn as a native title plus an HTML body inside a WebView. The body is
 * loaded in two passes. The first updateArticleContent call only creates the WebView and loads a
 * bundled page. That page's onPageFinished sets webIsReady and calls updateArticleContent again,
 * which then injects the data through a javascript: URL. Theme, font size and indentation come
 * from the shared settings on every render, and the dialogs write them back. Annex links, sharing
 * and images tapped in the page open other screens, and annex opens and shares are counted through
 * fire-and-forget API calls.
 */
package com.cyrano.somnambulist.ui_custom.activity.push;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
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
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.SettingsSharedPreferences;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.newspaper.PictureScanActivity;
import com.cyrano.somnambulist.function.newspaper.model.ArticleLoadInfo;
import com.cyrano.somnambulist.function.push.AnnexListBean;
import com.cyrano.somnambulist.function.push.ArticleInfoBean;
import com.cyrano.somnambulist.mvp.contract.push.PushArticleDetailContract;
import com.cyrano.somnambulist.mvp.presenter.push.PushArticleDetailPresenter;
import com.cyrano.somnambulist.ui.dialog.FontSizeSettingDialogFragment;
import com.cyrano.somnambulist.ui.dialog.SharePlatformChoseDialogFragment;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.UmShareUtil;

import io.reactivex.schedulers.Schedulers;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Whitelist;

/**
 * 文章详情
 **/

public class PushArticleDetailActivity extends BaseActivity
        implements PushArticleDetailContract.View,
        View.OnClickListener, SharePlatformChoseDialogFragment.PlatformChoseListener,
        SharePlatformChoseDialogFragment.TextSizeClickListener,
        SharePlatformChoseDialogFragment.ReadModelClickListener,
        FontSizeSettingDialogFragment.TextViewBackClickListener,
        FontSizeSettingDialogFragment.FontSizeChangeListener {

    public static final String EXTRA_PUBLISH_ID = "publishId";
    public static final String EXTRA_ARTICLE_ID = "articleId";
    /**
     * Jsoup's relaxed list plus style and class on every element, so inline styling in the article
     * HTML survives the cleaning in getContent.
     */
    private static final Whitelist ARTICLE_WHITELIST = Whitelist.relaxed()
            .addAttributes(":all", "style", "class");
    @BindView(R.id.img_settings)
    ImageView imgSetting;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layout_content)
    View layoutContent;
    @BindView(R.id.layout_info)
    View layoutInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_web_detail)
    FrameLayout layWebContent;
    @BindView(R.id.layout_annex)
    LinearLayout layoutAnnex;
    @BindView(R.id.img_bottom)
    ImageView imgBottom;
    private PushArticleDetailPresenter presenter;
    /**
     * False until the bundled page has finished loading in the current WebView; fontSizeChange
     * sets it back to false to force a new WebView and a fresh load.
     */
    private boolean webIsReady = false;
    private WebView mContentView;
    /**
     * Set only by the first updateArticleContent call and never replaced afterwards; the click,
     * share and font handlers do nothing while it is null.
     */
    private ArticleInfoBean mArticleInfo;
    private SharePlatformChoseDialogFragment choseDialogFragment;
    private FontSizeSettingDialogFragment fontSizeDialogFragment;
    private String publishId;
    private String articleId;

    private void showProgress(boolean show) {
        if (progressBar == null) return;
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_push_article_detail;
    }

    @Override
    protected void initData() {
        if (presenter == null) {
            presenter = new PushArticleDetailPresenter();
            presenter.attachView(this);
        }
        // The spinner stays visible until updateArticleContent reaches its second pass or
        // getDataError hides it.
        showProgress(true);
    }

    @Override
    protected void initView() {
        // INVISIBLE rather than GONE keeps the layout's space while the content is loading.
        layoutContent.setVisibility(View.INVISIBLE);
        layoutAnnex.setVisibility(View.GONE);
        SettingsSharedPreferences preferences = AppInfoManager.getSettingsSharedPreferences();
        int readMode = preferences.getBackgroundReadMode();
        // Read mode 1 selects the light palette (flag 0); any other stored value selects the dark
        // one (flag 4).
        colorSelect(readMode == 1 ? 0 : 4);
        updateTitleSize();
    }

    @Override
    public void start() {
        publishId = getIntent().getStringExtra(EXTRA_PUBLISH_ID);
        articleId = getIntent().getStringExtra(EXTRA_ARTICLE_ID);
        // The ids may be null if the extras are absent; they are passed to the presenter as they
        // are.
        presenter.getArticleContent(publishId, articleId);
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(this);
        imgSetting.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        FhfxUtil.preventQuickClicks(view);
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_settings:
                // Settings and sharing need the loaded article, so taps before the first load are
                // ignored.
                if (mArticleInfo == null) return;
                showShareSetDialog();
                break;
            // Annex rows are inflated in updateArticleContent and share this id; each row's
            // AnnexListBean is carried in its tag.
            case R.id.tv_annex_name:
                if (mArticleInfo == null) return;
                if (view.getTag() instanceof AnnexListBean) {
                    clickAnnex((AnnexListBean) view.getTag());
                }
                break;
            default:
                break;
        }
    }

    private void showShareSetDialog() {
        if (choseDialogFragment == null) {
            choseDialogFragment = SharePlatformChoseDialogFragment.newInstance()
                    .setPlatformChoseListener(this)
                    .setTextSizeClickListener(this)
                    .setReadModelClickListener(this);
        }
        // The dialog instance is created once and reused, with its listeners attached only at
        // creation.
        choseDialogFragment.setShowSet(true)
                .setShowShare(true)
                .show(getSupportFragmentManager(), choseDialogFragment.getClass().getName());
    }

    private void clickAnnex(AnnexListBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getPath())) return;
        String path = bean.getPath();
        Intent intent;
        // Takes the text after the last '.'. If there is no '.', lastIndexOf gives -1 and the
        // whole path becomes the suffix. A path ending in '.' gives an empty suffix and returns
        // early.
        String suffix = path.substring(path.lastIndexOf('.') + 1);
        if (TextUtils.isEmpty(suffix)) return;
        // The comparison is case-sensitive, so "x.pdf" opens the document reader while "x.PDF"
        // takes the image branch.
        if ("doc".equals(suffix) || "docx".equals(suffix) ||
                "ppt".equals(suffix) || "pptx".equals(suffix) ||
                "xls".equals(suffix) || "xlsx".equals(suffix) ||
                "pdf".equals(suffix) || "txt".equals(suffix) ||
                "epub".equals(suffix)) {
            intent = new Intent(this, AnnexDownloadReadActivity.class);
            intent.putExtra("annexUrl", path);
            ActivityUtils.startActivity(intent);
        } else {
            // Every other suffix is treated as a single image and shown as a one-element array in
            // the picture viewer.
            intent = new Intent(this, PictureScanActivity.class);
            intent.putExtra("images", new String[]{path});
            startActivity(intent);
        }
        //阅读附件统计
        ApiManager.getPersonService()
                .memberUserAnnexCount(ParamFactory.memberUserAnnexCount("" + mArticleInfo.getModule_id(),
                        mArticleInfo.getArticle_id(),
                        "" + mArticleInfo.getPublish_id(),
                        bean.getAnnex_id()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new AdoreSubscriber<BaseResponse<BaseResult>>() {});
    }

    /**
     * 初始化文章
     */
    @SuppressLint("AddJavascriptInterface")
    private void initWebView() {
        // A new WebView is built on every call. Zoom, wide viewport and DOM storage are enabled
        // for the bundled page, and JavaScript is required for loadData, changeTheme and
        // openImage.
        if (mContentView != null) {
            layWebContent.removeView(mContentView);
            mContentView.destroy();
        }
        mContentView = new WebView(this);
        mContentView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        WebSettings settings = mContentView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setBlockNetworkImage(false);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        // The data is injected only after this page has loaded; calling loadData earlier would
        // reach a page without the function.
        mContentView.loadUrl("file:///android_asset/article_push.html");
        mContentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Marks the page ready and renders the stored article. This second call is the one
                // that passes the webIsReady check.
                webIsReady = true;
                if (mArticleInfo != null) updateArticleContent(mArticleInfo);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Any non-empty navigation from the page is opened in an outside browser.
                // Returning true keeps the WebView on the article page.
                if (!TextUtils.isEmpty(s)) {
                    FhfxUtil.openOutBrowser(PushArticleDetailActivity.this, s);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
        mContentView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                Log.e(">>>>>>", "onConsoleMessage: ------> " + cm.message());
                return super.onConsoleMessage(cm);
            }
        });
        // Page scripts reach JavaScriptIml as the global object "android", for example
        // android.openImage(url, urls).
        mContentView.addJavascriptInterface(new JavaScriptIml(), "android");
        // Clears the frame first so only the new WebView is shown.
        layWebContent.removeAllViews();
        layWebContent.addView(mContentView);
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

    @Override
    public void readModelClick(int readMode) {
        SettingsSharedPreferences preferences = AppInfoManager.getSettingsSharedPreferences();
        // The mode is saved even when nothing is loaded yet, so initView and later renders pick it
        // up.
        preferences.setBackgroundReadMode(readMode);
        if (mArticleInfo == null || mContentView == null) return;
        // Only modes 1 (light, white) and 5 (dark, #363637) change the native colours. Every mode
        // is still passed on to the page's changeTheme.
        if (1 == readMode) {
            colorSelect(0);
            mContentView.setBackgroundColor(Color.parseColor("#ffffff"));
        } else if (5 == readMode) {
            colorSelect(4);
            mContentView.setBackgroundColor(Color.parseColor("#363637"));
        }
        mContentView.loadUrl("javascript:changeTheme(" + readMode + ")");
    }

    /**
     * Flag 0 is the light palette and flag 4 the dark one; any other flag leaves the views
     * unchanged.
     */
    private void colorSelect(int flag) {
        switch (flag) {
            case 0:
                tvTitle.setTextColor(Color.parseColor("#333333"));
                layoutInfo.setBackgroundResource(R.drawable.article_white_background_8dp);
                imgBottom.setBackgroundResource(R.drawable.bg_news_article_detail_bottom);
                break;
            case 4:
                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                layoutInfo.setBackgroundResource(R.drawable.article_black_background_8dp);
                imgBottom.setBackgroundResource(R.drawable.article_info_background_black);
                break;
            default:
                break;
        }
    }

    @Override
    public void textViewBackClick() {
        // Going back from the font dialog reopens the share and settings dialog.
        showShareSetDialog();
    }

    @Override
    public void fontSizeChange(int fontState) {
        if (mArticleInfo == null) return;
        updateTitleSize();
        // Clearing the flag makes updateArticleContent rebuild the WebView and reload the page.
        // The page's onPageFinished then renders again with the new size.
        webIsReady = false;
        updateArticleContent(mArticleInfo);
    }

    private void updateTitleSize() {
        SettingsSharedPreferences preferences = AppInfoManager.getSettingsSharedPreferences();
        int fontState = preferences.getTextSize();
        // Setting 1 to 4 maps to 18, 22, 26 or 30 sp; any other value leaves the title size as it
        // is.
        switch (fontState) {
            case 1:
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 2:
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                break;
            case 3:
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                break;
            case 4:
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                break;
            default:
                break;
        }
    }

    @Override
    public synchronized void updateArticleContent(ArticleInfoBean mArticleInfo) {
        // Responses that arrive after finish() are dropped.
        if (isFinishing()) return;
        if (this.mArticleInfo == null) {
            this.mArticleInfo = mArticleInfo;
        }
        // First pass: build the WebView and return. onPageFinished calls back here with webIsReady
        // set.
        if (!webIsReady) {
            initWebView();
            return;
        }
        showProgress(false);
        layoutContent.setVisibility(View.VISIBLE);
        SettingsSharedPreferences preferences = AppInfoManager.getSettingsSharedPreferences();
        int readMode = preferences.getBackgroundReadMode();
        int fontState = preferences.getTextSize();
        int pageFont = preferences.getIndentation();
        ArticleLoadInfo info = getDataInfo(mArticleInfo);
        Gson gson = new Gson();
        String dataStr = gson.toJson(info);
        // The JSON object is passed as a literal argument, e.g.
        // loadData({"title":"<body>…</body>",…},1,2,0) for read mode 1, size 2 and indentation 0.
        mContentView.loadUrl("javascript:loadData(" + dataStr + "," + readMode + "," + fontState + "," + pageFont + ")");
        // About 100 ms after the data is injected, a synthetic tap is sent to the WebView and the
        // outer container is scrolled back to its top.
        mContentView.postDelayed(() -> {
            simulateTouch(mContentView);
            layoutContent.scrollTo(0, 0);
        }, 100);

        //显示标题
        tvTitle.setText(mArticleInfo.getTitle());

        //展示附件列表
        if (mArticleInfo.getHas_annex() == 1 && mArticleInfo.getAnnex_list() != null &&
                !mArticleInfo.getAnnex_list().isEmpty()) {
            layoutAnnex.setVisibility(View.VISIBLE);
            for (int i = layoutAnnex.getChildCount() - 1; i >= 0; i--) {
                View old = layoutAnnex.getChildAt(i).findViewById(R.id.tv_annex_name);
                if (old != null && old.getTag() instanceof AnnexListBean) layoutAnnex.removeViewAt(i);
            }
            for (AnnexListBean bean : mArticleInfo.getAnnex_list()) {
                View view = LayoutInflater.from(this)
                        .inflate(R.layout.item_annex_info, layoutAnnex, false);
                TextView tvName = view.findViewById(R.id.tv_annex_name);
                tvName.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
                tvName.setText(bean.getFile_name());
                // With no file name, the last path segment is shown, e.g. "files/notice.pdf" is
                // shown as "notice.pdf".
                if (TextUtils.isEmpty(bean.getFile_name()) && !TextUtils.isEmpty(bean.getPath())) {
                    tvName.setText(bean.getPath().substring(bean.getPath().lastIndexOf('/') + 1));
                }
                // The tag carries the bean to onClick, which checks its type before calling
                // clickAnnex.
                tvName.setTag(bean);
                tvName.setOnClickListener(this);
                layoutAnnex.addView(view);
            }
        } else {
            layoutAnnex.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches a DOWN at (1,1) and an UP 50 ms later in event time. Both go to the view in one
     * call, so no real delay passes between them.
     */
    private static void simulateTouch(View view) {
        if (view == null) return;
        long now = SystemClock.uptimeMillis();
        MotionEvent motionEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1.0f, 1.0f, 0);
        MotionEvent motionEvent2 = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1.0f, 1.0f, 0);
        view.dispatchTouchEvent(motionEvent);
        view.dispatchTouchEvent(motionEvent2);
        // Obtained events are returned to the MotionEvent pool once dispatched.
        motionEvent.recycle();
        motionEvent2.recycle();
    }

    private ArticleLoadInfo getDataInfo(ArticleInfoBean mArticleInfo) {
        ArticleLoadInfo entity = new ArticleLoadInfo();
        // Content, title and intro title go through the HTML cleaner; author and article id are
        // passed through unchanged.
        entity.setContent(getContent(mArticleInfo.getContent()));
        entity.setTitle(getContent(mArticleInfo.getTitle()));
        entity.setAuthor(mArticleInfo.getAuthor());
        entity.setArticle_id(mArticleInfo.getArticle_id());
        entity.setIntrotitle(getContent(mArticleInfo.getIntrotitle()));
        return entity;
    }

    protected String getContent(String con) {
        if (!TextUtils.isEmpty(con)) {
            // Parses the string as a full document and keeps only whitelisted tags and attributes
            // in the body.
            Document document = new Cleaner(ARTICLE_WHITELIST).clean(Jsoup.parse(con));
            Element bodyElement = document.body();
            // Returns the body element's outer HTML, so the result is wrapped in body tags. A null
            // or empty input gives "".
            return bodyElement.toString();
        }
        return "";
    }

    @Override
    public void getDataError(boolean reTry, String msg) {
        if (isFinishing()) return;
        // The spinner is hidden, but the content area stays invisible because nothing was loaded.
        showProgress(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the activity result to finish its platform callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void platformClick(String platform) {
        if (mArticleInfo == null) return;
        // Shares with the title, text, image and link supplied by the article, then fires a
        // share-count request whose result is ignored.
        UmShareUtil.share(this, platform, mArticleInfo.getShare_title(),
                mArticleInfo.getShare_content(), mArticleInfo.getShare_image(), mArticleInfo.getShare_url());
        //分享统计
        ApiManager.getPersonService()
                .memberUserShareCount(
                        ParamFactory.memberUserShareCount("" + mArticleInfo.getModule_id(), mArticleInfo.getArticle_id()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new AdoreSubscriber<BaseResponse<BaseResult>>() {});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached first so a late response cannot reach this view. The WebView
        // is then destroyed and its reference dropped.
        if (presenter != null) presenter.detachView();
        if (mContentView != null) {
            mContentView.clearHistory();
            mContentView.destroy();
        }
        mContentView = null;
    }

    /**
     * Its public methods marked with JavascriptInterface are callable from the page through the
     * "android" object registered in initWebView.
     */
    public class JavaScriptIml {
        public JavaScriptIml() {
            super();
        }

        @JavascriptInterface
        public void openImage(String currentUrl, String[] urls) {
            Intent intent = new Intent(PushArticleDetailActivity.this, PictureScanActivity.class);
            intent.putExtra("images", urls);
            // Opens the viewer at the tapped image. If currentUrl is not in urls, it starts at
            // index 0, e.g. urls [a,b,c] with currentUrl b gives position 1.
            int position = 0;
            for (int i = 0; i < urls.length; i++) {
                if (urls[i].equals(currentUrl)) {
                    position = i;
                    break;
                }
            }
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }
}
