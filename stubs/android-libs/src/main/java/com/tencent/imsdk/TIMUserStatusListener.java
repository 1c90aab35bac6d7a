// Stand-in for Tencent IM's TIMUserStatusListener (com.tencent.imsdk): the account was signed out elsewhere or expired.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
