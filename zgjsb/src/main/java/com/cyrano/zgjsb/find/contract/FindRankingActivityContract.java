/*
 * Empty view and presenter contract; both only inherit their base interfaces.
 */
package com.cyrano.zgjsb.find.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;

public interface FindRankingActivityContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}
