/*
 * Loads pages of articles within one push class and passes each page to the weakly held view with
 * its page number and paging info. Every outcome first stops the view's refresh animation. It then
 * calls updateArticleList on status code 100, or getDataError with the page number, using false
 * for server status errors and true for request failures. attachView must come first; after
 * detachView responses are ignored.
 */
package com.cyrano.somnambulist.mvp.presenter.push;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.push.PublishContentListBean;
import com.cyrano.somnambulist.function.push.PublishContentListResult;
import com.cyrano.somnambulist.mvp.contract.push.PushArticleListContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class PushArticleListPresenter implements PushArticleListContract.Presenter {
    private WeakReference<PushArticleListContract.View> mView;
    /**
     * Page size, kept as a string and sent unchanged with every request.
     */
    private String pageLimit = "15";

    @Override
    public void attachView(PushArticleListContract.View view) {
        mView = new WeakReference<PushArticleListContract.View>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
        }
        mView = null;
    }

    /**
     * Whether the view is still attached.
     */
    private boolean viewNotNull() {
        return null != mView && mView.get() != null;
    }

    @Override
    public void getPushArticleList(String classId, final int page) {
        // The method name "publish.class.article.list" and the type "1" are fixed here; only
        // classId and page change between calls.
        ApiManager.getPushService().getPushArticleList(ParamFactory.getPushContentListParams("publish.class.article.list", classId, "1", page, pageLimit))
                .compose(new IoMainScheduler<BaseResponse<PublishContentListResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PublishContentListResult>>() {

                    @Override
                    public void onNext(BaseResponse<PublishContentListResult> baseResponse) {
                        super.onNext(baseResponse);
                        // When the view is gone the animation reset is skipped along with
                        // everything else.
                        if (viewNotNull()) {
                            //关闭刷新样式
                            mView.get().closeAnimation();
                            StatusInfo statusInfo = baseResponse.getResult().getStatus_info();
                            if (100 == statusInfo.getStatus_code()) {
                                PageInfo pageInfo = baseResponse.getResult().getPage_info();
                                List<PublishContentListBean> contentListBeanList = baseResponse.getResult().getPublish_list();
                                // The list is passed as received, with no null or empty check,
                                // together with the page so the view can tell a first page from a
                                // later one.
                                mView.get().updateArticleList(page, contentListBeanList, pageInfo);
                            } else {
                                //提示错误
                                mView.get().getDataError(false, page, statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (viewNotNull()) {
                            //关闭刷新样式
                            mView.get().closeAnimation();
                            // The page number goes back with the error so the view can react per
                            // page, for example by keeping the rows it already has.
                            mView.get().getDataError(true, page, e.getMessage());
                        }
                    }
                });
    }
}
