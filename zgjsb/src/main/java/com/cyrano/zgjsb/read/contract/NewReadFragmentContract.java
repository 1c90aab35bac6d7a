/*
 * Declares how reading classes are chosen. The presenter loads magazine classes and saves the
 * chosen magazine and audio class ids. The view receives picker data for both kinds, a callback
 * after saving, loading show and hide, and a timeout signal.
 */
package com.cyrano.zgjsb.read.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.read.info.AudioClassItem;
import com.cyrano.zgjsb.bean.read.info.MagazineClassItem;

import java.util.List;

public interface NewReadFragmentContract {
    interface View extends BaseView {
        void setMagazinePickerData(List<MagazineClassItem> list);
        void setAudioPickerData(List<AudioClassItem> result);
        void saveUserChooseClassAfter();
        void LoadingOutTime();
        void showLoading();
        void hideLoading();
    }

    interface Presenter extends BasePresenter {
        void doUserChooseClass(String magazineClassId, String audioClassId);
        void getMagazineClass();
    }
}
