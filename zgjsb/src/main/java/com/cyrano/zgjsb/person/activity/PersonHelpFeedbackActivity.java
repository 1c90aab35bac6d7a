/*
 * Shows the help page in an X5 WebView with JavaScript enabled and hides the page's own header
 * after each load. The title's right button opens PersonSuggestActivity. The back key first steps
 * back through the web history and only leaves the activity when there is no page left to go back
 * to.
 */
package com.cyrano.zgjsb.person.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;

/**
 * 个人设置页面帮助与反馈
 */

public class PersonHelpFeedbackActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_right_edit)
    TextView mTitleRightEdit;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_help_feedback);
        ButterKnife.bind(this);
        initializeView();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_help_feedback);
        mTitleRightEdit.setText(R.string.title_suggest);
        setUpWebView();
    }

    private void setUpWebView() {
        //加载HTML
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Runs after every page load, including back navigation, and uses injected JavaScript to
        // hide the first element with class common-header. This depends on JavaScript having been
        // enabled just above.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mWebView.loadUrl("javascript:" + "document.getElementsByClassName('common-header')[0].style.display='none'");
                super.onPageFinished(view, url);
            }
        });
        mWebView.loadUrl("http://m.portal.example/feature/help");
    }

    @OnClick({R.id.back_image, R.id.title_right_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.title_right_edit:
                ActivityUtils.startActivity(PersonSuggestActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 监听键盘事件,使用后退键时,页面返回
     *
     * @param keyCode each key code represents a particular physical or virtual key
     * @param event   an event occurs
     * @return true if the web page went back, otherwise super.onKeyDown(keyCode, event)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press is consumed by the WebView while it has history; otherwise it falls through
        // to the normal activity handling, which closes the page.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
