/*
 * Contract whose view receives a list of column detail items nested inside the magazine push
 * response. The presenter interface declares no methods.
 */
package com.cyrano.zgjsb.find.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.find.MagazinePushResponse;

import java.util.List;

public interface FindReadSuccessActivityContract {
    interface View extends BaseView {
        void updateMagazineList(List<MagazinePushResponse.Result.ColumnInfo.ColumnDetail> magazineList);
    }

    interface Presenter extends BasePresenter {

    }
}
