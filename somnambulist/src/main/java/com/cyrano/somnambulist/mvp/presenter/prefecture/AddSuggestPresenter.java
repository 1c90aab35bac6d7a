/*
 * Submits a feedback entry with optional images as one multipart request and reports progress and
 * outcome to the view. The constructor attaches the view through BasePresenter, and sendSuggest
 * then uses mRootView without a null check. Each text field becomes its own form-data part. Images
 * that survive filtering go into a map of extra parts and pick the sendSuggest overload that
 * accepts them. Both branches handle the reply the same way: hide progress, then pass whether the
 * status code is 100 along with the server's message.
 */
package com.cyrano.somnambulist.mvp.presenter.prefecture;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseStatusResultBean;
import com.cyrano.somnambulist.mvp.contract.prefecture.AddSuggestContract;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * @ClassName AddSuggestPresenter
 * @Description 意见Presenter
 */
public class AddSuggestPresenter extends BasePresenter<AddSuggestContract.View> implements AddSuggestContract.Presenter {

    /**
     * Attaching here means sendSuggest can be called straight after construction.
     */
    public AddSuggestPresenter(AddSuggestContract.View rootView) {
        this.attachView(rootView);
    }

    @Override
    public void sendSuggest(String content, String suggest, List<File> imgPaths) {
        // Progress is shown before the parts are built; both callbacks of both branches hide it
        // again.
        mRootView.showProgress(true);
        //key
        RequestBody key = RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_APP_KEY");

        //secret
        RequestBody secret = RequestBody.create(MediaType.parse("multipart/form-data"), "YOUR_APP_SECRET");

        // The user id is read at call time, not cached in the presenter.
        RequestBody userId = RequestBody.create(MediaType.parse("multipart/form-data"), AppInfoManager.getUserId());

        //type
        RequestBody type = RequestBody.create(MediaType.parse("multipart/form-data"), "2");

        //content
        RequestBody bContent = RequestBody.create(MediaType.parse("multipart/form-data"), content);

        //contact
        RequestBody bContact = RequestBody.create(MediaType.parse("multipart/form-data"), suggest);
        // Stays null when no list is given, so the branch check below treats a null list and an
        // empty one alike.
        Map<String, RequestBody> params = null;
        if (imgPaths != null && imgPaths.size() > 0) {
            params = new HashMap<>();
            for (int i = 0; i < imgPaths.size(); i++) {
                // Null entries and files no longer on disk are skipped, but i still advances, so
                // part names keep the original positions: if entry 0 is missing, the first part
                // added is named with prefix "1_".
                if (imgPaths.get(i) == null || !imgPaths.get(i).exists()) {
                    continue;
                }
                LogUtils.e(">>>> 图片" + imgPaths.get(i).getName() + "大小 ：" + imgPaths.get(i).length());
                RequestBody fileImage = RequestBody.create(MediaType.parse("image/jpeg"), imgPaths.get(i));
                // The key puts a filename after the field name tupian[]; prefixing the index keeps
                // keys distinct when two files share a name, since a repeated key would replace
                // the earlier entry in the HashMap.
                params.put("tupian[]\"; filename=\"" + i + "_" + imgPaths.get(i).getName(), fileImage);
            }
            LogUtils.e(">>>> 要上传的总图片数量：" + params.size());
        }
        // If every file was skipped, params is an empty map and the request without images is sent
        // instead.
        if (params == null || params.size() == 0) {
            ApiManager.getPrefectService().sendSuggest(key, secret, userId, type, bContent, bContact)
                    .compose(new IoMainScheduler<BaseStatusResultBean>())
                    .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {
                        @Override
                        public void onNext(BaseStatusResultBean bean) {
                            mRootView.showProgress(false);
                            // Assumes the reply, its result and its status info are all present.
                            BaseStatusResultBean.ResultBean.StatusInfoBean statusInfo = bean.getResult().getStatus_info();
                            mRootView.sendResult(100 == statusInfo.getStatus_code(), statusInfo.getStatus_message());
                        }

                        @Override
                        public void onError(Throwable t) {
                            mRootView.showProgress(false);
                            mRootView.sendResult(false, t.getMessage());
                        }
                    });
        } else {
            ApiManager.getPrefectService()
                    .sendSuggest(key, secret, userId, type, bContent, bContact, params)
                    .compose(new IoMainScheduler<BaseStatusResultBean>())
                    .subscribe(new AdoreSubscriber<BaseStatusResultBean>() {
                        @Override
                        public void onNext(BaseStatusResultBean bean) {
                            mRootView.showProgress(false);
                            BaseStatusResultBean.ResultBean.StatusInfoBean statusInfo = bean.getResult().getStatus_info();
                            mRootView.sendResult(100 == statusInfo.getStatus_code(), statusInfo.getStatus_message());
                        }

                        @Override
                        public void onError(Throwable t) {
                            mRootView.showProgress(false);
                            mRootView.sendResult(false, t.getMessage());
                        }
                    });
        }
    }
}
