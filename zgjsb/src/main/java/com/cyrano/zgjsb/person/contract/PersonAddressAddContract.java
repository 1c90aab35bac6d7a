/*
 * Declares a view and a presenter that add no methods beyond BaseView and BasePresenter.
 */
package com.cyrano.zgjsb.person.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;

public interface PersonAddressAddContract {
    interface View extends BaseView {

    }
    interface Presenter extends BasePresenter {
    }
}
