// Stand-in for Tencent IM's TIMMessageListener (com.tencent.imsdk): new messages arrived.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
