/*
 * Edits the user profile: the presenter loads job and age-group choices and changes the avatar,
 * nickname, sex, job and group, with each change answered by its own success callback and failures
 * reported through the single networkError callback.
 */
package com.cyrano.somnambulist.mvp.contract.person;

import com.cyrano.somnambulist.base.IBaseView;
import com.cyrano.somnambulist.base.IPresenter;
import com.cyrano.somnambulist.function.bean.PersonAgeGroupListBean;
import com.cyrano.somnambulist.function.bean.PersonJobListBean;

import java.io.File;
import java.util.List;

public interface PersonInformationContract {
    interface View extends IBaseView {
        void networkError(boolean isLoadData,String message);
        void updateJobList(List<PersonJobListBean.JobListBean> jobListBeans, boolean isLoadData);
        void updateAgeGroupList(List<PersonAgeGroupListBean.GroupListBean> groupListBeans, boolean isLoadData);
        void showProgress(Boolean show);
        void changeAvatarSuccess(String message);
        void changeNickNameSuccess(String message);
        void changeSexSuccess(String message);
        void changeJobSuccess(String message);
        void changGroupSuccess(String message);
    }

    interface Presenter extends IPresenter<View> {
        void getJobList(boolean isLoadData);
        void getAgeGroup(boolean isLoadData);
        /**
         * Only the avatar change takes a file instead of a user id.
         */
        void changeAvatar(File file);
        void changNickName(String userId, String nickName);
        void changeSex(String userId, String sex);
        /**
         * Job and group changes also need a token, unlike nickname and sex.
         */
        void changeJob(String userId, String job,String token);
        void changeGroup(String userId, String group,String token);
        /**
         * updateUserInfo has no dedicated success callback in the view.
         */
        void updateUserInfo(String userId,String icon,String token,String nickName);
    }
}
