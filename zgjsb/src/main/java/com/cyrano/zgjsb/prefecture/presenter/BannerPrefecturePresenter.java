/*
 * Fetches the banner ads for one ad position. The position id is set on a base Param, and the
 * Param is sent to the dynamic-ad service as a Gson JSON string. Only a successful reply holding
 * at least one ad reaches the view. Any other outcome, including a stream error, leads to no view
 * call here.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.google.gson.Gson;
import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.Param;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.DynamicAdResponse;
import com.cyrano.zgjsb.prefecture.contract.BannerPrefectureContract;

import java.util.List;

/**
 * 按广告位获取轮播广告
 */
public class BannerPrefecturePresenter implements BannerPrefectureContract.Presenter {
    private BannerPrefectureContract.View mView;

    public BannerPrefecturePresenter(BannerPrefectureContract.View view) {
        this.mView = view;
    }

    /**
     * The int position id goes through String.valueOf, so 5 is sent as "5".
     */
    public void geAd(int adPositionId) {
        Param param = ParamsFactory.build();
        param.setAd_position_id(String.valueOf(adPositionId));
        ApiManager.getPrefectureService()
                .getDynamicAd(new Gson().toJson(param))
                .compose(new ThreadScheduler<DynamicAdResponse>())
                .subscribe(new AdoreSubscriber<DynamicAdResponse>() {
                    @Override
                    public void onNext(DynamicAdResponse response) {
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            List<DynamicAdResponse.ResultBean.AppAdListBean> appAdList = response.getResult().getApp_ad_list();
                            // A null or empty list is dropped, so updateAdList never receives an
                            // empty list.
                            if (appAdList != null && appAdList.size() > 0) {
                                mView.updateAdList(appAdList);
                            }
                        }
                    }
                });
    }
}
