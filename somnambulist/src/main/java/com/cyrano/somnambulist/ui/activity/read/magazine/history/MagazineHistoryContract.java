/*
 * Declares the presenter and view for magazine back issues. The presenter fetches the history list
 * of a magazine, and the view receives either that list or a parent id with a short source code.
 */
package com.cyrano.somnambulist.ui.activity.read.magazine.history;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.MagazineHistoryItemsYearResult;

import java.util.List;

public interface MagazineHistoryContract {
    interface View extends IBaseView {
        void updateView(List<MagazineHistoryItemsYearResult.HistoryItemListBean> list);

        void updateView(String parentId, short source);
    }

    interface Presenter extends IPresenter<View> {
        void getMagazineHistoryList(String magazineId);
    }
}
