/*
 * Declares the member-account, search, contribution, feedback and app-startup endpoints as a
 * Retrofit interface. Each method issues one request for a server action and returns an RxJava
 * Flowable of the decoded reply. Action names come from PersonApi, so the path of nearly every
 * call is BASE_URL1 followed by one of its constants. Arguments travel either as one param string
 * or as a map expanded into query parameters. Many replies are wrapped in the generic BaseResponse
 * with a per-call result type. Only the avatar upload differs: it sends multipart form parts to
 * its own absolute address.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.AlertInfoResponse;
import com.cyrano.somnambulist.function.bean.AuthenticationInfoBean;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.BaseStatusResultBean;
import com.cyrano.somnambulist.function.bean.ChangeHeadImgResultBean;
import com.cyrano.somnambulist.function.bean.HotSearchKeywordResultBean;
import com.cyrano.somnambulist.function.bean.MemberCollectListResult;
import com.cyrano.somnambulist.function.bean.MemberUserCommentListResponse;
import com.cyrano.somnambulist.function.bean.MemberUserFollowListResult;
import com.cyrano.somnambulist.function.bean.PersonActivationListResultBean;
import com.cyrano.somnambulist.function.bean.PersonAddressListBean;
import com.cyrano.somnambulist.function.bean.PersonAdviceListResultBean;
import com.cyrano.somnambulist.function.bean.PersonAgeGroupListBean;
import com.cyrano.somnambulist.function.bean.PersonChangAgeGroupBean;
import com.cyrano.somnambulist.function.bean.PersonChangJobBean;
import com.cyrano.somnambulist.function.bean.PersonChangNickNameBean;
import com.cyrano.somnambulist.function.bean.PersonChangSexBean;
import com.cyrano.somnambulist.function.bean.PersonJobListBean;
import com.cyrano.somnambulist.function.bean.PersonMessageListBean;
import com.cyrano.somnambulist.function.bean.PersonOrderListResponse;
import com.cyrano.somnambulist.function.bean.QuestListResponse;
import com.cyrano.somnambulist.function.bean.SearchArticleResultBean;
import com.cyrano.somnambulist.function.bean.SearchAudioResultBean;
import com.cyrano.somnambulist.function.bean.SearchMagazineResultBean;
import com.cyrano.somnambulist.function.bean.UpdatePasswordResponse;
import com.cyrano.somnambulist.function.bean.VersionResponse;
import com.cyrano.somnambulist.function.contribute.ContributeDetailResult;
import com.cyrano.somnambulist.function.contribute.ContributeHistoryResult;
import com.cyrano.somnambulist.function.contribute.DraftsListResult;
import com.cyrano.somnambulist.function.loading.model.AdResponse;
import com.cyrano.somnambulist.function.loading.model.ConfigResponse;
import com.cyrano.somnambulist.function.login.model.ChangePasswordResult;
import com.cyrano.somnambulist.function.login.model.PersonLoginResponse;
import com.cyrano.somnambulist.function.login.model.SendSmsResponse;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Annotation values must be compile-time constants. That holds here because BASE_URL1 and every
 * PersonApi field are static final String literals, which the compiler inlines, so a change in
 * PersonApi reaches these requests only after this interface is recompiled. deleteAddress and
 * setDefaultAddress post to the same action, as do doUpdatePassword and getUpdatePassword. The
 * server can therefore tell each pair apart only by what the caller puts in the arguments, and the
 * second pair also differs in decoding: raw String versus UpdatePasswordResponse. Retrofit throws
 * when building a request whose QueryMap holds a null key or value.
 */
public interface PersonService {

    /**
     * Prefix for every relative endpoint here. Its text equals NewspaperService.BASEURL, but it is
     * a separate constant, so editing one leaves the other unchanged. The trailing act= makes each
     * action name the value of the act query parameter, and Retrofit appends further parameters
     * after it with &. For example, checkAndGetSmsCode with the map {k=v} requests
     * /zgjsb_api/v1/?act=member.get.sms.code&k=v. changeAvatar skips this prefix: its absolute URL
     * overrides the configured host. Its last part name embeds a filename, so the header reads
     * name="tupian"; filename="avatar.jpeg" and the server receives that body as an uploaded file.
     */
    public static final String BASE_URL1 = "/zgjsb_api/v1/?act=";


