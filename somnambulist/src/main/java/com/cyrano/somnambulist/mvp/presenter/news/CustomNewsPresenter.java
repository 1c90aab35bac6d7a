/*
 * Loads the news category list from one endpoint in two modes. getNewsClassList is the initial
 * load and reports every outcome: an empty list, a non-100 status or a transport failure all
 * become getDataError. getNewsTypeRefresh sends the same request but only ever calls refreshTypes
 * with a non-empty list; empty results, other statuses and errors are ignored, so whatever the
 * view already shows stays as it is. Both drop responses once detachView has cleared the weak view
 * reference.
 */
package com.cyrano.somnambulist.mvp.presenter.news;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.news.ClassListBean;
import com.cyrano.somnambulist.function.news.NewsTypeListResult;
import com.cyrano.somnambulist.mvp.contract.news.CustomNewsContract;

import java.lang.ref.WeakReference;
import java.util.List;

public class CustomNewsPresenter implements CustomNewsContract.Presenter {

    /**
     * Held weakly so that a request still in flight does not keep the view alive; every callback
     * checks it with viewNotNull.
     */
    private WeakReference<CustomNewsContract.View> mView;

    @Override
    public void attachView(CustomNewsContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // Nulling the field after clearing makes viewNotNull fail fast on its first check for any
        // late response.
        if (mView != null) mView.clear();
        mView = null;
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    @Override
    public void getNewsClassList() {
        ApiManager.getNewsService().getNewsClassList(ParamFactory.getNewsTypeListParams())
                .compose(new IoMainScheduler<BaseResponse<NewsTypeListResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsTypeListResult>>() {

                    @Override
                    public void onNext(BaseResponse<NewsTypeListResult> baseResponse) {
                        super.onNext(baseResponse);
                        if (viewNotNull()) {
                            StatusInfo status_info = baseResponse.getResult().getStatus_info();
                            // Status code 100 is the only success value; any other code goes to
                            // the else branch with the server's message.
                            if (100 == status_info.getStatus_code()) {
                                List<ClassListBean> class_list = baseResponse.getResult().getClass_list();
                                // A successful but empty or null list is turned into a non-network
                                // error with a fixed no-data message, so the initial load never
                                // hands the view an empty list.
                                if (class_list == null || class_list.isEmpty()) {
                                    mView.get().getDataError(false, "暂无数据");
                                    return;
                                }
                                mView.get().updateNewsClassList(class_list);
                            } else {
                                mView.get().getDataError(false, status_info.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        if (viewNotNull()) {
                            // isNetError true separates a transport failure from the server-side
                            // errors reported above with false.
                            mView.get().getDataError(true, ex.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getNewsTypeRefresh() {
        // Same request and parameters as getNewsClassList; only the handling of the response
        // differs.
        ApiManager.getNewsService().getNewsClassList(ParamFactory.getNewsTypeListParams())
                .compose(new IoMainScheduler<BaseResponse<NewsTypeListResult>>())
                .subscribe(new AdoreSubscriber<BaseResponse<NewsTypeListResult>>() {
                    // There is no onError override here, so a failed refresh never reaches the
                    // view and the current categories remain.
                    @Override
                    public void onNext(BaseResponse<NewsTypeListResult> baseResponse) {
                        super.onNext(baseResponse);
                        if (viewNotNull()) {
                            StatusInfo status_info = baseResponse.getResult().getStatus_info();
                            if (100 == status_info.getStatus_code()) {
                                List<ClassListBean> class_list = baseResponse.getResult().getClass_list();
                                // An empty success is ignored rather than reported, so a refresh
                                // cannot wipe the existing list.
                                if (class_list == null || class_list.isEmpty()) {
                                    return;
                                }
                                mView.get().refreshTypes(class_list);
                            }
                        }
                    }
                });
    }
}
