/*
 * When a page finishes loading, remeasures the WebView with unspecified specs and requests layout,
 * so it is sized again after the content arrives.
 */
package com.cyrano.somnambulist.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面加载完成后重新测量WebView高度
 */
public class ResetMeasureWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.measure(0, 0);
        view.requestLayout();
    }
}
