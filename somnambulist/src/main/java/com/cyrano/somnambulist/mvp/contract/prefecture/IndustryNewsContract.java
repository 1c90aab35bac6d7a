package com.cyrano.somnambulist.mvp.contract.prefecture;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.NewsClassInfo;

import java.util.List;

/**
 * Declares the industry news category screen and its presenter. getIndustryNewsType pairs with a
 * view callback that takes a list of NewsClassInfo, and getDataError takes a flag named isQuite
 * with a message.
 */
public interface IndustryNewsContract {
    interface View extends IBaseView {
        void updateIndustryNewsType(List<NewsClassInfo> typeInfoList);

        void getDataError(boolean isQuite, String msg);
    }

    interface Presenter extends IPresenter<View> {
        void getIndustryNewsType();
    }
}
