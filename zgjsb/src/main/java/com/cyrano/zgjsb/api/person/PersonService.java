/*
 * Declares the Retrofit endpoints for user accounts and app-level services: login, guest and code
 * registration, password reset, real-name authentication, activation codes, profile and avatar,
 * feedback, subscription, favorite and comment lists, addresses, startup ads, config, version,
 * home alerts, login-time reporting, search, rating and dynamic articles. Every method except
 * uploadAvatar appends a PersonApi action to the shared act= path and sends its data as a single
 * param query string. Each returns a Flowable that callers can move off the main thread with
 * ThreadScheduler.
 */
package com.cyrano.zgjsb.api.person;

import com.cyrano.zgjsb.bean.common.SingleResponse;
import com.cyrano.zgjsb.bean.person.AdResponse;
import com.cyrano.zgjsb.bean.person.ConfigResponse;
import com.cyrano.zgjsb.bean.person.IdentificationResponse;
import com.cyrano.zgjsb.bean.person.OccupationListResponse;
import com.cyrano.zgjsb.bean.person.PersonActivationResponse;
import com.cyrano.zgjsb.bean.person.PersonCheckPhoneResponse;
import com.cyrano.zgjsb.bean.person.PersonCollectResponse;
import com.cyrano.zgjsb.bean.person.PersonCommentListResponse;
import com.cyrano.zgjsb.bean.person.PersonFeedbackResponse;
import com.cyrano.zgjsb.bean.person.PersonResponse;
import com.cyrano.zgjsb.bean.person.PersonSmsCodeResponse;
import com.cyrano.zgjsb.bean.person.PersonSubscribeResponse;
import com.cyrano.zgjsb.bean.person.PersonSuggestResponse;
import com.cyrano.zgjsb.bean.person.RegisterInformationBean;
import com.cyrano.zgjsb.bean.person.ResetPasswordResponse;
import com.cyrano.zgjsb.bean.person.VersionResponse;
import com.cyrano.zgjsb.bean.home.AlertInfoResponse;
import com.cyrano.zgjsb.bean.prefecture.BaseStateResponse;
import com.cyrano.zgjsb.bean.receiver.DynamicArticleResponse;
import com.cyrano.zgjsb.bean.search.SearchArticleResponse;
import com.cyrano.zgjsb.bean.search.SearchAudioResponse;
import com.cyrano.zgjsb.bean.search.SearchHotResponse;
import com.cyrano.zgjsb.bean.search.SearchMagazineResponse;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The query-based POSTs, such as doLogin and doResetPassword, carry their data in the URL query
 * rather than in a body. doLogin and doAutoRegister share PersonResponse, while
 * doUserAuthenticate, updateMemberInfo and uploadAvatar share SingleResponse, so a change to
 * either class affects every call that uses it. getUserAddressList, doUserAddressSet and
 * updateMemberLoginTime are typed as Flowable<String> rather than a response class. uploadAvatar
 * sends user_id as a named form part and the image as an unnamed MultipartBody.Part, whose form
 * name and filename the caller must set.
 */
