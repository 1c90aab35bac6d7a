/*
 * Declares view callbacks for receiving a list of class items, for a successful update and for a
 * loading timeout. The presenter adds nothing.
 */
package com.cyrano.zgjsb.read.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.read.info.ClassItem;

import java.util.ArrayList;

public interface GeneContract {
    interface View extends BaseView {
        void updateAllGene(ArrayList<ClassItem> dataList);

        void updateGeneSuccess();

        void LoadingOutTime();
    }

    interface Presenter extends BasePresenter {
    }
}
