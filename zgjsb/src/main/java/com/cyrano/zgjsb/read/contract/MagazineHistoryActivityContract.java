/*
 * Pairs a presenter call that fetches magazine history for a class id with a view callback that
 * receives the resulting history item list.
 */
package com.cyrano.zgjsb.read.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.read.info.MagazineHistoryListItem;

import java.util.List;

public interface MagazineHistoryActivityContract {
    interface View extends BaseView {
        void updateHistoryItemListItem(List<MagazineHistoryListItem> result);
    }

    interface Presenter extends BasePresenter {
        void getMagazineHistory(String classId);
    }
}
