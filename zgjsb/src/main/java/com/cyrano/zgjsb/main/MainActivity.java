/*
 * Hosts the bottom-navigation screen. Four tab fragments share one container, and switching tabs
 * hides the current one and shows the chosen one; the person tab opens a separate activity
 * instead. The tab comes from the JUMP_INDEX extra at creation and on each new intent. At creation
 * the presenter also checks the app version and fetches an alert. On destroy it reports the
 * session's start and end times.
 */
package com.cyrano.zgjsb.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cyrano.zgjsb.App;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.home.info.AlertInfoBean;
import com.cyrano.zgjsb.bean.person.VersionResponse;
import com.cyrano.zgjsb.main.fragment.FindFragment;
import com.cyrano.zgjsb.main.fragment.HomeFragment;
import com.cyrano.zgjsb.main.fragment.NewReadFragment;
import com.cyrano.zgjsb.main.fragment.PrefectureFragment;
import com.cyrano.zgjsb.main.presenter.MainActivityContract;
import com.cyrano.zgjsb.main.presenter.MainActivityPresenter;
import com.cyrano.zgjsb.person.activity.PersonActivity;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.ViewUtil;

//主界面：首页、专区、发现、阅读，我的
public class MainActivity extends BaseActivity implements MainActivityContract.View,
        BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.bottom_navigation)
    BottomNavigationView mBottomNavigation;

    /**
     * Index 0 to 3 is both the tab position and the fragment tag, as a string, used in the
     * FragmentManager.
     */
    private final Fragment[] mFragments = new Fragment[4];
    private int mCurrentIndex;
    private MainActivityPresenter mPresenter;
    private String mLoginTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setUpFragments();
        mBottomNavigation.setOnNavigationItemSelectedListener(this);
        showTab(getIntent().getIntExtra("JUMP_INDEX", 0));
        // Session start, sent with the end time in onDestroy.
        mLoginTime = TimeUtils.getNowString();
        mPresenter = new MainActivityPresenter(this, this);
        mPresenter.getModuleAppVersion();
        mPresenter.AlertInfo();
    }

    /**
     * After recreation the FragmentManager may already hold fragments under tags "0" to "3"; those
     * are reused, and only the missing ones are added. All are hidden, and commitNow applies this
     * at once so showTab can act right after.
     */
    private void setUpFragments() {
        FragmentManager manager = getSupportFragmentManager();
        Fragment[] created = {HomeFragment.newInstance(), PrefectureFragment.newInstance(),
                FindFragment.newInstance(), NewReadFragment.newInstance()};
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = manager.findFragmentByTag(String.valueOf(i));
            if (mFragments[i] == null) {
                mFragments[i] = created[i];
                transaction.add(R.id.fl_container, mFragments[i], String.valueOf(i));
            }
            transaction.hide(mFragments[i]);
        }
        transaction.commitNow();
    }

    /**
     * mCurrentIndex starts at 0, so the first call hides tab 0 and then shows the requested one.
     * An index outside 0 to 3 throws on the array access.
     */
    private void showTab(int index) {
        getSupportFragmentManager().beginTransaction()
                .hide(mFragments[mCurrentIndex])
                .show(mFragments[index])
                .commitNow();
        mCurrentIndex = index;
        mBottomNavigation.getMenu().getItem(index).setChecked(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Without the extra, the current tab is kept.
        showTab(intent.getIntExtra("JUMP_INDEX", mCurrentIndex));
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.tab_home:
                showTab(0);
                return true;
            case R.id.tab_prefecture:
                showTab(1);
                return true;
            case R.id.tab_find:
                showTab(2);
                return true;
            case R.id.tab_read:
                showTab(3);
                return true;
            case R.id.tab_person:
                startActivity(new Intent(this, PersonActivity.class));
                // Returning false leaves the checked tab unchanged while the person screen opens.
                return false;
        }
        return false;
    }

    //首页"每天听本书"换一换
    public void doChange() {
        ((HomeFragment) mFragments[0]).onRefresh();
    }

    @Override
    public void showVersion(VersionResponse response) {
        // The installed version name is parsed as a double, so "1.2" against a server value of 1.3
        // shows the update dialog. A name that is not a plain number makes parseDouble throw.
        if (response != null && response.getVersionNum() > Double.parseDouble(AppUtils.getAppVersionName())) {
            ViewUtil.showUpdateDialog(this, response);
        }
    }

    @Override
    public void GetAlertInfo(AlertInfoBean alertInfo) {
        // The dialog is shown only when the disabled field equals 1.
        if (alertInfo != null && alertInfo.getDisabled() == 1) {
            new AlertDialog.Builder(this).setTitle(alertInfo.getTitle()).setMessage(alertInfo.getContent())
                    .setPositiveButton(R.string.order_ensure, null).show();
        }
    }

    @Override
    public void LoadingOutTime() {
        Toast.makeText(this, "用户已退出登录！", Toast.LENGTH_SHORT).show();
        PersonUtil.setMemberInfo(null);
        PersonUtil.setValidateInfo(null);
        PersonSharedPreferences personSharedPreferences = new PersonSharedPreferences(App.getContext());
        personSharedPreferences.saveLoginState(false);
        personSharedPreferences.cleanUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the start time recorded in onCreate and the current time as the session end.
        mPresenter.updateMemberLoginTime(mLoginTime, TimeUtils.getNowString());
    }
}