    /**
     * 获取短信验证码
     */
    @GET(BASE_URL1 + PersonApi.MEMBER_SMSCODE_SEND)
    Flowable<SendSmsResponse> checkAndGetSmsCode(@QueryMap Map<String, String> params);

    /**
     * 短信登录-- 下一步
     */
    @POST(BASE_URL1 + PersonApi.MEMBER_USER_LOGIN)
    Flowable<PersonLoginResponse> doSmsLogin(@QueryMap Map<String, String> params);

    /**
     * 登陆后，获取用户信息
     * Token登录用户
     */
    @GET(BASE_URL1 + PersonApi.CHECK_USER_INFO_BY_TOKEN)
    Flowable<PersonLoginResponse> checkUserInfoByToken(@QueryMap Map<String, String> params);

    /**
     * 首页获取提醒信息
     */
    @GET(BASE_URL1 + PersonApi.HOME_ALERT)
    Flowable<AlertInfoResponse> getAlertInfo(@QueryMap Map<String, String> map);


    /**
     * 修改个人信息
     */
    @GET(BASE_URL1 + PersonApi.PERSON_CHANGE_USER_INFO)
    Flowable<BaseResponse<BaseResult>> changeUserInfo(@QueryMap Map<String, String> queryMap);


    /**
     * 保存性别到服务器
     */
    @GET(BASE_URL1 + PersonApi.PERSON_CHANGE_SEX)
    Flowable<PersonChangSexBean> changeSex(@Query("param") String param);

    /**
     * 保存年龄段到服务器
     */
    @GET(BASE_URL1 + PersonApi.PERSON_CHANGE_AGE_GROUP)
    Flowable<PersonChangAgeGroupBean> changeAgeGroup(@Query("param") String param);

    /**
     * 保存昵称
     */
    @GET(BASE_URL1 + PersonApi.PERSON_CHANGE_NICK_NAME)
    Flowable<PersonChangNickNameBean> changeNickName(@Query("param") String param);


    /**
     * 上传头像
     */
    @Multipart
    @POST("http://upload.avatar.example/uploadheadpic/toAvatar.php")
    Flowable<ChangeHeadImgResultBean> changeAvatar(@Part("app_key") RequestBody app_key, @Part("identify_key") RequestBody identify_key, @Part("token") RequestBody token, @Part("tupian\"; filename=\"avatar.jpeg") RequestBody file);

    /**
     * 找回密码
     *
     * @param param 手机号和验证码
     */
    @POST(BASE_URL1 + PersonApi.PASSWORD_RECONVER_API)
    Flowable<BaseResponse<ChangePasswordResult>> doResetPassword(@QueryMap Map<String, String> param);

    /**
     * 手机号更换
     */
    @POST(BASE_URL1 + PersonApi.MEMBER_BINDING_CHANGE_MOBILE_NUMBER)
    Flowable<BaseResponse<BaseResult>> doUpdateOrBindPhone(@QueryMap Map<String, String> param);

    /**
     * 更换职业
     */
    @GET(BASE_URL1 + PersonApi.PERSON_CHANGE_JOB)
    Flowable<PersonChangJobBean> changeJob(@Query("param") String param);

    /**
     * 修改密码
     */
    @POST(BASE_URL1 + PersonApi.MEMBER_PASSWORD_CHANGE)
    Flowable<String> doUpdatePassword(@Query("param") String param);

    /**
     * 用户个人订单列表
     */
    @GET(BASE_URL1 + PersonApi.PERSON_ORDER_LIST_GET)
    Flowable<BaseResponse<PersonOrderListResponse>> getOrderList(@Query("param") String map);

    /**
     * 用户的个人信息列表
     */
    @GET(BASE_URL1 + PersonApi.PERSON_MESSAGE_LIST)
    Flowable<BaseResponse<PersonMessageListBean>> getPersonMessageList(@QueryMap Map<String, String> map);

    /**
     * 已读某条消息
     */
    @POST(BASE_URL1 + PersonApi.PERSON_READ_MESSAGE)
    Flowable<BaseStatusResultBean> readMessage(@Query("param") String param);

    /**
     * 删除用户地址
     */
    @POST(BASE_URL1 + PersonApi.PERSON_ADDRESS_INFO_CHANGE)
    Flowable<BaseStatusResultBean> deleteAddress(@Query("param") String param);

    /**
     * 获取地址列表
     *
     * @return 获取地址列表
     */
    @GET(BASE_URL1 + PersonApi.PERSON_ADDRESS_LIST)
    Flowable<BaseResponse<PersonAddressListBean>> getAddressList(@Query("param") String param);

