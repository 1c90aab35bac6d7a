/*
 * Shows a page whose address comes from the "html_URL" extra, and can open a bottom sheet of share
 * targets. initData reads the URL, and initView then uses it as the title text and loads it into
 * the smtt WebView. Every link followed inside the page loads in this same view. The screen size
 * captured in initView later sizes the share popup. setShareData fills the list that popup shows,
 * and showPopWindowBackground dims and restores the window around it. onDestroy empties, detaches
 * and destroys the WebView.
 */
package com.cyrano.somnambulist.ui.activity.details;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.ArticleBean;
import com.cyrano.somnambulist.ui.adapter.newspaper.ArticleShareAdapter;
import com.cyrano.somnambulist.utils.CustomHorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class QRCodeWebActivity extends BaseActivity {

    @BindView(R.id.qrCodeWebView)
    WebView mQrCodeWebView;
    @BindView(R.id.qrCodeWebClose)
    LinearLayout mQrCodeWebClose;
    @BindView(R.id.qrCodeWebTitle)
    TextView mQrCodeWebTitle;
    @BindView(R.id.qrCodeWebShare)
    LinearLayout mQrCodeWebShare;
    /**
     * Set only by initData; it holds null if the extra is missing.
     */
    String URL;
    List<ArticleBean> Sharedatalist;
    /**
     * Captured in initView; the share popup takes its full width and a quarter of its height from
     * these values.
     */
    int width_window;
    int height_window;

    /**
     * Assigned when the share popup is built; the close button's listener reads it later, on
     * click.
     */
    private PopupWindow mPopWindow;
    @Override
    protected int getResId() {
        return R.layout.activity_qrcode_web;
    }

    @Override
    protected void initData() {
        // initView reads this value for both the title and loadUrl, so it must be set before
        // initView runs.
        URL = getIntent().getStringExtra("html_URL");
    }

    @Override
    protected void initView() {
        // These are pixel sizes of the default display, e.g. 1080 by 1920, read once here and
        // reused by the popup.
        width_window = getWindowManager().getDefaultDisplay().getWidth();
        height_window = getWindowManager().getDefaultDisplay().getHeight();
        mQrCodeWebClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QRCodeWebActivity.this.finish();
            }
        });
        // The title bar shows the raw address rather than the page's own title.
        mQrCodeWebTitle.setText(URL);
        mQrCodeWebShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mQrCodeWebView.loadUrl(URL);
        WebSettings webSettings = mQrCodeWebView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        //允许JS自动打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不允许访问文件数据
        webSettings.setAllowFileAccess(false);
        //自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        //支持多窗口
        webSettings.setSupportMultipleWindows(true);
        //本地缓存API启用
        webSettings.setAppCacheEnabled(true);
        //启用本地DOM存储API
        webSettings.setDomStorageEnabled(true);
        //启用基于定位的API
        webSettings.setGeolocationEnabled(true);
        //本地缓存API容量最大值
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        //设置插件可用
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mQrCodeWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL into the same view keeps every navigation
                // inside this activity instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void start() {

    }

    @Override
    protected void onDestroy() {
        // The null check guards against a second teardown, since the field is nulled at the end of
        // this block.
        if (mQrCodeWebView != null) {
            mQrCodeWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            // The page is blanked and the history cleared, then the view is taken out of its
            // parent so the layout no longer holds it when destroy() runs.
            mQrCodeWebView.clearHistory();

            ((ViewGroup) mQrCodeWebView.getParent()).removeView(mQrCodeWebView);
            mQrCodeWebView.destroy();
            mQrCodeWebView = null;
        }
        super.onDestroy();
    }

    /**
     * 设置状态栏icon黑色（白色）样式
     *
     */
    public void changStatusIconCollor(boolean setDecor) {
        // The light-status-bar flag exists only from API 23 on, so older devices are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (setDecor) {
                    // Setting the flag gives dark status bar icons (setDecor true), and clearing
                    // it gives light ones; OR and AND-NOT keep every other visibility flag as it
                    // was.
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 背景变暗
     * @param bgcolor true 变暗 false 变亮
     */
    private void showPopWindowBackground(boolean bgcolor){
        WindowManager.LayoutParams lp  = getWindow().getAttributes();
        // The alpha applies to the whole activity window: true gives 0.4, so the page shows
        // through at 40 percent, and false restores full opacity.
        lp.alpha = bgcolor? 0.4f:1f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /****
     * 给分享listview赋值
     */
    public void setShareData(){
        // A new list is built on every call, so reopening the popup shows five entries instead of
        // adding five more each time.
        Sharedatalist = new ArrayList<>();

        // Indexes 0 to 4 map one-to-one to the five share labels, and the order here is the order
        // shown in the horizontal list.
        for (int i = 0;i<5;i++){

            ArticleBean bean = new ArticleBean();


            switch (i){
                case 0:
                    bean.setShareText("QQ");

                    break;
                case 1:
                    bean.setShareText("微信");

                    break;
                case 2:
                    bean.setShareText("微博");

                    break;
                case 3:
                    bean.setShareText("QQ空间");

                    break;
                case 4:
                    bean.setShareText("朋友圈");

                    break;
            }
            Sharedatalist.add(bean);

        }
    }

    /**
     * Builds and shows the share sheet at the bottom of the screen, with the activity dimmed
     * behind it while it is open.
     */
    @SuppressLint("WrongConstant")
    private void showCommentPopupWindowStare() {
        //背景变暗
        showPopWindowBackground(true);

        LinearLayout popWindow_layout;
        LayoutInflater mLayoutInflater = LayoutInflater.from(QRCodeWebActivity.this);
        // The layout is inflated with no parent, and the PopupWindow below supplies its size.
        View view = mLayoutInflater.inflate(R.layout.layout_article_details_bottom_share, null);
        //分享赋值
        setShareData();

        // Both the close button and the horizontal list must exist in
        // layout_article_details_bottom_share, or the casts and calls below fail.
        popWindow_layout = (LinearLayout) view.findViewById(R.id.share_closebtn);
        CustomHorizontalListView horizontalListView = (CustomHorizontalListView) view.findViewById(R.id.Horizontallistview);
        //填充adapter
        ArticleShareAdapter studyAdapter = new ArticleShareAdapter(this, Sharedatalist);

        horizontalListView.setAdapter(studyAdapter);
        studyAdapter.notifyDataSetChanged();

        // mPopWindow is still unset at this point, but it is assigned before the sheet is shown,
        // so a click always finds it.
        popWindow_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        // Full screen width and 25 percent of the height, e.g. 1920 × 0.25 = 480 pixels; the cast
        // truncates any fraction. The true argument makes the popup focusable.
        mPopWindow = new PopupWindow(view, width_window, (int) (height_window*0.25), true);
        mPopWindow.setBackgroundDrawable(new PaintDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setAnimationStyle(R.style.Popupwindow);
        // With outside touch enabled, a tap outside the sheet dismisses it, which also fires the
        // dismiss listener below.
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setContentView(view);
        mPopWindow.setBackgroundDrawable(new ColorDrawable());
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Every way of closing the sheet ends here, so the window always goes back to full
                // opacity.
                showPopWindowBackground(false);
            }
        });
        //设置布局在底部显示
        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }
}
