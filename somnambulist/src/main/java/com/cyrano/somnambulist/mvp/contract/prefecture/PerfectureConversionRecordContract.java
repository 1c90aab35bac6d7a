package com.cyrano.somnambulist.mvp.contract.prefecture;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.ShopUserCreditsOrderListResult;

import java.util.List;

/**
 * Declares the conversion record screen and its presenter. initData takes a page number, and
 * updateView carries that page with the order entries and their PageInfo. showMessage also carries
 * the page that was requested.
 */
public interface PerfectureConversionRecordContract {
    interface View extends IBaseView {
        void showMessage(String msg, int requestPage);

        void updateView(int page, List<ShopUserCreditsOrderListResult.UserOrderListBean> data, PageInfo pageInfo);
    }

    interface Presenter extends IPresenter<View> {
        void initData(int page);
    }
}
