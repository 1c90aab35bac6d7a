/*
 * Process-wide holder of the login flag, created eagerly as a single instance that starts as
 * false, meaning not logged in. updateUserState uses postValue, so it may be called from any
 * thread, and observers get the value on the main thread.
 */
package com.cyrano.somnambulist.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

public class UserStateManager {
    private static final UserStateManager instance = new UserStateManager();

    /**
     * 用户的登录状态 false-未登录，true-登录
     */
    private final MutableLiveData<Boolean> liveUserState = new MutableLiveData<>(false);

    private UserStateManager() {
    }

    public static UserStateManager getInstance() {
        return instance;
    }

    public MutableLiveData<Boolean> getLiveUserState() {
        return liveUserState;
    }

    public void updateUserState(boolean isLogin) {
        this.liveUserState.postValue(isLogin);
    }

}
