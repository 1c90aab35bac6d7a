package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.PersonMessageListBean;

import java.util.List;

/**
 * Declares the message screen and its presenter. getMessageList takes both a page number and a
 * page size. The list and its PageInfo reach the view through separate calls, updateMessage and
 * updatePageInfo, and readMessage takes one message id.
 */
public interface PersonMessageContract {
    interface View extends IRefreshBaseView {
        void updateMessage(List<PersonMessageListBean.UserSysmessageListBean> data);

        void updatePageInfo(PageInfo page_info);

        void getDataError(boolean isNetworkError, String msg);
    }

    interface Presenter extends IPresenter<View> {
        void getMessageList(int pageNum, int pageSize);

        void readMessage(String id);
    }
}
