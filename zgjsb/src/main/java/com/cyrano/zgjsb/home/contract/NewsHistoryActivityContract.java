/*
 * Declares a history screen contract: the presenter has one parameterless request and two item-id
 * requests, a plain and a More variant, while the view takes history item beans, a YearMonthDay or
 * an error message.
 */
package com.cyrano.zgjsb.home.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.home.info.HistoryItemListBean;
import com.cyrano.zgjsb.datepicker.entity.YearMonthDay;

import java.util.List;

public interface NewsHistoryActivityContract {
    interface View extends BaseView {
        void updataAdapter(List<HistoryItemListBean> itemListBeanList);
        void updateSearchTime(YearMonthDay stime);
        void getDateError(String msg);
    }

    interface Presenter extends BasePresenter {
        void getHisItem();

        void getDataForHistoryNew(String item_id);

        void getDataForHistoryNewMore(String item_id);
    }
}
