/*
 * Lists the user's past contributions one page at a time on a refreshable view, handing back the
 * requested page number with either the data and paging info or the error.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.base.IRefreshBaseView;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.contribute.ContributeListBean;

import java.util.List;

public interface ContributeHistoryContract {
    interface View extends IRefreshBaseView{
        void getDataError(boolean isLoadData,int page, String message);

        void getListDataSuccess(int page, List<ContributeListBean> data, PageInfo pageInfo);
    }
    interface Presenter extends IPresenter<View>{
        void getContributeList(int page);
    }
}
