/*
 * Presenter for that fragment view. Its constructor only attaches the given view, and it starts no
 * requests of its own.
 */
package com.cyrano.somnambulist.function.newspaper.presenter;

import com.cyrano.somnambulist.base.BasePresenter;

public class ColumnsFragmentPresenter extends BasePresenter<ColumnsFragmentContract.View> {

    public ColumnsFragmentPresenter(ColumnsFragmentContract.View view) {
        attachView(view);
    }
}
