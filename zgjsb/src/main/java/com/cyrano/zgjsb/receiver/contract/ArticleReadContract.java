/*
 * Defines the view–presenter pair for reading one article. The view has one callback per article
 * source: newspaper, dynamic or magazine. The presenter calls the matching callback with the
 * fetched info, and its interface adds nothing beyond BasePresenter.
 */
package com.cyrano.zgjsb.receiver.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleInfo;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleInfo;
import com.cyrano.zgjsb.bean.receiver.info.DynamicArticleInfo;

public interface ArticleReadContract {
    interface View extends BaseView {
        void loadArticleInfo(NewspaperArticleInfo newspaperArticleInfo);

        void loadDynamicArticleInfo(DynamicArticleInfo dynamicArticleInfo);

        void loadMagazineArticleInfo(MagazineArticleInfo magazineArticleInfo);
    }

    interface Presenter extends BasePresenter {

    }
}
