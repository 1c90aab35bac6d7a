/*
 * Loads one page of magazines for a magazine column and reports to the view either the list with
 * its paging info or a failure. getMagazineClassResource sends the column id and the page number
 * as strings. A status code of 100 passes the column detail list and PageInfo to
 * updateMagazineAdapter. Any other code, or an error on the stream, calls loadDataFailed.
 */
package com.cyrano.zgjsb.home.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.PageInfo;
import com.cyrano.zgjsb.bean.home.MoreMagazineResponse;
import com.cyrano.zgjsb.home.contract.MoreMagazineContract;

import java.util.List;

public class MoreMagazinePresenter implements  MoreMagazineContract.Presenter{
    private MoreMagazineContract.View mView;
    public MoreMagazinePresenter(MoreMagazineContract.View view){
        mView = view;
    }

    /**
     * currentPageNum is tracked by the caller and sent as text, so 2 becomes "2"; this presenter
     * keeps no paging state of its own.
     */
    public void getMagazineClassResource(String column_id, int currentPageNum) {
        ApiManager.getHomeService().getMoreMagazine(ParamsFactory.getMagazineList(column_id,currentPageNum+""))
                .compose(new ThreadScheduler<MoreMagazineResponse>())
                .subscribe(new AdoreSubscriber<MoreMagazineResponse>() {
                    @Override
                    public void onNext(MoreMagazineResponse response) {
                        MoreMagazineResponse.ResultBean result = response.getResult();

                        // Non-100 codes are reported as failures here rather than dropped, so the
                        // view can leave its loading state.
                        if(result.getStatus_info().getStatusCode()==100) {
                            PageInfo pageInfo = result.getPage_info();
                            List<MoreMagazineResponse.ResultBean.ColumnInfoBean.ColumndetailBean> magazineList = result.getColumn_info().getColumndetail();
                            mView.updateMagazineAdapter(magazineList,pageInfo);
                        } else {
                            mView.loadDataFailed();
                        }
                    }

                    // Overrides the subscriber's error path so that a failed request also shows
                    // the failed state.
                    @Override
                    public void onError(Throwable t) {
                        mView.loadDataFailed();
                    }
                });
    }
}
