/*
 * Contract for a task screen. The view updates the everyday and new-user task lists together in
 * one call and controls the loading and net-error states. The presenter declares no methods.
 */
package com.cyrano.zgjsb.find.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.find.info.EverydayTaskListItem;
import com.cyrano.zgjsb.bean.find.info.NewUserTaskListItem;

import java.util.List;

public interface FindTaskActivityContract {
    interface View extends BaseView {
        void updateTaskList(List<EverydayTaskListItem> everydayTaskList, List<NewUserTaskListItem> newUserTaskList);
        void showLoading();
        void hideLoading();
        void showNetError();
    }

    interface Presenter extends BasePresenter {

    }
}
