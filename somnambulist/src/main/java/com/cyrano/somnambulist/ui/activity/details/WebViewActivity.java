/*
 * Shows a web page passed in through the EXTRA_URL and EXTRA_TITLE extras, with a back button that
 * closes the screen. initData sets the title if one was given and normalises the URL. It closes
 * the screen when the URL is empty. initView configures the WebView, start() loads the URL, and
 * onDestroy clears history and cache.
 */
package com.cyrano.somnambulist.ui.activity.details;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;

public class WebViewActivity extends BaseActivity {
    /**
     * Callers put the address under this key; an empty or missing value makes the screen finish at
     * once.
     */
    public static final String EXTRA_URL = "theWebUrl";
    public static final String EXTRA_TITLE = "theWebTitle";
    private String webUrl = null;

    @Override
    protected int getResId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        String webTitle = getIntent().getStringExtra(EXTRA_TITLE);
        // The title is optional, and the null check skips it if the view is not bound yet.
        if (!TextUtils.isEmpty(webTitle) && tvTitle != null) {
            tvTitle.setText(webTitle);
        }

        webUrl = getIntent().getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(webUrl)) {
            //当webUrl为空时关闭页面
            LogUtils.e(">>> WebViewActivity: webUrl is null");
            finish();
            return;
        } else if (!(webUrl.startsWith("http://") || webUrl.startsWith("https://"))){
            webUrl = "http://" + webUrl;
        }
        LogUtils.e(">>> WebViewActivity：加载广告信息" + webUrl);
    }

    @Override
    protected void initView() {
        WebSettings mWebSettings = webContent.getSettings();
        // 设置不支持缩放
        mWebSettings.setSupportZoom(false);
        // 将图片调整到适合WebView的大小
        mWebSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        mWebSettings.setLoadWithOverviewMode(true);
        // 设置编码格式
        mWebSettings.setDefaultTextEncodingName("utf-8");
        mWebSettings.setLoadsImagesAutomatically(true);
        // 支持javascript
        mWebSettings.setJavaScriptEnabled(true);
        // 允许JS自动打开新窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 提高渲染的优先级
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 修改排版方式
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Cached copies are used whenever present, even if stale, and the network is used only on
        // a miss.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView follow every link itself, inside this activity.
                return false;
            }
        });
    }

    @Override
    public void start() {
        // Loads the address as normalised in initData.
        webContent.loadUrl(webUrl);
    }

    @Override
    protected void initListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.this.finish();
            }
        });
    }

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_content)
    WebView webContent;

    @Override
    protected void onDestroy() {
        if (webContent != null) {
            webContent.clearHistory();
            // Passing true also deletes the cache files on disk, not only the in-memory cache; the
            // field is then nulled so the check above skips a second pass.
            webContent.clearCache(true);
            if (webContent.getParent() instanceof ViewGroup) {
                ((ViewGroup) webContent.getParent()).removeView(webContent);
            }
            webContent.destroy();
            webContent = null;
        }
        super.onDestroy();
    }
}
