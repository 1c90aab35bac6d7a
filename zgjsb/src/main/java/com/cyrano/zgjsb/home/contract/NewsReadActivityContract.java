/*
 * Declares a view that receives page list info beans and a presenter with one parameterless
 * request and one taking an item id.
 */
package com.cyrano.zgjsb.home.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.home.info.PageListInfoBean;

import java.util.List;

public interface NewsReadActivityContract {
    interface View extends BaseView {
    void updateNewsInfo(List<PageListInfoBean> page_listInfo);
    }

    interface Presenter extends BasePresenter {
            void getNewsNewInfo();
            void getNewsInfo(String item_id);
    }
}
