/*
 * Hosts the app's main screen. Six fragments share one container: five are reached from the bottom
 * navigation bar, and a sixth newspaper page is opened by intent or by other code, with back
 * handling that returns to the last tab. setUpFragments must fill mFragments before initListener
 * casts its sixth entry, and start must create the presenter before a tab tap uses it. Presenter
 * callbacks store the server's version name and download link. updateApp compares that version
 * with the installed one and launches a forced update, right away or on the next onResume
 * depending on FhfxUtil.isOne. Permission results and a return from settings hand control back to
 * UpdateApp.
 */
package com.cyrano.somnambulist.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.base.BindEventBus;
import com.cyrano.somnambulist.function.bean.AlertInfoBean;
import com.cyrano.somnambulist.function.bean.VersionResponse;
import com.cyrano.somnambulist.function.loading.model.OpenAppAdInfo;
import com.cyrano.somnambulist.magicnewspaper.MagicNewspaperFragment;
import com.cyrano.somnambulist.mvp.contract.MainContract;
import com.cyrano.somnambulist.mvp.presenter.MainPresenter;
import com.cyrano.somnambulist.service.MagazineDownloadService;
import com.cyrano.somnambulist.ui.activity.details.musiccontrol.CustomMusicControl;
import com.cyrano.somnambulist.ui.fragment.NewspaperFragment;
import com.cyrano.somnambulist.ui.fragment.PersonFragment;
import com.cyrano.somnambulist.ui.fragment.ReadFragment;
import com.cyrano.somnambulist.ui_custom.fragment.CustomNewsFragment;
import com.cyrano.somnambulist.ui_custom.fragment.CustomPushFragment;
import com.cyrano.somnambulist.ui_custom.fragment.CustomSpecialFragment;
import com.cyrano.somnambulist.updateapp.UpdateApp;
import com.cyrano.somnambulist.utils.ActivationHintDialog;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ViewUtil;

import java.io.Serializable;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

@BindEventBus
public class MainActivity extends BaseActivity implements MainContract.View, BottomNavigationView.OnNavigationItemSelectedListener {

    //首页底部Fragment的下标
    private static final int FIRST = 0;
    private static final int SECOND = 1;
    private static final int THIRD = 2;
    private static final int FOURTH = 3;
    private static final int FIFTH = 4;
    /**
     * SIX is the newspaper page; no bottom-bar item maps to it, so it is only shown through
     * showNewspaperFragment or hidden again by back handling.
     */
    private static final int SIX = 5;

    /**
     * Holds one fragment per index constant; getFragments hands out this same array, not a copy.
     */
    private SupportFragment[] mFragments = new SupportFragment[6];
    @BindView(R.id.bnve)
    BottomNavigationViewEx mBnve;

    //控制音频的播放
    public static CustomMusicControl cmc;

    /**
     * 存储权限
     */
    private AlertDialog permissionAlertDialog;
    /**
     * Created lazily in start; onNavigationItemSelected uses it without a null check, so start
     * must have run first.
     */
    private MainPresenter mPresenter;

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press is
     * always more than 2000 ms later.
     */
    private long firstTime = 0;

    //标识当前选中的页面
    private int lastShowFragment = 0;

    //激活账号的dialog
    private ActivationHintDialog mAHDialog;

    /**
     * Boolean extras read in onNewIntent; when both are true, the newspaper one wins.
     */
    public static final String JUMP_TO_NEWSPAPER = "JUMP_TO_NEWSPAPER";
    public static final String JUMP_TO_NEWS = "JUMP_TO_NEWS";

    //app的Url
    private String apkDownloadUrl = null;
    //版本更新信息
    private String newVersionNum = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unbind in onDestroy, which only runs when the service reports a live
        // instance.
        MagazineDownloadService.bindService(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting the flag makes the next MainActivity show an update from getUpdateDialog
        // rather than waiting for onResume.
        FhfxUtil.isOne = false;
        if (MagazineDownloadService.getInstance() != null) {
            MagazineDownloadService.getInstance().unbindService();
        }
    }

    @Override
    protected void initData() {
        // Kept in a static field, so each new MainActivity replaces the player control that other
        // classes reach through MainActivity.cmc.
        cmc = CustomMusicControl.newInstance(this);
    }

