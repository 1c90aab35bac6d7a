/*
 * Shows a web page about a free subscription offer, with a button that opens the order detail
 * screen once the user passes a login check. The page URL comes from the host activity's intent
 * under PrefectSortsActivity.MODULE_URL, and nothing loads when it is missing or empty.
 * onBackPressed lets the host step back through the page history first, and onDestroyView destroys
 * the WebView.
 */
package com.cyrano.somnambulist.ui.fragment.prefecture;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseFragment;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.ui.activity.PrefectSortsActivity;
import com.cyrano.somnambulist.ui.activity.prefecture.OrderDetailActivity;

/**
 * 免费订阅活动：网页介绍活动，登录后可领取；返回键先后退网页
 */
public class SubscribeFreeFragment extends BaseFragment {

    /**
     * Argument key for the activity type sent to the order screen; a missing key or missing
     * arguments fall back to 1.
     */
    protected static final String ARG_TYPE = "type";

    private WebView webSubscribe;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe_free;
    }

    @Override
    protected void initView() {
        View view = getView();
        webSubscribe = view.findViewById(R.id.web_subscribe);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to a browser.
        webSubscribe.setWebViewClient(new WebViewClient());
        String url = getActivity() == null ? null : getActivity().getIntent().getStringExtra(PrefectSortsActivity.MODULE_URL);
        if (!TextUtils.isEmpty(url)) {
            webSubscribe.loadUrl(url);
        }
        view.findViewById(R.id.btn_get_free).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues only when judgeLogin returns true.
                if (AppInfoManager.judgeLogin(getChildFragmentManager(), getContext())) {
                    int type = getArguments() == null ? 1 : getArguments().getInt(ARG_TYPE, 1);
                    // The type goes out as a string extra "act_id"; for example, the default type
                    // 1 becomes "1".
                    startActivity(new Intent(getContext(), OrderDetailActivity.class).putExtra("act_id", String.valueOf(type)));
                }
            }
        });
    }

    /**
     * Not an override, so the host has to call it. It returns true when the back press moved the
     * page back one step, and false when the host should handle it.
     */
    public boolean onBackPressed() {
        if (webSubscribe != null && webSubscribe.canGoBack()) {
            webSubscribe.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (webSubscribe != null) {
            // Destroying and then nulling the field makes any later onBackPressed call return
            // false instead of using a destroyed WebView.
            webSubscribe.destroy();
            webSubscribe = null;
        }
        super.onDestroyView();
    }
}
