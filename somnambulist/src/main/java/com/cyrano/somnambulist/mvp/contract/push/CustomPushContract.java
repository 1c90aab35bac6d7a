/*
 * Defines how a push screen gets its type list: getTypeList on the presenter leads to either
 * updateTypeList with the PublishListBean entries or getDataError with a network flag and message.
 */
package com.cyrano.somnambulist.mvp.contract.push;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.push.PublishListBean;

import java.util.List;

public interface CustomPushContract {

    interface View extends IBaseView {

        void getDataError(boolean isNetError, String errorMsg);

        void updateTypeList(List<PublishListBean> publish_list);
    }

    interface Presenter extends IPresenter<View> {

        void getTypeList();
    }
}
