/*
 * Declares the newspaper-side HTTP endpoints as a Retrofit interface. Each method targets one
 * server action, named by the act value appended to a shared path, and returns an RxJava Flowable
 * that emits the decoded reply. Callers choose between two request styles: a single param string,
 * or a map whose entries each become a query parameter. The magic-newspaper variants reuse the
 * same actions but decode into their own response classes. No state is shared, and a request goes
 * out only when a caller subscribes to the returned Flowable.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.BaseStateResponse;
import com.cyrano.somnambulist.function.bean.CatalogInfoResult;
import com.cyrano.somnambulist.function.datepicker.entity.YearMonthDay;
import com.cyrano.somnambulist.function.newspaper.model.AdResponse;
import com.cyrano.somnambulist.function.newspaper.model.AllNewsResponse;
import com.cyrano.somnambulist.magicnewspaper.ColumnsReadColumnsResponse;
import com.cyrano.somnambulist.magicnewspaper.ColumnsReadNewsResponse;
import com.cyrano.somnambulist.magicnewspaper.CommentResponse;
import com.cyrano.somnambulist.function.newspaper.model.DoCollectionResponse;
import com.cyrano.somnambulist.function.newspaper.model.DoCommentResponse;
import com.cyrano.somnambulist.function.newspaper.model.DoMemberCollectionResponse;
import com.cyrano.somnambulist.function.newspaper.model.DoSupportResponse;
import com.cyrano.somnambulist.function.newspaper.model.DoUserCommentResponse;
import com.cyrano.somnambulist.function.newspaper.model.HistoryNewsResponse;
import com.cyrano.somnambulist.function.newspaper.model.NewsPaperArticleResponse;
import com.cyrano.somnambulist.magicnewspaper.MagicHistoryNewsResponse;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NewspaperService {
    /**
     * base_url
     */
    public static final String BASEURL = "/zgjsb_api/v1/?act=";


    /**
     * 报纸阅读列表（专栏列表）
     */
    @GET(BASEURL + "newspaper.all.page.img")
    Flowable<ColumnsReadColumnsResponse> getColumnsReadResult(@Query("param") String paramMap);

    /**
     * 获取魔法报纸
     */
    @GET(BASEURL + "newspaper.all.page.img")
    Flowable<com.cyrano.somnambulist.magicnewspaper.ColumnsReadColumnsResponse> getMagicColumnsReadResult(@Query("param") String paramMap);

    /**
     * 魔法报纸全部文章列表  获取报纸(魔法版)包含版面图的某期报纸item_out列表
     */
    @GET(BASEURL + "newspaper.item.page.list")
    Flowable<com.cyrano.somnambulist.magicnewspaper.ColumnsReadColumnsResponse> getMagicColumnsReadNewResult(@QueryMap Map<String, String> map);

    /**
     * 报纸新阅读列表（专栏列表）
     */
    @GET(BASEURL + "newspaper.all.page.img")
    Flowable<ColumnsReadColumnsResponse> getColumnsReadNewResult(@Query("param") String paramMap);

    /**
     * 版面新闻
     */
    @GET(BASEURL + "newspaper.layout.article.list")
    Flowable<ColumnsReadNewsResponse> getColumnsNewsResult(@Query("param") String paramMap);

    /**
     * 魔法报纸版面文章列表
     */
    @GET(BASEURL + "newspaper.layout.article.list")
    Flowable<com.cyrano.somnambulist.magicnewspaper.ColumnsReadNewsResponse> getMagicColumnsNewsResult(@Query("param") String paramMap);

    /**
     * 报纸新闻阅读/热点详情
     */
    @GET(BASEURL + "newspaper.item.article.info.get")
    Flowable<NewsPaperArticleResponse> getNewspaperItemArticleInfo(@Query("param") String param);

    /**
     * 魔法报纸文章详情
     */
    @GET(BASEURL + "newspaper.item.article.info.get")
    Flowable<NewsPaperArticleResponse> getMagicNewspaperItemArticleInfo(@QueryMap Map<String,String> map);
    /**
     * 获取文章评论列表
     */
    @GET(BASEURL + "module.article.comment.list")
    Flowable<CommentResponse> getNewspaperArticleCommentList(@QueryMap Map<String,String> param);

    /**
     * 新闻阅读全部文章
     */
    @GET(BASEURL + "newspaper.latest.all.article")
    Flowable<AllNewsResponse> getNewsReadAllResult(@Query("param") String paramMap);

    /**
     * 新闻阅读全部文章（原始字符串）
     */
    @GET(BASEURL + "newspaper.latest.all.article")
    Flowable<String> getNewspaperAllArticle(@Query("param") String paramMap);

    /**
     * 获取最新一期报纸的目录列表
     */
    @GET(BASEURL + "newspaper.item.article.catalog.get")
    Flowable<CatalogInfoResult> getNewspaperCatalogList(@QueryMap Map<String,String> param);

    /**
     * 新广告
     */
    @GET(BASEURL + "module.app.ad.position.ad.list")
    Flowable<AdResponse> getCatalogBannerInfo(@Query("param") String paramMap);

    /**
     * 新闻历史阅读列表
     */
    @GET(BASEURL + "newspaper.history.items.get")
    Flowable<HistoryNewsResponse> getHistoryNewsResult(@Query("param") String paramMap);

    /**
     * 魔法新闻历史阅读列表
     * 魔法报纸最新一期展示列表
     */
    @GET(BASEURL + "newspaper.history.items.get")
    Flowable<MagicHistoryNewsResponse> getMagicHistoryNewsResult(@QueryMap Map<String, String> param);

    /***
     * 搜索，魔法报纸的历史列表
     */
    @GET(BASEURL + "newspaper.history.resource.get")
    Flowable<MagicHistoryNewsResponse> getMagicSearchHistoryNewsResult(@QueryMap Map<String, String> param);

    /**
     * 搜索历史阅读列表
     */
    @GET(BASEURL + "newspaper.history.items.get")
    Flowable<HistoryNewsResponse> getSearchHistoryNewsResult(@Query("param") String paramMap);

    /**
     * 新闻、魔法报纸文章点赞
     */
    @POST(BASEURL + "member.user.support.operate")
    Flowable<DoSupportResponse> doNewspaperArticleSupport(@Query("param") String paramMap);

    /**
     * 新闻文章收藏
     */
    @Deprecated
    @GET(BASEURL + "member.user.collect")
    Flowable<DoCollectionResponse> doNewspaperArticleCollect(@Query("param") String paramMap);

    /**
     * 用户文章提交接口
     */
    @Deprecated
    @POST(BASEURL + "member.user.comment")
    Flowable<DoCommentResponse> doUserComment(@Query("param") String paramMap);

    /**
     * 用户文章收藏
     */
    @GET(BASEURL + "member.user.collect.operate")
    Flowable<DoMemberCollectionResponse> doMemberUserCollectOperate(@QueryMap Map<String, String> paramUser);

    /**
     * member.user.comment 接口可以改换为此接口 合并 用户文章提交接口
     * 用户文章提交接口
     */
    @POST(BASEURL + "member.user.comment.operate")
    Flowable<DoUserCommentResponse> doMemberUserCommentOperate(@QueryMap Map<String, String> paramMap);

    /**
     * 评分操作
     */
    @POST(BASEURL + "newspaper.score.operate")
    Flowable<BaseStateResponse> scoreOperate(@QueryMap Map<String, String> map);

    /**
     * 据" ITEM_ID "=> 返回"历史日期" => 32天列表
     */
    @POST(BASEURL + "newspaper.select.history.list")
    Flowable<YearMonthDay> getHisItemTime(@QueryMap Map<String, String> map);


}
