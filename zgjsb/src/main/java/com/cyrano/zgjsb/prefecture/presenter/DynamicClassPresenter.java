/*
 * Requests the news classes for the user returned by PersonUtil.getCurrentUserId and passes the
 * list to view.updateDynamicClass.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.DynamicClassResponse;
import com.cyrano.zgjsb.prefecture.contract.DynamicClassContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class DynamicClassPresenter implements DynamicClassContract.Presenter {
    DynamicClassContract.View view;

    public DynamicClassPresenter(DynamicClassContract.View view){
        this.view = view;
    }

    /**
     * Only status code 100 reaches the view, and other codes produce no callback. There is no
     * onError override, so failures are left to AdoreSubscriber's own handling.
     */
    @Override
    public void showDynamicClass() {
        ApiManager.getPrefectureService()
                .getDynamicClass(ParamsFactory.getDynamicClass(PersonUtil.getCurrentUserId()))
                .compose(new ThreadScheduler<DynamicClassResponse>())
                .subscribe(new AdoreSubscriber<DynamicClassResponse>() {
                    @Override
                    public void onNext(DynamicClassResponse response) {
                        if(response.getResult().getStatus_info().getStatus_code()==100){
                            List<DynamicClassResponse.ResultBean.NewspaperNewsClassBean> classList
                                    = response.getResult().getNewspaper_news_class();
                            // The request carries no page number or limit, so the whole returned
                            // list is handed over in this one call.
                            view.updateDynamicClass(classList);
                        }
                    }
                });
    }
}
