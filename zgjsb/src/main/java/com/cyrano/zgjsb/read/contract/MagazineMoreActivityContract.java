/*
 * Declares one view callback that receives magazine class results, nested in ReadResponse, for
 * building tabs. The presenter adds nothing.
 */
package com.cyrano.zgjsb.read.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.read.ReadResponse;

import java.util.List;

public interface MagazineMoreActivityContract {
    interface View extends BaseView {
        void updateTabs(List<ReadResponse.Result.MagazineClassItemResult> result);
    }

    interface Presenter extends BasePresenter {
    }
}
