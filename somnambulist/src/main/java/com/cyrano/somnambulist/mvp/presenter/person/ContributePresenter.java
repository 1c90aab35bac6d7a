/*
 * Sends a new article submission, with attached files, to the server as a multipart request and
 * reports the outcome to a weakly held view. commitToServer hands off to commitUserToServer, which
 * builds two maps with ParamFactory: plain request parameters, and form-data bodies holding the
 * text fields, documents and category. The upload goes through ApiManager's file service composed
 * with IoMainScheduler. Every delivered outcome turns the view's progress indicator off before
 * anything else. A separate private routine fetches the app configuration and, on status 100,
 * saves its base, company and module info through AppInfoManager.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.util.Log;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AppCompanyInfo;
import com.cyrano.somnambulist.function.bean.AppModuleInfo;
import com.cyrano.somnambulist.function.bean.BaseStatusResultBean;
import com.cyrano.somnambulist.function.loading.model.AppBaseInfo;
import com.cyrano.somnambulist.function.loading.model.ConfigResponse;
import com.cyrano.somnambulist.mvp.contract.person.ContributeContract;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ContributePresenter implements ContributeContract.Presenter {
    /**
     * Null before attachView and after detachView; viewNotNull guards every callback.
     */
    private WeakReference<ContributeContract.View> mView;

    @Override
    public void attachView(ContributeContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null){
            mView.clear();
        }
        mView = null;
    }

    private boolean viewNotNull() {
        return mView != null && mView.get() != null;
    }

    /**
     * No field is checked here; ParamFactory receives all of them, including docs and categoryId,
     * as given.
     */
    private void commitUserToServer(
            String title,
            String keyWord,
            String content,
            String authorName,
            String authorUnit,
            String authorPhone,
            String authorEmail,
            List<File> docs,
            String categoryId
    ){
        // 参数
        Map<String,String> params = ParamFactory.getSendUserArticleParams();
        // FormData
        Map<String, RequestBody> bodys = ParamFactory.getSendUserArticleBodys(title,keyWord,content,authorName,authorUnit,authorPhone,authorEmail,docs,categoryId);
        Log.e("hjp",bodys.toString());
        ApiManager.getUpdateFileService(null).commitContentToServer(params,bodys)
                .compose(new IoMainScheduler<BaseStatusResultBean>())
                .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {
                    @Override
                    public void onNext(BaseStatusResultBean baseStatusResultBean) {
                        super.onNext(baseStatusResultBean);
                        if (viewNotNull()) {
                            // Progress is hidden first, so the view leaves its loading state
                            // whatever the status turns out to be.
                            mView.get().showProgress(false);
                            BaseStatusResultBean.ResultBean.StatusInfoBean statusInfo = baseStatusResultBean.getResult().getStatus_info();
                            // A missing status block is treated as failure with a fixed retry
                            // message. The early return skips the status code test that would
                            // otherwise read it.
                            if (statusInfo == null) {
                                mView.get().commitError(false, "操作失败,请稍后再试~");
                                return;
                            }
                            // 100 is the success status. Other codes pass the server's message
                            // with false, marking them as business errors.
                            if (100 == statusInfo.getStatus_code()) {
                                mView.get().commitSuccess();
                            } else {
                                mView.get().commitError(false,statusInfo.getStatus_message());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (viewNotNull()) {
                            mView.get().showProgress(false);
                            // true marks a transport or parsing failure, as opposed to the false
                            // used for server-reported errors.
                            mView.get().commitError(true,t.getMessage());
                        }
                    }
                });
    }

    @Override
    public void commitToServer(
            String title,
            String keyWord,
            String content,
            String authorName,
            String authorUnit,
            String authorPhone,
            String authorEmail,
            List<File> docs,
            String categoryId
    ) {
        // The public entry only hands off to the private method with the same arguments in the
        // same order.
        commitUserToServer(title,keyWord,content,authorName,authorUnit,authorPhone,authorEmail,docs,categoryId);
    }



    /**
     * 获取配置信息
     */
    private void getAppConfig() {
        // Runs without the view; its results go only into AppInfoManager.
        ApiManager.getPersonService().getAppConfig(ParamFactory.getAppConfig())
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<ConfigResponse>() {
                    @Override
                    public void onNext(ConfigResponse response) {
                        // Only a 100 status saves anything; on any other code nothing is written.
                        if (response.getResult().getStatusInfo().getStatus_code() == 100 ){
                            AppBaseInfo appBaseInfo = response.getResult().getAppBaseInfo();
                            AppCompanyInfo appCompanyInfo = response.getResult().getAppCompanyInfo();
                            List<AppModuleInfo> appModuleInfo = response.getResult().getAppModuleInfo();
                            // 存储
                            AppInfoManager.saveAppBaseInfo(appBaseInfo);
                            AppInfoManager.saveAppCompanyInfo(appCompanyInfo);
                            AppInfoManager.saveAppModuleInfo(appModuleInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors only reach the base subscriber; nothing is saved and no view is
                        // told.
                        super.onError(t);
                    }
                });
    }
}