    /**
     * 保存用户地址
     *
     * @return 保存用户地址
     */
    @POST(BASE_URL1 + PersonApi.PERSON_ADDRESS_CHANGE)
    Flowable<BaseStatusResultBean> saveUserAddress(@Query("param") String param);

    /**
     * 激活码换书
     */
    @POST(BASE_URL1 + PersonApi.PERSON_ACTIVATION_BY_CODE)
    Flowable<BaseStatusResultBean> activationByCode(@QueryMap Map<String, String> map);

    /**
     * 获取激活资源列表
     *
     * @return 激活列表
     */
    @GET(BASE_URL1 + PersonApi.ACTIVATION_LIST_GET)
    Flowable<BaseResponse<PersonActivationListResultBean>> getActivationList(@QueryMap Map<String, String> map);

    /**
     * 根据性别获取年龄段
     *
     * @return 年龄段列表
     */
    @GET(BASE_URL1 + PersonApi.PERSON_AGE_GROUP)
    Flowable<BaseResponse<PersonAgeGroupListBean>> getAgeGroupList(@QueryMap Map<String, String> map);

    /**
     * 获取意见反馈列表
     *
     * @return 意见反馈列表
     */
    @POST(BASE_URL1 + PersonApi.ADVICE_LIST_GET)
    Flowable<BaseResponse<PersonAdviceListResultBean>> getAdviceList(@QueryMap Map<String, String> map);

    /**
     * 获取职业列表
     *
     * @return 职业列表
     */
    @GET(BASE_URL1 + PersonApi.PERSON_JOB_LIST)
    Flowable<BaseResponse<PersonJobListBean>> getJobList(@QueryMap Map<String, String> map);

    /**
     * 点击查询排名
     */
    @POST(BASE_URL1 + PersonApi.PERSON_AUTHENTICATION)
    Flowable<BaseStatusResultBean> submitAuthenticationInfo(@Query("param") String param);

    /**
     * 上传验证信息(激活码, 图片)
     */
    @POST(BASE_URL1 + PersonApi.ACTIVATION_CODE_INFO)
    Flowable<BaseStatusResultBean> activationByCodeAndInfo(@Query("param") String param);

    /**
     * 上传验证信息
     */
    @POST(BASE_URL1 + PersonApi.ACTIVATION_BY_INFO)
    Flowable<BaseStatusResultBean> activationByInfo(@Query("param") String param);

    /**
     * 获取认证信息的数据
     */
    @POST(BASE_URL1 + PersonApi.PERSON_AUTHENTICATION_INFO)
    Flowable<AuthenticationInfoBean> getAuthenticationInfo(@Query("param") String param);

    /**
     * 修改认证信息
     */
    @POST(BASE_URL1 + PersonApi.IDENTIFICATION_MODIFY_API)
    Flowable<BaseStatusResultBean> doModifyAuthenticationInfo(@Query("param") String param);

    /**
     * 扫码分享
     */
    @POST(BASE_URL1+PersonApi.SHOP_USER_SHARE_INFO_GET)
    Flowable<BaseResponse<BaseResult>> userShareInfoGet(@Query("param") String param);


    /**
     * 检查App版本
     */
    @GET(BASE_URL1 + PersonApi.MODULE_APP_VERSION_GET)
    Flowable<VersionResponse> getAppVersionNum(@QueryMap Map<String, String> map);

    /**
     * 拉取App配置
     */
    @GET(BASE_URL1 + PersonApi.MODULE_APP_CONFIG_GET)
    Flowable<ConfigResponse> getAppConfig(@QueryMap Map<String, String> map);

    /**
     * 获取启动广告
     */
    @GET(BASE_URL1 + PersonApi.MODULE_APP_AD_LIST)
    Flowable<AdResponse> getAd(@QueryMap Map<String, String> map);

    /**
     * 获取草稿列表
     */
    @GET(BASE_URL1 + PersonApi.GET_DRAFTS_LIST)
    Flowable<BaseResponse<DraftsListResult>> getDraftsList(@QueryMap Map<String, String> map);

    /**
     * 删除投稿
     */
    @GET(BASE_URL1 + PersonApi.GET_DRAFTS_ITEM_DELETE)
    Flowable<BaseResponse<BaseResult>> deleteContributeItem(@QueryMap Map<String, String> map);

