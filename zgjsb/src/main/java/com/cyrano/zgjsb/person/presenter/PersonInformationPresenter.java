/*
 * Backs the personal-information screen. It loads the occupation list and converts it into parent
 * and child option lists for a two-level picker. It then finds where the signed-in user's job sits
 * in those lists, and it also sends profile edits and avatar uploads. The occupation list is
 * loaded on subscribe and cached, so showOccupationPicker reuses it and fetches only when it is
 * still missing. unsubscribe cancels the tracked request and drops the view, and the callbacks
 * check mView and return early once it is null.
 */
package com.cyrano.zgjsb.person.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.common.SingleResponse;
import com.cyrano.zgjsb.bean.person.BaseOptionsPickerViewData;
import com.cyrano.zgjsb.bean.person.OccupationListResponse;
import com.cyrano.zgjsb.bean.person.info.MemberInfo;
import com.cyrano.zgjsb.person.contract.PersonInformationContract;
import com.cyrano.zgjsb.utils.BeanConvertUtils;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Subscription;

/**
 * 个人资料：职业选择、资料修改与头像上传
 */
public class PersonInformationPresenter implements PersonInformationContract.Presenter {
    private PersonInformationContract.View mView;
    /**
     * Null until the first successful load; showOccupationPicker uses this to decide whether to
     * fetch.
     */
    private List<BaseOptionsPickerViewData> mParentOccupations;
    /**
     * findCurrentOccupation reads entry i as the children of parent i, so both lists must stay in
     * step.
     */
    private List<List<BaseOptionsPickerViewData>> mChildOccupations;
    /**
     * Holds only the subscription of the latest occupation request, for unsubscribe to cancel;
     * profile and avatar requests are not kept here.
     */
    private Subscription mSubscription;
    /**
     * Both stay -1 until findCurrentOccupation matches the user's job, so -1 means no current
     * selection.
     */
    private int mParentPosition = -1;
    private int mChildPosition = -1;

    public PersonInformationPresenter(PersonInformationContract.View view) {
        this.mView = view;
    }

    @Override
    public void subscribe() {
        loadOccupationList(false);
    }

    @Override
    public void unsubscribe() {
        if (mSubscription != null) {
            mSubscription.cancel();
            mSubscription = null;
        }
        mView = null;
    }

    @Override
    public void showOccupationPicker() {
        if (mParentOccupations == null) {
            // The picker then opens from the load callback once the data arrives; if the load
            // fails, an error message is shown instead.
            loadOccupationList(true);
        } else {
            mView.showOccupationPicker(mParentOccupations, mChildOccupations);
        }
    }

    private void loadOccupationList(final boolean showPicker) {
        ApiManager.getPersonService().getOccupationList(new Gson().toJson(ParamsFactory.build()))
                .compose(new ThreadScheduler<OccupationListResponse>())
                .subscribe(new AdoreSubscriber<OccupationListResponse>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        super.onSubscribe(s);
                        // Stored before any item arrives, so an early unsubscribe can still cancel
                        // the request.
                        mSubscription = s;
                    }

                    @Override
                    public void onNext(OccupationListResponse response) {
                        // Drops the result if the screen is gone or the status is not 100, keeping
                        // any lists cached earlier.
                        if (mView == null || response.getResult().getStatus_info().getStatusCode() != 100) {
                            return;
                        }
                        List<OccupationListResponse.ResultBean.JobListBean> jobList = response.getResult().getJob_list();
                        mParentOccupations = BeanConvertUtils.occupationList2BaseOptionsPickerViewData(jobList);
                        mChildOccupations = BeanConvertUtils.occupationSubList2BaseOptionsPickerViewData(jobList);
                        // Runs for both the silent preload and picker-triggered loads, so the
                        // label and positions are set by whichever load succeeds.
                        findCurrentOccupation();
                        if (showPicker) {
                            mView.showOccupationPicker(mParentOccupations, mChildOccupations);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed silent preload shows nothing; only a load the user asked for
                        // reports the error.
                        if (mView != null && showPicker) {
                            mView.showMessage("获取职业信息失败");
                        }
                    }
                });
    }

    //找到当前用户职业在列表中的位置并显示职业名称
    private void findCurrentOccupation() {
        MemberInfo memberInfo = PersonUtil.getMemberInfo();
        // With no member info or an empty job id, the positions keep their old values and no label
        // is set.
        if (memberInfo == null || TextUtils.isEmpty(memberInfo.getJob_id())) {
            return;
        }
        // Searches the child lists row by row and stops at the first match. For example, a job id
        // equal to the first child under the third parent sets parent 2 and child 0. The label
        // then reads that parent's name, a hyphen, and the child's name.
        for (int i = 0; i < mChildOccupations.size(); i++) {
            for (int j = 0; j < mChildOccupations.get(i).size(); j++) {
                if (memberInfo.getJob_id().equals(mChildOccupations.get(i).get(j).getId())) {
                    mParentPosition = i;
                    mChildPosition = j;
                    mView.updateOccupation(mParentOccupations.get(i).getName() + "-" + mChildOccupations.get(i).get(j).getName());
                    return;
                }
            }
        }
    }

    @Override
    public int getParentOccupationPosition() {
        return mParentPosition;
    }

    @Override
    public int getChildOccupationPosition() {
        return mChildPosition;
    }

    public void updatePersonInfo(MemberInfo memberInfo) {
        // The whole MemberInfo goes into the request params. Status 100 gives updateSuccess, any
        // other status passes on the server's message, and network errors give a fixed retry text.
        ApiManager.getPersonService().updateMemberInfo(ParamsFactory.updateMemberInfo(memberInfo))
                .compose(new ThreadScheduler<SingleResponse>())
                .subscribe(new AdoreSubscriber<SingleResponse>() {
                    @Override
                    public void onNext(SingleResponse response) {
                        if (mView == null) {
                            return;
                        }
                        if (response.getResult().getStatusInfo().getStatusCode() == 100) {
                            mView.updateSuccess();
                        } else {
                            mView.updateFailed(response.getResult().getStatusInfo().getStatusMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mView != null) {
                            mView.updateFailed("网络异常，请您稍候重试！");
                        }
                    }
                });
    }

    public void uploadAvatar(final Uri imageUri) {
        File file = new File(imageUri.getPath());
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), PersonUtil.getCurrentUserId());
        ApiManager.getPersonService().uploadAvatar(userId, part)
                .compose(new ThreadScheduler<SingleResponse>())
                .subscribe(new AdoreSubscriber<SingleResponse>() {
                    @Override
                    public void onNext(SingleResponse response) {
                        if (mView == null) {
                            return;
                        }
                        if (response.getResult().getStatusInfo().getStatusCode() == 100) {
                            // The same Uri that was uploaded is passed back to the view.
                            mView.updateAvatarSuccess(imageUri);
                        } else {
                            mView.updateFailed(response.getResult().getStatusInfo().getStatusMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mView != null) {
                            mView.updateFailed("头像上传失败");
                        }
                    }
                });
    }
}
