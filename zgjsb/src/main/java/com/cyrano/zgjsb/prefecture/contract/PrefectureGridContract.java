/*
 * Pairs a presenter call that requests the prefecture grid with a view callback that receives the
 * grid's class items.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.prefecture.PrefectureGridResponse;

import java.util.List;

public interface PrefectureGridContract {

    interface Presenter extends BasePresenter {

        void showPrefecture();

    }

    interface View extends BaseView {

        void updateRecycleView(List<PrefectureGridResponse.ResultBean.ClassBean> classBeen);

    }
}
