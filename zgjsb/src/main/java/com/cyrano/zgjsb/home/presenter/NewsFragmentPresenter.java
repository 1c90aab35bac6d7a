/*
 * Supplies article lists to a news fragment from two sources: the article list for an item and
 * page, and a paged list of all articles of a resource. The page-based calls keep no state and
 * forward status-100 results to updateNewsInfo. The all-articles calls share state: index is the
 * page last requested, page is the total page count from the latest response, and data is the
 * accumulated list. getAllNewsInfo starts over at page 1, and getAllNewsInfoMore then advances one
 * page of 20 per call, appending it or telling the view there is no more.
 */
package com.cyrano.zgjsb.home.presenter;

import android.util.Log;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.home.AllNewsResponse;
import com.cyrano.zgjsb.bean.home.ColumnsReadNewsResponse;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleListBean;
import com.cyrano.zgjsb.home.contract.NewsFragmentContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsFragmentPresenter implements NewsFragmentContract.Presenter {
    private NewsFragmentContract.View view;
    /**
     * Total page count reported by the latest all-articles response; it is 0 until one arrives.
     */
    private int page = 0;
    /**
     * Page number of the last all-articles request, starting at 1; rolled back when a follow-up
     * request fails.
     */
    private int index = 1;
    /**
     * Accumulated all-articles list handed to the view; it grows across getAllNewsInfoMore calls
     * until getAllNewsInfo replaces it.
     */
    private List<NewspaperArticleListBean> data;

    public NewsFragmentPresenter(NewsFragmentContract.View view) {
        this.view = view;
    }

    @Override
    public void getNewsInfo(String item_id, String page_id) {
        ApiManager.getHomeService().getColumnsNewsResult(ParamsFactory.getZgbxbLayoutListInfo(PersonUtil.getCurrentUserId(),
                item_id, page_id))
                .compose(new ThreadScheduler<ColumnsReadNewsResponse>())
                .subscribe(new AdoreSubscriber<ColumnsReadNewsResponse>() {
                    @Override
                    public void onNext(ColumnsReadNewsResponse response) {
                        if (response.getResult().getStatus_info().getStatusCode() == 100) {
                            response.getResult().getNewspaper_article_list();
                            view.updateNewsInfo(response.getResult().getNewspaper_article_list());
                        }
                    }
                });

    }

    /**
     * Same request and callback as getNewsInfo; it passes only this page's articles and keeps no
     * earlier pages.
     */
    @Override
    public void getNewsInfoMore(String item_id, String page_id) {
        ApiManager.getHomeService().getColumnsNewsResult(ParamsFactory.getZgbxbLayoutListInfo(PersonUtil.getCurrentUserId(),
                item_id, page_id))
                .compose(new ThreadScheduler<ColumnsReadNewsResponse>())
                .subscribe(new AdoreSubscriber<ColumnsReadNewsResponse>() {
                    @Override
                    public void onNext(ColumnsReadNewsResponse response) {
                        if (response.getResult().getStatus_info().getStatusCode() == 100) {
                            response.getResult().getNewspaper_article_list();
                            view.updateNewsInfo(response.getResult().getNewspaper_article_list());
                        }
                    }
                });

    }

    @Override
    public void getAllNewsInfo(String resource_id, String item_id) {
        // Reset before the request is sent, so the next getAllNewsInfoMore asks for page 2; the
        // page size is fixed at "20".
        index = 1;
        ApiManager.getHomeService().getNewsReadAllResult(ParamsFactory.getAllNewspaperArticleParam(resource_id, item_id, index + "", "20"))
                .compose(new ThreadScheduler<AllNewsResponse>())
                .subscribe(new AdoreSubscriber<AllNewsResponse>() {
                    @Override
                    public void onNext(AllNewsResponse response) {
                        if (response.getResult().getStatus_info().getStatusCode() == 100) {
                            page = response.getResult().getPage_info().getTotalPageNum();
                            // A fresh list drops articles from any earlier load, so the view gets
                            // page 1 alone.
                            data = new ArrayList<>();
                            data.clear();
                            data.addAll(response.getResult().getMagazine_article_list());
                            view.updateNewsInfo(data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e("cccccc",t.getMessage());
                    }
                });

    }

    @Override
    public void getAllNewsInfoMore(String resource_id, String item_id) {
        // Advanced before the request because the page number goes into the parameters; the
        // callbacks undo the advance on failure.
        index++;
        ApiManager.getHomeService().getNewsReadAllResult(ParamsFactory.getAllNewspaperArticleParam(resource_id, item_id, index + "", "20"))
                .compose(new ThreadScheduler<AllNewsResponse>())
                .subscribe(new AdoreSubscriber<AllNewsResponse>() {
                    @Override
                    public void onNext(AllNewsResponse response) {
                        // A status code other than 100 rolls index back, so the next call asks for
                        // the same page again.
                        if (response.getResult().getStatus_info().getStatusCode() == 100) {
                            page = response.getResult().getPage_info().getTotalPageNum();
                            // The bounds check runs after the response arrives; with 3 total
                            // pages, the fourth call sends index 4, and since 4 > 3 the view gets
                            // toastNoMore instead of data.
                            if (index <= page) {
                                // Covers the case where this runs before getAllNewsInfo has
                                // created the list.
                                if (data == null) data = new ArrayList<>();
                                data.addAll(response.getResult().getMagazine_article_list());
                                view.updateNewsInfo(data);
                            } else view.toastNoMore();
                        } else index--;
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request also rolls the page back, so a retry asks for the same
                        // page.
                        index--;
                        Log.e("cccccc",t.getMessage());
                    }
                });

    }


}
