/*
 * Pairs a presenter that submits a suggestion with catalog, mail, mobile, title, one image Uri and
 * body, and a view told when sending starts, succeeds or fails.
 */
package com.cyrano.zgjsb.prefecture.contract;

import android.net.Uri;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;

public interface AddAdviceActivityContract {

    interface Presenter extends BasePresenter {
        void sendSuggest(String catalog, String sendMail, String sendMobile, String title, Uri imageUri, String body);
    }

    interface View extends BaseView {

        void sendError(String err_msg);           // 请求错误,服务器返回失败信息

        void sendSuccess();                       //请求成功

        void startSend();               //开始请求
    }
}
