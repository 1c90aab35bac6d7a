/*
 * Declares view callbacks for a magazine directory screen: the magazine's own info, its article
 * list, a subscription flag, a list failure and a loading timeout. The presenter interface
 * declares no methods of its own.
 */
package com.cyrano.zgjsb.read.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;

import java.util.List;

public interface MagazineDirectoryActivityContract {
    interface View extends BaseView {
        void updateMagazineInfo(MagazineListItem result);
        void updateArticleList(List<MagazineArticleListItem> result);
        void updateSubscribe(boolean result);
        void updateListFailed();

        void LoadingOutTime();
    }

    interface Presenter extends BasePresenter {
    }
}
