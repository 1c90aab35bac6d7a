/*
 * Shows the user agreement web page, with a progress dialog while it loads. init sets the title,
 * wires the back button, starts loading the fixed address and installs a WebViewClient. That
 * client shows the dialog when a page starts, hides it when the page finishes, and hides it with a
 * toast when loading fails. The dialog is created on first use and reused after that.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;

public class AgreementWebviewActivity extends BaseActivity {

    @BindView(R.id.back_image)
    ImageView backImg;

    @BindView(R.id.title)
    TextView tvTitle;

    @BindView(R.id.webView)
    WebView webView;

    /**
     * The fixed address of the agreement page; no query or parameters are added to it.
     */
    private static final String USER_AGREEMENT_URL = "http://m.reader.example/feature/uesraccord";
    private Dialog mProgressDialog;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_webview);
        unbinder = ButterKnife.bind(this);
        init();
    }

    private void init(){

        tvTitle.setText("用户协议");
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView.loadUrl(USER_AGREEMENT_URL);
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                dismissDialog();
                Toast.makeText(AgreementWebviewActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showDialog(){
        if(mProgressDialog == null){
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.show();

    }

    public void dismissDialog(){
        // Does nothing when the dialog was never created or is not showing, so onDestroy can call
        // it without checks.
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is torn down, so the dialog is not left on a window that
        // is going away.
        dismissDialog();
        super.onDestroy();
        if(unbinder != null){
            unbinder.unbind();
        }
    }

}
