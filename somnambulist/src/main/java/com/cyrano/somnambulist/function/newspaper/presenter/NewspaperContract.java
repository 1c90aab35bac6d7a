/*
 * Callbacks for a newspaper view: the year, month and day to search by, or a message when getting
 * the date fails.
 */
package com.cyrano.somnambulist.function.newspaper.presenter;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.function.datepicker.entity.YearMonthDay;

public interface NewspaperContract {
    interface View extends IBaseView {
        void updateSearchTime(YearMonthDay yearMonthDay);

        void getDateError(String msg);
    }
}
