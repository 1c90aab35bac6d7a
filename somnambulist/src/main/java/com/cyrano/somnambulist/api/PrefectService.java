/*
 * Declares the app's HTTP endpoints as a Retrofit interface, covering news and submissions,
 * subscriptions, group chat, meetings, voting and the credits shop. Most methods send one
 * pre-built "param" string as a query value to a relative path of BASEURL plus an action name, so
 * the server tells requests apart by the act value. The multipart submit methods post form parts
 * to an absolute upload URL, which overrides the Retrofit base URL, and their PartMap overloads
 * add extra parts to the same form. The shop and credits calls return Observable while the rest
 * return Flowable, so the Retrofit instance needs an RxJava 2 call adapter registered.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.AdBusinessInfoResponse;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.BaseStatusResultBean;
import com.cyrano.somnambulist.function.bean.CPPCCArticleDetailResultBean;
import com.cyrano.somnambulist.function.bean.CPPCCDetailArticleLsitResultBean;
import com.cyrano.somnambulist.function.bean.ChoseTopicListResultBean;
import com.cyrano.somnambulist.function.bean.CommChatResponse;
import com.cyrano.somnambulist.function.bean.CommGroupResponse;
import com.cyrano.somnambulist.function.bean.CommUserInfoResponse;
import com.cyrano.somnambulist.function.bean.CommentPaperListResultBean;
import com.cyrano.somnambulist.function.bean.CommunicationResponse;
import com.cyrano.somnambulist.function.bean.CreditGoodsResult;
import com.cyrano.somnambulist.function.bean.CreditsGoodsListResult;
import com.cyrano.somnambulist.function.bean.EditShopUserAddressResult;
import com.cyrano.somnambulist.function.bean.GroupApplyResponse;
import com.cyrano.somnambulist.function.bean.IndustryClassResultBean;
import com.cyrano.somnambulist.function.bean.IndustryNewsListResultBean;
import com.cyrano.somnambulist.function.bean.MediaPlatformListResultBean;
import com.cyrano.somnambulist.function.bean.NewspaperOfficeStyleAdResultBean;
import com.cyrano.somnambulist.function.bean.NewspaperOfficeStyleResultBean;
import com.cyrano.somnambulist.function.bean.PrefectModuleResultBean;
import com.cyrano.somnambulist.function.bean.ScanCodeListResponse;
import com.cyrano.somnambulist.function.bean.ScanCodeReadListResponse;
import com.cyrano.somnambulist.function.bean.ShopUserCreditsOrderListResult;
import com.cyrano.somnambulist.function.bean.SolicitHistoryResultBean;
import com.cyrano.somnambulist.function.bean.StateResult;
import com.cyrano.somnambulist.function.bean.SubscribeGoodInfoResponse;
import com.cyrano.somnambulist.function.bean.SubscribeOrderCreateResponse;
import com.cyrano.somnambulist.function.bean.SubscribeOrderInfoResponse;
import com.cyrano.somnambulist.function.bean.SuggestDetailResultBean;
import com.cyrano.somnambulist.function.bean.SuggestListResultBean;
import com.cyrano.somnambulist.function.bean.UserCreditDetailsListResult;
import com.cyrano.somnambulist.function.bean.UserCreditsAccountInfoResult;
import com.cyrano.somnambulist.function.bean.UserCreditsTaskResult;
import com.cyrano.somnambulist.function.bean.UserGoodsOrderDetailsResult;
import com.cyrano.somnambulist.function.bean.VoteAboutListResultBean;
import com.cyrano.somnambulist.function.bean.VoteActionListResultBean;
import com.cyrano.somnambulist.function.bean.VoteCompanyInfoResultBean;
import com.cyrano.somnambulist.function.bean.VoteDetailDataResultBean;
import com.cyrano.somnambulist.function.bean.VoteDetailListResultBean;
import com.cyrano.somnambulist.function.meetings.bean.CommCommentResponse;
import com.cyrano.somnambulist.function.meetings.bean.CommSupportResponse;
import com.cyrano.somnambulist.function.meetings.bean.CommunicationInfoResponse;
import com.cyrano.somnambulist.function.meetings.bean.MeetingAdInfoResponse;
import com.cyrano.somnambulist.function.meetings.bean.MeetingAgendaResponse;
import com.cyrano.somnambulist.function.meetings.bean.MeetingDoSignResponse;
import com.cyrano.somnambulist.function.meetings.bean.MeetingFileInfoResponse;
import com.cyrano.somnambulist.function.meetings.bean.MeetingFunctionListResponse;
import com.cyrano.somnambulist.function.meetings.bean.MeetingHistoryResponse;
import com.cyrano.somnambulist.function.meetings.bean.MeetingListResponse;
import com.cyrano.somnambulist.function.meetings.bean.MeetingMemberResponse;
import com.cyrano.somnambulist.function.meetings.bean.MeetingNoticeListResponse;
import com.cyrano.somnambulist.function.meetings.bean.MeetingPostVoteResponse;
import com.cyrano.somnambulist.function.meetings.bean.MeetingSignUpResponse;
import com.cyrano.somnambulist.function.meetings.bean.MeetingSignUpSubmitResponse;
import com.cyrano.somnambulist.function.meetings.bean.MeetingVoteResponse;
import com.cyrano.somnambulist.function.meetings.bean.SketchHistoryResponse;
import com.cyrano.somnambulist.function.meetings.bean.SketchUserInfoResponse;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface PrefectService {

    /**
     * The leading slash makes Retrofit keep only the scheme and host of the base URL and replace
     * its path. The trailing "act=" lets an action name be concatenated as the query value, and
     * Retrofit then appends annotated query parameters with "&". For example,
     * getMeetingBannerAdList("x") requests /zgjsb_api/v1/?act=meeting.ad.list&param=x. It must
     * stay a compile-time constant because it is used inside annotation values.
     */
    String BASEURL = "/zgjsb_api/v1/?act=";

    /**
     * 发送留言反馈
     *
     * @param app_key
     * @param identify_key
     * @param token
     * @param content
     * @return
     */
    @Multipart
    @POST("http://pic1.upload.example/uploadheadpic/toModuleOpinion.php")
    Flowable<BaseStatusResultBean> sendAdvice(
            @Part("app_key") RequestBody app_key,
            @Part("identify_key") RequestBody identify_key,
            @Part("token") RequestBody token,
            @Part("content") RequestBody content);
    /**
     * 发送留言、意见反馈
     *
     * @param app_key
     * @param identify_key
     * @param token
     * @param content
     * @return
     */
    @Multipart
    @POST("http://pic1.upload.example/uploadheadpic/toModuleOpinion.php")
    Flowable<BaseStatusResultBean> sendAdvice(
            @Part("app_key") RequestBody app_key,
            @Part("identify_key") RequestBody identify_key,
            @Part("token") RequestBody token,
            @Part("content") RequestBody content,
            @PartMap Map<String, RequestBody> partMap);
    /**
     * 获取行业新闻分类列表
     *
     * @return
     */
    @GET(BASEURL + "module.get.app.province.list")
    Flowable<IndustryClassResultBean> getIndustryNewsTypeList(
            @Query("param") String param
    );

    /**
     * 获取行业新闻列表
     *
     * @return
     */
    @GET(BASEURL + "newspaper.province.news.list")
    Flowable<BaseResponse<IndustryNewsListResultBean>> getIndustryNewsDataList(
            @Query("param") String info
    );

    /**
     * 获取用户投稿列表
     *
     * @param info
     * @return
     */
    @GET(BASEURL + "newspaper.get.news.article.list")
    Flowable<BaseResponse<NewspaperOfficeStyleResultBean>> getNewspaperOfficeStyleListInfo(
            @Query("param") String info
    );

    /**
     * 获取用户投稿历史列表记录
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "newspaper.get.news.article.list")
    Flowable<BaseResponse<SolicitHistoryResultBean>> getSendArticleHistoryList(
            @Query("param") String param
    );

    /**
     * 发送新闻文章
     *
     * @param app_key
     * @param identify_key
     * @param token
     * @param article_type
     * @param title
     * @param content
     * @return
     */
    @Multipart
    @POST("http://pic1.upload.example/uploadheadpic/toNewsArticle.php")
    Flowable<BaseStatusResultBean> sendArticle(
            @Part("app_key") RequestBody app_key,
            @Part("identify_key") RequestBody identify_key,
            @Part("token") RequestBody token,
            @Part("article_type") RequestBody article_type,
            @Part("title") RequestBody title,
            @Part("content") RequestBody content);
    /**
     * 发送新闻投稿
     *
     * @param app_key
     * @param identify_key
     * @param token
     * @param article_type
     * @param title
     * @param content
     * @return
     */
    @Multipart
    @POST("http://pic1.upload.example/uploadheadpic/toNewsArticle.php")
    Flowable<BaseStatusResultBean> sendArticle(
            @Part("app_key") RequestBody app_key,
            @Part("identify_key") RequestBody identify_key,
            @Part("token") RequestBody token,
            @Part("article_type") RequestBody article_type,
            @Part("title") RequestBody title,
            @Part("content") RequestBody content,
            @PartMap Map<String, RequestBody> partMap);
    /**
     * 发送建议
     *
     * @param app_key
     * @param identify_key
     * @param token
     * @param article_type
     * @param title
     * @param content
     * @return
     */
    @Multipart
    @POST("http://pic1.upload.example/uploadheadpic/toNewsArticle.php")
    Flowable<BaseStatusResultBean> sendSuggest(
            @Part("app_key") RequestBody app_key,
            @Part("identify_key") RequestBody identify_key,
            @Part("token") RequestBody token,
            @Part("article_type") RequestBody article_type,
            @Part("title") RequestBody title,
            @Part("content") RequestBody content);
    /**
     * 发送带附件的建议
     *
     * @param app_key
     * @param identify_key
     * @param token
     * @param article_type
     * @param title
     * @param content
     * @return
     */
    @Multipart
    @POST("http://pic1.upload.example/uploadheadpic/toNewsArticle.php")
    Flowable<BaseStatusResultBean> sendSuggest(
            @Part("app_key") RequestBody app_key,
            @Part("identify_key") RequestBody identify_key,
            @Part("token") RequestBody token,
            @Part("article_type") RequestBody article_type,
            @Part("title") RequestBody title,
            @Part("content") RequestBody content,
            @PartMap Map<String, RequestBody> partMap);
    /**
     * 获取新闻列表
     *
     * @return
     */
    @GET(BASEURL + "newspaper.all.article.list")
    Flowable<BaseResponse<CommentPaperListResultBean>> getCommentPaperList(
            @Query("param") String param
    );

    /**
     * 获取新闻列表
     *
     * @return
     */
    @GET(BASEURL + "newspaper.get.news.article.list")
    Flowable<BaseResponse<ChoseTopicListResultBean>> getChoseTopicList(
            @Query("param") String param
    );
    /**
     * 获取频道列表
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "newspaper.get.news.article.list")
    Flowable<BaseResponse<SuggestListResultBean>> getSuggestList(
            @Query("param") String param
    );

    /**
     * 获取文章详情
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "newspaper.get.news.article.info")
    Flowable<SuggestDetailResultBean> getSuggestDetailInfo(
            @Query("param") String param
    );

    /**
     * 获取广告栏
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "module.app.ad.position.ad.list")
    Flowable<NewspaperOfficeStyleAdResultBean> getBannerAdList(
            @Query("param") String param
    );

    /**
     * 获取一报一刊业务
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "newspaper.get.adbusiness.info")
    Flowable<AdBusinessInfoResponse> getNewspaperAdBusinessInfo(
            @Query("param") String param
    );

    /**
     * 获取订阅订单信息
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "newspaper.get.order.info")
    Flowable<SubscribeOrderInfoResponse> getSubscribeOrderInfo(
            @Query("param") String param
    );

    /**
     * 订阅下单
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "newspaper.create.free.order.info")
    Flowable<SubscribeOrderCreateResponse> getSubscribeOrderCreateInfo(
            @Query("param") String param
    );

    /**
     * 获取免费赠阅项目信息
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "newspaper.get.order.free.goods.info")
    Flowable<SubscribeGoodInfoResponse> getSubscribeOrderGoodsInfo(
            @Query("param") String param
    );

    /**
     * 获取预览码回显列表
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "newspaper.scan.read.list")
    Flowable<ScanCodeListResponse> getScanCodeList(
            @Query("param") String param
    );

    /**
     * 获取预览码后的阅读列表
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "newspaper.scan.qrcode.get.list")
    Flowable<ScanCodeReadListResponse> getScanCodeReadList(
            @Query("param") String param
    );
    /**
     * 获取媒体版权列表
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "specialmodule.enterprise.zone.list")
    Flowable<BaseResponse<MediaPlatformListResultBean>> getMediaPlatformList(
            @Query("param") String param
    );

    /**
     * 获取创业码列表
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "specialmodule.enterprise.zone.article.list")
    Flowable<BaseResponse<CPPCCDetailArticleLsitResultBean>> getCPPCCDetailInfo(
            @Query("param") String param
    );

    /**
     * 获取创业码文章详情
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "specialmodule.enterprise.zone.article.info.get")
    Flowable<CPPCCArticleDetailResultBean> getCPPCCArticleDetailInfo(
            @Query("param") String param
    );

    /**
     * 聊天获取聊天记录
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "group.message.list.get")
    Flowable<CommChatResponse> getCommunicationHistory(
            @Query("param") String param
    );

    /**
     * 获取某个人的详细资料
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "group.user.tencentim.info.get")
    Flowable<CommUserInfoResponse> getCommunicationUserInfo(
            @Query("param") String param
    );

    /**
     * 检验用户是否已经入群 进群
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "group.info.get")
    Flowable<CommGroupResponse> doGetFolckIdentity(
            @Query("param") String param
    );

    /**
     * 获取用户已经加入的群列表
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "group.list.get")
    Flowable<CommunicationResponse> GetGroupList(
            @Query("param") String param
    );
    /**
     * 获取直播记录
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "meeting.shot.tracker.message.list.get")
    Flowable<SketchHistoryResponse> getSketchHistory(
            @Query("param") String param
    );

    /**
     * 获取某个人的详细资料
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "meeting.user.tencentim.info.get")
    Flowable<SketchUserInfoResponse> getSketchUserInfo(
            @Query("param") String param
    );

    /**
     * 发表评论
     *
     * @param param
     * @return
     */
    @POST(BASEURL + "meeting.communication.add")
    Flowable<CommCommentResponse> doCommunicationComment(
            @Query("param") String param
    );

    /**
     * 点赞
     *
     * @param param
     * @return
     */
    @POST(BASEURL + "meeting.support.record")
    Flowable<CommSupportResponse> doCommunicationSupport(
            @Query("param") String param
    );
    /**
     * 获取聊天记录
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "meeting.message.list.get")
    Flowable<CommunicationInfoResponse> getCommunicationList(
            @Query("param") String param
    );

    /**
     * 获取群聊消息列表
     *
     * @param param
     * @return
     */
    @Headers("Connection: Keep-Alive")
    @POST(BASEURL + "group.message.list.get")
    Flowable<CommChatResponse> doGetMessageList(
            @Query("param") String param
    );

    /**
     * 用户申请聊天群组加入
     *
     * @param param
     * @return
     */
    @POST(BASEURL + "group.user.apply")
    Flowable<GroupApplyResponse> doGroupUserApply(
            @Query("param") String param
    );

    /**
     * 用户提交二次认证数据
     *
     * @param param
     * @return
     */
    @POST(BASEURL + "meeting.user.submit.authinfo")
    Flowable<MeetingSignUpSubmitResponse> doMeetingAuthSubmit(
            @Query("param") String param
    );

    /**
     * 获取二级认证所需要的字段
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "meeting.user.second.auth.list")
    Flowable<MeetingSignUpResponse> getMeetingSecondAuthInfoParams(
            @Query("param") String param
    );

    /**
     * 获取投票选项
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "meeting.voting.show")
    Flowable<MeetingVoteResponse> getMeetingVoteParams(
            @Query("param") String param
    );

    /**
     * 发送投票结果
     *
     * @param param
     * @return
     */
    @POST(BASEURL + "meeting.answer.update")
    Flowable<MeetingPostVoteResponse> postMeetingVoteList(
            @Query("param") String param
    );

    /**
     * 获取会议列表
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "meeting.join.list.get")
    Flowable<MeetingHistoryResponse> getMeetingHistoryList(
            @Query("param") String param
    );

    /**
     * 获取会议列表
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "meeting.activity.list.get")
    Flowable<MeetingListResponse> getMeetingMessageList(
            @Query("param") String param
    );

    /**
     * 获取当前会议的BannerAD
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "meeting.ad.list")
    Flowable<MeetingAdInfoResponse> getMeetingBannerAdList(
            @Query("param") String param
    );

    /**
     * 获取公告，通知列表
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "meeting.announcement.list.get")
    Flowable<MeetingNoticeListResponse> getMeetingNoticeList(
            @Query("param") String param
    );

    /**
     * 获取会议签到人员列表
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "meeting.sign.user.list")
    Flowable<MeetingMemberResponse> getMeetingMembers(
            @Query("param") String param
    );

    /**
     * 获取会议资料列表API
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "meeting.file.list.get")
    Flowable<MeetingFileInfoResponse> getMeetingFilesList(
            @Query("param") String param
    );

    /**
     * 参与会议，使用凭证，扫码，报名识别
     *
     * @param param
     * @return
     */
    @POST(BASEURL + "meeting.user.sign")
    Flowable<MeetingDoSignResponse> doMeetingsSignUp(
            @Query("param") String param
    );

    /**
     * 获取会议顶部导航栏列表
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "meeting.function.detail.list")
    Flowable<MeetingFunctionListResponse> getMeetingFunctionList(
            @Query("param") String param
    );

    /**
     * 获取会议日程
     *
     * @param param
     * @return
     */
    @GET(BASEURL + "meeting.agenda.list.get")
    Flowable<MeetingAgendaResponse> getSchemaDatas(
            @Query("param") String param
    );

    /**
     * 获取积分商品列表
     *
     * @return
     */
    @POST(BASEURL + "shop.credits.goods.list")
    Observable<BaseResponse<CreditsGoodsListResult>> getShopCreditsList(@Query("param") String param);

    /**
     * 获取积分商品兑换积分排名
     *
     * @return
     */
    @POST(BASEURL + "shop.user.credits.ranking.list")
    Observable<BaseResponse<BaseResult>> getUserCreditsRanking(@Query("param") String param);

    /**
     * 获取我兑换的商品列表
     *
     * @return
     */
    @POST(BASEURL + "shop.user.credits.goods.order.list")
    Observable<BaseResponse<BaseResult>> getUserGoodsOrderList(@Query("param") String param);

    /**
     * 获取积分商品的详细信息
     *
     * @return
     */
    @POST(BASEURL + "shop.credits.goods.info.get")
    Observable<BaseResponse<CreditGoodsResult>> getCreditGoodsInfo(@Query("param") String param);

    /**
     * 获取积分商品的历史订单
     *
     * @return
     */
    @POST(BASEURL + "shop.user.credits.goods.order.list")
    Observable<BaseResponse<ShopUserCreditsOrderListResult>> getShopUserCreditsOrderList(@Query("param") String param);

    /**
     * 获取用户兑换商品的详细订单
     *
     * @return
     */
    @POST(BASEURL + "shop.user.credits.goods.order.detial")
    Observable<BaseResponse<UserGoodsOrderDetailsResult>> getUserCreditGoodsInfo(@Query("param") String param);

    /**
     * 创建兑换商品订单
     *
     * @return
     */
    @POST(BASEURL + "shop.user.credits.goods.order.get")
    Observable<BaseResponse<CreditGoodsResult>> getUserCreditsGoodsOrder(@Query("param") String param);

    /**
     * 修改商品订单地址
     *
     * @return
     */
    @POST(BASEURL + "shop.user.address.set")
    Observable<BaseResponse<EditShopUserAddressResult>> editShopUserAddress(@Query("param") String param);

    /**
     * 积分兑换商品
     *
     * @param param
     * @return
     */
    @POST(BASEURL + "shop.goods.exchange")
    Observable<BaseResponse<StateResult>> doExchangeGoods(@Query("param") String param);

    /**
     * 获取用户积分明细列表
     *
     * @param map
     * @return
     */
    @POST(BASEURL + "member.user.credits.detail.list")
    Observable<BaseResponse<UserCreditDetailsListResult>> doUserCreditDetailList(@QueryMap Map<String, String> map);

    /**
     * 获取用户积分账户信息
     *
     * @param map
     * @return
     */
    @POST(BASEURL + "member.user.credits.account.info")
    Observable<BaseResponse<UserCreditsAccountInfoResult>> getUserAccountInfo(@QueryMap Map<String, String> map);

    /**
     * 获取用户积分任务列表
     *
     * @param map
     * @return
     */
    @POST(BASEURL + "member.user.credits.task.list")
    Observable<BaseResponse<UserCreditsTaskResult>> getUserCreditsTask(@QueryMap Map<String, String> map);

    /**
     * 获取金牌服务接口列表
     *
     * @param par
     * @return
     */
    @GET(BASEURL + "newspaper.vote.child.activity.list")
    Flowable<BaseResponse<VoteAboutListResultBean>> getVoteAboutList(@Query("param") String par);

    /**
     * 金牌服务详情接口
     *
     * @param par
     * @return
     */
    @GET(BASEURL + "newspaper.vote.activity.vote.info")
    Flowable<VoteDetailDataResultBean> getVoteDetailInfo(@Query("param") String par);

    /**
     * 评选金牌服务选手数据列表接口
     *
     * @param par
     * @return
     */
    @GET(BASEURL + "newspaper.vote.choose.rank")
    Flowable<BaseResponse<VoteDetailListResultBean>> getVoteDetailListData(@Query("param") String par);

    /**
     * 获取参评单位信息接口
     *
     * @param par
     * @return
     */
    @GET(BASEURL + "newspaper.vote.company.info")
    Flowable<BaseResponse<VoteCompanyInfoResultBean>> getVoteCompanyInfo(@Query("param") String par);

    /**
     * 投票接口
     *
     * @param par
     * @return
     */
    @GET(BASEURL + "newspaper.vote.to.vote")
    Flowable<BaseStatusResultBean> voteForCompany(@Query("param") String par);

    /**
     * 金牌服务首页接口
     *
     * @param par
     * @return
     */
    @GET(BASEURL + "newspaper.vote.activity.list")
    Flowable<BaseResponse<VoteActionListResultBean>> getVoteActionList(@Query("param") String par);

    /**
     * 获取政协频道下的模板列表
     *
     * @param par
     * @return
     */
    @GET(BASEURL + "specialmodule.app.get")
    Flowable<BaseResponse<PrefectModuleResultBean>> getPrefectModuleList(@Query("param") String par);

}
