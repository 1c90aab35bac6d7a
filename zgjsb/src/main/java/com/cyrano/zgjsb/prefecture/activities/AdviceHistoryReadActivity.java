/*
 * Shows one article from the history list inside a WebView page that ships in the app's assets,
 * with its review status and a reply panel below it. onCreate reads the reading mode and text size
 * from SettingsSharedPreferences, loads the asset page, then asks AdviceHistoryReadPresenter for
 * the article whose id came from the intent. updateContent passes the article to the page's
 * loadData script as JSON. updateReplyContent sets the status from the intent's status string and
 * then reveals the reply.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.prefecture.PrefectureReadResponse;
import com.cyrano.zgjsb.bean.read.other.MagazineDateInfo;
import com.cyrano.zgjsb.prefecture.contract.AdviceHistoryReadActivityContract;
import com.cyrano.zgjsb.prefecture.presenter.AdviceHistoryReadPresenter;
import com.cyrano.zgjsb.utils.FhfxUtil;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;

import org.jsoup.Jsoup;

/**
 * 稿件收投稿 历史收投稿列表的item点击后 阅读页面
 */

public class AdviceHistoryReadActivity extends BaseActivity implements AdviceHistoryReadActivityContract.View {

    @BindView(R.id.back_image)
    ImageView backImg;

    @BindView(R.id.webView_content)
    WebView webView;

    @BindView(R.id.lay_reply)
    ConstraintLayout layReply;

    @BindView(R.id.img_status)
    ImageView imgStatus;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_reply_content)
    TextView replyContent;

    private SettingsSharedPreferences settings;
    /**
     * Read once at start, so a settings change made while this screen is open does not reach the
     * page.
     */
    private int visualModel, fontSize;
    /**
     * Both come from the intent extras set by AdviceHistoryActivity; setStatus matches status
     * against its string codes.
     */
    private String articleId, status;
    private int index;
    private AdviceHistoryReadPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_history_read);
        ButterKnife.bind(this);
        initializeView();
        initWebView();
        initEvent();
        initData();
    }

    private void initializeView() {
        settings = new SettingsSharedPreferences(this);
        visualModel = settings.getBackgroundReadMode();
        fontSize = settings.getTextSize();
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript has to be on because the content goes in by calling the page's loadData
        // function through a javascript: URL.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // The asset page is requested before any data exists; updateContent expects loadData to be
        // defined by the time the presenter answers.
        webView.loadUrl("file:///android_asset/article_history.html");
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient());
    }

    private void initEvent() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        articleId = getIntent().getStringExtra("articleId");
        status = getIntent().getStringExtra("status");
        presenter = new AdviceHistoryReadPresenter(this);
        // The id goes to the presenter as read, including null when the extra is absent.
        presenter.getAdviceDetail(articleId);
    }

    @Override
    public void updateContent(PrefectureReadResponse.ResultBean.NewspaperNewsArticleInfoBean articleInfo) {
        if (isFinishing()) return;
        // The screen height in pixels goes to the page together with the two settings.
        int height = getResources().getDisplayMetrics().heightPixels;
        // Builds a call of the form loadData(json, mode, size, height, 1). The Gson output is
        // inlined as a JavaScript object literal, so the HTML strings from getContent travel
        // inside it as escaped string values.
        webView.loadUrl("javascript:loadData(" + new Gson().toJson(getDataInfo(articleInfo)) + "," + visualModel + "," + fontSize + "," + height + "," + 1 + ")");
        index = 1;
    }

    @Override
    public void getDataError(String errorMsg) {
        if (!isFinishing())
            FhfxUtil.showToastShort(errorMsg);
    }

    @Override
    public void updateReplyContent(final String reply) {
        if (isFinishing()) return;
        // The status label is set at once; the reply panel appears 500 ms later.
        setStatus(status);
        layReply.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The text is set only while the panel is still hidden. A second reply that
                // arrives after the panel is visible therefore leaves the first text in place.
                if (layReply != null && layReply.getVisibility() == View.GONE) {
                    replyContent.setText(reply);
                }
                layReply.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    /**
     * Title, intro title and content pass through getContent; author, id and time are copied as
     * given.
     */
    private MagazineDateInfo getDataInfo(PrefectureReadResponse.ResultBean.NewspaperNewsArticleInfoBean articleInfo) {
        MagazineDateInfo dateInfo = new MagazineDateInfo();
        dateInfo.setContent(getContent(articleInfo.getContent()));
        dateInfo.setTitle(getContent(articleInfo.getTitle()));
        dateInfo.setAuthor(articleInfo.getAuthor());
        dateInfo.setArticle_id(articleInfo.getArticle_id());
        dateInfo.setIntrotitle(getContent(articleInfo.getIntrotitle()));
        dateInfo.setTime(articleInfo.getAdd_time());
        return dateInfo;
    }

    protected String getContent(String content) {
        // Jsoup parses the fragment into a whole document and returns its body element as HTML, so
        // the result is wrapped in a body tag; for example, <p>a becomes a body element holding
        // <p>a</p>. A null or empty input gives an empty string.
        return TextUtils.isEmpty(content) ? "" : Jsoup.parse(content).body().toString();
    }

    /**
     * 设置投稿收稿结果信息
     *
     * @param isVerify
     */
    private void setStatus(String isVerify) {
        // A code other than "0", "1" or "2" leaves the icon and label as the layout defines them.
        switch (isVerify) {
            case "0":
                imgStatus.setImageResource(R.drawable.icon_is_ing);
                tvStatus.setText("审核中");
                break;
            case "1":
                imgStatus.setImageResource(R.drawable.icon_is_have);
                tvStatus.setText("已采纳");
                break;
            case "2":
                imgStatus.setImageResource(R.drawable.icon_is_no);
                tvStatus.setText("未采纳");
                break;
        }
    }
}
