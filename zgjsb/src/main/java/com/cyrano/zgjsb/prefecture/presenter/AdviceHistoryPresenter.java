/*
 * Loads the user's post history for one category, ten items per page. mPageNum is the only state
 * kept between calls. A refresh resets it to 1, and a load-more advances it before the request. A
 * failed load-more steps it back so the next attempt asks for the same page again. Both results
 * and errors pass isLoadMore to the view so it can tell a refresh apart from an appended page.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.AdviceHistoryResponse;
import com.cyrano.zgjsb.prefecture.contract.AdviceHistoryActivityContract;
import com.cyrano.zgjsb.utils.PersonUtil;

/**
 * 我的投稿记录，按分类分页加载
 */
public class AdviceHistoryPresenter implements AdviceHistoryActivityContract.Presenter {
    /**
     * Page size, sent as a string.
     */
    private static final String LIMIT = "10";
    private AdviceHistoryActivityContract.View view;
    /**
     * Page last requested, starting at 1; only getHistoryList and its callbacks change it.
     */
    private int mPageNum = 1;

    public AdviceHistoryPresenter(AdviceHistoryActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void getHistoryList(String categoryId, final boolean isLoadMore) {
        mPageNum = isLoadMore ? mPageNum + 1 : 1;
        // Captured so a callback can tell whether mPageNum still holds the page this request asked
        // for.
        final int requestedPage = mPageNum;
        ApiManager.getPrefectureService()
                .getAdviceHistoryList(ParamsFactory.getArticleListParam(PersonUtil.getCurrentUserId(), categoryId, LIMIT, String.valueOf(mPageNum)))
                .compose(new ThreadScheduler<AdviceHistoryResponse>())
                .subscribe(new AdoreSubscriber<AdviceHistoryResponse>() {
                    @Override
                    public void onNext(AdviceHistoryResponse response) {
                        AdviceHistoryResponse.ResultBean result = response.getResult();
                        if (result.getStatus_info().getStatus_code() == 100) {
                            view.updateHistoryList(isLoadMore, result.getUser_article_list());
                            // Reads mPageNum at reply time. With total_page_num 3, noMoreDate
                            // fires once page 3 or beyond has loaded.
                            if (mPageNum >= result.getPage_info().getTotal_page_num()) {
                                view.noMoreDate();
                            }
                        } else {
                            // Rolls back only a load-more that is still the latest request. With
                            // pages 1 and 2 loaded, a failed request for page 3 returns mPageNum
                            // to 2. If a refresh has reset it to 1 in the meantime, the value is
                            // left alone.
                            if (isLoadMore && mPageNum == requestedPage) {
                                mPageNum--;
                            }
                            view.getHistoryListError(isLoadMore, result.getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same rollback rule as for a server-side failure, so a retry asks for the
                        // page that failed.
                        if (isLoadMore && mPageNum == requestedPage) {
                            mPageNum--;
                        }
                        view.getHistoryListError(isLoadMore, "网络异常，请您稍候重试！");
                    }
                });
    }
}
