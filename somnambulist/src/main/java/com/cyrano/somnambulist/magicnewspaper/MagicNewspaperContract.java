/*
 * Declares the callbacks the newspaper view gets from MagicNewspaperPresenter: a loaded date
 * range, a date error, and a selected issue.
 */
package com.cyrano.somnambulist.magicnewspaper;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.function.datepicker.entity.YearMonthDay;

public interface MagicNewspaperContract {
    interface View extends IBaseView {
        // 在这里添加跟View交互的方法
        void updateSearchTime(YearMonthDay time);
        void getDateError(String error);

        void updateNewspaperAll(String title);
    }
}
