/*
 * Declares the Retrofit calls behind magazine reading and listening: catalog and issue lookups,
 * article lists and details, ads, comments, collecting, likes and subscriptions. Each call puts
 * one serialized request string into the param query parameter of a URL made of BASEURL plus a
 * ReadApi action, and Retrofit maps the reply to the named response type. Calls return a cold
 * Flowable, so nothing is sent until subscription.
 */
package com.cyrano.zgjsb.api.read;

import com.cyrano.zgjsb.bean.find.MagazinePushResponse;
import com.cyrano.zgjsb.bean.read.AdIndexListResponse;
import com.cyrano.zgjsb.bean.read.AdListReadResponse;
import com.cyrano.zgjsb.bean.read.AudioChapterListResponse;
import com.cyrano.zgjsb.bean.read.AudioClassResponse;
import com.cyrano.zgjsb.bean.read.AudioResourceResponse;
import com.cyrano.zgjsb.bean.read.CollectionResponse;
import com.cyrano.zgjsb.bean.read.MagazineArticleListResponse;
import com.cyrano.zgjsb.bean.read.MagazineArticleResponse;
import com.cyrano.zgjsb.bean.read.MagazineCheckSubscribeResponse;
import com.cyrano.zgjsb.bean.read.MagazineClassResponse;
import com.cyrano.zgjsb.bean.read.MagazineCommentResponse;
import com.cyrano.zgjsb.bean.read.MagazineDoCommentResponse;
import com.cyrano.zgjsb.bean.read.MagazineHistoryResponse;
import com.cyrano.zgjsb.bean.read.MagazineItemInfoResponse;
import com.cyrano.zgjsb.bean.read.MagazineResourceResponse;
import com.cyrano.zgjsb.bean.read.MagazineSpecialResponse;
import com.cyrano.zgjsb.bean.read.MagazineSubscribeResponse;
import com.cyrano.zgjsb.bean.read.PostResponse;
import com.cyrano.zgjsb.bean.read.ReadResponse;
import com.cyrano.zgjsb.bean.read.SupportResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReadService {
    /**
     * Same value as PrefectureService.BASEURL but declared separately. The leading slash makes
     * Retrofit resolve it against the host root, and the trailing act= lets each ReadApi constant
     * become the act value, with param appended after an ampersand, e.g.
     * /open_api/rest6.php?act=magazine.class.get&param=...
     */
    final String BASEURL = "/open_api/rest6.php?act=";

    //杂志所有的分类及其子栏目资源信息
    @GET(BASEURL + ReadApi.MAGAZINE_CHOOSE_ITEMS_GET)
    Flowable<ReadResponse> getMagazineAllData(@Query("param") String param);

    //用户刊列表
    @POST(BASEURL + ReadApi.MAGAZINE_CHOOSE_CLASS_GET)
    Flowable<PostResponse> getMagazineChooseClass(@Query("param") String param);

    //杂志期刊特刊
    @GET(BASEURL + ReadApi.MAGAZINE_SPECIAL_LIST_GET)
    Flowable<MagazineSpecialResponse> getMagazineSpecialList(@Query("param") String param);

    //杂志期刊一级栏目资源
    @GET(BASEURL + ReadApi.MAGAZINE_CLASS_GET)
    Flowable<MagazineClassResponse> getMagazineClass(@Query("param") String param);

    //杂志期刊历史年度
    @GET(BASEURL + ReadApi.MAGAZINE_HISTORY_ITEMS_YEAR_GET)
    Flowable<MagazineHistoryResponse> getMagazineHistory(@Query("param") String param);

    //杂志期刊栏目资源
    @GET(BASEURL + ReadApi.MAGAZINE_CLASS_ITEMS_GET)
    Flowable<MagazineResourceResponse> getMagazineClassResource(@Query("param") String param);

    //置顶刊
    @GET(BASEURL + ReadApi.TOP_MAGAZINE)
    Flowable<MagazinePushResponse> getTopMagazineList(@Query("param") String param);

    //杂志期刊资源信息
    @GET(BASEURL + ReadApi.MAGAZINE_ITEM_INFO_GET)
    Flowable<MagazineItemInfoResponse> getMagazineItemInfo(@Query("param") String param);

    //杂志期刊文章列表
    @GET(BASEURL + ReadApi.MAGAZINE_ITEM_ARTICLE_LIST)
    Flowable<MagazineArticleListResponse> getMagazineItemArticleList(@Query("param") String param);

    //杂志期刊栏目的文章
    @GET(BASEURL + ReadApi.MAGAZINE_ITEM_ARTICLE_INFO_GET)
    Flowable<MagazineArticleResponse> getMagazineItemArticleInfo(@Query("param") String param);

    //听刊分类
    @GET(BASEURL + ReadApi.LISTEN_CLASS_API)
    Flowable<AudioClassResponse> getAudioClass(@Query("param") String param);

    //听刊分类下的资源
    @GET(BASEURL + ReadApi.LISTEN_ITEM_API)
    Flowable<AudioResourceResponse> getAudioClassResource(@Query("param") String param);

    //听刊所有章节
    @GET(BASEURL + ReadApi.LISTEN_CHAPTER_API)
    Flowable<AudioChapterListResponse> getAudioChapter(@Query("param") String param);

    //获取阵地呈现列表
    @GET(BASEURL + ReadApi.AD_POSITION_AD_LIST)
    Flowable<AdListReadResponse> getReadAd(@Query("param") String param);

    //获取阵地呈现首页文章列表
    @GET(BASEURL + ReadApi.AD_INDEX_POSITION_AD_LIST)
    Flowable<AdIndexListResponse> getIndexAd(@Query("param") String param);

    //获取杂志期栏目的文章所有评论信息
    @GET(BASEURL + ReadApi.ARTICLE_COMMENT_LIST)
    Flowable<MagazineCommentResponse> getMagazineArticleCommentList(@Query("param") String param);

    //发表评论
    @POST(BASEURL + ReadApi.MEMBER_USER_COMMENTT)
    Flowable<MagazineDoCommentResponse> doUserComment(@Query("param") String param);

    //收藏，取消收藏
    @GET(BASEURL + ReadApi.MEMBER_USER_COLLECT)
    Flowable<CollectionResponse> doMagazineArticleCollect(@Query("param") String param);

    //点赞
    @GET(BASEURL + ReadApi.MEMBER_USER_SUPPORT)
    Flowable<SupportResponse> doMagazineArticleSupport(@Query("param") String param);

    //检测是否订阅
    @GET(BASEURL + ReadApi.MEMBER_USER_CHECK_SUBSCRIBE)
    Flowable<MagazineCheckSubscribeResponse> checkMagazineSubscribe(@Query("param") String param);

    //订阅
    @POST(BASEURL + ReadApi.MEMBER_USER_SUBSCRIBE_ADD)
    Flowable<MagazineSubscribeResponse> addMagazineSubscribe(@Query("param") String param);

    //取消订阅
    @POST(BASEURL + ReadApi.MEMBER_USER_SUBSCRIBE_CANCLE)
    Flowable<MagazineSubscribeResponse> cancelMagazineSubscribe(@Query("param") String param);

}
