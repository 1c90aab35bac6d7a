/*
 * Shows one magazine article as a page under a parent MagazineArticleFragment: the title, source
 * and author lines are filled natively, and the body is drawn in a WebView that first loads a
 * bundled HTML page and is then handed the content through a JavaScript loadData call. newInstance
 * packs the article into arguments, initData unpacks it and attaches a presenter, and the
 * presenter reaches back through the View callbacks such as updateView and collectSuccess. Reading
 * settings (background mode, text size, indentation) come from AppInfoManager's shared preferences
 * on every redraw. The parent is consulted for the operate bar, history saving and audio playback,
 * and scroll callbacks hide and later restore its floating music control through mMusicViewState.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.article.item;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.SettingsSharedPreferences;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.newspaper.PictureScanActivity;
import com.cyrano.somnambulist.function.newspaper.model.ArticleLoadInfo;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.cyrano.somnambulist.ui.fragment.read.magazine.article.MagazineArticleFragment;
import com.cyrano.somnambulist.utils.StringUtils;
import com.cyrano.somnambulist.utils.ToastStaticUtils;
import com.cyrano.somnambulist.view.ObservableScrollView;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.jsoup.Jsoup;

/**
 * 杂志文章
 */
public class MagazineArticleItemFragment extends BaseFragment implements MagazineArticleItemContract.View, View.OnTouchListener, NestedScrollView.OnScrollChangeListener, View.OnLongClickListener, ObservableScrollView.OnScrollStatusListener {
    /**
     * Container whose child at index 0 is the WebView; initWebView swaps that child on every
     * redraw.
     */
    @BindView(R.id.layout_webview)
    LinearLayout layoutWebView;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.view_collect)
    View viewCollect;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_intro_title)
    TextView tvIntroTitle;
    @BindView(R.id.tv_vice_title)
    TextView tvViceTitle;
    @BindView(R.id.tv_magazine_info)
    TextView tvMagazineInfo;
    /**
     * Reports both ordinary scroll changes and scrolling or stopped status to this fragment, which
     * drives the operate bar and the music control.
     */
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    /**
     * Card behind the header; switchMode swaps its rounded drawable between day and night
     * backgrounds.
     */
    @BindView(R.id.view_background)
    View viewBackground;

    /**
     * A new instance is built on each updateView and destroyed in onDestroyView; the null check in
     * the delayed loader relies on this field being cleared there.
     */
    private WebView webview = null;//文章内容
    public MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean mArticle = null;//杂志文章
    private Disposable mDisposable = null;
    private MagazineArticleItemContract.Presenter mPresenter = null;

    /**
     * 0 means nothing to restore, 1 means onScrolling hid the music control while audio was
     * paused, and 2 means it was hidden while playing; onScrollStop consumes the value and resets
     * it to 0.
     */
    private short mMusicViewState = 0;
    /**
     * Raw screen coordinates of the last ACTION_DOWN on the WebView, which onTouch compares
     * against to judge drag direction.
     */
    private int mLastX = 0;
    private int mLastY = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_magazine_article_item;
    }

    /**
     * @param magazineName 杂志名
     * @param volume       刊期
     * @param publishTime  上架时间
     */
    public static MagazineArticleItemFragment newInstance(int position, String magazineName, String volume, String publishTime, MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean entity) {
        // The keys written here must match those read back in initData: "data", "magazineName" and
        // "publishTime".
        Bundle bundle = new Bundle();
        MagazineArticleItemFragment fragment = new MagazineArticleItemFragment();
        bundle.putParcelable("data", entity);
        bundle.putInt("position", position);
        bundle.putString("publishTime", publishTime);
        bundle.putString("magazineName", magazineName);
        bundle.putString("volume", volume);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Teardown order matters: the presenter is detached first so late callbacks do not reach
        // views being released, and webview is nulled so a still-pending delayed loadData runnable
        // sees null and skips.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

        if (null != mPresenter) {
            mPresenter.detachView();
        }

        if (null != webview) {
            webview.destroy();
            webview.destroyDrawingCache();
            webview = null;
        }
        super.onDestroyView();
    }

    @Override
    protected void initData() {
        // The instanceof test keeps a different Parcelable type stored under "data" from being
        // assigned, so mArticle stays null and the warning below is shown.
        if ((null != getArguments().getParcelable("data")) && (getArguments().getParcelable("data") instanceof MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean)) {
            mArticle = getArguments().getParcelable("data");
        }

        // Without an article id no presenter is created, so collect, history saving and
        // refreshView all return early later because mPresenter stays null.
        if ((null == mArticle) || TextUtils.isEmpty(mArticle.getMagazine_article_id())) {
            ToastStaticUtils.showShortMessage(R.string.warn_get_article_info_faliure);
            return;
        }

        // The presenter receives the article plus the magazine name and publish time from the
        // arguments; the View methods below are the callbacks of this contract.
        mPresenter = new MagazineArticleItemPresenter(mArticle, getArguments().getString("magazineName"), getArguments().getString("publishTime"));
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }

        // Sets the initial play icon from whether the audio service's current source is this
        // article.
        setPlayState();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected void initView() {
        // This fragment is both listeners: scroll changes hide the operate bar, while scrolling
        // and stop status hide and restore the music control.
        scrollView.setOnScrollChangeListener(this);
        scrollView.setOnScrollStatusListener(this);
        // Keeps the body area at least one screen tall before the WebView has any content.
        layoutWebView.setMinimumHeight(ScreenUtils.getScreenHeight());

        updateTitleSize();
    }

    @Override
    public void showMessage(String message) {
        // Blank messages are dropped, so a collectFail with no text only re-enables the collect
        // button.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        ToastStaticUtils.showShortMessage(message);
    }

    @Override
    public void updateView(boolean isDelayed, final MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean info) {
        // Redraws the whole page from info; any failure inside is logged and swallowed, leaving
        // the page partly drawn.
        if (null == info) {
            return;
        }

        try {
            String introtitle = info.getIntrotitle();           //引题
            if (TextUtils.isEmpty(introtitle)) {
                tvIntroTitle.setVisibility(View.GONE);
            } else {
                tvIntroTitle.setText(introtitle);
                tvIntroTitle.setVisibility(View.VISIBLE);
            }

            String vicetitle = info.getVicetitle();             //副题
            if (TextUtils.isEmpty(vicetitle)) {
                tvViceTitle.setVisibility(View.GONE);
            } else {
                tvViceTitle.setText(vicetitle);
                tvViceTitle.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(info.getAuthor())) {
                // Two format strings are used so the author part appears only when present. The
                // source part is "来源:" plus the item name and two spaces, or empty; for item name
                // "X" and volume "12" the first two arguments are "来源:X  " and "12".
                tvMagazineInfo.setText(String.format(getString(R.string.magazine_name_volume_no_author), (TextUtils.isEmpty(info.getItem_name())) ? "" : "来源:" + info.getItem_name() + "  ", StringUtils.securityStr(info.getVolume())));
            } else {
                tvMagazineInfo.setText(String.format(getString(R.string.magazine_name_volume), (TextUtils.isEmpty(info.getItem_name())) ? "" : "来源:" + info.getItem_name() + "  ", StringUtils.securityStr(info.getVolume()), (TextUtils.isEmpty(info.getAuthor())) ? "" : ("作者:" + StringUtils.securityStr(info.getAuthor()))));
            }

            //若有音频，可播放
            if (TextUtils.equals("1", info.getHas_audio()) && !TextUtils.isEmpty(info.getMp3_http_file())) {
                // The play button shows only when has_audio is exactly the string "1" and an MP3
                // address is present.
                imgPlay.setVisibility(View.VISIBLE);
            } else {
                imgPlay.setVisibility(View.GONE);
            }

            // The WebView must exist before the delayed loader below posts to it, and switchMode
            // recolours the native header to match the current background mode.
            initWebView();
            switchMode();

            tvTitle.setText(StringUtils.securityStr(info.getTitle()));
            // The JavaScript call is fired after a fixed delay instead of from onPageFinished, so
            // the asset page has to finish loading within it: 1500 ms when isDelayed is true,
            // otherwise 500 ms.
            int delayTime = isDelayed ? 1500 : 500;
            webview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The view may have been destroyed during the delay, so the field is checked
                    // again here rather than captured earlier.
                    if ((webview != null) && (info != null)) {
                        SettingsSharedPreferences settings = AppInfoManager.getSettingsSharedPreferences();

                        //背景色
                        int selectBackgroundIndex = settings.getBackgroundReadMode();

                        //文字大小
                        int selectFontIndex = settings.getTextSize();

                        //得到排版方式
                        int typesettingIndex = settings.getIndentation();

                        //设置背景色，5 为夜间模式
                        if (selectBackgroundIndex == 5) {
                            webview.setBackgroundColor(Color.parseColor("#363637"));
                        } else {
                            webview.setBackgroundColor(Color.parseColor("#FEFFFF"));
                        }

                        // Builds a javascript: URL of the form loadData(json, background, font,
                        // typesetting); for background 5, font 2 and indentation 1 the call ends
                        // in ",5,2,1)". Gson turns the content into a quoted, escaped JSON string.
                        webview.loadUrl("javascript:loadData(" + new Gson().toJson(getDataInfo(info)) + "," + selectBackgroundIndex + "," + selectFontIndex + "," + typesettingIndex + ")");
                    }
                }
            }, delayTime);

            // A collect flag of 1 shows the collected state; any other value shows not collected.
            judgeCollectView((1 == info.getIs_collect()) ? true : false);
            saveHistoryArticle();

        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void collectSuccess(boolean isCollected) {
        try {
            // Re-enables the collect view that onViewClicked disabled while the request was
            // pending.
            judgeCollectView(isCollected);
            viewCollect.setClickable(true);

        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void collectFail(String message) {
        try {
            viewCollect.setClickable(true);
            showMessage(message);

        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void saveHistoryArticle() {
        // No presenter means initData rejected the article, so there is nothing to record.
        if (null == mPresenter) {
            return;
        }

        //只有当前item需要保存查询记录
        if ((getParentFragment() instanceof MagazineArticleFragment) == false) {
            return;
        }

        // Compared by reference with the parent's current page, so pages created ahead of time by
        // the parent do not record history.
        if (((MagazineArticleFragment) getParentFragment()).getCurrentItemFragment() == this) {
            mPresenter.saveHistoryArticle();
        }
    }

    //更新收藏状态
    @Override
    public void updateCollectState(final int collectState) {
        // Uses the same rule as updateView: only 1 counts as collected.
        judgeCollectView((1 == collectState) ? true : false);
    }

    @OnClick({R.id.img_play, R.id.tv_title, R.id.tv_magazine_info, R.id.view_collect})
    public void onViewClicked(View view) {
        try {
            switch (view.getId()) {
                case R.id.view_collect:
                    // A user with no id is sent to the login screen. Otherwise the view stays
                    // unclickable until collectSuccess or collectFail re-enables it, which blocks
                    // duplicate requests.
                    if (TextUtils.isEmpty(AppInfoManager.getUserId())) {
                        startActivity(new Intent(getActivity(), PersonLoginActivity.class));
                    } else {
                        if (null != mPresenter) {
                            mPresenter.collect();
                            viewCollect.setClickable(false);
                        }
                    }
                    break;

                case R.id.img_play:
                    // If the audio service's current source is this article, the button pauses
                    // while playing and resumes while paused. Otherwise it starts this article's
                    // audio. Resuming and starting both require audioHasPermissionPlayInMobileData
                    // to return true; a false result does nothing.
                    if (getParentFragment() instanceof MagazineArticleFragment) {
                        MagazineArticleFragment magazineArticleFragment = (MagazineArticleFragment) getParentFragment();
                        if (null == mArticle || magazineArticleFragment == null) {
                            return;
                        }

                        if (magazineArticleFragment.mMusicControl != null && magazineArticleFragment.mMusicControl.getAudioControl() != null) {
                            if (magazineArticleFragment.mMusicControl.getAudioControl().getIsPlaySource(mArticle.getMagazine_article_id())) {
                                if (magazineArticleFragment.mMusicControl.getAudioControl().audioIsPlaying()) {
                                    magazineArticleFragment.playPause();
                                } else {
                                    if (null != getFragmentManager() && AppInfoManager.audioHasPermissionPlayInMobileData(getFragmentManager())) {
                                        magazineArticleFragment.playResume();
                                    }
                                }
                            } else {
                                if (null != getFragmentManager() && AppInfoManager.audioHasPermissionPlayInMobileData(getFragmentManager())) {
                                    magazineArticleFragment.playMusic();
                                }
                            }
                        }
                    }
                    break;


                // Passes null to the parent's showHideOperateView, unlike the false passed while
                // scrolling; the parent decides what null means.
                case R.id.tv_magazine_info:
                case R.id.tv_title:
                    showHideOperateView(null);
                    break;

                default:
                    break;
            }

        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Any failure here is logged and leaves webview as whatever was assigned before the throw.
     */
    private void initWebView() {
        try {
            SettingsSharedPreferences settings = AppInfoManager.getSettingsSharedPreferences();
            int selectBackgroundIndex = settings.getBackgroundReadMode();
            // Built from getActivity(), so the fragment must be attached when this runs.
            webview = new WebView(getActivity());
            // The listener is set on both views, but onTouch only acts on touches that reach the
            // WebView.
            layoutWebView.setOnTouchListener(this);
            webview.setOnTouchListener(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            webview.setLayoutParams(params);
            WebSettings webViewSetting = webview.getSettings();
            // JavaScript is required both for the loadData call and for the "android" bridge
            // registered below.
            webViewSetting.setJavaScriptEnabled(true);
            webViewSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webViewSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webViewSetting.setBlockNetworkImage(false);
            webViewSetting.setLoadWithOverviewMode(true);
            webViewSetting.setUseWideViewPort(true);
            webViewSetting.setSupportZoom(true);
            webViewSetting.setBuiltInZoomControls(true);
            if (selectBackgroundIndex == 5) {
                webview.setBackgroundColor(Color.parseColor("#363637"));
            } else {
                webview.setBackgroundColor(Color.parseColor("#FEFFFF"));
            }

            // Only the bundled template is loaded here; the article body arrives later through the
            // delayed loadData call in updateView.
            webview.loadUrl("file:///android_asset/article_magazine.html");
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });

            webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress == 100) {
                        webview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 500);
                    }
                }
            });
            webview.setOnLongClickListener(this);
            // Page script calls android.openImage and android.showOrHideOperateView; only methods
            // marked @JavascriptInterface are reachable.
            webview.addJavascriptInterface(new JavaScriptIml(webview), "android");
            // Any earlier WebView at index 0 is removed before the new one takes that slot, so
            // repeated redraws do not stack WebViews.
            if (layoutWebView.getChildCount() != 0) {
                View oldView = layoutWebView.getChildAt(0);
                layoutWebView.removeViewAt(0);
                if ((oldView instanceof WebView) && (oldView != webview)) {
                    ((WebView) oldView).destroy();
                }
            }
            layoutWebView.addView(webview, 0);

            // Reapplied on each redraw because the text size setting may have changed since
            // initView.
            updateTitleSize();

        } catch (NullPointerException e) {
            LogUtils.e(e.getMessage());
        } catch (IllegalStateException e) {
            LogUtils.e(e.getMessage());
        } catch (OutOfMemoryError e) {
            LogUtils.e(e.getMessage());
        }
    }

    //设置页面数据
    private ArticleLoadInfo getDataInfo(MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean info) {
        // Only the content is filled; it becomes the first argument of loadData.
        ArticleLoadInfo articleLoadInfo = new ArticleLoadInfo();
        articleLoadInfo.setContent(getContent(info.getContent()));
        return articleLoadInfo;
    }

    /**
     * 解析文章内容，返回 body 部分的 HTML
     */
    protected String getContent(String content) {
        // Null or empty content yields "", so the page still receives a valid JSON string.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Jsoup wraps fragments in html and body elements and returns the body element including
        // its own tag. For example, "<p>a</p>" becomes roughly "<body><p>a</p></body>",
        // pretty-printed.
        return Jsoup.parse(content).body().toString();
    }

    /**
     * Does nothing when the parent is not a MagazineArticleFragment.
     */
    private void showHideOperateView(Boolean isVisible) {
        if (getParentFragment() != null && (getParentFragment() instanceof MagazineArticleFragment)) {
            ((MagazineArticleFragment) getParentFragment()).showHideOperateView(isVisible);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // For a move, returning true consumes the event so the WebView's own handling is skipped.
        // For example, a press at (100,500) moved to (160,520) gives xOff 60 ≥ yOff 20 and is
        // consumed. A move to (110,600) gives 10 < 100, so the WebView scrolls normally. Equal
        // offsets, including a move of zero, are consumed.
        if (v instanceof WebView) {
            final int x = (int) event.getRawX();
            final int y = (int) event.getRawY();
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    mLastX = x;
                    mLastY = y;
                    // Down events are not consumed so the WebView still sees taps and starts its
                    // own gesture tracking.
                    return false;

                case MotionEvent.ACTION_POINTER_DOWN:
                    return false;

                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_CANCEL:
                    int xOff = x - mLastX;
                    int yOff = y - mLastY;

                    if (Math.abs(xOff) >= Math.abs(yOff)) {
                        return true;
                    } else {
                        return false;
                    }

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    return false;

                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Every scroll passes false, unlike the null passed on taps.
        showHideOperateView(false);
    }

    /**
     * 重新加载视图
     */
    public void refreshView() {
        // When the presenter's article has no content yet, the presenter is re-attached instead of
        // drawing an empty page. Otherwise the page redraws with the short 500 ms delay.
        if (null != mPresenter && null != mPresenter.getArticle()) {
            if (TextUtils.isEmpty(mPresenter.getArticle().getContent())) {
                mPresenter.attachView(this);
            } else {
                updateView(false, mPresenter.getArticle());
            }
        }
    }

    /**
     * 切换模式
     */
    private void switchMode() {
        // Only modes 1 and 5 are handled; any other value leaves the header colours and card as
        // they were.
        int selectBackgroundIndex = AppInfoManager.getSettingsSharedPreferences().getBackgroundReadMode();
        switch (selectBackgroundIndex) {
            case 1: {
                viewBackground.setBackgroundResource(R.drawable.background_white_corner_8dp);
                tvIntroTitle.setTextColor(Color.parseColor("#666666"));
                tvViceTitle.setTextColor(Color.parseColor("#666666"));
                tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_color_333));
                tvMagazineInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_light));
            }
            break;
            case 5: {
                viewBackground.setBackgroundResource(R.drawable.background_363636_corner_8dp);
                tvTitle.setTextColor(0xffffffff);
                tvIntroTitle.setTextColor(0xffffffff);
                tvViceTitle.setTextColor(0xffffffff);
                tvMagazineInfo.setTextColor(0xffffffff);
            }
            break;
        }
    }

    /**
     * Switches the label and icon together so they never disagree.
     */
    private void judgeCollectView(boolean isCollected) {
        if (isCollected) {
            tvCollect.setText(R.string.collected);
            imgCollect.setImageResource(R.drawable.article_bottom_collect_icon_press);
        } else {
            tvCollect.setText(R.string.collect);
            imgCollect.setImageResource(R.drawable.article_bottom_collect_icon_not);
        }
    }

    //长按事件
    @Override
    public boolean onLongClick(View v) {
        // Consuming the long press keeps the WebView's own long-press handling from running.
        return true;
    }


    //WebView调用JS，js调用Android方法
    public class JavaScriptIml {
        /**
         * Bridge methods run on a WebView background thread, so each one uses the view only to
         * post work to the UI thread and returns once the view has been collected.
         */
        private final WeakReference<View> weakReferenceView;

        public JavaScriptIml(WebView webView) {
            weakReferenceView = new WeakReference<View>((View) webView);
        }

        @JavascriptInterface
        public void openImage(String url, final String[] images) {
            if (weakReferenceView == null || weakReferenceView.get() == null) {
                return;
            }
            weakReferenceView.get().post(new Runnable() {
                @Override
                public void run() {
                    showHideOperateView(false);
                    Intent intent = new Intent(getActivity(), PictureScanActivity.class);
                    intent.putExtra("images", images);
                    int position = 0;
                    // Picks the last index whose entry equals url, and falls back to 0 when none
                    // matches; with images [a, b, c] and url b the viewer opens at 1.
                    for (int i = 0; i < images.length; i++) {
                        if (images[i].equals(url)) {
                            position = i;
                        }
                    }
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });

        }

        @JavascriptInterface
        public void showOrHideOperateView() {
            if (weakReferenceView == null || weakReferenceView.get() == null) {
                return;
            }

            weakReferenceView.get().post(new Runnable() {
                @Override
                public void run() {
                    showHideOperateView(null);
                }
            });
        }
    }

    /**
     * Maps text size levels to title and info sizes in sp: 1 gives 16/10, 2 gives 20/13, 3 gives
     * 24/15 and 4 gives 28/18. Other values leave the sizes unchanged.
     */
    private void updateTitleSize() {
        int selectFontIndex = AppInfoManager.getSettingsSharedPreferences().getTextSize();
        switch (selectFontIndex) {
            case 4: {
                tvTitle.setTextSize(28);
                tvMagazineInfo.setTextSize(18);
            }
            break;
            case 3: {
                tvTitle.setTextSize(24);
                tvMagazineInfo.setTextSize(15);
            }
            break;

            case 2: {
                tvTitle.setTextSize(20);
                tvMagazineInfo.setTextSize(13);
            }
            break;

            case 1: {
                tvTitle.setTextSize(16);
                tvMagazineInfo.setTextSize(10);
            }
            break;

            default:
                break;
        }
    }

    /**
     * Restores the control only when onScrolling recorded a state and the control is not already
     * shown again: state 2 calls CustomViewControlStart(true) and state 1 calls it with false. The
     * state is then reset so a later stop does nothing.
     */
    @Override
    public void onScrollStop() {
        if (getParentFragment() == null || !(getParentFragment() instanceof MagazineArticleFragment)) {
            return;
        }

        MagazineArticleFragment magazineArticleFragment = ((MagazineArticleFragment) getParentFragment());
        if ((mMusicViewState != 0) && null != magazineArticleFragment.mMusicControl && magazineArticleFragment.mMusicControl.getAudioControl() != null) {

            if (magazineArticleFragment.mMusicControl.isShow() == false) {
                if (2 == mMusicViewState) {
                    magazineArticleFragment.mMusicControl.CustomViewControlStart(true);
                } else {
                    magazineArticleFragment.mMusicControl.CustomViewControlStart(false);
                }
                mMusicViewState = 0;
            }
        }
    }

    /**
     * Closes a visible music control while the page scrolls and remembers whether audio was
     * playing, so onScrollStop can bring it back the same way.
     */
    @Override
    public void onScrolling() {
        if (getParentFragment() == null || !(getParentFragment() instanceof MagazineArticleFragment)) {
            return;
        }

        MagazineArticleFragment magazineArticleFragment = ((MagazineArticleFragment) getParentFragment());
        if (magazineArticleFragment.mMusicControl.isShow()) {
            magazineArticleFragment.mMusicControl.close();
            if (magazineArticleFragment.mMusicControl.getAudioControl().audioIsPlaying()) {
                mMusicViewState = 2;
            } else {
                mMusicViewState = 1;
            }
        }
    }

    /**
     * playWay 2 shows the pause icon and asks the control to show the audio name, 3 shows
     * icon_play, and 1 or any other value shows ic_play. When this article is not the service's
     * current source, ic_play is shown whatever playWay is.
     */
    public void switchPlayState(short playWay) {
        if (getParentFragment() instanceof MagazineArticleFragment) {
            MagazineArticleFragment magazineArticleFragment = (MagazineArticleFragment) getParentFragment();

            if ((null == mArticle) || (AudioPlayService.getIsPlaySource(mArticle.getMagazine_article_id()) == false)) {
                imgPlay.setImageResource(R.drawable.ic_play);
                return;
            }

            switch (playWay) {
                case 1:
                    imgPlay.setImageResource(R.drawable.ic_play);
                    break;

                case 2: {
                    imgPlay.setImageResource(R.drawable.icon_pause);
                    magazineArticleFragment.mMusicControl.showAudioPlayName();
                }
                break;

                case 3:
                    imgPlay.setImageResource(R.drawable.icon_play);
                    break;

                default:
                    imgPlay.setImageResource(R.drawable.ic_play);
                    break;
            }

        }
    }

    /**
     * Chooses playWay 2 when this article's audio is playing. When it is the source but paused, it
     * chooses 1 if the user closed the control and 3 otherwise. Any other article gets 1.
     */
    public void setPlayState() {
        if (AudioPlayService.getIsPlaySource(mArticle.getMagazine_article_id())) {
            if (AudioPlayService.isPlaying()) {//播放
                switchPlayState((short) 2);
            } else {
                if (CustomMusicControl.isCloseFromUser()) {
                    switchPlayState((short) 1);
                } else {
                    switchPlayState((short) 3);
                }
            }
        } else {
            switchPlayState((short) 1);
        }
    }
}
