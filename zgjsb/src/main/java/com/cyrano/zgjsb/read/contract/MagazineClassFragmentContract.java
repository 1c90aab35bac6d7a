/*
 * Declares the view side of the paged magazine list. One callback receives a page of items with
 * its page info, and the other reports a failure. The presenter interface declares no methods of
 * its own.
 */
package com.cyrano.zgjsb.read.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;

import java.util.List;

public interface MagazineClassFragmentContract {
    interface View extends BaseView {
        void updateMagazineAdapter(List<MagazineListItem> magazineList, PageInfo pageInfo);
        void loadDataFailed();
    }

    interface Presenter extends BasePresenter {
    }
}
