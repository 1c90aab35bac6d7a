/*
 * A dialog that shows the disclaimer page in a WebView above a form for name, ID number, phone and
 * address. The page URL comes from the app company info. On confirm, each field is trimmed and
 * checked in order, and the first empty one shows a toast and stops the submit. Only when all four
 * fields have text are they passed to the CommitListener, and then the dialog closes. The window
 * is sized in onStart to a fraction of the display.
 */
package com.cyrano.somnambulist.ui_custom.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseDialogFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

/**
 * WebView+ 表格输入
 */

public class DisclaimerDialogFragment extends BaseDialogFragment {


    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.et_input_name)
    EditText etInputName;
    @BindView(R.id.et_input_number)
    EditText etInputNumber;
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @BindView(R.id.et_address)
    EditText etInputAddress;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Optional: without it, a valid submit still closes the dialog but hands the values to no one.
     */
    private CommitListener commitListener;

    public DisclaimerDialogFragment setCommitListener(CommitListener commitListener) {
        this.commitListener = commitListener;
        return this;
    }

    @Override
    protected int getLayoutRes()  {
        return R.layout.fragment_disclaimer_dialog;
    }

    @Override
    protected boolean setBottom() {
        return false;
    }

    public static DisclaimerDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        DisclaimerDialogFragment fragment = new DisclaimerDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Gets the four values trimmed and non-empty; their format is not checked.
     */
    public interface CommitListener {
        void commitToServer(String userName, String number, String phone, String address);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Both the dialog and its window are checked before resizing, since either may be absent.
        if (getDialog() != null && getDialog().getWindow() != null) {
            resetWindow(getDialog().getWindow());
        }
    }


    private void resetWindow(Window window) {
        //设置 宽高
        int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.70);
        window.setLayout(dialogWidth, dialogHeight);


        //去除外部背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //允许窗口超出屏幕范围布局
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    protected void initView(View view) {
        initWebView();
        // The address is loaded as returned, with no check for null or emptiness.
        String webUrl = AppInfoManager.getAppCompanyInfo().getDisclaimer_clause();
        webContent.loadUrl(webUrl);
        tvSure.setOnClickListener(this::clickSureCommit);
    }

    private void initWebView() {
        WebSettings webSettings = webContent.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.SMALLER);
        //禁止缩放
        webSettings.setSupportZoom(false);
        //设置WebView 宽度自适应
        webSettings.setUseWideViewPort(true);
        //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);
        //设置支持的默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //内容调整到一列进行显示
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // A cached copy is used whenever one exists and the network only otherwise, so an updated
        // page may not show until the cache changes.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置WebViewClient
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

    }


    private void clickSureCommit(View view){
        FhfxUtil.preventQuickClicks(view);
        KeyboardUtils.hideSoftInput(view);
        // Fields are checked in on-screen order, name, ID, phone, address, and only for emptiness
        // after trimming.
        String userName = getInput(etInputName);
        if (TextUtils.isEmpty(userName)){
            ToastStaticUtils.showShortMessage("请输入姓名~");
            return;
        }
        String number = getInput(etInputNumber);
        if (TextUtils.isEmpty(number)){
            ToastStaticUtils.showShortMessage("请输入身份证号码~");
            return;
        }
        String phone = getInput(etInputPhone);
        if (TextUtils.isEmpty(phone)){
            ToastStaticUtils.showShortMessage("请输入电话号码~");
            return;
        }
        String address = getInput(etInputAddress);
        if (TextUtils.isEmpty(address)){
            ToastStaticUtils.showShortMessage("请输入详细联系地址~");
            return;
        }
        // A null listener skips the callback but still falls through to dismiss.
        if (commitListener != null){
            commitListener.commitToServer(userName,number,phone,address);
        }
        dismiss();
    }

    /**
     * Never returns null: a missing view or missing text gives an empty string.
     */
    private String getInput(EditText editText){
        String input = "";
        if (editText != null && editText.getText() != null) {
            input = editText.getText().toString().trim();
        }
        return  input;
    }
}
