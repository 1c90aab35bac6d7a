/*
 * A contract that binds a view of type V with attachView and releases it with detachView.
 */
package com.cyrano.somnambulist.base;

public interface IPresenter<V> {

    void attachView(V view);

    void detachView();
}
