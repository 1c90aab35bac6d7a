/*
 * Declares view and presenter interfaces that add no methods beyond their base types.
 */
package com.cyrano.zgjsb.read.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;

public interface ActivityDetailsContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