    @Override
    protected void initView() {
        setUpFragments();

        initBottomView(mBnve);

        //开屏广告跳转
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("bean");
        // Only an OpenAppAdInfo extra under "bean" triggers the ad jump; a missing extra or any
        // other type is ignored.
        if(serializable instanceof OpenAppAdInfo){
            ViewUtil.openAppAdItemClick(this, (OpenAppAdInfo) serializable);
        }
    }

    private void initBottomView(BottomNavigationViewEx bottomNavigationViewEx) {

        //图标使用原始颜色
        bottomNavigationViewEx.setItemIconTintList(null);
        //关闭点击动画
        bottomNavigationViewEx.enableAnimation(false);
        //关闭位移模式
        bottomNavigationViewEx.enableShiftingMode(false);
        //关闭Item位移模式
        bottomNavigationViewEx.enableItemShiftingMode(false);
        //设置当前选中项
        bottomNavigationViewEx.setCurrentItem(lastShowFragment);
    }


    private void setUpFragments() {
        // When no NewspaperFragment is found, six fresh fragments are created and loaded with
        // index 0 shown. Otherwise the existing instances are looked up by class, so the array
        // points at live fragments, not new copies.
        FhfxUtil.clearIdAllFragment(getSupportFragmentManager(), R.id.fl_container);
        if (findFragment(NewspaperFragment.class) == null) {
            mFragments[FIRST] = CustomNewsFragment.newInstance();
            mFragments[SECOND] = CustomSpecialFragment.newInstance();
            mFragments[THIRD] = CustomPushFragment.newInstance();
            mFragments[FOURTH] = ReadFragment.newInstance();
            mFragments[FIFTH] = PersonFragment.newInstance();
            //加载报刊fragment
            mFragments[SIX] = MagicNewspaperFragment.newInstance();
            loadMultipleRootFragment(R.id.fl_container, 0, mFragments[FIRST], mFragments[SECOND], mFragments[THIRD], mFragments[FOURTH], mFragments[FIFTH], mFragments[SIX]);
            lastShowFragment = 0;
        } else {
            mFragments[FIRST] = findFragment(CustomNewsFragment.class);
            mFragments[SECOND] = findFragment(CustomSpecialFragment.class);
            mFragments[THIRD] = findFragment(CustomPushFragment.class);
            mFragments[FOURTH] = findFragment(ReadFragment.class);
            mFragments[FIFTH] = findFragment(PersonFragment.class);
            //报刊
            mFragments[SIX] = findFragment(MagicNewspaperFragment.class);
        }
    }

    /**
     * Returns the live array, so entries changed here are seen by any caller holding it.
     */
    public SupportFragment[] getFragments() {
        return mFragments;
    }

    @Override
    public void start() {
        if (mPresenter == null) {
            mPresenter = new MainPresenter(this);
        }

        //获取版本更新信息
        mPresenter.getModuleAppVersion();

        //获取提示信息
        mPresenter.AlertInfo();
    }

    @Override
    protected void initListener() {
        mBnve.setOnNavigationItemSelectedListener(this);

        // The cast relies on setUpFragments having put a MagicNewspaperFragment in this slot.
        MagicNewspaperFragment magicNewspaperFragment = (MagicNewspaperFragment) mFragments[SIX];

        magicNewspaperFragment.setOnBackClickListener(new MagicNewspaperFragment.OnBackClickListener() {
            @Override
            public void onBackClick() {
                // The first back tap only closes the open number popup and clears it; the next tap
                // returns to the tab saved in lastShowFragment.
                if (magicNewspaperFragment.getmChooseNumbpopWindow() != null) {
                    magicNewspaperFragment.getmChooseNumbpopWindow().dismiss();
                    magicNewspaperFragment.setmChooseNumbpopWindow(null);
                } else {
                    //回到上次选中的页面
                    changStatusIconColor(false);
                    showHideFragment(mFragments[lastShowFragment]);
                }
            }
        });
    }

