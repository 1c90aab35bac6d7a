/*
 * Uploads a post as a map of request bodies. User id, category, title and content become text
 * parts, and each image file becomes its own part whose key also carries the file name. The view's
 * progress indicator is switched on before the request and off again at the start of both the
 * success path and the error path. The outcome is then reported through sendSuggestSuccess or
 * sendSuggestError.
 */
package com.cyrano.zgjsb.prefecture.presenter;

import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.prefecture.BaseResponse;
import com.cyrano.zgjsb.prefecture.contract.AddAdviceActivity2Contract;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 投稿：标题、内容与图片文件一起上传
 */
public class AddAdvicePresenter2 implements AddAdviceActivity2Contract.Presenter {
    private AddAdviceActivity2Contract.View view;

    public AddAdvicePresenter2(AddAdviceActivity2Contract.View view) {
        this.view = view;
    }

    @Override
    public void sendSuggest(String catalog, String title, String body, List<File> images) {
        view.showProgress(true);
        // One entry per form part; keys must be unique, since a repeated key would replace the
        // earlier body.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("user_id", text(PersonUtil.getCurrentUserId()));
        map.put("category_id", text(catalog));
        map.put("title", text(title));
        map.put("content", text(body));
        // A null list and an empty list both send only the four text parts.
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                File file = images.get(i);
                // When the key is placed inside a quoted form-data name, the embedded quotes end
                // that name and add a filename attribute. For example, a first file a.jpg gives
                // the key image0"; filename="a.jpg. The index keeps keys distinct, so two files
                // with the same name do not overwrite each other.
                map.put("image" + i + "\"; filename=\"" + file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        ApiManager.getPrefectureService()
                .sendSuggest2(map)
                .compose(new ThreadScheduler<BaseResponse>())
                .subscribe(new AdoreSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Progress is hidden before the status check, so the indicator goes off
                        // whether the server accepts or rejects the post.
                        view.showProgress(false);
                        if (response.getResult().getStatus_info().getStatus_code() == 100) {
                            view.sendSuggestSuccess();
                        } else {
                            view.sendSuggestError(response.getResult().getStatus_info().getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Hidden first here too, so a failed upload never leaves the indicator
                        // running.
                        view.showProgress(false);
                        // Any stream error gives the same fixed retry message.
                        view.sendSuggestError("发布失败，请稍后重试");
                    }
                });
    }

    /**
     * Null becomes the empty string, so a missing field is sent as an empty part instead of
     * reaching RequestBody.create as null.
     */
    private RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }
}