    /**
     * 提交投稿内容
     *
     * @param param ARTICLE_ID  文章id ;ACTION   操作方式 edit delete
     */
    @GET(BASE_URL1 + PersonApi.GET_DRAFTS_CONTENT_COMMIT)
    Flowable<BaseResponse<BaseResult>> commitDraftContent(@QueryMap Map<String, String> param);

    /**
     * 获取投稿的历史数据
     */
    @GET(BASE_URL1 + PersonApi.GET_CONTRIBUTE_HISTORY)
    Flowable<BaseResponse<ContributeHistoryResult>> getContributeHistoryList(@QueryMap Map<String, String> map);

    /**
     * 获取投稿的信息详情
     */
    @GET(BASE_URL1 + PersonApi.GET_CONTRIBUTE_DETAIL)
    Flowable<BaseResponse<ContributeDetailResult>> getContributeDetail(@QueryMap Map<String, String> map);

    /**
     * 设置默认地址
     */
    @POST(BASE_URL1 + PersonApi.PERSON_ADDRESS_INFO_CHANGE)
    Flowable<BaseStatusResultBean> setDefaultAddress(@Query("param") String param);

    /**
     * 用户关注列表
     */
    @GET(BASE_URL1 + PersonApi.MEMBER_USER_FOLLOW_LIST)
    Flowable<BaseResponse<MemberUserFollowListResult>> getMemberUserFollowList(@QueryMap Map<String, String> paramMap);

    /**
     * 某用户个人评论列表
     */
    @GET(BASE_URL1 + PersonApi.MEMBER_USER_COMMENT_LIST)
    Flowable<MemberUserCommentListResponse> getPersonCommentList(@QueryMap Map<String, String> paramUser);


    /**
     * 热门推荐、搜索联想
     */
    @GET(BASE_URL1 + PersonApi.SEARCH_HOT_RECOMMEND)
    Flowable<BaseResponse<HotSearchKeywordResultBean>> getHotRecommend(@QueryMap Map<String, String> paramMap);

    /**
     * 报纸文章检索
     */
    @GET(BASE_URL1 + PersonApi.SEARCH_ARTICLE)
    Flowable<BaseResponse<SearchArticleResultBean>> searchNewspaperArticle(@QueryMap Map<String, String> paramMap);

    /**
     * 新闻分类文章检索
     */
    @GET(BASE_URL1 + PersonApi.NEWS_CLASS_ARTICLE_SEARCH_LIST)
    Flowable<BaseResponse<SearchArticleResultBean>> searchArticle(@QueryMap Map<String, String> paramMap);

    /**
     * 杂志检索
     */
    @GET(BASE_URL1 + PersonApi.SEARCH_MAGAZINE_LIST)
    Flowable<BaseResponse<SearchMagazineResultBean>> searchMagazine(@QueryMap Map<String, String> paramMap);

    /**
     * 有声阅读书籍检索
     */
    @GET(BASE_URL1 + PersonApi.SEARCH_LISTEN_BOOK_LIST)
    Flowable<BaseResponse<SearchAudioResultBean>> searchListenBook(@QueryMap Map<String, String> paramMap);

    /**
     * 获取问题列表
     */
    @POST(BASE_URL1 + PersonApi.MODULE_GET_QUESTION_LIST)
    Flowable<QuestListResponse> getQuestionList(@QueryMap Map<String, String> paramMap);

    /**
     * 修改密码
     */
    @POST(BASE_URL1 + PersonApi.MEMBER_PASSWORD_CHANGE)
    Flowable<UpdatePasswordResponse> getUpdatePassword(@QueryMap Map<String, String> paramMap);

    /**
     * 分享统计
     */
    @POST(BASE_URL1 + PersonApi.MEMBER_USER_SHARE_COUNT)
    Flowable<BaseResponse<BaseResult>> memberUserShareCount(@QueryMap Map<String, String> paramUser);

    /**
     * 附件统计
     */
    @POST(BASE_URL1 + PersonApi.MEMBER_USER_ANNEX_COUNT)
    Flowable<BaseResponse<BaseResult>> memberUserAnnexCount(@QueryMap Map<String, String> paramUser);

    /**
     * 收藏列表（目前只有新闻，专栏文章）,最新目录刷新
     */
    @GET(BASE_URL1 + PersonApi.PERSON_COLLECT_DATA)
    Flowable<BaseResponse<MemberCollectListResult>> getCollectDataList(@QueryMap Map<String, String> paramMap);

}
