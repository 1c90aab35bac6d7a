/*
 * Fetches one scanned article's details and sends a support action for an article, both for the
 * current user. The details request updates the view only when the status is 100 and
 * scan_article_info is non-null. Any other reply, and any network failure, shows a toast instead
 * of calling the view. The support request reports supportSuccess or supportFailed, where true
 * marks a network failure.
 */
package com.cyrano.somnambulist.mvp.presenter.prefecture;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.ScanArticleDetailsInfoResponse;
import com.cyrano.somnambulist.function.newspaper.model.DoSupportResponse;
import com.cyrano.somnambulist.mvp.contract.prefecture.ScanArticleReadContract;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

public class ScanArticleReadPresenter extends BasePresenter<ScanArticleReadContract.View> implements ScanArticleReadContract.Presenter {

    public ScanArticleReadPresenter(ScanArticleReadContract.View view) {
        // Attaching in the constructor makes mRootView available to both requests.
        attachView(view);
    }

    @Override
    public void getScanItemArticleInfo(String articleId, String articleType) {
        ApiManager.getNewsService().getScanItemArticleInfo(ParamFactory.getScanDetailsInfo(AppInfoManager.getUserId(), articleId, articleType))
                .compose(new IoMainScheduler<ScanArticleDetailsInfoResponse>())
                .subscribe(new AdoreSubscriber<ScanArticleDetailsInfoResponse>() {
                    @Override
                    public void onNext(ScanArticleDetailsInfoResponse response) {
                        if (mRootView == null) return;
                        // A status of 100 with no article info is handled like a failure and falls
                        // through to the toast with the server's status message.
                        if (100 == response.getResult().getStatus_info().getStatus_code() && response.getResult().getScan_article_info() != null) {
                            ScanArticleDetailsInfoResponse.Result.ScanArticleInfo info = response.getResult().getScan_article_info();
                            // The recommend list is taken from the same info object and passed
                            // alongside it.
                            mRootView.updateArticleInfo(info, info.getRecommend_list());
                        } else {
                            ToastStaticUtils.showShortMessage(response.getResult().getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This toast does not depend on mRootView, so it still shows after the
                        // view is gone.
                        ToastStaticUtils.showShortMessage("网络异常，请稍后再试~");
                    }
                });
    }

    @Override
    public void doScanArticleSupport(String articleId, String articleType, String actionType, String supportType) {
        // The support call goes through the newspaper service with parameters from
        // geScanReadSupport, while the details come from the news service.
        ApiManager.getNewspaperService().doNewspaperArticleSupport(ParamFactory.geScanReadSupport(AppInfoManager.getUserId(), articleId, articleType, actionType, supportType))
                .compose(new IoMainScheduler<DoSupportResponse>())
                .subscribe(new AdoreSubscriber<DoSupportResponse>() {
                    @Override
                    public void onNext(DoSupportResponse response) {
                        if (mRootView == null) return;
                        if (100 == response.getResult().getStatus_info().getStatus_code()) {
                            mRootView.supportSuccess();
                        } else {
                            // false marks a server rejection with the server's status message.
                            mRootView.supportFailed(false, response.getResult().getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mRootView != null) mRootView.supportFailed(true, t.getMessage());
                    }
                });
    }
}
