// Stand-in for Tencent IM's TIMConversationType (com.tencent.imsdk).
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C, Group
}
