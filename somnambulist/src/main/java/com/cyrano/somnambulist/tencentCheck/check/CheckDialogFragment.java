/*
 * Shows a dialog whose WebView runs the check page with JavaScript enabled and an object exposed
 * to it under the name android. The page's getData call passes its result string to the success
 * listener unchanged, on the main thread, and only if a listener was set. The WebView is destroyed
 * together with the dialog's view.
 */
package com.cyrano.somnambulist.tencentCheck.check;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;

/**
 * 验证码弹框：WebView打开应用配置里的验证地址，页面通过JavaScript接口android.getData(json)交回验证结果
 */
public class CheckDialogFragment extends BaseDialogFragment {

    private CheckSuccessListener mSuccessListener;
    private WebView mWebView;

    public static CheckDialogFragment newInstance() {
        return new CheckDialogFragment();
    }

    /**
     * Returns this so the call can be chained after newInstance. The listener is read only when
     * the page reports a result, so it can be set before or after the view is built.
     */
    public CheckDialogFragment setSuccessListener(CheckSuccessListener listener) {
        mSuccessListener = listener;
        return this;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initView(View view) {
        mWebView = view.findViewById(R.id.web_check);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(new CheckJavaScript(), "android");
        mWebView.loadUrl(AppInfoManager.getCheckH5Url());
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_tencent_check;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    private class CheckJavaScript {
        @JavascriptInterface
        public void getData(final String result) {
            // JavaScript interface methods run on a WebView background thread, so the listener
            // call is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mSuccessListener != null) {
                        mSuccessListener.checkSuccess(result);
                    }
                }
            });
        }
    }
}
