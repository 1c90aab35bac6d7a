// Stand-in for Tencent IM's TIMConversation (com.tencent.imsdk): a chat with a peer; a sent message goes to the
// group's listeners in this process, as no IM cloud is there.
package com.tencent.imsdk;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        TIMManager manager = TIMManager.getInstance();
        if (!manager.isLoggedIn()) {
            manager.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(6014, "未登录");
                }
            });
            return;
        }
        msg.setConversation(this);
        manager.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(msg);
                TIMManager.getInstance().deliver(msg);
            }
        });
    }
}
