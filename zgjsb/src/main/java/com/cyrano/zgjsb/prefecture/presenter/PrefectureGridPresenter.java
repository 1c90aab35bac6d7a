/*
 * Loads the grid of prefecture classes for the current user and gives the list to the view.
 * showPrefecture builds its parameters from PersonUtil's current user id and runs the request on
 * ThreadScheduler threads. Only a status code of 100 reaches updateRecycleView. Other codes, and
 * errors left to AdoreSubscriber, produce no view call from this class.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import android.app.Activity;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.PrefectureGridResponse;
import com.cyrano.zgjsb.prefecture.contract.PrefectureGridContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

/**
 * 专区首页 gridView
 */

public class PrefectureGridPresenter implements PrefectureGridContract.Presenter {
    private PrefectureGridContract.View view;
    private final Activity mContext;


    public PrefectureGridPresenter(Activity context, PrefectureGridContract.View view) {
        this.mContext = context;
        this.view = view;
    }

    @Override
    public void showPrefecture() {
        // The user id is read at call time, so each call uses whoever is current then.
        ApiManager.getPrefectureService()
                .getPrefectureGrid(ParamsFactory.getPrefectureGridParam(PersonUtil
                        .getCurrentUserId()))
                .compose(new ThreadScheduler<PrefectureGridResponse>())
                .subscribe(new AdoreSubscriber<PrefectureGridResponse>() {
                    @Override
                    public void onNext(PrefectureGridResponse response) {
                        // Any code other than 100 is dropped silently, leaving the grid as it was.
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {//有数据
                            List<PrefectureGridResponse.ResultBean.ClassBean> classList
                                    = response.getResult()
                                    .getClassX();
                            view.updateRecycleView(classList);
                        }
                    }
                });
    }

}
