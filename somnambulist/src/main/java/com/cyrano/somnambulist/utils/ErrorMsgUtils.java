/*
 * Checks a server response and reports failures to a weakly held view. validateOccurErr returns
 * true when the caller should stop handling the response.
 */
package com.cyrano.somnambulist.utils;

import com.cyrano.somnambulist.base.IBaseHandleView;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;

import java.lang.ref.WeakReference;

/**
 * 请求结果的校验与错误提示
 */
public class ErrorMsgUtils {

    public static boolean validateOccurErr(WeakReference<? extends IBaseHandleView> view, BaseResponse<? extends BaseResult> response) {
        // A missing response, result or status object counts as a failure and shows the generic
        // message.
        if (response == null || response.getResult() == null || response.getResult().getStatus_info() == null) {
            showErrorMsg(view);
            return true;
        }
        // Status code 100 is the only success, and any other code shows the server's own message.
        if (100 != response.getResult().getStatus_info().getStatus_code()) {
            show(view, response.getResult().getStatus_info().getStatus_message());
            return true;
        }
        return false;
    }

    public static void showErrorMsg(WeakReference<? extends IBaseHandleView> view) {
        show(view, "数据获取失败，请稍后重试");
    }

    public static void showErrorMsg(WeakReference<? extends IBaseHandleView> view, String name) {
        show(view, name + "数据获取失败，请稍后重试");
    }

    private static void show(WeakReference<? extends IBaseHandleView> view, String message) {
        // Once the view has been collected, the message is dropped silently.
        if (view != null && view.get() != null) {
            view.get().showMessage(message);
        }
    }
}
