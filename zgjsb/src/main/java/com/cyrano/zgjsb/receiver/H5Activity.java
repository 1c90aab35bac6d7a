/*
 * Opens a pushed notification's link. The title and link come from intent extras. The attached
 * NotificationInfo, if there is one and it is unread, is marked read and saved through GreenDao,
 * and then the page loads in the web view. The back image first steps back through web history and
 * finishes the activity only when no history is left.
 */
package com.cyrano.zgjsb.receiver;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.person.info.NotificationInfo;
import com.cyrano.zgjsb.database.GreenDaoManager;

/**
 * 推送消息链接页面
 */
public class H5Activity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ButterKnife.bind(this);
        mTitle.setText(getIntent().getStringExtra("title"));
        NotificationInfo info = (NotificationInfo) getIntent().getSerializableExtra("info");
        // The info extra may be absent; the database write happens only for an item that is
        // present and still unread.
        if (info != null && !info.getRead()) {
            info.setRead(true);
            GreenDaoManager.getInstance().getSession().getNotificationInfoDao().update(info);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("link"));
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
