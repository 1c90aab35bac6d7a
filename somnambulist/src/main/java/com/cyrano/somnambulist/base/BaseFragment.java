/*
 * A Fragment base class that binds views in onCreateView and, in onViewCreated, registers EventBus
 * when annotated. It then runs initData, initView and initListener and marks the view ready. It
 * calls lazyLoadData when Fragmentation first makes the fragment visible. User-state changes after
 * the first value reach userStateChange. View resources are released in onDestroyView, and the
 * presenter is detached in onDestroy.
 */
package com.cyrano.somnambulist.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrano.somnambulist.ui.viewmodel.UserStateManager;
import com.cyrano.somnambulist.utils.EventBusUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment基类：布局、ButterKnife绑定、EventBus注册，首次可见时调用lazyLoadData
 */
public abstract class BaseFragment extends SupportFragment {

    private Unbinder mUnbinder;

    private IPresenter mPresenter;

    protected boolean isViewPrepare;

    private boolean userStateInit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens once per created view, and onDestroyView unregisters, so a
        // recreated view registers again without doubling up.
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.register(this);
        }
        initData();
        initView();
        initListener();
        // isViewPrepare is true from here until onDestroyView, so subclasses can check it before
        // touching views.
        isViewPrepare = true;
        // LiveData hands its current value at once: only later values are changes of the user state
        userStateInit = false;
        // The view lifecycle owner removes the observer with the view. The flag is reset first, so
        // a recreated view again skips the value LiveData replays.
        UserStateManager.getInstance().getLiveUserState().observe(getViewLifecycleOwner(), b -> {
            if (b != null) {
                if (userStateInit) {
                    userStateChange();
                }
                userStateInit = true;
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        lazyLoadData();
    }

    protected abstract int getLayoutId();

    /**
     * The presenter is detached and cleared in onDestroy rather than onDestroyView, so it outlives
     * recreation of the view.
     */
    protected void setPresenter(IPresenter presenter) {
        mPresenter = presenter;
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void lazyLoadData() {
    }

    protected void userStateChange() {
    }

    @Override
    public void onDestroyView() {
        isViewPrepare = false;
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
