/*
 * Shows the voting page inside an embedded Tencent SDK WebView, with a close button and back-key
 * navigation through the page's history. onCreate reads the device identifier and then runs init,
 * which wires up the WebView, its clients and a JavaScript bridge. Each time the screen returns to
 * the front, onResume loads the vote login page with the current user id appended. The page calls
 * back into WebAppInterface, which opens the login guide screen or passes share details on to
 * share. isAppInstalled checks the installed package list for the Weibo client.
 */
package com.cyrano.zgjsb.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.person.activity.PersonLoginGuideActivity;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票界面
 * 采用内嵌网页形式
 */

public class VoteActivity extends BaseActivity {

    private ImageView img_close;
    private TextView textView1;
    private WebView webview_help;
    /**
     * Package name passed to isAppInstalled to detect the Weibo client.
     */
    private String sina = "com.sina.weibo";//微博包名
    /**
     * Static, so every instance shares it and each onCreate overwrites it; it stays null when
     * reading the identifier is refused.
     */
    private static String imei;//手机唯一标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, as Android requires for window features; init also
        // needs the layout inflated before its findViewById calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_vote);
        TelephonyManager tm = (TelephonyManager) this
                .getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId throws SecurityException when the phone-state permission is missing, so the
        // catch leaves imei null instead of crashing the screen.
        try {
            imei = tm.getDeviceId();
        } catch (SecurityException e) {
            imei = null;
        }
        init();
        textView1 =(TextView)findViewById(R.id.textView1);
    }
    @Override
    protected void onResume() {
        super.onResume();
        //需要追加user_id
        String user_id="";
        // A null id becomes an empty value, so the query string ends in user_id= with nothing
        // after it.
        if(PersonUtil.getCurrentUserId()!=null){
            user_id = PersonUtil.getCurrentUserId();
        }
        System.out.println("user_id----->>"+user_id);
        // Loading here rather than in onCreate means that coming back from the login guide reloads
        // the page with whatever id PersonUtil reports at that moment.
        webview_help.loadUrl("https://vote.example/login.php?user_id="+user_id);
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setLayerType(WebView web) {
        int sdkInt = Build.VERSION.SDK_INT;
        // View.setLayerType exists only from API 11, hence the check; from then on the WebView
        // renders in software.
        if (sdkInt >= 11) {
            web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void init() {

        webview_help = (WebView) this.findViewById(R.id.webview_help);
        img_close = (ImageView) this.findViewById(R.id.img_close);

        WebSettings webSettings = webview_help.getSettings();// 支持对JavaScript的调用
        // The bridge added at the end of init only works because JavaScript is enabled here.
        webSettings.setJavaScriptEnabled(true);
        img_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webview_help.setWebViewClient(new MyWebViewClient());
        webview_help.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        // Page scripts reach WebAppInterface through the global object named get, for example
        // get.toLogin().
        webview_help.addJavascriptInterface(new WebAppInterface(VoteActivity.this), "get");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history, and only when there is no earlier page
        // does the default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview_help.canGoBack()) {
            webview_help.goBack();
            /**
             * 虚拟返回键返回当前页面优先返回之前页面 返回true代表优先处理
             */
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Logs each navigation and keeps the default decision on how the URL is handled.
            System.out.println("----url--" + url);
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    // 供网页JS调用的接口
    public class WebAppInterface {
        /**
         * Set from VoteActivity.this in init, so context.startActivity launches from this
         * activity.
         */
        private Context context;

        /**
         * Instantiate the interface and set the context
         */
        public WebAppInterface(Context c) {
            context = c;
        }

        /**
         * 打开登录页
         */
        @JavascriptInterface
        public void toLogin() {
            // Uses the outer activity directly, while logining reaches the same login guide screen
            // through context.
            Intent mIntent=new Intent(VoteActivity.this, PersonLoginGuideActivity.class);
            startActivity(mIntent);
        }

        @JavascriptInterface
        public void info(String msg) {
            System.out.println("------->>>msg:" + msg);
        }


        @JavascriptInterface
        public void param(String name, String image, final String url,
                          String description) {
            System.out.println("------->>>name:" + name + "  image" + image
                    + "   url" + url + "   description" + description);
            // isAppInstalled rescans the whole installed package list on every call, so this log
            // line and the check below each cost a full scan.
            System.out.println("======sssss=" + isAppInstalled(context, sina));
            share(name, image, url, description);
            if (isAppInstalled(context, sina)) {
                /**
                 * 判断是否安装微博
                 *
                 */
            }
        }

        @JavascriptInterface
        public void logining(String username) {
            System.out.println("走登录回调了");
            Intent intent=new Intent();
            intent.setClass(context,PersonLoginGuideActivity.class);
            context.startActivity(intent);

        }


    }

    public void share(String name, final String image, final String url, String description) {

    }

    public void load_memberuserlogin(String user_name, final String password) {

    }


    private void getModuleAppConfig() {

    }


    private static void shsave(String password) {

    }


    private boolean isAppInstalled(Context context, String packagename) {
        // Flag 0 requests only basic package info; the names are copied into a list and matched
        // exactly, so the name passed in must equal an installed package name in full.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        // A null list leaves pName empty, so the method returns false instead of throwing.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packagename);
    }

}
