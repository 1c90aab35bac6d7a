/*
 * Declares the exchange for the read screen. The presenter loads magazine classes. The view
 * receives one combined update holding a column, magazine class results, audio class results and
 * specials, plus magazine picker data, loading show and hide, and a timeout signal.
 */
package com.cyrano.zgjsb.read.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.read.ReadResponse;
import com.cyrano.zgjsb.bean.read.info.MagazineClassItem;
import com.cyrano.zgjsb.bean.read.info.Special;

import java.util.List;

public interface ReadFragmentContract {
    interface View extends BaseView {
        void updateAllData(ReadResponse.Result.Column column, List<ReadResponse.Result.MagazineClassItemResult> magazineClassList, List<ReadResponse.Result.AudioClassItemResult> audioClassItemResultList, List<Special> result);
        void setMagazinePickerData(List<MagazineClassItem> list);
        void LoadingOutTime();

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends BasePresenter {
        void getMagazineClass();
    }
}
