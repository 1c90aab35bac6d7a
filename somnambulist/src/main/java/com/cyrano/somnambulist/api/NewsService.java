/*
 * Declares the Retrofit GET endpoints for news categories, article lists and details,
 * scanned-article info, custom news classes, official-account map, class and article lists, follow
 * operations, region lists and live message lists. Each path is BASEURL followed by an act name,
 * so the act query value picks the server action. Arguments are appended as further query
 * parameters, either as one "param" string or as a map of entries. Each call returns a Flowable
 * except getRegionList, which returns an Observable. Results come wrapped in BaseResponse except
 * for the two article-info calls.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.LiveReviewHistoryResultBean;
import com.cyrano.somnambulist.function.bean.LiveTalkHistoryResultBean;
import com.cyrano.somnambulist.function.bean.MagicRegionListResult;
import com.cyrano.somnambulist.function.bean.NewsArticleDetailInfoResultBean;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.NewsHomeListResultBean;
import com.cyrano.somnambulist.function.bean.NewsLiveReviewListResultBean;
import com.cyrano.somnambulist.function.bean.NewsTypeResultBean;
import com.cyrano.somnambulist.function.bean.OperateResult;
import com.cyrano.somnambulist.function.bean.ScanArticleDetailsInfoResponse;
import com.cyrano.somnambulist.function.bean.SubscribeArticleDailyListResult;
import com.cyrano.somnambulist.function.bean.SubscribeArticleListResult;
import com.cyrano.somnambulist.function.bean.SubscribeListResult;
import com.cyrano.somnambulist.function.news.CustomNewsArticleDetailResult;
import com.cyrano.somnambulist.function.news.CustomNewsArticleListResult;
import com.cyrano.somnambulist.function.news.CustomNewsMapListResult;
import com.cyrano.somnambulist.function.news.NewsTypeListResult;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 新闻、政务号相关接口
 */
public interface NewsService {

    /**
     * The leading "/" makes Retrofit resolve the path against the host of the base URL and drop
     * any path the base URL has. The trailing "act=" turns each constant appended to it into the
     * act value.
     */
    String BASEURL = "/zgjsb_api/v1/?act=";

    String NEWS_TYPE_LIST = "newspaper.get.news.category.list";

    String NEWS_ARTICLE_LIST = "newspaper.get.news.article.list";

    String NEWS_ARTICLE_INFO = "newspaper.get.news.article.info";

    String SCAN_ARTICLE_INFO = "newspaper.scan.article.info.get";

    /**
     * The caller builds the whole request into one string, and Retrofit sends it URL-encoded as
     * the "param" query value.
     */
    @GET(BASEURL + NEWS_TYPE_LIST)
    Flowable<BaseResponse<NewsTypeResultBean>> getNewsTypeList(@Query("param") String param);

    /**
     * This uses the same act and argument form as getPictureNewsList, so only the content of param
     * separates the two requests.
     */
    @GET(BASEURL + NEWS_ARTICLE_LIST)
    Flowable<BaseResponse<NewsArticleListResultBean>> getVideoNewsList(@Query("param") String param);

    @GET(BASEURL + NEWS_ARTICLE_LIST)
    Flowable<BaseResponse<NewsArticleListResultBean>> getPictureNewsList(@Query("param") String param);

    /**
     * This response is not wrapped in BaseResponse, so the bean must map the whole response body.
     */
    @GET(BASEURL + NEWS_ARTICLE_INFO)
    Flowable<NewsArticleDetailInfoResultBean> getNewsItemArticleInfo(@Query("param") String param);

    @GET(BASEURL + SCAN_ARTICLE_INFO)
    Flowable<ScanArticleDetailsInfoResponse> getScanItemArticleInfo(@Query("param") String param);

    @GET(BASEURL + "news.class.get.list")
    Flowable<BaseResponse<NewsTypeListResult>> getNewsClassList(@QueryMap Map<String, String> map);

    @GET(BASEURL + "news.class.article.list")
    Flowable<BaseResponse<CustomNewsArticleListResult>> getArticleContentList(@QueryMap Map<String, String> map);

    @GET(BASEURL + "news.class.get.article.info")
    Flowable<BaseResponse<CustomNewsArticleDetailResult>> getArticleDetail(@QueryMap Map<String, String> map);

    @GET(BASEURL + "official.map.get.list")
    Flowable<BaseResponse<CustomNewsMapListResult>> getLocationList(@QueryMap Map<String, String> map);

    /**
     * This returns the same result type as getOfficialArticleList, so both lists can be shown with
     * the same bean handling.
     */
    @GET(BASEURL + "official.map.article.list")
    Flowable<BaseResponse<SubscribeArticleListResult>> getMapArticleList(@QueryMap Map<String, String> map);

    @GET(BASEURL + "official.class.get.list")
    Flowable<BaseResponse<SubscribeListResult>> getOfficialClassList(@QueryMap Map<String, String> map);

    /**
     * This parses into the same SubscribeListResult as getOfficialClassList.
     */
    @GET(BASEURL + "official.class.get.more")
    Flowable<BaseResponse<SubscribeListResult>> getNumberListByRegion(@QueryMap Map<String, String> map);

    @GET(BASEURL + "official.class.article.list")
    Flowable<BaseResponse<SubscribeArticleListResult>> getOfficialArticleList(@QueryMap Map<String, String> map);

    @GET(BASEURL + "official.article.daily.list")
    Flowable<BaseResponse<SubscribeArticleDailyListResult>> getOfficialArticleDailyList(@QueryMap Map<String, String> map);

    /**
     * The follow operation is sent as a GET like every other call here, with its inputs in the
     * query map.
     */
    @GET(BASEURL + "member.user.follow.operate")
    Flowable<BaseResponse<OperateResult>> doMemberUserFollowOperate(@QueryMap Map<String, String> map);

    /**
     * This returns an Observable, so it needs an Observer such as AdoreObserver rather than
     * AdoreSubscriber.
     */
    @GET(BASEURL + "module.app.get.region.list")
    Observable<BaseResponse<MagicRegionListResult>> getRegionList(@QueryMap Map<String, String> map);

    /**
     * NEWS_ARTICLE_LIST is declared with four response beans. The same act is parsed into
     * whichever type the called method declares.
     */
    @GET(BASEURL + NEWS_ARTICLE_LIST)
    Flowable<BaseResponse<NewsArticleListResultBean>> getNewsArticleList(@Query("param") String param);

    @GET(BASEURL + NEWS_ARTICLE_LIST)
    Flowable<BaseResponse<NewsHomeListResultBean>> getNewsHomeList(@Query("param") String param);

    @GET(BASEURL + NEWS_ARTICLE_LIST)
    Flowable<BaseResponse<NewsLiveReviewListResultBean>> getLiveReviewList(@Query("param") String param);

    @GET(BASEURL + "newspaper.news.live.message.list")
    Flowable<BaseResponse<LiveReviewHistoryResultBean>> getLiveReviewMessageList(@Query("param") String param);

    @GET(BASEURL + "newspaper.news.live.talk.list")
    Flowable<BaseResponse<LiveTalkHistoryResultBean>> getLiveTalkMessageList(@Query("param") String param);
}
