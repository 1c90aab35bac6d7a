/*
 * Binds MainActivity's bottom navigation bar into its mBnve field by resource id and clears it on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.cyrano.somnambulist.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.cyrano.somnambulist.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Fails immediately, naming mBnve, when the layout lacks a view with this id or it is not
        // a BottomNavigationViewEx.
        target.mBnve = Utils.findRequiredViewAsType(source, R.id.bnve, "field 'mBnve'", BottomNavigationViewEx.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBnve = null;
    }
}
