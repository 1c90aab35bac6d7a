package com.cyrano.somnambulist.mvp.contract.prefecture;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.ShopUserCreditsOrderListResult;

/**
 * Declares the conversion detail screen and its presenter. The view takes one order entry from
 * ShopUserCreditsOrderListResult and a message, and the Presenter interface adds no methods beyond
 * IPresenter.
 */
public interface PerfectureConversionDetailsContract {
    interface View extends IBaseView {
        void updateView(ShopUserCreditsOrderListResult.UserOrderListBean data);

        void showMessage(String message);
    }

    interface Presenter extends IPresenter<View> {
    }
}
