/*
 * Drives the personal page: it decides whether to show the new-message icon and refreshes stored
 * member info from the saved token. getMessageInfo checks the login flag in
 * PersonSharedPreferences and the message setting, then asks for a single message only to read the
 * unread count. getInfoByToken sends the token for a check and saves the returned member info
 * through AppInfoManager. Both report to the view through a weak reference and drop their results
 * once it is gone.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.text.TextUtils;

import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.PersonSharedPreferences;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PersonMessageListBean;
import com.cyrano.somnambulist.function.login.model.PersonLoginResponse;
import com.cyrano.somnambulist.mvp.contract.person.PersonContract;

import java.lang.ref.WeakReference;

public class PersonPresenter implements PersonContract.Presenter {

	private WeakReference<PersonContract.View> mView;
	/**
	 * Created only in attachView, so getMessageInfo and getAuthenticationInfo must run after
	 * attachView.
	 */
	private PersonSharedPreferences preferences;

	@Override
	public void attachView(PersonContract.View view) {
		this.mView = new WeakReference<>(view);
		this.preferences = new PersonSharedPreferences(App.getContext());
	}

	@Override
	public void detachView() {
		this.mView.clear();
	}

	@Override
	public void getMessageInfo() {
		boolean isLogin = preferences.getLoginState();
		if (!isLogin) {
			return;
		}
		if (!AppInfoManager.getSettingsSharedPreferences().getMessageState()) {
			return;
		}
		// Page 1 with size 1 keeps the reply small, since only user_read_info is used: unread 3
		// turns the icon on and 0 turns it off.
		ApiManager.getPersonService().getPersonMessageList(ParamFactory.getPersonMessageListParam(1, 1)).compose(new IoMainScheduler<BaseResponse<PersonMessageListBean>>()).subscribe(new AdoreSubscriber<BaseResponse<PersonMessageListBean>>() {
			@Override
			public void onNext(BaseResponse<PersonMessageListBean> messageListBeanBaseResponse) {
				PersonMessageListBean messageListBean = messageListBeanBaseResponse.getResult();
				if (messageListBean != null && messageListBean.getUser_read_info() != null && mView != null && mView.get() != null) {
					mView.get().showNewMessageIcon(messageListBean.getUser_read_info().getUnread() > 0);
				} else if (mView != null && mView.get() != null) {
					mView.get().showNewMessageIcon(false);
				}
			}

			@Override
			public void onError(Throwable throwable) {
				if (mView != null && mView.get() != null) {
					mView.get().showNewMessageIcon(false);
				}
			}
		});
	}

	@Override
	public void getAuthenticationInfo() {
		boolean isLogin = preferences.getLoginState();
		if (!isLogin) {
			return;
		}
	}

	@Override
	public void getInfoByToken() {
		String token = AppInfoManager.getUserToken();
		// An empty or null token means no request is sent.
		if (TextUtils.isEmpty(token)) {
			return;
		}
		ApiManager.getPersonService().checkUserInfoByToken(ParamFactory.getCheckUserInfoParams(token)).compose(new IoMainScheduler<PersonLoginResponse>()).subscribe(new AdoreSubscriber<PersonLoginResponse>() {
			@Override
			public void onNext(PersonLoginResponse personLoginResponse) {
				if (100 == personLoginResponse.getResult().getStatus_info().getStatus_code()) {
					// Member info is saved even when no view is attached.
					AppInfoManager.saveMemberInfo(personLoginResponse.getResult().getMember_info());
					if (mView != null && mView.get() != null) {
						// Only the exact string "1" shows the icon. A non-100 status or an error
						// leaves both the icon and the stored info unchanged.
						mView.get().showNewMessageIcon("1".equals(personLoginResponse.getResult().getUnread()));
					}
				}
			}

			@Override
			public void onError(Throwable e) {

			}
		});
	}
}
