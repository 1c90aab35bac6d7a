package com.cyrano.somnambulist.mvp.contract.prefecture;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.IndustryNewsListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;

import java.util.List;

/**
 * Declares the paged industry news list screen and its presenter. The presenter interface is named
 * presenter in lower case, so implementers must write IndustryNewsListContract.presenter.
 * getIndustryNewsList takes a page number and a page type string, and both view callbacks carry a
 * page number.
 */
public interface IndustryNewsListContract {
    interface View extends IRefreshBaseView {
        void updateIndustryNewsList(int page, List<IndustryNewsListResultBean.MagazineArticleListBean> dataRows, PageInfo pageInfo);

        void getDataError(boolean isQuite, int page, String msg);
    }

    interface presenter extends IPresenter<View> {
        void getIndustryNewsList(int pageNum, String pageType);
    }
}
