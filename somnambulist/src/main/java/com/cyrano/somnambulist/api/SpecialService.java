/*
 * Declares Retrofit GET calls for topic lists, a topic's articles and one article's detail,
 * building each path from BASEURL plus an act value taken from SpecialApi. Map entries become
 * query parameters, and each reply arrives as a BaseResponse inside an RxJava Flowable.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.SpecialArticleInfoResult;
import com.cyrano.somnambulist.function.bean.SpecialArticleListResult;
import com.cyrano.somnambulist.function.bean.SpecialListResult;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 获取专题下的文章列表
 */

public interface SpecialService {

    /**
     * Must stay a compile-time constant, because annotation values may only be constant
     * expressions. BASEURL + SpecialApi.X qualifies only because both sides are constant strings.
     */
    String BASEURL = "/zgjsb_api/v1/?act=";

    /**
     * 获取专题列表
     */
    @GET(BASEURL + SpecialApi.SPECIAL_CLASS_GET)
    Flowable<BaseResponse<SpecialListResult>> getSpecialList(@QueryMap Map<String, String> params);

    /**
     * 获取专题下的文章列表
     */
    @GET(BASEURL + SpecialApi.SPECIAL_CLASS_ARTICLE_LIST)
    Flowable<BaseResponse<SpecialArticleListResult>> getSpecialArticleList(@QueryMap Map<String, String> params);

    /**
     * 获取专题文章的详情页
     */
    @GET(BASEURL + SpecialApi.SPECIAL_ARTICLE_DETAIL_INFO)
    Flowable<BaseResponse<SpecialArticleInfoResult>> getSpecialArticleInfo(@QueryMap Map<String, String> params);

}
