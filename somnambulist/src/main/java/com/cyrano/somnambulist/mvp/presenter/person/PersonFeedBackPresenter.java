/*
 * Submits feedback text, with optional JPEG images, as a multipart upload and reports the outcome
 * to the view. sendAdvice forwards to sendUserAdvice, which shows progress, builds a map of named
 * request parts and sends it through the upload service. Progress is hidden in whichever callback
 * ends the call. The view is held weakly, and every call to it is guarded by viewNotNull.
 * getAppConfig fetches app configuration and, on status 100, stores the base, company and module
 * info through AppInfoManager.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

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
import com.cyrano.somnambulist.mvp.contract.person.PersonFeedBackContract;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonFeedBackPresenter implements PersonFeedBackContract.Presenter {

    private WeakReference<PersonFeedBackContract.View> mView;

    @Override
    public void attachView(PersonFeedBackContract.View view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        if (mView != null)
            mView.clear();
    }

    @Override
    public void sendAdvice(String adviceContent, List<File> data) {
        sendUserAdvice(adviceContent, data);
    }

    private void sendUserAdvice(String adviceContent, List<File> files) {

        // Progress is shown before the parts are built, so it is visible for the whole upload.
        if (viewNotNull()) {
            mView.get().showProgress(true);
        }

        Map<String, RequestBody> bodies = new HashMap<>();

        // The text goes in its own part, keyed "content", with a multipart/form-data media type.
        RequestBody content = RequestBody.create(MediaType.parse("multipart/form-data"), adviceContent);
        bodies.put("content", content);

        // A null or empty list sends the text alone; each entry that is null or missing on disk is
        // skipped without error.
        if (files != null && !files.isEmpty()) {
            for (int i = 0; i < files.size(); i++) {
                if (files.get(i) != null && files.get(i).exists()) {
                    RequestBody file = RequestBody.create(MediaType.parse("image/jpeg"), files.get(i));
                    // The key embeds a quoted filename after the part name, so each part is named
                    // image_file[] and carries the filename index_name. The index prefix keeps
                    // keys distinct in the HashMap: two files both named photo.jpg become
                    // 0_photo.jpg and 1_photo.jpg instead of the second replacing the first.
                    bodies.put("image_file[]\"; filename=\"" + i + "_" + files.get(i).getName(), file);
                }
            }
        }

        ApiManager.getUpdateFileService(null).sendAdvice(ParamFactory.getSendAdviceParams(), bodies)
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {
                    @Override
                    public void onNext(BaseStatusResultBean bean) {
                        super.onNext(bean);

                        if (viewNotNull()) {

                            mView.get().showProgress(false);

                            BaseStatusResultBean.ResultBean.StatusInfoBean statusInfo = bean.getResult().getStatus_info();
                            // Success is decided by code 100; false marks a server answer rather
                            // than a request failure, and the server's message is passed in both
                            // cases.
                            mView.get().sendAdviceResult(100 == statusInfo.getStatus_code(), false, statusInfo.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (viewNotNull()) {

                            mView.get().showProgress(false);
                            // true marks a failed request, and the exception message is shown in
                            // place of a server message.
                            mView.get().sendAdviceResult(false, true, e.getMessage());
                        }
                    }
                });
    }

    private void getAppConfig() {
        ApiManager.getPersonService().getAppConfig(ParamFactory.getAppConfig())
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<ConfigResponse>() {
                    @Override
                    public void onNext(ConfigResponse bean) {
                        int code = bean.getResult().getStatusInfo().getStatus_code();
                        // Info is saved only on 100; other codes and errors leave any previously
                        // stored configuration untouched.
                        if (code == 100) {
                            AppBaseInfo appBaseInfo = bean.getResult().getAppBaseInfo();
                            AppCompanyInfo appCompanyInfo = bean.getResult().getAppCompanyInfo();
                            List<AppModuleInfo> appModuleInfo = bean.getResult().getAppModuleInfo();

                            AppInfoManager.saveAppBaseInfo(appBaseInfo);
                            AppInfoManager.saveAppCompanyInfo(appCompanyInfo);
                            AppInfoManager.saveAppModuleInfo(appModuleInfo);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * False before attach, after clear() in detachView, and once the view has been collected.
     */
    private boolean viewNotNull() {
        return !(mView == null || mView.get() == null);
    }
}
