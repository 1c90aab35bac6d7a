/*
 * A view contract with a single closeAnimation callback.
 */
package com.cyrano.somnambulist.base;

public interface IRefreshBaseView extends IBaseView {

    void closeAnimation();
}
