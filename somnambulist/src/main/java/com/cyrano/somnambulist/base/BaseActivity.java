/*
 * An Activity base class whose onCreate sets the layout from getResId, binds views, and registers
 * with EventBus when the class carries BindEventBus, including through @Inherited. It then calls
 * initData, initView, initListener and start in that order. Last, it observes the user-state
 * LiveData and calls userStateChange for each non-null value after the first. onDestroy undoes the
 * registration and the binding.
 */
package com.cyrano.somnambulist.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.cyrano.somnambulist.ui.viewmodel.UserStateManager;
import com.cyrano.somnambulist.utils.EventBusUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Activity基类：布局、ButterKnife绑定、EventBus注册，依次调用initData、initView、initListener、start
 */
public abstract class BaseActivity extends SupportActivity {

    private Unbinder mUnbinder;

    private boolean userStateInit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResId());
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout.
        mUnbinder = ButterKnife.bind(this);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.register(this);
        }
        initData();
        initView();
        initListener();
        start();
        // LiveData hands its current value at once: only later values are changes of the user state
        UserStateManager.getInstance().getLiveUserState().observe(this, b -> {
            // Null values are ignored and do not count as the first value.
            if (b != null) {
                if (userStateInit) {
                    userStateChange();
                }
                userStateInit = true;
            }
        });
    }

    protected abstract int getResId();

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    public void start() {
    }

    protected void userStateChange() {
    }

    /**
     * When dark is true, the light-status-bar flag is set, which gives dark icons; when false, the
     * flag is cleared with a mask and other flags stay as they are. Below API 23 nothing changes.
     */
    public void changStatusIconColor(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            if (dark) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        }
    }

    @Override
    protected void onDestroy() {
        // This uses the same annotation test as the register step, so only registered instances
        // unregister.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
