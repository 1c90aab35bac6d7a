/*
 * Loads the signed-in user's system messages page by page and hands the messages and paging info
 * to a weakly held view. A missing token stops the load locally with a login prompt and sends no
 * request. Otherwise the reply closes the view's loading animation before any data or error is
 * shown, on success and on failure alike.
 */
package com.cyrano.somnambulist.mvp.presenter.person;

import android.text.TextUtils;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.PersonMessageListBean;
import com.cyrano.somnambulist.mvp.contract.person.PersonMessageContract;

import java.lang.ref.WeakReference;

/**
 * Description：我的消息的Presenter
 */

public class PersonMessagePresenter implements PersonMessageContract.Presenter {
	/**
	 * view接口
	 */
	private WeakReference<PersonMessageContract.View> view;

	@Override
	public void attachView(PersonMessageContract.View view) {
		this.view = new WeakReference<>(view);
	}

	@Override
	public void detachView() {
		view.clear();
	}

	@Override
	public void getMessageList(int pageNum, int pageSize) {
		// TextUtils.isEmpty covers both a null and an empty token. The call ends early but still
		// closes the animation, so the view is not left in a loading state.
		if (TextUtils.isEmpty(AppInfoManager.getUserToken())) {
			if (viewNotNull()) {
				view.get().closeAnimation();
				view.get().getDataError(false, "请先登录~");
			}
			return;
		}
		ApiManager.getPersonService().
				getPersonMessageList(ParamFactory.getPersonMessageListParam(pageNum, pageSize))
				.compose(new IoMainScheduler<BaseResponse<PersonMessageListBean>>())
				.subscribe(new AdoreSubscriber<BaseResponse<PersonMessageListBean>>() {
					@Override
					public void onNext(BaseResponse<PersonMessageListBean> baseResponse) {
						if (viewNotNull()) {
							view.get().closeAnimation();
						}
						PersonMessageListBean messageListBean = baseResponse.getResult();
						// A null result only closes the animation; a non-100 status shows the
						// server's message as a non-error.
						if (messageListBean != null && messageListBean.getStatus_info().getStatus_code() == 100) {
							if (viewNotNull()) {
								// Messages and page info are delivered as two calls, messages
								// first.
								view.get().updateMessage(messageListBean.getUser_sysmessage_list());
								view.get().updatePageInfo(messageListBean.getPage_info());
							}
						} else if (messageListBean != null) {
							if (viewNotNull()) {
								view.get().getDataError(false, messageListBean.getStatus_info().getStatus_message());
							}
						}
					}

					@Override
					public void onError(Throwable throwable) {
						if (viewNotNull()) {
							view.get().closeAnimation();
							view.get().getDataError(true, throwable.getMessage());
						}
					}
				});
	}

	@Override
	public void readMessage(String id) {

	}

	/**
	 * 检查view是否为空
	 */
	private boolean viewNotNull(){
		// True only while a view is attached and has not been collected; every view call is
		// guarded by it.
		return view != null && view.get() != null;
	}
}
