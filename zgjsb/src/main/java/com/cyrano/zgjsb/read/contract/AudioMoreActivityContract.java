/*
 * Pairs a presenter call that fetches audio classes with a view callback that receives them as a
 * list for building tabs.
 */
package com.cyrano.zgjsb.read.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.read.info.AudioClassItem;

import java.util.List;

public interface AudioMoreActivityContract {
    interface View extends BaseView {
        void updateTabs(List<AudioClassItem> result);
    }

    interface Presenter extends BasePresenter {
        void getAudioClass();
    }
}
