/*
 * Base for SupportFragment screens. onCreateView inflates the subclass layout, binds ButterKnife
 * views, then calls initView, initData and initEvent in that order, so each hook sees bound views.
 * onDestroyView unbinds them.
 */
package com.cyrano.zgjsb.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        initEvent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if onCreateView never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    protected abstract int getLayoutRes();

    protected abstract void initView(View view);

    /**
     * Optional hook whose default does nothing, unlike the abstract initView and initEvent.
     */
    protected void initData() {
    }

    protected abstract void initEvent();
}
