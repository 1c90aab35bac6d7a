// Stand-in for Tencent IM's TIMValueCallBack (com.tencent.imsdk): the outcome of a call that yields a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
