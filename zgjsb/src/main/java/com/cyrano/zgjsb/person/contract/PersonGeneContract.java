/*
 * Declares a view that receives the full MagazineClassItem list, a success signal after an update
 * and a loading timeout; the presenter adds nothing.
 */
package com.cyrano.zgjsb.person.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.read.info.MagazineClassItem;

import java.util.ArrayList;

public interface PersonGeneContract {
    interface View extends BaseView {

        void LoadingOutTime();

        void updateAllGene(ArrayList<MagazineClassItem> geneList);

        void updateGeneSuccess();
    }

    interface Presenter extends BasePresenter {
    }
}
