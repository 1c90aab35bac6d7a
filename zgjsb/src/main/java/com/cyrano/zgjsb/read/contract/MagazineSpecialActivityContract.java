/*
 * Declares one view callback that receives the special info nested in MagazineSpecialResponse. The
 * presenter interface declares no methods.
 */
package com.cyrano.zgjsb.read.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.read.MagazineSpecialResponse;

public interface MagazineSpecialActivityContract {
    interface View extends BaseView {
        void updateInfo(MagazineSpecialResponse.Result.SpecialInfo result);
    }

    interface Presenter extends BasePresenter {
    }
}
