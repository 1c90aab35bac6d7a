/*
 * Loads one page of the special list and hands the whole result object to the view. The view is
 * held weakly between attachView and detachView. detachView both clears and nulls the reference,
 * and every callback checks viewNotNull first, so replies after detach are dropped. On status 100
 * the view gets the result; otherwise getDataError receives the page number and a flag, false for
 * a server status and true for a network error, with no message.
 */
package com.cyrano.somnambulist.mvp.presenter.prefecture;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.SpecialListResult;
import com.cyrano.somnambulist.mvp.contract.prefecture.CustomSpecialContract;

import java.lang.ref.WeakReference;

/**
 * @ClassName CustomSpecialPresenter
 */
public class CustomSpecialPresenter implements CustomSpecialContract.Presenter {

    /**
     * Null before attachView and again after detachView.
     */
    private WeakReference<CustomSpecialContract.View> mView;

    @Override
    public void attachView(CustomSpecialContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
    }

    private boolean viewNotNull(){
        return mView != null && mView.get() != null;
    }

    @Override
    public void getSpecialListData(final int pageNum) {
        ApiManager.getSpecialService().getSpecialList(ParamFactory.getSpecialListParams(pageNum))
                .compose(new IoMainScheduler<BaseResponse<SpecialListResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<SpecialListResult>>(){
                    @Override
                    public void onNext(BaseResponse<SpecialListResult> result) {
                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                            SpecialListResult specialListResult = result.getResult();
                            // Assumes the response and its status info are non-null; only the view
                            // is checked.
                            if (specialListResult.getStatus_info().getStatus_code() == 100) {
                                mView.get().showContent(specialListResult);
                            } else {
                                mView.get().getDataError(false, pageNum);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (viewNotNull()) {
                            mView.get().closeAnimation();
                            mView.get().getDataError(true, pageNum);
                        }
                    }
                });
    }
}
