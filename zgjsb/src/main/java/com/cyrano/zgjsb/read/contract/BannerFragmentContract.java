/*
 * Declares a view callback that receives a list of app ad items. The presenter interface adds no
 * methods of its own.
 */
package com.cyrano.zgjsb.read.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.read.info.AppAdListItem;

import java.util.List;

public interface BannerFragmentContract {
    interface View extends BaseView {
        void updateAdList(List<AppAdListItem> result);
    }

    interface Presenter extends BasePresenter {
    }
}
