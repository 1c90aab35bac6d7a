/*
 * Fetches data for the newspaper catalog screen and passes it to the attached view. The view is
 * attached in the constructor, so mRootView is ready before any of the three methods runs.
 * getCatalogList requests the catalog for one item and splits the reply into item info and
 * entries. getAllArticle sends a request for the current user's articles without passing anything
 * on, and getCatalogBannerInfo builds the ad list locally.
 */
package com.cyrano.somnambulist.magicnewspaper;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AppAdListBean;
import com.cyrano.somnambulist.function.bean.CatalogInfoResult;
import com.cyrano.somnambulist.function.newspaper.model.CatalogInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.ItemInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MagicCatalogPresenter extends BasePresenter<MagicCatalogContract.View> {


    public MagicCatalogPresenter(MagicCatalogContract.View view) {
        super.attachView(view);
    }

    public void getCatalogList(String item_id) {
        ApiManager.getNewspaperService().getNewspaperCatalogList(ParamFactory.getCatalogList(item_id))
                .compose(new IoMainScheduler<CatalogInfoResult>())
                .subscribe(new AdoreSubscriber<CatalogInfoResult>() {
                    @Override
                    public void onNext(CatalogInfoResult response) {
                        // A status code of 100 sends the item info and catalog entries to
                        // updateData; any other code, like a request error in onError, ends in
                        // showMessage.
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            List<CatalogInfoBean> catalogInfoBeens = response.getResult().getCatalog_info();
                            ItemInfoBean itemInfo = response.getResult().getItem_info();
                            mRootView.updateData(itemInfo, catalogInfoBeens);
                        } else {
                            mRootView.showMessage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage();
                    }
                });
    }

    /**
     * The current user id from AppInfoManager is the request parameter; the reply is read as a raw
     * string and dropped in onNext, so the call matters only for sending the request.
     */
    public void getAllArticle() {
        ApiManager.getNewspaperService().getNewspaperAllArticle(
                ParamFactory.getNewspaperArticleList(AppInfoManager.getUserId()))
                .compose(new IoMainScheduler<String>())
                .subscribe(new AdoreSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        //不给用户看 直接拉取信息
                    }
                });
    }


    /**
     * Builds three fixed ad entries with set image paths and captions, without making any request,
     * and passes them straight to updateAdList on the calling thread in the order bean1, bean2,
     * bean3.
     */
    public void getCatalogBannerInfo(String item_id) {
        List<AppAdListBean> list = new ArrayList<>();
        AppAdListBean bean1 = new AppAdListBean();
        bean1.setAd_resource_path("https://hbimg.huabanimg.com/75acf894626bd99c13bbfe75a8e964c84a17a7465f3f3-v5uda7_fw658");
        bean1.setAd_name("在爆竹爆炸的碎片中，河内东部东京村的年轻人庆祝新年的Tet节。");
        AppAdListBean bean2 = new AppAdListBean();
        bean2.setAd_resource_path("https://hbimg.huabanimg.com/311fcc1d8a68d8a157a21dcbabc440b95cfcb0ff383fd-kly3Rk_fw658");
        bean2.setAd_name("铁轨直接往积雪覆盖的山。");
        AppAdListBean bean3 = new AppAdListBean();
        bean3.setAd_resource_path("https://hbimg.huabanimg.com/f182ab45bb12cf53742044572741e3ff0f2124cf11d58-21sa7M_fw658");
        bean3.setAd_name("勇敢就是，不要回头看。");
        list.add(bean1);
        list.add(bean2);
        list.add(bean3);

        mRootView.updateAdList(list);
    }
}
