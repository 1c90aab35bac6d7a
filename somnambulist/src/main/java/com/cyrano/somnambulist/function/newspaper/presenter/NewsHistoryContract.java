/*
 * Callbacks for a history list view: data with or without the latest publish date, a date error
 * message, and a signal that refresh and load have finished.
 */
package com.cyrano.somnambulist.function.newspaper.presenter;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.function.newspaper.model.HistoryItemListBean;

import java.util.List;

public interface NewsHistoryContract {
    interface View extends IBaseView {
        void updateAdapter(List<HistoryItemListBean> data);

        void getDateError(String msg);

        void updateAdapterWithLastedPubDate(List<HistoryItemListBean> data, String thisLatestDate);

        void refreshAndLoadFinish();
    }
}
