/*
 * A view contract that adds a single callback taking a message string.
 */
package com.cyrano.somnambulist.base;

public interface IBaseHandleView extends IBaseView {

    void showMessage(String message);
}
