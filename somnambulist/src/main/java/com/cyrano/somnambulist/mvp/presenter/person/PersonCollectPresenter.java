/*
 * Loads one page of the logged-in member's collected items and passes either the result or an
 * error message back to the view. getCollectData first checks the stored login state and the type
 * label. It then picks one of three private helpers by label, and each helper requests the
 * collection list with the user token, the page number and pageLimit, switching threads through
 * IoMainScheduler. Every path that ends a request calls closeAnimation on the view, so the view's
 * loading animation stops whether data arrives, the server rejects the call or the request fails.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.text.TextUtils;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.MemberCollectListResult;
import com.cyrano.somnambulist.mvp.contract.person.PersonCollectContract;

public class PersonCollectPresenter extends BasePresenter<PersonCollectContract.View> implements PersonCollectContract.Presenter {
    /**
     * Page size passed to ParamFactory with every collection request; the same value is used for
     * all three type labels.
     */
    private int pageLimit = 12;
    /**
     * Used only for the login flag in getCollectData; the constructor creates it from the
     * application context, so it is set as soon as the presenter exists.
     */
    private PersonSharedPreferences preferences;

    public PersonCollectPresenter(PersonCollectContract.View view) {
        // The presenter attaches its view during construction, so callers need no separate attach
        // step before requesting data.
        attachView(view);

        preferences = new PersonSharedPreferences(App.getContext());
    }

    @Override
    public void getCollectData(int page, String type) {
        // An empty or null type is handled the same way as being logged out: the animation is
        // closed and the view gets a non-network error (false) for the requested page with the
        // login prompt.
        if (!preferences.getLoginState() || TextUtils.isEmpty(type)) {
            mRootView.closeAnimation();
            mRootView.getCollectDataError(false, page, "请先登录~");
            return;
        }

        switch (type) {
            case "文章":
                getCollectArticleData(page);
                break;
            case "视频":
                getCollectVideoData(page);
                break;
            case "图片":
                getCollectImageData(page);
                break;
            // An unrecognised label sends no request and reports no error; only the animation is
            // stopped, so the view keeps whatever it already shows.
            default:
                mRootView.closeAnimation();
        }
    }

    private void getCollectArticleData(final int page) {

        // page is final so the anonymous subscriber can capture it and echo it back in every error
        // callback, telling the view which page failed.
        ApiManager.getPersonService().getCollectDataList(ParamFactory.getCollectDataParams(AppInfoManager.getUserToken(), page, pageLimit))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<MemberCollectListResult>>() {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.closeAnimation();
                        mRootView.getCollectDataError(true, page, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mRootView.closeAnimation();
                    }

                    @Override
                    public void onNext(BaseResponse<MemberCollectListResult> response) {
                        // Status code 100 is the success value used across these presenters; any
                        // other code sends the server's status message to the view as a
                        // non-network error for this page.
                        if (100 == response.getResult().getStatus_info().getStatus_code()) {
                            MemberCollectListResult result = response.getResult();
                            mRootView.showCollectData(result);
                        } else
                            mRootView.getCollectDataError(false, page, response.getResult().getStatus_info().getStatus_message());
                    }
                });

    }

    private void getCollectVideoData(final int page) {

        // Issues getCollectDataList with the same token, page and pageLimit arguments as the
        // article helper, and its callbacks behave the same way.
        ApiManager.getPersonService().getCollectDataList(ParamFactory.getCollectDataParams(AppInfoManager.getUserToken(), page, pageLimit))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<MemberCollectListResult>>() {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.closeAnimation();
                        mRootView.getCollectDataError(true, page, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mRootView.closeAnimation();
                    }

                    @Override
                    public void onNext(BaseResponse<MemberCollectListResult> response) {
                        if (100 == response.getResult().getStatus_info().getStatus_code()) {
                            MemberCollectListResult result = response.getResult();
                            mRootView.showCollectData(result);
                        } else
                            mRootView.getCollectDataError(false, page, response.getResult().getStatus_info().getStatus_message());
                    }
                });

    }

    private void getCollectImageData(final int page) {

        // Sends the same collection-list request and handles the result exactly as the article and
        // video helpers do.
        ApiManager.getPersonService().getCollectDataList(ParamFactory.getCollectDataParams(AppInfoManager.getUserToken(), page, pageLimit))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseResponse<MemberCollectListResult>>() {
                    @Override
                    public void onError(Throwable e) {
                        mRootView.closeAnimation();
                        mRootView.getCollectDataError(true, page, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mRootView.closeAnimation();
                    }

                    @Override
                    public void onNext(BaseResponse<MemberCollectListResult> response) {
                        if (100 == response.getResult().getStatus_info().getStatus_code()) {
                            MemberCollectListResult result = response.getResult();
                            mRootView.showCollectData(result);
                        } else
                            mRootView.getCollectDataError(false, page, response.getResult().getStatus_info().getStatus_message());

                    }
                });

    }
}
