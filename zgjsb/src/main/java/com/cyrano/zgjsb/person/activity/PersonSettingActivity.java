/*
 * Shows the settings screen: the app's version name, the size of cached data, and an on/off
 * setting stored through SettingsSharedPreferences as get2G_3G_4G. Every click goes through
 * onViewClicked to address management, cache clearing, that toggle or logout. The toggle's value
 * lives only in the preferences; the icon is drawn from it on create and again after each flip.
 * mCacheUtils is created in initData and reused by cleanCache, so initData must have run before
 * any cache click.
 */
package com.cyrano.zgjsb.person.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.find.view.FindMessageDialog;
import com.cyrano.zgjsb.utils.CacheUtils;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;

import java.text.DecimalFormat;

public class PersonSettingActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.address_layout)
    LinearLayout mAddressLayout;
    @BindView(R.id.cache_layout)
    LinearLayout mCacheLayout;
    @BindView(R.id.cache_size)
    TextView mCacheSize;
    @BindView(R.id.play_download_image)
    ImageView mPlayDownloadStatus;
    @BindView(R.id.item_jump)
    ImageView mItemJump;
    @BindView(R.id.play_download_layout)
    LinearLayout mPlayDownloadLayout;
    @BindView(R.id.version)
    TextView mVersion;
    @BindView(R.id.login_out)
    TextView mLoginOut;
    /**
     * Created in initData; cleanCache's confirm callback depends on it being set.
     */
    private CacheUtils mCacheUtils; //清除缓存
    private SettingsSharedPreferences mSettingsSharedPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_setting);
        ButterKnife.bind(this);

        initializeView();
        initData();
    }

    private void initializeView() {
        mTitle.setText(R.string.title_settings);
        // Reads the version name from this package's own PackageInfo. A NameNotFoundException is
        // only logged, leaving mVersion with whatever text the layout gives it.
        PackageManager packageManager = App.getContext().getPackageManager();
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(App.getContext().getPackageName(), 0);
            int versionCode = packInfo.versionCode;
            String versionName = packInfo.versionName;
            mVersion.setText(getString(R.string.version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        mSettingsSharedPreferences = new SettingsSharedPreferences(PersonSettingActivity.this);
        // The icon reflects the saved preference value, which starts whatever
        // SettingsSharedPreferences returns by default.
        boolean play_download = mSettingsSharedPreferences.get2G_3G_4G();
        mPlayDownloadStatus.setImageResource(play_download ? R.drawable.person_item_on : R.drawable.person_item_off);
    }

    private void initData() {
        mCacheUtils = new CacheUtils(this);
        float cacheSize = mCacheUtils.getCacheSize();
        // The pattern groups thousands and keeps at most two decimals without trailing zeros; for
        // example 1234.5 shows as "1,234.5" and 0 shows as "0".
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###.##");
        mCacheSize.setText(getString(R.string.person_cache_size, decimalFormat.format(cacheSize)));
    }

    @OnClick({R.id.back_image, R.id.address_layout, R.id.login_out, R.id.cache_layout, R.id.play_download_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.address_layout:
                ActivityUtils.startActivity(PersonAddressManagerActivity.class);
                break;

            case R.id.cache_layout:
                cleanCache();
                break;

            case R.id.play_download_layout:
                changePlayDownloadStatus();
                break;

            case R.id.login_out:
                loginOut();
                break;

            default:
                break;
        }
    }

    private void changePlayDownloadStatus() {
        // Reads the saved value rather than a field, so the icon and the preference cannot drift
        // apart; a stored true is saved as false and shows the off icon.
        boolean data = !mSettingsSharedPreferences.get2G_3G_4G();
        mSettingsSharedPreferences.save2G_3G_4G(data);
        mPlayDownloadStatus.setImageResource(data ? R.drawable.person_item_on : R.drawable.person_item_off);
    }

    /**
     * Clears the same session data as the LoadingOutTime handlers in the reset-password and
     * subscription screens, then closes this screen.
     */
    private void loginOut() {
        PersonUtil.setMemberInfo(null);
        PersonUtil.setValidateInfo(null);

        PersonSharedPreferences sharedPreferences = new PersonSharedPreferences(App.getContext());
        sharedPreferences.saveLoginState(false);
        sharedPreferences.cleanUserInfo();

        finish();
    }

    private void cleanCache() {
        // Nothing is cleared when the entry is tapped; clearing happens only in the dialog's
        // confirm callback below.
        final FindMessageDialog dialog = FindMessageDialog.getInstance("是否清空所有缓存？", "是");
        dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
        dialog.setOnEnsureButtonClickListener(new FindMessageDialog.OnEnsureButtonClickListener() {
            @Override
            public void ensureButtonClick() {
                dialog.dismiss();
                boolean isFlag = mCacheUtils.clearCache();
                // The size label and success toast update only when clearCache returns true. On
                // false, no message appears and the old size stays on screen.
                if (isFlag) {
                    float cacheSize = mCacheUtils.getCacheSize();
                    DecimalFormat decimalFormat = new DecimalFormat("###,###,###.##");
                    mCacheSize.setText(getString(R.string.person_cache_size, decimalFormat.format(cacheSize)));
                    Toast.makeText(PersonSettingActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
