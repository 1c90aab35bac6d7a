/*
 * Pairs the search guide screen with its presenter. The view's only callback receives the hot
 * keyword list to display, and the presenter adds nothing to BasePresenter.
 */
package com.cyrano.zgjsb.search.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.person.info.KeywordsInfo;

import java.util.List;

/**
 * 搜索引导Contract
 */
public interface SearchGuideContract {
    /**
     * View
     */
    interface View extends BaseView {
        void updateHotKeywords(List<KeywordsInfo> keywordsInfoList);
    }

    /**
     * Presenter
     */
    interface Presenter extends BasePresenter {

    }
}
