/*
 * Pages through a category's article list, keeping the page number, the server's total page count
 * and the accumulated list in the presenter. getDataNew resets to page 1 and replaces the list.
 * getDataNewMore advances the page and sends a request only while the page is within the total;
 * otherwise it reports that no more data exists. A failed status or a network error on load-more
 * undoes the page increment, so the next attempt retries the same page. Until a successful
 * response sets totalPageNum it stays 0, so getDataNew must succeed before load-more can send
 * anything.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.VoiceListResponse;
import com.cyrano.zgjsb.prefecture.contract.VoiceOfPeopleActivityContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 为人民发声
 */

public class VoiceOfPeoplePresenter implements VoiceOfPeopleActivityContract.Presenter {
    private VoiceOfPeopleActivityContract.View view;
    /**
     * Items requested per page.
     */
    private static final int PAGE_LIMIT = 15;
    private int pageNum = 1;
    /**
     * Created on the first success and reused afterwards, so the view always receives this same
     * list instance.
     */
    private List<VoiceListResponse.ResultBean.SpecialmoduleArticleListBean> data;
    /**
     * Refreshed from page_info on every successful response.
     */
    private int totalPageNum;

    public VoiceOfPeoplePresenter(VoiceOfPeopleActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void getDataNew(String categoryId) {
        pageNum = 1;
        getDateList(categoryId, false);
    }

    @Override
    public void getDataNewMore(String categoryId) {
        // Incremented before the check, e.g. with page 3 of 3 this becomes 4, and the view gets
        // the no-more-data message.
        pageNum++;
        if (pageNum <= totalPageNum) {
            getDateList(categoryId, true);
        } else {
            view.failAdapter(true, "没有更多数据了");
        }
    }

    private void getDateList(String categoryId, final boolean isLoadMore) {
        // Integer.valueOf throws NumberFormatException if categoryId is not numeric. This happens
        // before any request is made.
        ApiManager.getPrefectureService().getVoiceList(
                ParamsFactory.getArticleArrodi(Integer.valueOf(categoryId),
                        pageNum, PAGE_LIMIT))
                .compose(new ThreadScheduler<VoiceListResponse>())
                .subscribe(new AdoreSubscriber<VoiceListResponse>() {
                    @Override
                    public void onNext(VoiceListResponse voiceListResponse) {
                        if (100 == voiceListResponse.getResult().getStatus_info().getStatus_code()) {
                            VoiceListResponse.ResultBean.PageInfoBean pageInfo =
                                    voiceListResponse.getResult().getPage_info();
                            totalPageNum = pageInfo.getTotal_page_num();
                            List<VoiceListResponse.ResultBean.SpecialmoduleArticleListBean> articleListBeen =
                                    voiceListResponse.getResult().getSpecialmodule_article_list();
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            // A refresh clears first, so the new page replaces the old items
                            // instead of adding to them.
                            if (!isLoadMore) {
                                data.clear();
                            }
                            // Load-more appends, so the list grows by up to 15 items per page.
                            data.addAll(articleListBeen);
                            view.updateAdapter(data, isLoadMore);

                        } else {
                            if (isLoadMore) {
                                // Undoes the increment from getDataNewMore so that page is
                                // requested again next time.
                                pageNum--;
                            }
                            view.failAdapter(isLoadMore, voiceListResponse.getResult().getStatus_info().getStatus_message());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isLoadMore) {
                            pageNum--;
                        }
                        // Same rollback for network errors, with a fixed message instead of the
                        // server's.
                        view.failAdapter(isLoadMore, "网络请求出错，请刷新重试");
                    }
                });
    }
}
