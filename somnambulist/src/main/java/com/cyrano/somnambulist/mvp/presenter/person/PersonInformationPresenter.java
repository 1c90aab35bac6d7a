/*
 * Presents and edits the user's profile: it loads the age-group and job choice lists, uploads a
 * new avatar, and changes nickname, sex, age group and job through the person service, handing
 * each result back to an attached view. Every request follows one pattern: it may show progress,
 * builds params with ParamFactory, composes with IoMainScheduler, and handles the reply in an
 * AdoreSubscriber whose onNext and onError both hide progress first. A reply reaches the view's
 * update callbacks only when its status code is 100; other codes and thrown errors become messages
 * through showMsg. All view calls go through a weak reference that may be cleared or collected, so
 * each call is guarded and silently skipped when no view is present.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AppCompanyInfo;
import com.cyrano.somnambulist.function.bean.AppModuleInfo;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.ChangeAvatarResponse;
import com.cyrano.somnambulist.function.bean.PersonAgeGroupListBean;
import com.cyrano.somnambulist.function.bean.PersonChangAgeGroupBean;
import com.cyrano.somnambulist.function.bean.PersonChangJobBean;
import com.cyrano.somnambulist.function.bean.PersonChangNickNameBean;
import com.cyrano.somnambulist.function.bean.PersonChangSexBean;
import com.cyrano.somnambulist.function.bean.PersonJobListBean;
import com.cyrano.somnambulist.function.loading.model.AppBaseInfo;
import com.cyrano.somnambulist.function.loading.model.ConfigResponse;
import com.cyrano.somnambulist.mvp.contract.person.PersonInformationContract;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonInformationPresenter implements PersonInformationContract.Presenter {

	/**
	 * Held weakly so pending requests don't keep the view alive; null before attachView and after
	 * detachView.
	 */
	private WeakReference<PersonInformationContract.View> mView;


	@Override
	public void attachView(PersonInformationContract.View view) {
		this.mView = new WeakReference<>(view);
	}

	@Override
	public void detachView() {
		if (mView != null) {
			mView.clear();
		}
		// Nulling as well as clearing makes the mView != null check fail in every later callback,
		// so replies that arrive after detach change nothing.
		mView = null;
	}

	/**
	 * Fetches the age-group choices. When isFirst is true the progress indicator is skipped, and
	 * the flag is passed back with the list so the view can tell the initial load from a later
	 * reload.
	 */
	@Override
	public void getAgeGroup(final boolean isFirst) {
		if (!isFirst) {
			networkStart();
		}
		ApiManager.getPersonService().getAgeGroupList(ParamFactory.getAgeGroupListParams()).compose(new IoMainScheduler<BaseResponse<PersonAgeGroupListBean>>()).subscribe(new AdoreSubscriber<BaseResponse<PersonAgeGroupListBean>>() {
			@Override
			public void onNext(BaseResponse<PersonAgeGroupListBean> baseResponse) {
				networkFinish();
				PersonAgeGroupListBean response = baseResponse.getResult();
				// A null result is dropped without any message, unlike a reply with a non-100
				// status.
				if (response != null) {
					if (response.getStatus_info().getStatus_code() == 100) {
						List<PersonAgeGroupListBean.GroupListBean> list = response.getGroup_list();
						// An empty list still reaches the view; only a null list is skipped.
						if (mView != null && mView.get() != null && list != null) {
							mView.get().updateAgeGroupList(list, isFirst);
						}
					} else {
						showMsg(false, response.getStatus_info().getStatus_message());
					}
				}
			}

			@Override
			public void onError(Throwable throwable) {
				networkFinish();
				showMsg(true, throwable.getMessage());
			}
		});
	}

	/**
	 * Same flow as getAgeGroup but for the job list, which is delivered through updateJobList with
	 * the same isFirst flag.
	 */
	@Override
	public void getJobList(final boolean isFirst) {
		if (!isFirst) {
			networkStart();
		}
		ApiManager.getPersonService().getJobList(ParamFactory.getJobListParams()).compose(new IoMainScheduler<BaseResponse<PersonJobListBean>>()).subscribe(new AdoreSubscriber<BaseResponse<PersonJobListBean>>() {
			@Override
			public void onNext(BaseResponse<PersonJobListBean> baseResponse) {
				networkFinish();
				PersonJobListBean response = baseResponse.getResult();
				if (response != null) {
					if (response.getStatus_info().getStatus_code() == 100) {
						List<PersonJobListBean.JobListBean> list = response.getJob_list();
						if (mView != null && mView.get() != null && list != null) {
							mView.get().updateJobList(list, isFirst);
						}
					} else {
						showMsg(false, response.getStatus_info().getStatus_message());
					}
				}
			}

			@Override
			public void onError(Throwable throwable) {
				networkFinish();
				showMsg(true, throwable.getMessage());
			}
		});
	}

	/**
	 * Sends all four profile fields in one request. No progress is shown before sending, yet both
	 * callbacks hide it. Success gives the view no callback, so only failures are reported.
	 */
	@Override
	public void updateUserInfo(String nickName, String sex, String ageGroup, String job) {
		ApiManager.getPersonService().changeUserInfo(ParamFactory.getChangeInfoParams(nickName, sex, ageGroup, job)).compose(new IoMainScheduler<BaseResponse<BaseResult>>()).subscribe(new AdoreSubscriber<BaseResponse<BaseResult>>() {
			@Override
			public void onNext(BaseResponse<BaseResult> baseResponse) {
				networkFinish();
				BaseResult response = baseResponse.getResult();
				// A null result is ignored, so silence can mean either success or an empty reply.
				if (response != null && response.getStatus_info().getStatus_code() != 100) {
					showMsg(false, response.getStatus_info().getStatus_message());
				}
			}

			@Override
			public void onError(Throwable throwable) {
				networkFinish();
				showMsg(true, throwable.getMessage());
			}
		});
	}

	/**
	 * Only delegates; the upload logic is in changeUserAvatar.
	 */
	@Override
	public void changeAvatar(File file) {
		changeUserAvatar(file);
	}

	private void changeUserAvatar(File file) {
		// A null file shows a fixed message and sends nothing, so progress is never turned on.
		if (file == null) {
			showMsg(false,"获取头像失败！");
			return;
		}
		LogUtils.e("头像本地路径：" + file.getAbsolutePath() + " 大小：" + file.length());
		// The file is sent as it is, as an image/jpeg body, whatever its actual encoding.
		RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
		networkStart();
		ApiManager.getUpdateFileService(null).changeAvatar(ParamFactory.getChangeAvatarParams(), requestBody).compose(new IoMainScheduler<ChangeAvatarResponse>()).subscribe(new AdoreSubscriber<ChangeAvatarResponse>() {
			@Override
			public void onNext(ChangeAvatarResponse changeAvatarResponse) {
				super.onNext(changeAvatarResponse);
				networkFinish();
				// getResult() is assumed non-null here; only the status info inside it is checked.
				ChangeAvatarResponse.ResultBean.StatusInfoBean statusInfoBean = changeAvatarResponse.getResult().getStatusInfo();
				if (statusInfoBean != null && statusInfoBean.getStatusCode() == 100) {
					if (mView != null && mView.get() != null) {
						mView.get().changeAvatarSuccess(changeAvatarResponse.getResult().getUserAvatar());
					}
				} else {
					// With no status info at all, neither a success callback nor a message reaches
					// the view.
					if (statusInfoBean != null)
					showMsg(false, statusInfoBean.getStatusMessage());

				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				networkFinish();
				showMsg(true, e.getMessage());
			}
		});
	}

	/**
	 * Skips the request when the name is unchanged, for example "Tom" to "Tom". newNickName must
	 * be non-null because equals is called on it, while a null old name just counts as changed.
	 */
	@Override
	public void changNickName(String oldNickName, final String newNickName) {
		if (newNickName.equals(oldNickName)) {
			return;
		}
		networkStart();
		ApiManager.getPersonService().changeNickName(ParamFactory.changeNickNameParams(AppInfoManager.getUserToken(), newNickName)).compose(new IoMainScheduler<PersonChangNickNameBean>()).subscribe(new AdoreSubscriber<PersonChangNickNameBean>() {
			@Override
			public void onNext(PersonChangNickNameBean personChangNickNameBean) {
				networkFinish();
				if (100 == personChangNickNameBean.getResult().getStatus_info().getStatus_code()) {
					// Success needs both status 100 and change_nickname_status 1; otherwise a
					// fixed retry message is shown. The view gets newNickName, the value this call
					// sent, not a value read from the reply.
					if (mView != null && mView.get() != null && personChangNickNameBean.getResult().getChange_nickname_status() == 1) {
						mView.get().changeNickNameSuccess(newNickName);
					} else {
						showMsg(false, "修改失败，请稍后再试~");
					}
				} else {
					showMsg(false, personChangNickNameBean.getResult().getStatus_info().getStatus_message());
				}
			}

			@Override
			public void onError(Throwable throwable) {
				networkFinish();
				showMsg(true, throwable.getMessage());
			}
		});
	}

	/**
	 * Same guard and flow as changNickName: equal values send nothing, and on status 100 the view
	 * gets the newSex that was sent. A null reply or null result is dropped silently.
	 */
	@Override
	public void changeSex(final String oldSex, final String newSex) {
		if (newSex.equals(oldSex)) {
			return;
		}
		networkStart();
		ApiManager.getPersonService().changeSex(ParamFactory.changeSexParams(AppInfoManager.getUserToken(), newSex)).compose(new IoMainScheduler<PersonChangSexBean>()).subscribe(new AdoreSubscriber<PersonChangSexBean>() {
			@Override
			public void onNext(PersonChangSexBean changSexBean) {
				networkFinish();
				if (changSexBean != null && changSexBean.getResult() != null) {
					if (100 == changSexBean.getResult().getStatus_info().getStatus_code()) {
						if (mView != null && mView.get() != null) {
							mView.get().changeSexSuccess(newSex);
						}
					} else {
						showMsg(false, changSexBean.getResult().getStatus_info().getStatus_message());
					}
				}
			}

			@Override
			public void onError(Throwable throwable) {
				networkFinish();
				showMsg(true, throwable.getMessage());
			}
		});
	}

	/**
	 * The skip test compares the group labels, but the request carries ageRoupID, and the view is
	 * told the label newAgeGroup on success. The id and the label passed in must therefore
	 * describe the same group.
	 */
	@Override
	public void changeGroup(String oldAgeGroup, final String newAgeGroup, String ageRoupID) {
		if (newAgeGroup.equals(oldAgeGroup)) {
			return;
		}
		networkStart();
		ApiManager.getPersonService().changeAgeGroup(ParamFactory.changeAgeGroupParams(AppInfoManager.getUserToken(), ageRoupID)).compose(new IoMainScheduler<PersonChangAgeGroupBean>()).subscribe(new AdoreSubscriber<PersonChangAgeGroupBean>() {
			@Override
			public void onNext(PersonChangAgeGroupBean changAgeGroupBean) {
				networkFinish();
				if (changAgeGroupBean != null && changAgeGroupBean.getResult() != null) {
					if (100 == changAgeGroupBean.getResult().getStatus_info().getStatus_code()) {
						if (mView != null && mView.get() != null) {
							mView.get().changGroupSuccess(newAgeGroup);
						}
					} else {
						showMsg(false, changAgeGroupBean.getResult().getStatus_info().getStatus_message());
					}
				}
			}

			@Override
			public void onError(Throwable throwable) {
				networkFinish();
				showMsg(true, throwable.getMessage());
			}
		});
	}

	/**
	 * Like changeGroup, but the request carries both newJob and jobID, and the skip test compares
	 * only the job names.
	 */
	@Override
	public void changeJob(String oldJob, final String newJob, String jobID) {
		if (newJob.equals(oldJob)) {
			return;
		}
		networkStart();
		ApiManager.getPersonService().changeJob(ParamFactory.changeJobParams(AppInfoManager.getUserToken(), newJob, jobID)).compose(new IoMainScheduler<PersonChangJobBean>()).subscribe(new AdoreSubscriber<PersonChangJobBean>() {
			@Override
			public void onNext(PersonChangJobBean changJobBean) {
				networkFinish();
				if (changJobBean != null && changJobBean.getResult() != null) {
					if (100 == changJobBean.getResult().getStatus_info().getStatus_code()) {
						if (mView != null && mView.get() != null) {
							mView.get().changeJobSuccess(newJob);
						}
					} else {
						showMsg(false, changJobBean.getResult().getStatus_info().getStatus_message());
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				networkFinish();
				showMsg(true, e.getMessage());
			}
		});
	}

	/**
	 * networkStart and networkFinish only toggle the view's progress through viewShowProgress and
	 * keep no count. With overlapping requests, progress is hidden as soon as the first one
	 * finishes.
	 */
	private void networkStart() {
		viewShowProgress(true);
	}

	private void networkFinish() {
		viewShowProgress(false);
	}

	private void viewShowProgress(boolean isShow){
		if (mView != null && mView.get() != null) {
			mView.get().showProgress(isShow);
		}
	}

	/**
	 * isError is true for a thrown error, whose getMessage may be null, and false for a server
	 * status message or a local failure message.
	 */
	private void showMsg(boolean isError, String msg) {
		if (mView != null && mView.get() != null) {
			mView.get().networkError(isError,msg);
		}
	}

	//获取应用配置信息
	private void getAppConfig() {
		ApiManager.getPersonService().getAppConfig(ParamFactory.getAppConfig()).compose(new IoMainScheduler<ConfigResponse>()).subscribe(new AdoreSubscriber<ConfigResponse>() {
			@Override
			public void onNext(ConfigResponse configResponse) {
				if (configResponse.getResult().getStatusInfo().getStatus_code() == 100){
					AppBaseInfo appBaseInfo = configResponse.getResult().getAppBaseInfo();
					AppCompanyInfo appCompanyInfo = configResponse.getResult().getAppCompanyInfo();
					List<AppModuleInfo> appModuleInfo = configResponse.getResult().getAppModuleInfo();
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
}
