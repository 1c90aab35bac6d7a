/*
 * Declares a view that receives page list info beans and a presenter with two requests, one taking
 * no arguments and one taking an item id.
 */
package com.cyrano.zgjsb.home.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.home.info.PageListInfoBean;

import java.util.List;

public interface ColumnsReadActivityContract {
    interface View extends BaseView{
    void updateColumnsInfo(List<PageListInfoBean> page_listInfo);

    }

    interface Presenter extends BasePresenter{
        void getNewColumnsInfo();
        void getColumnsInfo(String item_id);
    }
}
