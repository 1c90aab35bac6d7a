/*
 * Loads the article list of one zone. A base Param from ParamsFactory gets the zone id set on it,
 * and the whole object is serialized to JSON with Gson and sent as one string. A reply with status
 * 100 hands the zone's article list to the view.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.google.gson.Gson;
import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.Param;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.ArrondiDetailResponse;
import com.cyrano.zgjsb.prefecture.contract.ArrondiDetailContract;

/**
 * 企业专区的文章列表
 */
public class ArrondiDetailPresenter implements ArrondiDetailContract.Presenter {
    private ArrondiDetailContract.View view;

    public ArrondiDetailPresenter(ArrondiDetailContract.View view) {
        this.view = view;
    }

    public void getArrondiDetailList(String zoneId) {
        Param param = ParamsFactory.build();
        param.setZone_id(zoneId);
        ApiManager.getPrefectureService()
                .getArrondiDetailList(new Gson().toJson(param))
                .compose(new ThreadScheduler<ArrondiDetailResponse>())
                .subscribe(new AdoreSubscriber<ArrondiDetailResponse>() {
                    @Override
                    public void onNext(ArrondiDetailResponse response) {
                        // Any other status leaves the view unchanged. No onError is overridden
                        // here, so this class never tells the view about a failure.
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            view.updateListAdapter(response.getResult().getZone_article_list());
                        }
                    }
                });
    }
}
