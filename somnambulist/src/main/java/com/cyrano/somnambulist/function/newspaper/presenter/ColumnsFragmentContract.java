/*
 * Declares the one callback a columns fragment view receives from its presenter: the list of
 * newspaper articles to show.
 */
package com.cyrano.somnambulist.function.newspaper.presenter;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;

import java.util.List;

public interface ColumnsFragmentContract {
    interface View extends IBaseView {
        void showView(List<NewspaperArticleListBean> data);
    }
}
