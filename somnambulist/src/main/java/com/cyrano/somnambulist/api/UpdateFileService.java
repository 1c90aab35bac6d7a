/*
 * Declares multipart POST uploads for changing the avatar, submitting contributions and sending
 * feedback, each in two styles. One style posts to a fixed act path, puts credentials and other
 * plain values in a @QueryMap on the URL, and sends file or form data as parts. The other style
 * takes the whole relative URL from the caller through @Path and sends app_key, identify_key,
 * token and the form fields as individual parts. Overloads with the same name are told apart at
 * compile time by their parameter lists. Some part names embed a quote followed by a filename
 * attribute, which ends the quoted name early; Retrofit's Content-Disposition header then also
 * declares filename avatar.jpeg, so the server receives that part as a file upload.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.BaseStatusResultBean;
import com.cyrano.somnambulist.function.bean.ChangeAvatarResponse;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 更新服务器资料的内容
 */

public interface UpdateFileService {

    String BASE_URL1 = "/zgjsb_api/v1/?act=";

    //系统修改头像接口
    @Multipart
    @POST(BASE_URL1 + "member.user.modify.avatar")
    Flowable<ChangeAvatarResponse> changeAvatar(@QueryMap Map<String, String> map, @Part("image_file\"; filename=\"avatar.jpeg") RequestBody description);

    //修改头像-地址由调用方传入
    @Multipart
    @POST("{updateAvatarUrl}")
    Flowable<ChangeAvatarResponse> changeAvatar(@Path(value = "updateAvatarUrl") String updateAvatarUrl,
                                                @Part("app_key") RequestBody app_key,
                                                @Part("identify_key") RequestBody identify_key,
                                                @Part("token") RequestBody token,
                                                @Part("images\"; filename=\"avatar.jpeg") RequestBody description);

    //投稿系统-系统id接口
    @Multipart
    @POST(BASE_URL1 + "member.user.contribute.submit")
    Flowable<BaseStatusResultBean> commitContentToServer(@QueryMap Map<String, String> map, @PartMap Map<String, RequestBody> description);

    //投稿系统-父云系列的
    @Multipart
    @POST("{contributeUrl}")
    Flowable<BaseStatusResultBean> commitContentToServer(@Path(value = "contributeUrl") String contributeUrl,
                                                         @Part("app_key") RequestBody app_key,
                                                         @Part("identify_key") RequestBody identify_key,
                                                         @Part("token") RequestBody token,
                                                         @Part("is_draft") RequestBody is_draft,
                                                         @Part("real_name") RequestBody real_name,
                                                         @Part("idcard") RequestBody idcard,
                                                         @Part("contact_phone") RequestBody contact_phone,
                                                         @Part("address") RequestBody address,
                                                         @Part("title") RequestBody title,
                                                         @Part("content") RequestBody content,
                                                         @Part("list_id") RequestBody list_id,
                                                         @PartMap Map<String, RequestBody> description);


    @Multipart
    @POST("{contributeUrl}")
    Flowable<BaseStatusResultBean> commitContentToServer(@Path(value = "contributeUrl") String contributeUrl,
                                                         @Part("app_key") RequestBody app_key,
                                                         @Part("identify_key") RequestBody identify_key,
                                                         @Part("token") RequestBody token,
                                                         @Part("is_draft") RequestBody is_draft,
                                                         @Part("real_name") RequestBody real_name,
                                                         @Part("idcard") RequestBody idcard,
                                                         @Part("contact_phone") RequestBody contact_phone,
                                                         @Part("address") RequestBody address,
                                                         @Part("title") RequestBody title,
                                                         @Part("content") RequestBody content,
                                                         @Part("list_id") RequestBody list_id);

    //意见反馈-系统id接口
    @Multipart
    @POST(BASE_URL1 + "member.user.opinion.submit")
    Flowable<BaseStatusResultBean> sendAdvice(@QueryMap Map<String, String> map, @PartMap Map<String, RequestBody> map1);

    //意见反馈-父云系列的
    @Multipart
    @POST("{updateAdviceUrl}")
    Flowable<BaseStatusResultBean> sendAdvice(@Path(value = "updateAdviceUrl") String updateAdviceUrl,
                                              @Part("app_key") RequestBody app_key,
                                              @Part("identify_key") RequestBody identify_key,
                                              @Part("token") RequestBody token,
                                              @Part("content") RequestBody description,
                                              @PartMap Map<String, RequestBody> map);

    @Multipart
    @POST("{updateAdviceUrl}")
    Flowable<BaseStatusResultBean> sendAdvice(@Path(value = "updateAdviceUrl") String updateAdviceUrl,
                                              @Part("app_key") RequestBody app_key,
                                              @Part("identify_key") RequestBody identify_key,
                                              @Part("token") RequestBody token,
                                              @Part("content") RequestBody description);
}
