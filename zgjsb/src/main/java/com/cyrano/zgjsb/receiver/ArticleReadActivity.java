/*
 * Shows one pushed article in an embedded WebView. The article id and the witch selector come from
 * the launching intent, and ArticleReadPresenter is asked to fetch the article. It answers through
 * one of the three load callbacks. Each callback loads a bundled HTML page and, once it finishes,
 * calls the page's JavaScript loadData with the article as JSON. onCreate must read the extras
 * before initData, because initData sends the first request with them.
 */
package com.cyrano.zgjsb.receiver;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleInfo;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleInfo;
import com.cyrano.zgjsb.bean.receiver.info.DynamicArticleInfo;
import com.cyrano.zgjsb.receiver.contract.ArticleReadContract;
import com.cyrano.zgjsb.receiver.presenter.ArticleReadPresenter;

/**
 * 推送文章打开
 */

public class ArticleReadActivity extends BaseActivity implements ArticleReadContract.View {
    /**
     * Hidden in initView and never shown again here.
     */
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.can_content_view)
    WebView mCanContentView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;


    protected Gson mGson;//Json解释器
    /**
     * Screen height in pixels, set in initData; the load callbacks read their own local copy
     * instead.
     */
    int height;
    /**
     * Passed to the presenter with the article id; it is 0 when the intent lacks the extra, and
     * JpushReceiver sends 2.
     */
    private int witch;
    private String mArticleId;
    private ArticleReadPresenter mArticleReadPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_read);
        ButterKnife.bind(this);
        getExtraFromIntent(getIntent());
        initView();
        initEvent();
        initData();
    }

    /**
     * A null intent leaves mArticleId null and witch 0, and the request is still sent with those
     * values.
     */
    private void getExtraFromIntent(Intent intent) {
        if (intent != null) {
            mArticleId = intent.getStringExtra("articleId");
            witch = intent.getIntExtra("witch", 0);
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        mTitle.setVisibility(View.INVISIBLE);
        WebSettings webSettings = mCanContentView.getSettings();

        // JavaScript must be on because each load callback runs loadData inside the page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        mCanContentView.setWebChromeClient(new WebChromeClient());
        // Placeholder client; each load callback replaces it with one that injects data on page
        // finish.
        mCanContentView.setWebViewClient(new WebViewClient());
    }

    private void initEvent() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mArticleReadPresenter.getDataFromNet(witch, mArticleId);
                // Hides the spinner at once instead of waiting for the presenter's reply.
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initData() {
        // Must exist before any load callback fires, since onPageFinished serializes with it.
        mGson = new GsonBuilder().disableHtmlEscaping().create();//禁止HTML转义
        height = getResources().getDisplayMetrics().heightPixels;
        mArticleReadPresenter = new ArticleReadPresenter(this);
        mArticleReadPresenter.getDataFromNet(witch, mArticleId);
    }

    @Override
    public void loadArticleInfo(final NewspaperArticleInfo articleInfo) {
        final int height = getResources().getDisplayMetrics().heightPixels;
        mCanContentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.e("\u52a0\u8f7darticleInfo");
                view.loadUrl("javascript:loadData(" + mGson.toJson(articleInfo) + ",1,16," + height + ")");

            }
        });
        mCanContentView.loadUrl("file:///android_asset/article.html");
    }

    @Override
    public void loadMagazineArticleInfo(final MagazineArticleInfo articleInfo) {
        final int height = getResources().getDisplayMetrics().heightPixels;
        mCanContentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.e("\u52a0\u8f7darticleInfo");
                view.loadUrl("javascript:loadData(" +  mGson.toJson(articleInfo) + ",1,16," + height + ")");

            }
        });
        mCanContentView.loadUrl("file:///android_asset/article.html");
    }

    @Override
    public void loadDynamicArticleInfo(final DynamicArticleInfo dynamicArticleInfo) {
        final int height = getResources().getDisplayMetrics().heightPixels;
        mCanContentView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.e("\u52a0\u8f7darticleInfo");
                view.loadUrl("javascript:loadData(" +  mGson.toJson(dynamicArticleInfo) + ",1,16," + height + ")");

            }
        });
        mCanContentView.loadUrl("file:///android_asset/article.html");
    }

    /**
     * Closes this screen first. If isRunningApp then finds no task owned entirely by this package,
     * it starts the launcher activity in a new or reset task, so the user does not leave the app.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
        if (!JpushReceiver.isRunningApp(this, getPackageName())) {
            System.out.println("\u63a8\u9001\u65f6app\u5df2\u9000");
            //如果app已退 重新启动应用
            Intent intent = getPackageManager()
                    .getLaunchIntentForPackage(getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
        }

    }
}
