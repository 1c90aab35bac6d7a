/*
 * Declares a view and presenter pair: the presenter takes an item id and a page id as strings, and
 * the view is handed a list of article beans.
 */
package com.cyrano.zgjsb.home.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleListBean;

import java.util.List;

public interface ColumnsFragmentContract {
    interface View extends BaseView {
        void showView(List<NewspaperArticleListBean> list);
    }

    interface Presenter extends BasePresenter {
        void getColumnsNewsInfo(String item_id, String page_id);
    }
}
