// Stand-in for Tencent IM's TIMRefreshListener (com.tencent.imsdk): the conversation list changed.
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
