/*
 * Loads one page of article entries for a given page type and passes them, with the page number
 * and paging info, to a weakly held view. The request combines the current user id from
 * AppInfoManager, a fixed id argument, the caller's pageType and a page size of 15. Each callback
 * checks viewNotNull and closes the loading animation. It then updates the list on status 100, or
 * calls getDataError with false and the server message, or with true and the exception message on
 * a transport failure.
 */
package com.cyrano.somnambulist.mvp.presenter.prefecture;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.IndustryNewsListResultBean;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.mvp.contract.prefecture.IndustryNewsListContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class IndustryNewsListPresenter implements IndustryNewsListContract.presenter {

    private WeakReference<IndustryNewsListContract.View>  mView;
    /**
     * Page size sent with every request; it is never changed.
     */
    private int pageLimit = 15;

    @Override
    public void attachView(IndustryNewsListContract.View view) {
        this.mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // Clears the referent but leaves the field set, so the get() check in viewNotNull is what
        // stops late callbacks.
        if (mView != null) {
            mView.clear();
        }
    }

    /**
     * pageNum is final so the subscriber can echo it back; pageType is forwarded unchanged into
     * the request.
     */
    @Override
    public void getIndustryNewsList(final int pageNum, String pageType) {
        ApiManager.getPrefectService()
                .getIndustryNewsDataList(ParamFactory.getIndustryNewsDataParams(AppInfoManager.getUserId(), "38796", pageType, pageNum, pageLimit))
                .compose(new IoMainScheduler<BaseResponse<IndustryNewsListResultBean>>())
                .subscribe(new AdoreSubscriber<BaseResponse<IndustryNewsListResultBean>>() {
                    @Override
                    public void onNext(BaseResponse<IndustryNewsListResultBean> indnewsDataResulyBeanBaseResponse) {
                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                            // Assumes the response and its result are non-null; only the view is
                            // checked.
                            StatusInfo statusInfo = indnewsDataResulyBeanBaseResponse.getResult().getStatus_info();
                            int code = statusInfo.getStatus_code();

                            if (100 == code) {
                                //数据成功

                                List<IndustryNewsListResultBean.MagazineArticleListBean> magazineArticleListBeans
                                        = indnewsDataResulyBeanBaseResponse.getResult().getMagazine_article_list();
                                PageInfo pageInfo = indnewsDataResulyBeanBaseResponse.getResult().getPage_info();
                                mView.get().updateIndustryNewsList(pageNum, magazineArticleListBeans, pageInfo);

                            } else {
                                //出现意外
                                mView.get().getDataError(false, pageNum, statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                            mView.get().getDataError(true, pageNum, t.getMessage());
                        }
                    }
                });
    }

    /**
     * False before attachView and after detachView or collection of the view.
     */
    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }
}
