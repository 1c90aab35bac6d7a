/*
 * Loads a user's collected items page by page; the view receives the whole result object or an
 * error carrying the page, and is told to close its animation.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.MemberCollectListResult;

public interface PersonCollectContract {
    interface View extends IBaseView {
        void showCollectData(MemberCollectListResult data);
        void getCollectDataError(boolean isLoadData, int page,String message);
        void closeAnimation();
    }
    interface Presenter extends IPresenter<View> {
        void getCollectData(int page,String userId);
    }
}
