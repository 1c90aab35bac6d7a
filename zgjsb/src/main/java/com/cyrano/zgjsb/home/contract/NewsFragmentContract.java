/*
 * Declares a paged article list contract: the presenter has plain and More variants in two
 * families, each taking item and page ids as strings, and the view receives article lists or a
 * no-more signal.
 */
package com.cyrano.zgjsb.home.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleListBean;

import java.util.List;

public interface NewsFragmentContract {
    interface View extends BaseView {
        void updateNewsInfo(List<NewspaperArticleListBean> article_list);
        void toastNoMore();
    }

    interface Presenter extends BasePresenter {
        void getNewsInfo(String item_id, String page_id);
        void getNewsInfoMore(String item_id, String page_id);

        void getAllNewsInfo(String item_id, String page_id);
        void getAllNewsInfoMore(String item_id, String page_id);
    }
}
