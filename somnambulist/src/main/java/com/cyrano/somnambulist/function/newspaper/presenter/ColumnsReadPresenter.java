/*
 * Fetches the page list of a newspaper issue, either the newest or one chosen by item id, for the
 * attached view. The two public methods differ only in the request they build through ApiManager
 * and ParamFactory, and both pass its Flowable to load, which applies IoMainScheduler and
 * subscribes. A good response becomes a list of PageListInfoBean for updateColumnsInfo. A null
 * result, a status other than 100 or a stream error ends in showMessage.
 */
package com.cyrano.somnambulist.function.newspaper.presenter;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.newspaper.model.PageListInfoBean;
import com.cyrano.somnambulist.magicnewspaper.ColumnsReadColumnsResponse;
import com.cyrano.somnambulist.magicnewspaper.PageListBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;

/**
 * 报纸版面列表：最新一期或指定一期
 */
public class ColumnsReadPresenter extends BasePresenter<ColumnsReadContract.View> {

    public ColumnsReadPresenter(ColumnsReadContract.View view) {
        attachView(view);
    }

    public void getNewColumnsInfo() {
        load(ApiManager.getNewspaperService().getColumnsReadNewResult(ParamFactory.getNewsPaperNewParam(null)));
    }

    public void getColumnsInfo(String itemId) {
        load(ApiManager.getNewspaperService().getColumnsReadResult(ParamFactory.getNewsPaperParam(null, itemId)));
    }

    private void load(Flowable<ColumnsReadColumnsResponse> flowable) {
        flowable.compose(new IoMainScheduler<ColumnsReadColumnsResponse>())
                .subscribe(new AdoreSubscriber<ColumnsReadColumnsResponse>() {
                    @Override
                    public void onNext(ColumnsReadColumnsResponse response) {
                        // Drops the response when no view is attached, so neither callback runs.
                        if (mRootView == null) return;
                        // 100 is the only status code taken as success; anything else delivers no
                        // list.
                        if (response.getResult() == null || response.getResult().getStatusInfo().getStatus_code() != 100) {
                            mRootView.showMessage();
                            return;
                        }
                        // A null page list still reaches the view, as an empty list rather than as
                        // an error.
                        List<PageListInfoBean> pageList = new ArrayList<>();
                        if (response.getResult().getPageList() != null) {
                            for (PageListBean page : response.getResult().getPageList()) {
                                // Only the page id, name, number, page num, cover image, item id
                                // and image path are copied from each page; every other slot gets
                                // null and the boolean gets false.
                                pageList.add(new PageListInfoBean(null, page.getPageId(), page.getPageName(), page.getPageNumber(),
                                        page.getPageNum(), page.getCoverImg(), null, null, page.getItem_id(), null, null, null,
                                        null, null, false, page.getImagePath()));
                            }
                        }
                        mRootView.updateColumnsInfo(pageList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRootView != null) mRootView.showMessage();
                    }
                });
    }
}
