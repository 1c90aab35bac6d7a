/*
 * Binds the title, WebView and refresh layout of PersonUserAgreementActivity and routes clicks on
 * the back view to onViewClicked. The back view is kept in backView so unbind can detach its click
 * listener. That listener is a debouncing one, so a tap that follows closely on another is
 * ignored. unbind clears the target first, so a second call throws, then nulls the fields and
 * removes the listener.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyrano.somnambulist.R;

public class PersonUserAgreementActivity_ViewBinding implements Unbinder {
    private PersonUserAgreementActivity target;

    /**
     * Held only so unbind can remove the click listener and release the view.
     */
    private View backView;

    @UiThread
    public PersonUserAgreementActivity_ViewBinding(PersonUserAgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonUserAgreementActivity_ViewBinding(PersonUserAgreementActivity target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);

        View view;

        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the constructor's target parameter rather than the field, so clearing the
                // field alone would not stop calls; removing the listener in unbind does.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonUserAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mWebView = null;
        target.mRefreshLayout = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
