/*
 * Displays the user agreement page in a WebView. initData reads the URL from the company info,
 * initView sets up the WebView and loads it, and pull-to-refresh reloads the same URL.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.AppInfoManager;

/**
 * 个人 -- 用户协议
 */
public class PersonUserAgreementActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private String mUserAgreementUrl;

    @Override
    protected int getResId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void start() {

    }

    @Override
    protected void initData() {
        // initView and the refresh listener both load this value.
        mUserAgreementUrl = AppInfoManager.getAppCompanyInfo().getUser_agreement();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        mTitle.setText("用户协议");
        // Only pull-to-refresh is used on this screen.
        mRefreshLayout.setEnableLoadMore(false);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed content mode was added in API 21; this setting allows both secure and
            // non-secure subresources on the page.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.setClickable(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (!request.isForMainFrame()) {
                    return;
                }
                // On a main-frame load error the page is replaced by an empty document and a
                // network hint is shown.
                view.loadData("", "text/html", "UTF-8");
                ToastUtils.showShort("请检查网络连接");
            }
        });

        mWebView.loadUrl(mUserAgreementUrl);
    }

    @Override
    protected void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mWebView.loadUrl(mUserAgreementUrl);
                // The refresh animation ends right after loadUrl is called, without waiting for
                // the page to finish.
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}
