// Stand-in for Tencent IM's TIMManager (com.tencent.imsdk): with no IM cloud, a login with an identity and a
// signature succeeds locally, and sent messages are handed to this process's message listeners.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMUserConfig userConfig;
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        // Any non-empty identity and signature succeed here, whereas the library needs init with
        // an app ID and checks the signature with its server.
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            post(new Runnable() {
                @Override
                public void run() {
                    callBack.onError(6017, "用户标识或签名为空");
                }
            });
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                loginUser = identifier;
                // Of the config's listeners this stub only ever calls onConnected.
                if (userConfig != null && userConfig.connectionListener != null) {
                    userConfig.connectionListener.onConnected();
                }
                callBack.onSuccess();
            }
        });
    }

    boolean isLoggedIn() {
        return loginUser != null;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    void deliver(TIMMessage msg) {
        for (TIMMessageListener listener : new ArrayList<>(messageListeners)) {
            if (listener.onNewMessages(Collections.singletonList(msg))) {
                break;
            }
        }
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }
}
