/*
 * Lists the accounts a user subscribes to, page by page, and lets a selected account be followed;
 * the view receives the page with paging info, follow and other messages, or an error.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.OfficialInfoBean;
import com.cyrano.somnambulist.function.bean.PageInfo;

import java.util.List;

public interface PersonSubscribeListContract {
    interface View extends IBaseView{
        void updateSubscribeList(PageInfo pageInfo,List<OfficialInfoBean> mList);
        void followSuccess(String message);
        void getDataError(boolean isLoadData, String message);

        void showMessage(String message);

        void closeAnimation();
    }
    interface Presenter extends IPresenter<View>{
        void getNewsSubscribeList(int page);
        void follow(OfficialInfoBean selectedIndexBean);
    }
}