    //点击底部按钮
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        //版本信息未获取时重新请求
        if (TextUtils.isEmpty(apkDownloadUrl) && TextUtils.isEmpty(newVersionNum)) {
            //获取版本更新信息
            mPresenter.getModuleAppVersion();
            //获取提示信息
            mPresenter.AlertInfo();
        }
        // The version re-request above runs only when both the URL and the version name are empty.
        // For example, if the server sent a version but no link, newVersionNum is already set and
        // nothing is re-requested.
        changStatusIconColor(false);
        switch (item.getItemId()) {
            case R.id.i_one:
                showHideFragment(mFragments[FIRST]);
                lastShowFragment = FIRST;
                break;
            case R.id.i_two:
                showHideFragment(mFragments[SECOND]);
                lastShowFragment = SECOND;
                break;
            case R.id.i_three:
                showHideFragment(mFragments[THIRD]);
                lastShowFragment = THIRD;
                break;
            case R.id.i_four:
                showHideFragment(mFragments[FOURTH]);
                lastShowFragment = FOURTH;
                break;
            case R.id.i_five:
                showHideFragment(mFragments[FIFTH]);
                // Only the fifth tab refreshes anything on selection; the type check guards
                // against a restored fragment of another class.
                if (mFragments[FIFTH] instanceof PersonFragment) {
                    ((PersonFragment) mFragments[FIFTH]).refreshMessageIcon();
                }

                lastShowFragment = FIFTH;
                break;
            default:
                break;
        }

        // Returning true for every item, unknown ids included, lets the bar mark the tapped item
        // as selected.
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the newspaper page is visible, back is always consumed. It closes, in order,
            // the number dialog, then the date picker, then the page itself, returning to the last
            // tab.
            if (mFragments[SIX].isVisible()) {
                MagicNewspaperFragment magicNewspaperFragment = (MagicNewspaperFragment) mFragments[SIX];
                if (magicNewspaperFragment.getmChooseNumbpopWindow() != null) {
                    magicNewspaperFragment.resetTypeNumberDialog();
                } else if (magicNewspaperFragment.getmDatePicker() != null) {
                    magicNewspaperFragment.resetDatePicker();
                } else {
                    //回到上次选中的页面
                    changStatusIconColor(false);
                    showHideFragment(mFragments[lastShowFragment]);
                }
                return true;
            }

