/*
 * Base for dialog fragments: onCreateView inflates the subclass layout, binds ButterKnife views
 * and calls initView, and onDestroyView unbinds them. Returning true from setBottom pins the
 * dialog window to the bottom in onStart.
 */
package com.cyrano.zgjsb.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment {

    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog content is set. getDialog is
        // null when the fragment is not shown as a dialog.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(getLayoutRes(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, once the dialog window exists.
        if (getDialog() != null && setBottom()) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
        }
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

    //是否显示在底部
    protected boolean setBottom() {
        return false;
    }
}
