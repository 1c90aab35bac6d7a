/*
 * Pairs a presenter call that requests the news class list with a view callback that receives
 * those class items as a list.
 */
package com.cyrano.zgjsb.prefecture.contract;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;
import com.cyrano.zgjsb.bean.prefecture.DynamicClassResponse;

import java.util.List;

public interface DynamicClassContract {

    interface Presenter extends BasePresenter {

        void showDynamicClass();

    }

    interface View extends BaseView {

        void updateDynamicClass(List<DynamicClassResponse.ResultBean.NewspaperNewsClassBean> newspaperNewsClassBeen);

    }

}