            // Double-press exit: a press at 10000 ms with firstTime 0 shows the hint and records
            // 10000. A press at 11500 ms is 1500 ms later and ends the process. When
            // FhfxUtil.isFinish is false, the first press falls through to the default handling.
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                if(FhfxUtil.isFinish){
                    ToastUtils.showShort("再按一次退出程序");
                    firstTime = secondTime;
                    return true;
                }
            } else {
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }


    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        event.getSource();
    }


    @Override
    public void getUpdateDialog(VersionResponse response) {
        if (isFinishing()) {
            return;
        }
        // Each level of the response is null-checked; any missing part leaves the stored version
        // and link unchanged.
        if (response != null && response.getResult() != null && response.getResult().getVersionInfo() != null) {
            //版本信息
            VersionResponse.ResultBean.VersionInfoBean versionInfo = response.getResult().getVersionInfo();
            //版本名称
            String versionNum = versionInfo.getVersionNum();
            if (TextUtils.isEmpty(versionNum)) {
                return;
            }
            // The version is stored before the link is checked, so a response without a link still
            // sets newVersionNum.
            newVersionNum = versionNum;
            //app下载链接
            String downloadAddress = versionInfo.getDownloadAddress();

            if (TextUtils.isEmpty(downloadAddress)) {
                return;
            }
            apkDownloadUrl = downloadAddress;

            // When FhfxUtil.isOne is set, the update is deferred to onResume instead of being
            // shown here.
            if (!FhfxUtil.isOne) {
                updateApp();
            }
        }
    }

    @Override
    public void AlertInfo(AlertInfoBean data) {
        if (isFinishing()) {
            return;
        }
        if (data == null) {
            return;
        }

        // Only a disabled flag of 1 shows the dialog. Because mAHDialog is never cleared here, it
        // is built and shown at most once per activity.
        if (data.getDisabled() == 1) {
            if (mAHDialog == null) {
                //激活账号
                mAHDialog = new ActivationHintDialog(this, data);
                //延迟显示
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAHDialog != null) {
                            mAHDialog.show();
                        }
                    }
                }, 120);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //权限弹窗显示中
        if (permissionAlertDialog != null && permissionAlertDialog.isShowing()) {
            return;
        }
        if (FhfxUtil.isOne) {
            updateApp();
        }
    }

    private void updateApp() {
        if (isFinishing()) {
            return;
        }
        // Both the link and the version must be set; either one empty means getUpdateDialog has
        // not yet stored a usable result.
        if (TextUtils.isEmpty(apkDownloadUrl) || TextUtils.isEmpty(newVersionNum)) {
            return;
        }
        String appVersion = FhfxUtil.getAppVersion(this);
        // Versions are compared part by part: server "1.5" against installed "1.4" continues, while
        // an equal or lower server version stops here.
        if (compareVersion(newVersionNum, appVersion) <= 0) {
            return;
        }
        // Posting to the main looper with a 100 ms delay runs the update builder on the UI thread
        // after the current callback finishes. isForce(true) makes the prompt mandatory.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                UpdateApp.from(MainActivity.this).checkBy(1001)  //更新检测方式
                        .serverVersionCode(1)//服务器versionCode
                        .serverVersionName(newVersionNum)//服务器versionName
                        .apkPath(apkDownloadUrl)//最新apk下载地址
                        .updateInfo("发现新版本，不升级将不能使用\n\n是否升级？")  //更新日志信息
                        .downloadBy(1003)                         //下载方式
                        .isForce(true)                                                       //是否强制更新
                        .update();
            }
        }, 100);
    }

    private static int compareVersion(String first, String second) {
        String[] firstParts = first.trim().split("\\.");
        String[] secondParts = second.trim().split("\\.");
        for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
            long firstPart = (i < firstParts.length && !firstParts[i].trim().isEmpty()) ? Long.parseLong(firstParts[i].trim()) : 0;
            long secondPart = (i < secondParts.length && !secondParts[i].trim().isEmpty()) ? Long.parseLong(secondParts[i].trim()) : 0;
            if (firstPart != secondPart) {
                return firstPart < secondPart ? -1 : 1;
            }
        }
        return 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request 4: a storage grant hands back to UpdateApp with 100; a denial does nothing
            // further here.
            case 4:
                //存储存储空间（更新）
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UpdateApp.send(this, 100);
                }
                break;
            case 1001:
                //存储存储空间（下载）
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showTipGoSetting();
                }
                break;
            case 10010:
                //未知来源安装app（更新）
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UpdateApp.send(this, 100);
                } else {
                    //未允许授权
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    startActivityForResult(intent, 10012);
                }
                break;
        }
    }

    private void showTipGoSetting() {
        if (permissionAlertDialog != null && permissionAlertDialog.isShowing()) {
            return;
        }
        // The dialog is built only once; its button finishes the activity, so refusing to grant
        // storage leaves the main screen.
        if (permissionAlertDialog == null) {
            //进入到获取权限界面
            permissionAlertDialog = ViewUtil.openAppSetting(this, "存储权限，以便存储您的个人信息", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从"未知来源安装app"设置页返回（更新）
        if (requestCode == 10012) {
            UpdateApp.send(this, 100);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra(JUMP_TO_NEWSPAPER, false)) {
            //展示报刊界面
            showNewspaperFragment();
        } else if (intent.getBooleanExtra(JUMP_TO_NEWS, false)) {
            showNewsFragment();
        }

    }

    /**
     * lastShowFragment is left unchanged, so back from the newspaper page returns to whichever tab
     * was open before.
     */
    public void showNewspaperFragment() {
        try {
            if (mFragments != null) {
                changStatusIconColor(true);
                showHideFragment(mFragments[SIX]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the newspaper page, this also records the tab and moves the bottom-bar selection,
     * keeping bar and content in step.
     */
    public void showNewsFragment() {
        try {
            if (mFragments != null) {
                changStatusIconColor(false);
                showHideFragment(mFragments[FIRST]);
                lastShowFragment = FIRST;
                mBnve.setCurrentItem(lastShowFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_main;
    }
}
