/*
 * Declares a view told whether posting a suggestion succeeded or failed; the presenter adds
 * nothing to BasePresenter.
 */
package com.cyrano.zgjsb.person.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;

public interface PersonSuggestContract {
    interface View extends BaseView{
        void postSuggestSuccess();
        void postSuggestFailed();

    }

    interface Presenter extends BasePresenter {

    }
}
