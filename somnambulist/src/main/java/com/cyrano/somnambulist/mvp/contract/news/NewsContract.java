/*
 * getNewsType is the presenter's only call, and it ends in updateTypes with the category list or
 * in getNewsTypeError. The click methods spell out android.view.View because the nested interface
 * is itself named View.
 */
package com.cyrano.somnambulist.mvp.contract.news;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;

import java.util.List;

public interface NewsContract {
    interface View extends IBaseView {
        void clickSearch(android.view.View v);

        void clickTwoCode(android.view.View v);

        void clickAudio(android.view.View view);

        void clickTypeMore(android.view.View view);

        void updateTypes(List<NewsClassInfo> types);

        void getNewsTypeError(boolean isLogError, String msg);
    }

    interface Presenter extends IPresenter<View> {
        void getNewsType();
    }
}
