/*
 * Holds a View contract that adds nothing to IBaseView.
 */
package com.cyrano.somnambulist.ui.fragment.read;

import com.cyrano.somnambulist.base.IBaseView;

public interface ReadContract {
    interface View extends IBaseView {
    }
}
