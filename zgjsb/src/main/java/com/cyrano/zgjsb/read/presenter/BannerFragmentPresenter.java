/*
 * Loads banner ads from one of two read-service endpoints and hands a non-empty list to the view.
 * geAd picks the endpoint from its flag, and both private loaders follow the same pattern. Status
 * 100 together with a non-null, non-empty AppAdListItem list triggers updateAdList. Anything else
 * leaves the view unchanged.
 */
package com.cyrano.zgjsb.read.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.StatusInfo;
import com.cyrano.zgjsb.bean.read.AdIndexListResponse;
import com.cyrano.zgjsb.bean.read.AdListReadResponse;
import com.cyrano.zgjsb.bean.read.info.AppAdListItem;
import com.cyrano.zgjsb.read.contract.BannerFragmentContract;

import java.util.List;

public class BannerFragmentPresenter implements BannerFragmentContract.Presenter {

    private BannerFragmentContract.View mView;

    public BannerFragmentPresenter(BannerFragmentContract.View view) {
        this.mView = view;
    }


    /**
     * true selects the read ad endpoint with getAdvertListParam, and false selects the index ad
     * endpoint with getIndexAdParam; both feed the same updateAdList callback.
     */
    public void geAd(boolean isInApp) {

        if (isInApp) {
            getInAppAd();
        } else {
            getIndexAd();
        }

    }


    private void getIndexAd() {

        ApiManager.getReadService()
                .getIndexAd(ParamsFactory.getIndexAdParam())
                .compose(new ThreadScheduler<AdIndexListResponse>())
                .subscribe(new AdoreSubscriber<AdIndexListResponse>() {
                    @Override
                    public void onNext(AdIndexListResponse adIndexListResponse) {
                        StatusInfo statusInfo = adIndexListResponse.getResult().getStatusInfo();

                        if (statusInfo.getStatusCode() == 100) {

                            List<AppAdListItem> appAdList = adIndexListResponse.getResult().getAppAdList();

                            // Missing or empty lists are skipped, so the view never receives an
                            // empty banner list and keeps any ads it already holds.
                            if (appAdList != null && appAdList.size() > 0) {

                                mView.updateAdList(appAdList);

                            }

                        }

                    }

                });

    }

    /**
     * Mirrors getIndexAd except for the request, its parameters and the response type, so a change
     * to the success check belongs in both methods.
     */
    private void getInAppAd() {

        ApiManager.getReadService()
                .getReadAd(ParamsFactory.getAdvertListParam())
                .compose(new ThreadScheduler<AdListReadResponse>())
                .subscribe(new AdoreSubscriber<AdListReadResponse>() {
                    @Override
                    public void onNext(AdListReadResponse adListReadResponse) {

                        StatusInfo statusInfo = adListReadResponse.getResult().getStatusInfo();

                        if (statusInfo.getStatusCode() == 100) {

                            List<AppAdListItem> appAdList = adListReadResponse.getResult().getAppAdList();

                            if (appAdList != null && appAdList.size() > 0) {

                                mView.updateAdList(appAdList);

                            }

                        }

                    }

                });
    }
}
