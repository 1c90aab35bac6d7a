/*
 * Declares the Retrofit calls for the special-zone, meeting and enterprise-zone screens, and
 * Retrofit builds the implementation at runtime. Each GET call sends one serialized request string
 * as the query parameter param, on a URL made of BASEURL plus a PrefectureApi action, and maps the
 * reply body to the named response type. The two suggestion uploads instead post multipart form
 * data to separate PHP scripts. Each method returns a Flowable, so no request goes out until it is
 * subscribed to, and an RxJava 2 call adapter must be registered on the Retrofit instance.
 */
package com.cyrano.zgjsb.api.prefecture;

import com.cyrano.zgjsb.bean.home.NewsPaperArticleResponse;
import com.cyrano.zgjsb.bean.prefecture.AdviceHistoryResponse;
import com.cyrano.zgjsb.bean.prefecture.ArrondiDetailResponse;
import com.cyrano.zgjsb.bean.prefecture.ArrondiResponse;
import com.cyrano.zgjsb.bean.prefecture.BaseResponse;
import com.cyrano.zgjsb.bean.prefecture.BaseStateResponse;
import com.cyrano.zgjsb.bean.prefecture.CompanyReadResponse;
import com.cyrano.zgjsb.bean.prefecture.DiscussResponse;
import com.cyrano.zgjsb.bean.prefecture.DynamicAdResponse;
import com.cyrano.zgjsb.bean.prefecture.DynamicChildResponse;
import com.cyrano.zgjsb.bean.prefecture.DynamicClassResponse;
import com.cyrano.zgjsb.bean.prefecture.EssenceArticleResponse;
import com.cyrano.zgjsb.bean.prefecture.GroupMessageListResponse;
import com.cyrano.zgjsb.bean.prefecture.ImageTextStatusResponse;
import com.cyrano.zgjsb.bean.prefecture.MeetingAgendaResponse;
import com.cyrano.zgjsb.bean.prefecture.MeetingsAfficheResponse;
import com.cyrano.zgjsb.bean.prefecture.MeetingsMessageResponse;
import com.cyrano.zgjsb.bean.prefecture.PrefectureGridResponse;
import com.cyrano.zgjsb.bean.prefecture.PrefectureReadResponse;
import com.cyrano.zgjsb.bean.prefecture.VoiceListResponse;
import com.cyrano.zgjsb.bean.prefecture.WaitingApplyResponse;
import com.cyrano.zgjsb.bean.read.MagazineCommentResponse;
import com.cyrano.zgjsb.bean.read.MagazineDoCommentResponse;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface PrefectureService {
    final String BASEURL = "/open_api/rest6.php?act=";
    final String SEND_ADVICE_URL = "uploadheadpic/updateArticle.php";

    //专区表拦目
    @GET(BASEURL + PrefectureApi.SPECIALMODULE_APP_GET)
    Flowable<PrefectureGridResponse> getPrefectureGrid(@Query("param") String param);

    /**
     *  动态栏目文章的评论列表
     */
    @GET(BASEURL + PrefectureApi.ARTICLE_COMMENT_LIST)
    Flowable<MagazineCommentResponse> getMagazineArticleCommentList(@Query("param") String param);

    /**
     * 发表评论
     */
    @GET(BASEURL + PrefectureApi.MEMBER_USER_COMMENTT)
    Flowable<MagazineDoCommentResponse> doUserComment(@Query("param") String param);

    //专区获取语音数据
    @GET(BASEURL + PrefectureApi.VOICE_ARTICLE_LIST)
    Flowable<VoiceListResponse> getVoiceList(@Query("param") String param);

    //获取栏目文章详情
    @GET(BASEURL + PrefectureApi.NEWSPAPER_NEWS_ARTICLE_INFO)
    Flowable<PrefectureReadResponse> getFinalReadPrefectureInfo(@Query("param") String param);


    //获取报刊文章详情
    @GET(BASEURL + PrefectureApi.NEWSPAPER_ARTICLE_INFO_GET_API)
    Flowable<NewsPaperArticleResponse> getFinalReadNewspaperInfo(@Query("param") String param);

    //获取阵地呈现列表
    @GET(BASEURL + PrefectureApi.MODULE_APP_AD_POSITION_AD_LIST)
    Flowable<DynamicAdResponse> getDynamicAd(@Query("param") String param);

    //获取专区--动态-数据
    @GET(BASEURL + PrefectureApi.NEWSPAPER_NEWS_CLASS_LIST)
    Flowable<DynamicClassResponse> getDynamicClass(@Query("param") String param);

    //动态child页(往期) -- 老模块的文章列表
    @GET(BASEURL + PrefectureApi.NEWSPAPER_NEWS_ARTICLE_LIST)
    Flowable<DynamicChildResponse> getDynamicChildList(@Query("param") String param);

    //报刊动态--报刊精粹--更多（麦克风栏目）
    @GET(BASEURL + PrefectureApi.NEWSPAPER_ALL_ARTICLE_LIST)
    Flowable<DiscussResponse> getDiscussList(@Query("param") String param);

    /**
     * 获取会议精要列表数据
     */
    @GET(BASEURL + PrefectureApi.MEETING_AGENDA_GET)
    Flowable<MeetingAgendaResponse> getMeetingAgenda(@Query("param") String param);

    /**
     * 会议公告列表
     *
     */
    @GET(BASEURL + PrefectureApi.MEETING_NOTICE_LIST_GET)
    Flowable<MeetingsAfficheResponse> getMeetingAfficheList(@Query("param") String param);

    /**
     * 会议留言列表
     */
    @GET(BASEURL + PrefectureApi.MEETING_LIST_GET)
    Flowable<MeetingsMessageResponse> getMeetingMessageList(@Query("param") String param);

    /**
     * 会场直播留言列表
     */
    @GET(BASEURL + PrefectureApi.MEETING_LIVE_MESSAGE_LIST_GET)
    Flowable<ImageTextStatusResponse> getLiveStatus(@Query("param") String param);

    /**
     * 参会人员待请列表
     */
    @GET(BASEURL + PrefectureApi.GROUP_USER_APPLY)
    Flowable<WaitingApplyResponse> setWaitingApplyRequest(@Query("param") String param);

    /**
     * 聊天室会议留言列表
     */
    @GET(BASEURL + PrefectureApi.GROUP_MESSAGE_LIST_GET)
    Flowable<GroupMessageListResponse> getGroupMessageList(@Query("param") String param);


    //发送意见和建议
    @Multipart
    @POST(SEND_ADVICE_URL)
    Flowable<BaseStateResponse> sendSuggest(
            @Part("app_key") RequestBody app_key,
            @Part("identify_key") RequestBody identify_key,
            @Part("user_id") RequestBody user_id,
            @Part("category_id") RequestBody category_id,
            @Part("title") RequestBody title,
            @Part("content") RequestBody content,
            @Part("real_name") RequestBody real_name,
            @Part("phone") RequestBody  phone,
            @Part("tupian") RequestBody  tupian);

    //发送意见和建议
    @Multipart
    @POST("uploadheadpic/addChinaPostNewsAuthorArticle.php")
    Flowable<BaseResponse> sendSuggest2(@PartMap Map<String,RequestBody> map);

    //获取报刊动态用户个人的意见和帮助
    @GET(BASEURL + PrefectureApi.ADVICE_HISTORY_LIST)
    Flowable<AdviceHistoryResponse> getAdviceHistoryList(@Query("param") String param);

    /**
     * Requests the specialmodule.enterprise.zone.list action and maps the reply to
     * ArrondiResponse; as with the other GET calls, every filter travels inside the single param
     * string.
     */
    @GET(BASEURL + PrefectureApi.ARRONDI_LIST_API)
    Flowable<ArrondiResponse> getArrondiList(@Query("param") String param);

    /**
     * Uses the ranking action ARTICLE_LIST_API, not the plain article list action used by
     * getArrondiDetailList, and maps the reply to EssenceArticleResponse.
     */
    @GET(BASEURL + PrefectureApi.ARTICLE_LIST_API)
    Flowable<EssenceArticleResponse> getEssenceList(@Query("param") String param);

    //获取栏目文章详情--精彩片段
    @GET(BASEURL + PrefectureApi.COMPANY_ARRONDI_ARTICLE_DETAIL_API)
    Flowable<CompanyReadResponse> getFinalReadCompanyInfo(@Query("param") String param);

    /**
     * Requests the plain enterprise-zone article list action and maps the reply to
     * ArrondiDetailResponse.
     */
    @GET(BASEURL + PrefectureApi.COMPANY_ARRONDI_ARTICLE_LIST_API)
    Flowable<ArrondiDetailResponse> getArrondiDetailList(@Query("param")String param);
}