public interface PersonService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, and param is appended
     * to the existing act= query with &, giving for example
     * /open_api/rest6.php?act=member.user.login&param=... uploadAvatar's path has no leading
     * slash, so Retrofit resolves it relative to the base URL's own path instead.
     */
    final String BASEURL = "/open_api/rest6.php?act=";

    //登录
    @POST(BASEURL + PersonApi.MEMBER_USER_LOGIN)
    Flowable<PersonResponse> doLogin(@Query("param") String param);

    //游客注册
    @POST(BASEURL + PersonApi.MEMBER_USER_AUTO_REGISTER)
    Flowable<PersonResponse> doAutoRegister(@Query("param") String param);

    //验证码注册
    @POST(BASEURL + PersonApi.MEMBER_USER_REGISTER)
    Flowable<RegisterInformationBean> doCodeRegister(@Query("param") String param);

    //检查手机号是否注册
    @GET(BASEURL + PersonApi.MEMBER_USER_CHECK_MOBILE)
    Flowable<PersonCheckPhoneResponse> checkPhoneNumRegister(@Query("param") String param);

    //获取验证码
    @GET(BASEURL + PersonApi.MEMBER_SMSCODE_SEND)
    Flowable<PersonSmsCodeResponse> getSMSCode(@Query("param") String param);

    //找回密码
    @POST(BASEURL + PersonApi.PASSWORD_RECONVER_API)
    Flowable<ResetPasswordResponse> doResetPassword(@Query("param") String param);

    //职业列表
    @GET(BASEURL + PersonApi.PERSON_JOB_LIST)
    Flowable<OccupationListResponse> getOccupationList(@Query("param") String param);

    //实名认证状态
    @GET(BASEURL + PersonApi.PERSON_AUTHENTICATION_INFO)
    Flowable<IdentificationResponse> getIdentification(@Query("param") String param);

    //实名认证
    @POST(BASEURL + PersonApi.ACTIVATION_BY_INFO)
    Flowable<SingleResponse> doUserAuthenticate(@Query("param") String param);

    //激活码
    @POST(BASEURL + PersonApi.PERSON_ACTIVATION_BY_CODE)
    Flowable<PersonActivationResponse> doActiveByCDKey(@Query("param") String param);

    //意见反馈
    @POST(BASEURL + PersonApi.POST_SEND_USER_ADVICE)
    Flowable<PersonSuggestResponse> doUserSuggestion(@Query("param") String param);

    //修改用户信息
    @POST(BASEURL + PersonApi.PERSON_CHANGE_USER_INFO)
    Flowable<SingleResponse> updateMemberInfo(@Query("param") String param);

    //上传头像
    @Multipart
    @POST("uploadheadpic/toAvatar.php")
    Flowable<SingleResponse> uploadAvatar(@Part("user_id") RequestBody userId, @Part MultipartBody.Part file);

    //意见反馈列表
    @GET(BASEURL + PersonApi.ADVICE_LIST_GET)
    Flowable<PersonFeedbackResponse> getPersonAppOpinion(@Query("param") String param);

    //订阅列表
    @GET(BASEURL + PersonApi.MEMBER_USER_SUBSCRIBE_LIST)
    Flowable<PersonSubscribeResponse> getSubscribeList(@Query("param") String param);

    //收藏列表
    @GET(BASEURL + PersonApi.PERSON_COLLECT_DATA)
    Flowable<PersonCollectResponse> getPersonCollectList(@Query("param") String param);

    //评论列表
    @GET(BASEURL + PersonApi.MEMBER_USER_COMMENT_LIST)
    Flowable<PersonCommentListResponse> getPersonCommentList(@Query("param") String param);

    //地址列表
    @GET(BASEURL + PersonApi.PERSON_ADDRESS_LIST)
    Flowable<String> getUserAddressList(@Query("param") String param);

    //设置地址
    @POST(BASEURL + PersonApi.PERSON_ADDRESS_CHANGE)
    Flowable<String> doUserAddressSet(@Query("param") String param);

    //启动广告
    @GET(BASEURL + PersonApi.MODULE_APP_AD_LIST)
    Flowable<AdResponse> getAd(@Query("param") String param);

    //App配置
    @GET(BASEURL + PersonApi.MODULE_APP_CONFIG_GET)
    Flowable<ConfigResponse> getAppConfig(@Query("param") String param);

    //App版本
    @GET(BASEURL + PersonApi.MODULE_APP_VERSION_GET)
    Flowable<VersionResponse> getAppVersionNum(@Query("param") String param);

    //首页弹窗
    @GET(BASEURL + PersonApi.HOME_ALERT)
    Flowable<AlertInfoResponse> getAlertInfo(@Query("param") String param);

    //登录、退出时间
    @POST(BASEURL + PersonApi.MEMBER_LOGIN_TIME_UPDATE)
    Flowable<String> updateMemberLoginTime(@Query("param") String param);

    //报纸文章检索
    @GET(BASEURL + PersonApi.SEARCH_ARTICLE)
    Flowable<SearchArticleResponse> getSearchArticleList(@Query("param") String param);

    //杂志检索
    @GET(BASEURL + PersonApi.SEARCH_MAGAZINE_LIST)
    Flowable<SearchMagazineResponse> getSearchMagazineList(@Query("param") String param);

    //听刊检索
    @GET(BASEURL + PersonApi.SEARCH_LISTEN_BOOK_LIST)
    Flowable<SearchAudioResponse> getSearchAudioList(@Query("param") String param);

    //热门搜索
    @GET(BASEURL + PersonApi.SEARCH_HOT_RECOMMEND)
    Flowable<SearchHotResponse> getHotKeywords(@Query("param") String param);

    //评分
    @POST(BASEURL + PersonApi.NEWSPAPER_SCORE_OPERATE)
    Flowable<BaseStateResponse> scoreOperate(@Query("param") String param);

    //动态文章详情
    @GET(BASEURL + PersonApi.NEWSPAPER_NEWS_ARTICLE_INFO)
    Flowable<DynamicArticleResponse> getDynamicArticleInfo(@Query("param") String param);
}
