/*
 * Fetches a page of zone articles for a category on behalf of the current user and passes the list
 * to view.updateEssenceList.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.EssenceArticleResponse;
import com.cyrano.zgjsb.prefecture.contract.EssenceArticleContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.List;

public class EssenceArticlePresenter implements EssenceArticleContract.Presenter {

    EssenceArticleContract.View view;

    final int LIMIT = 10;
    public EssenceArticlePresenter(EssenceArticleContract.View view) {
        this.view = view;
    }

    /**
     * category_id, the page size and pagenum are all turned into strings before
     * ParamsFactory.getArticleListParam builds the request. The size sent here is the literal 10.
     */
    public void getEssenceList(String category_id, int pagenum) {
        ApiManager.getPrefectureService()
                .getEssenceList(ParamsFactory.getArticleListParam(PersonUtil.getCurrentUserId(),
                        category_id + "", "" + 10, "" + pagenum))
                .compose(new ThreadScheduler<EssenceArticleResponse>())
                .subscribe(new AdoreSubscriber<EssenceArticleResponse>() {
                    @Override
                    public void onNext(EssenceArticleResponse response) {
                        // Only status code 100 reaches the view, and neither another code nor an
                        // error gives a view callback. Every page, page 1 included, goes through
                        // the same update call, so the view decides whether to append or replace.
                        if(response.getResult().getStatus_info().getStatus_code()==100){
                            List<EssenceArticleResponse.ResultBean.ZoneArticleListBean> list
                                    = response.getResult().getZone_article_list();
                            view.updateEssenceList(list);
                        }
                    }
                });

    }
}
