/*
 * Loads the zone list for the current user one page at a time. The caller passes the page number,
 * so this class keeps no paging state. Page 1 replaces the view's list, and later pages are added
 * with a flag saying whether that page is still within the total page count. Each failure reports
 * isLoaderMore back to the view.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.ArrondiResponse;
import com.cyrano.zgjsb.prefecture.contract.ArrondiContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

/**
 * 企业专区列表
 */
public class ArrondiPresenter implements ArrondiContract.Presenter {
    /**
     * Package-private, set once in the constructor.
     */
    ArrondiContract.View view;
    /**
     * Page size, sent as a string.
     */
    private final String LIMIT = "10";

    public ArrondiPresenter(ArrondiContract.View view) {
        this.view = view;
    }

    public void getArrondiList(final int pagenum, final boolean isLoaderMore) {
        ApiManager.getPrefectureService()
                .getArrondiList(ParamsFactory.getArticleListParam(PersonUtil.getCurrentUserId(), null, LIMIT, String.valueOf(pagenum)))
                .compose(new ThreadScheduler<ArrondiResponse>())
                .subscribe(new AdoreSubscriber<ArrondiResponse>() {
                    @Override
                    public void onNext(ArrondiResponse response) {
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            List<ArrondiResponse.ResultBean.ZoneListBean> zoneList = response.getResult().getZone_list();
                            // Page 1 is handled as a refresh whatever isLoaderMore says.
                            if (pagenum == 1) {
                                view.updateListAdapter(zoneList);
                            } else {
                                // With total_page_num 3, page 3 passes true and page 4 passes
                                // false.
                                view.addListAdapter(zoneList, pagenum <= response.getResult().getPage_info().getTotal_page_num());
                            }
                        } else {
                            // A non-success status and a stream error give the view the same call.
                            view.failListAdapter(isLoaderMore);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.failListAdapter(isLoaderMore);
                    }
                });
    }
}
