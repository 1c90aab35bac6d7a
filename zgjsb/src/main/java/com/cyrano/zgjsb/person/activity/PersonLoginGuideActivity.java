/*
 * Shows the entry screen for the personal area, whose four buttons either open phone login, open
 * phone registration, or show a short notice and close. Every branch of the click handler calls
 * finish(), so this screen leaves the back stack once a choice is made. A WeChat sign-in flow is
 * also held here: WeChatLogin checks that the app is installed, lazily builds the progress dialog,
 * and asks the UMeng share API for the user's platform info, which reports back through
 * logListener. onActivityResult forwards results to UMShareAPI so that flow can complete when the
 * WeChat app returns.
 */
package com.cyrano.zgjsb.person.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PersonLoginGuideActivity extends BaseActivity {

    private final String TAG = "WeiXinLogin";
    /**
     * Built lazily the first time WeChatLogin runs and reused afterwards; the listener below shows
     * it on start and hides it on every outcome.
     */
    private ProgressDialog progressDialog;
    /**
     * Callbacks for the platform-info request; each outcome closes the dialog opened in onStart,
     * so a new outcome branch needs the same safeCloseDialog call.
     */
    private UMAuthListener logListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(progressDialog);
            Log.d(TAG, "onStart: --------------");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(progressDialog);
            Log.d(TAG, "onComplete: --------------");
            // A null or empty result is skipped; otherwise each returned key is written to the
            // debug log.
            if (data != null && data.size() != 0) {
                Set<Map.Entry<String, String>> entrySet = data.entrySet();
                for (Iterator<Map.Entry<String, String>> iterator = entrySet.iterator(); iterator.hasNext(); ) {
                    Map.Entry<String, String> stringEntry = iterator.next();
                    // only the keys are logged, the values may hold access tokens
                    Log.d(TAG, "onComplete: ---- " + stringEntry.getKey());
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(progressDialog);
            Log.d(TAG, "onError: --------------" + t.toString() + "  " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(progressDialog);
            Log.d(TAG, "onCancel: --------------");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_login_guide);
        ButterKnife.bind(this);
        initializeView();
    }

    private void initializeView() {

    }


    /**
     * ButterKnife routes all four button ids to this handler by view id; a new button needs both
     * its id in the annotation and a matching case, or its click does nothing.
     */
    @OnClick({R.id.login_weChat, R.id.login_phone, R.id.register_phone, R.id.just_browse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.just_browse:
                Toast.makeText(this, "敬请期待...", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case R.id.login_weChat:
                Toast.makeText(this, "敬请期待...", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case R.id.login_phone:
                ActivityUtils.startActivity(PersonLoginActivity.class);
                finish();
                break;
            case R.id.register_phone:
                ActivityUtils.startActivity(PersonRegisterActivity.class);
                finish();
                break;
        }
    }

    private void WeChatLogin() {
        // The install check comes first, so a missing WeChat app gives a toast instead of starting
        // the auth request.
        if (App.getUmShareAPI().isInstall(this, SHARE_MEDIA.WEIXIN)) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            App.getUmShareAPI().getPlatformInfo(this, SHARE_MEDIA.WEIXIN, logListener);

        } else {
            Toast.makeText(PersonLoginGuideActivity.this, "您未安装微信应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the UMeng SDK so it can deliver the WeChat sign-in outcome to
        // logListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
