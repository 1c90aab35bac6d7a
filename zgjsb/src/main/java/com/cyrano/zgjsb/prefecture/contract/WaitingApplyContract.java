/*
 * Gives the view success and failure callbacks that carry no data; the presenter declares no
 * methods of its own.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;

public interface WaitingApplyContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView {

        void getWaitingApplySuccess();                   //成功开通代表权限
        void getWaitingApplyFail();                   //用户没有开通代表权限
    }
}
