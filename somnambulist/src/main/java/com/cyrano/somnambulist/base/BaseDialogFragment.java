/*
 * A DialogFragment base class that inflates getLayoutRes without a title bar, binds views, and
 * hands the root to initView. In onStart, once the window exists, it places the dialog at the
 * bottom when setBottom returns true. The binding is released in onDestroyView.
 */
package com.cyrano.somnambulist.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * DialogFragment基类：布局、ButterKnife绑定，setBottom为true时从底部显示
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is kept from attach, so it is non-null only while the fragment is attached.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The no-title feature must be requested before the dialog's content is set, which is
            // why it comes before inflation.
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
        // The dialog window is available in onStart, and the gravity is applied again on each
        // start.
        if (getDialog() != null && getDialog().getWindow() != null) {
            resetWindowSize(getDialog().getWindow());
        }
    }

    /**
     * Subclasses may override this to change the window size; they should call super to keep the
     * bottom gravity.
     */
    protected void resetWindowSize(Window window) {
        if (setBottom()) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    protected abstract int getLayoutRes();

    protected abstract boolean setBottom();

    protected void initView(View view) {
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Clearing the field stops a later onDestroyView from unbinding the same views twice.
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
