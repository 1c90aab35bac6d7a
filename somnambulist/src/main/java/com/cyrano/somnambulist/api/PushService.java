/*
 * Declares Retrofit endpoints for push content: the push category list, article lists and details,
 * questionnaire lists and details, and answer submission. Each path joins BASEURL with a PushApi
 * constant at compile time, and every method sends its map entries as URL query parameters,
 * including the answer submission, which is a GET. Every call returns a Flowable wrapping
 * BaseResponse and sends nothing until subscribed.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.push.PublishArticleDetailResult;
import com.cyrano.somnambulist.function.push.PublishContentListResult;
import com.cyrano.somnambulist.function.push.PublishListResult;
import com.cyrano.somnambulist.function.push.PublishQuestionDetailResult;
import com.cyrano.somnambulist.function.push.PublishQuestionListResult;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Every method takes a QueryMap, so the caller's keys become the parameter names unchanged.
 */
public interface PushService {
    /**
     * This holds the same value as PrefectService.BASEURL but is a separate constant, so changing
     * one does not change the other. For example, getPushTypeList with {"param":"x"} requests
     * /zgjsb_api/v1/?act=publish.class.get&param=x.
     */
    String BASEURL = "/zgjsb_api/v1/?act=";

    /**
     * 接口: http://{url}/zgjsb_api/v1/?act=publish.class.get
     * GET接口参数：map
     *
     * @param map
     * @return
     */
    @GET(BASEURL + PushApi.PUSH_CLASS_LIST_GET)
    Flowable<BaseResponse<PublishListResult>> getPushTypeList(@QueryMap Map<String, String> map);

    /**
     * 接口: http://{url}/zgjsb_api/v1/?act=publish.class.article.list
     * GET接口参数：map
     *
     * @param map
     * @return
     */
    @GET(BASEURL + PushApi.PUSH_ARTICLE_LIST_GET)
    Flowable<BaseResponse<PublishContentListResult>> getPushArticleList(@QueryMap Map<String, String> map);

    /**
     * 接口: http://{url}/zgjsb_api/v1/?act=publish.article.detail.info
     * GET接口参数：map
     *
     * @param map
     * @return
     */
    @GET(BASEURL + PushApi.PUSH_ARTICLE_DETAIL_GET)
    Flowable<BaseResponse<PublishArticleDetailResult>> getPushArticleDetailContent(@QueryMap Map<String, String> map);

    /**
     * 接口: http://{url}/zgjsb_api/v1/?act=publish.class.questionnaire.list
     * GET接口参数：map
     *
     * @param map
     * @return
     */
    @GET(BASEURL + PushApi.PUSH_QUESTION_LIST_GET)
    Flowable<BaseResponse<PublishQuestionListResult>> getPushQuestionList(@QueryMap Map<String, String> map);

    /**
     * 接口: http://{url}/zgjsb_api/v1/?act=publish.questionnaire.detail.info
     * GET接口参数：map
     *
     * @param map
     * @return
     */
    @GET(BASEURL + PushApi.PUSH_QUESTION_DETAIL_GET)
    Flowable<BaseResponse<PublishQuestionDetailResult>> getPushQuestionDetail(@QueryMap Map<String, String> map);

    /**
     * 接口: http://{url}/zgjsb_api/v1/?act=member.user.submit.question
     * GET接口参数：map
     *
     * @param map
     * @return
     */
    @GET(BASEURL + PushApi.PUSH_QUESTION_ANSWER_SEND)
    Flowable<BaseResponse<BaseResult>> sendQuestionAnswer(@QueryMap Map<String, String> map);
}
