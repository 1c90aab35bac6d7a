/*
 * Covers the news category screen: the presenter either loads the class list or refreshes it, and
 * the view gets the list through separate initial and refresh callbacks, or an error.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.news.ClassListBean;

import java.util.List;

public interface CustomNewsContract {
    interface View extends IBaseView {
        void updateNewsClassList(List<ClassListBean> classItems);

        void refreshTypes(List<ClassListBean> classItems);

        void getDataError(boolean isOff, String message);
    }

    interface Presenter extends IPresenter<CustomNewsContract.View> {
        void getNewsClassList();

        void getNewsTypeRefresh();
    }
}
