/*
 * Pairs a presenter that submits a suggestion with a catalog, title, body and a list of image
 * files, and a view that shows progress and reports success or a server error message.
 */
package com.cyrano.zgjsb.prefecture.contract;

import android.content.Context;

import com.cyrano.zgjsb.base.BasePresenter;
import com.cyrano.zgjsb.base.BaseView;

import java.io.File;
import java.util.List;

public interface AddAdviceActivity2Contract {

    interface Presenter extends BasePresenter {
        void sendSuggest(String catalog, String title, String body, List<File> images);
    }

    interface View extends BaseView {

        Context getTheContext();

        void sendSuggestError(String err_msg);           // 请求错误,服务器返回失败信息

        void sendSuggestSuccess();                       //请求成功

        void showProgress(Boolean isShow);               //显示隐藏等待框
    }
}
