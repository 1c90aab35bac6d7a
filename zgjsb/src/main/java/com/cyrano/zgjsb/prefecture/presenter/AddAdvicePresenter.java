/*
 * Sends one advice submission in a single request. The view is told that sending has started, and
 * an optional image file is read and turned into Base64 text. Every value is then wrapped as a
 * plain-text body for the prefecture service, including the app key and identify key from
 * ParamsFactory and the current user id. The reply comes back through ThreadScheduler and an
 * AdoreSubscriber, and the view is answered with sendSuccess or sendError.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import android.net.Uri;
import android.util.Base64;

import com.blankj.utilcode.util.FileIOUtils;
import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.Param;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.BaseStateResponse;
import com.cyrano.zgjsb.prefecture.contract.AddAdviceActivityContract;
import com.cyrano.zgjsb.utils.PersonUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 提交建言，图片以Base64文本随表单发送
 */
public class AddAdvicePresenter implements AddAdviceActivityContract.Presenter {
    /**
     * Every callback goes to this view; it is set once in the constructor and never cleared here.
     */
    private AddAdviceActivityContract.View view;

    public AddAdvicePresenter(AddAdviceActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void sendSuggest(String title, String content, String realName, String phone, Uri imageUri, String categoryId) {
        // startSend runs before the image file is read on the calling thread, so the view reacts
        // before any file work starts.
        view.startSend();
        Param param = ParamsFactory.build();
        // Stays empty when no image was chosen or the read returned null. The image part is still
        // sent, just with no content.
        String image = "";
        if (imageUri != null) {
            byte[] bytes = FileIOUtils.readFile2BytesByStream(imageUri.getPath());
            if (bytes != null) {
                // NO_WRAP keeps the encoded text on a single line, with none of the line breaks
                // that the default flag inserts every 76 characters.
                image = Base64.encodeToString(bytes, Base64.NO_WRAP);
            }
        }
        ApiManager.getPrefectureService()
                .sendSuggest(text(param.getApp_key()), text(param.getIdentify_key()), text(PersonUtil.getCurrentUserId()),
                        text(categoryId), text(title), text(content), text(realName), text(phone), text(image))
                .compose(new ThreadScheduler<BaseStateResponse>())
                .subscribe(new AdoreSubscriber<BaseStateResponse>() {
                    @Override
                    public void onNext(BaseStateResponse response) {
                        // Only status code 100 counts as success; any other code hands the
                        // server's own status message to the view.
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            view.sendSuccess();
                        } else {
                            view.sendError(response.getResult().getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Every error the stream reports shows the same fixed message, whatever
                        // the Throwable was.
                        view.sendError("网络异常");
                    }
                });
    }

    /**
     * Wraps one value as a text/plain body. Null becomes the empty string, so a missing field is
     * sent empty rather than reaching RequestBody.create as null.
     */
    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }
}
