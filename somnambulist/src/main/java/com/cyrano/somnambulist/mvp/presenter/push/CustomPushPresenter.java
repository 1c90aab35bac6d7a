/*
 * Fetches the list of push categories from ApiManager's push service and hands it to a weakly held
 * view. getTypeList needs attachView first; after detachView the reference is nulled, viewNotNull
 * fails, and late responses are dropped. Status code 100 with a non-empty list calls
 * updateTypeList. An empty or missing list, or any other code, goes to getDataError with false,
 * and a request failure goes to getDataError with true.
 */
package com.cyrano.somnambulist.mvp.presenter.push;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.push.PublishListBean;
import com.cyrano.somnambulist.function.push.PublishListResult;
import com.cyrano.somnambulist.mvp.contract.push.CustomPushContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class CustomPushPresenter implements CustomPushContract.Presenter {
    private WeakReference<CustomPushContract.View> mView;

    @Override
    public void attachView(CustomPushContract.View view) {
        mView = new WeakReference<CustomPushContract.View>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
        }
        // Nulling the field as well as clearing it makes viewNotNull fail on its first test.
        mView = null;
    }

    /**
     * Whether the view is still attached.
     */
    private boolean viewNotNull() {
        return null != mView && mView.get() != null;
    }

    @Override
    public void getTypeList() {
        ApiManager.getPushService().getPushTypeList(ParamFactory.getPushTypeListParams())
                .compose(new IoMainScheduler<BaseResponse<PublishListResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<PublishListResult>>() {

                    @Override
                    public void onNext(BaseResponse<PublishListResult> baseResponse) {
                        // The base subscriber's handling runs before the view check, so it happens
                        // even when the view is gone.
                        super.onNext(baseResponse);
                        if (viewNotNull()) {
                            StatusInfo statusInfo = baseResponse.getResult().getStatus_info();
                            if (100 == statusInfo.getStatus_code()) {
                                List<PublishListBean> publishResults = baseResponse.getResult().getPublish_list();
                                // The view never receives an empty list; null and empty both
                                // become the fixed no-category message.
                                if (null == publishResults || publishResults.isEmpty()) {
                                    //空数据
                                    mView.get().getDataError(false, "暂无分类数据");
                                } else {
                                    mView.get().updateTypeList(publishResults);
                                }
                            } else {
                                mView.get().getDataError(false, statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in onNext, the base handling runs first regardless of whether a view
                        // is attached.
                        super.onError(e);
                        if (viewNotNull()) {
                            mView.get().getDataError(true, e.getMessage());
                        }
                    }
                });
    }
}
