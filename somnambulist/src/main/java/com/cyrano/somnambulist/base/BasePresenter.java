/*
 * mRootView holds the view from attachView until detachView nulls it, so callbacks that arrive
 * later must check for null.
 */
package com.cyrano.somnambulist.base;

/**
 * Presenter基类，持有View
 */
public class BasePresenter<V> implements IPresenter<V> {

    protected V mRootView;

    @Override
    public void attachView(V view) {
        mRootView = view;
    }

    @Override
    public void detachView() {
        mRootView = null;
    }
}
