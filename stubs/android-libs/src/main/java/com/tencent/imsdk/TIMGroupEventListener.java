// Stand-in for Tencent IM's TIMGroupEventListener (com.tencent.imsdk): group system tips.
package com.tencent.imsdk;

public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}
