/*
 * Fetches a magazine's back-issue list and passes it to a weakly held view on the main thread.
 * Each call stores its Disposable, and detachView clears the view and disposes the stored request.
 */
package com.cyrano.somnambulist.ui.activity.read.magazine.history;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.MagazineHistoryItemsYearResult;

import java.lang.ref.WeakReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 杂志往期：按年份获取一本杂志的往期列表
 */
public class MagazineHistoryPresenter implements MagazineHistoryContract.Presenter {

    private WeakReference<MagazineHistoryContract.View> mView = null;

    /**
     * Subscription of the latest request. A second call overwrites it, so detachView disposes only
     * the newest one.
     */
    private Disposable mDisposable = null;

    @Override
    public void attachView(MagazineHistoryContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void getMagazineHistoryList(String magazineId) {
        DataProvider.getMagazineHistoryList(magazineId).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdoreObserver<BaseResponse<MagazineHistoryItemsYearResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored on subscribe so that detachView can cancel a response that is still in
                // flight.
                mDisposable = d;
            }

            @Override
            public void onNext(BaseResponse<MagazineHistoryItemsYearResult> response) {
                // The view is updated only when it is attached, the status code equals the
                // success_code integer resource and the list is present; any other response leaves
                // the view unchanged.
                if (mView != null && mView.get() != null && response != null && response.getResult() != null
                        && response.getResult().getStatus_info() != null
                        && response.getResult().getStatus_info().getStatus_code() == App.getContext().getResources().getInteger(R.integer.success_code)
                        && response.getResult().getHistory_item_list() != null) {
                    mView.get().updateView(response.getResult().getHistory_item_list());
                }
            }
        });
    }
}
