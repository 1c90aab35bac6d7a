/*
 * Declares the Retrofit endpoints for the home feed, newspaper pages and articles, back issues and
 * article interaction. Each method appends a HomeApi action to the shared act= path, sends its
 * request data as one param query string, and returns a Flowable of the parsed response. Likes,
 * favorites and comment posting are POSTs; every other call is a GET.
 */
package com.cyrano.zgjsb.api.home;

import com.cyrano.zgjsb.bean.home.AllNewsResponse;
import com.cyrano.zgjsb.bean.home.ColumnsReadColumnsResponse;
import com.cyrano.zgjsb.bean.home.ColumnsReadNewsResponse;
import com.cyrano.zgjsb.bean.home.HistoryNewsResponse;
import com.cyrano.zgjsb.bean.home.HomeResponse;
import com.cyrano.zgjsb.bean.home.MoreMagazineResponse;
import com.cyrano.zgjsb.bean.home.NewsPaperArticleResponse;
import com.cyrano.zgjsb.bean.read.CollectionResponse;
import com.cyrano.zgjsb.bean.read.MagazineCommentResponse;
import com.cyrano.zgjsb.bean.read.MagazineDoCommentResponse;
import com.cyrano.zgjsb.bean.read.SupportResponse;
import com.cyrano.zgjsb.datepicker.entity.YearMonthDay;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Some pairs of methods share an action. getColumnsReadResult and getColumnsReadNewResult both
 * call NEWSPAPER_ALL_PAGE_IMG, and getHistoryNewsResult and getSearchHistoryNewsResult both call
 * NEWSPAPER_HISTORY_ITEMS_GET, so only the param contents set by the caller tell each pair apart.
 * getHisItemTime parses its reply straight into the date picker's YearMonthDay entity. The comment
 * list, like, favorite and comment calls reuse response classes from the read package.
 */
public interface HomeService {
    /**
     * Same path as the other services. The leading slash resolves it from the host root, and
     * Retrofit appends param after the existing act= query with &.
     */
    final String BASEURL = "/open_api/rest6.php?act=";

    //首页
    @GET(BASEURL + HomeApi.HOME_INDEX_GET)
    Flowable<HomeResponse> getHomeResult(@Query("param") String param);

    //报纸的版面
    @GET(BASEURL + HomeApi.NEWSPAPER_ALL_PAGE_IMG)
    Flowable<ColumnsReadColumnsResponse> getColumnsReadResult(@Query("param") String param);

    //最新一期报纸的版面
    @GET(BASEURL + HomeApi.NEWSPAPER_ALL_PAGE_IMG)
    Flowable<ColumnsReadColumnsResponse> getColumnsReadNewResult(@Query("param") String param);

    //版面的文章
    @GET(BASEURL + HomeApi.NEWSPAPER_LAYOUT_ARTICLE_LIST)
    Flowable<ColumnsReadNewsResponse> getColumnsNewsResult(@Query("param") String param);

    //报纸所有文章
    @GET(BASEURL + HomeApi.NEWSPAPER_LATEST_ALL_ARTICLE)
    Flowable<AllNewsResponse> getNewsReadAllResult(@Query("param") String param);

    //报纸文章详情
    @GET(BASEURL + HomeApi.NEWSPAPER_ITEM_ARTICLE_INFO_GET)
    Flowable<NewsPaperArticleResponse> getNewspaperItemArticleInfo(@Query("param") String param);

    //报纸文章评论列表
    @GET(BASEURL + HomeApi.ARTICLE_COMMENT_LIST)
    Flowable<MagazineCommentResponse> getNewspaperArticleCommentList(@Query("param") String param);

    //往期报纸
    @GET(BASEURL + HomeApi.NEWSPAPER_HISTORY_ITEMS_GET)
    Flowable<HistoryNewsResponse> getHistoryNewsResult(@Query("param") String param);

    //按日期检索往期报纸
    @GET(BASEURL + HomeApi.NEWSPAPER_HISTORY_ITEMS_GET)
    Flowable<HistoryNewsResponse> getSearchHistoryNewsResult(@Query("param") String param);

    //往期报纸的日期
    @GET(BASEURL + HomeApi.NEWSPAPER_SELECT_HISTORY_LIST)
    Flowable<YearMonthDay> getHisItemTime(@Query("param") String param);

    //点赞
    @POST(BASEURL + HomeApi.MEMBER_USER_SUPPORT)
    Flowable<SupportResponse> doNewspaperArticleSupport(@Query("param") String param);

    //收藏，取消收藏
    @POST(BASEURL + HomeApi.MEMBER_USER_COLLECT)
    Flowable<CollectionResponse> doNewspaperArticleCollect(@Query("param") String param);

    //发表评论
    @POST(BASEURL + HomeApi.MEMBER_USER_COMMENTT)
    Flowable<MagazineDoCommentResponse> doUserComment(@Query("param") String param);

    //更多杂志
    @GET(BASEURL + HomeApi.MODULE_SELECTED_RESOURCE_LIST)
    Flowable<MoreMagazineResponse> getMoreMagazine(@Query("param") String param);
}
