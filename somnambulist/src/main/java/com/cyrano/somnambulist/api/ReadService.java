/*
 * Declares Retrofit calls for the reading, audio-book and magazine screens. Each call is a POST to
 * one shared endpoint and differs from the others only in the act query value fixed in its
 * annotation. Callers put every request parameter in the map, and @QueryMap appends each entry to
 * the URL query, so the POST carries no body; a null key or value makes Retrofit throw. Every
 * reply is parsed into BaseResponse wrapping a call-specific result type and emitted as an RxJava
 * Observable. That return type needs an RxJava call adapter registered on the Retrofit instance.
 */
package com.cyrano.somnambulist.api;

import com.cyrano.somnambulist.function.bean.AudioInfoResult;
import com.cyrano.somnambulist.function.bean.AudioItemResult;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.ChapterListResult;
import com.cyrano.somnambulist.function.bean.MagazineArticleAudioListResult;
import com.cyrano.somnambulist.function.bean.MagazineArticleInfo;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.bean.MagazineAudioClassResult;
import com.cyrano.somnambulist.function.bean.MagazineClassItemsResult;
import com.cyrano.somnambulist.function.bean.MagazineFragmentImageListResult;
import com.cyrano.somnambulist.function.bean.MagazineHistoryItemsYearResult;
import com.cyrano.somnambulist.function.bean.MagazineItemInfoResult;
import com.cyrano.somnambulist.function.bean.MagazineOrigionImageListResult;
import com.cyrano.somnambulist.function.bean.ReadSelectMorePushListResult;
import com.cyrano.somnambulist.function.bean.ReadSelectPushListResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 阅读详情的接口
 */

public interface ReadService {

    /**
     * Implicitly public static final. The paths below spell this prefix out in full rather than
     * referring to it, so moving the endpoint means editing every annotation. Each path starts
     * with a slash, so Retrofit resolves it against the host root of the base URL and drops any
     * path the base URL carries. A map entry named act is appended as a second act parameter
     * rather than replacing the fixed one.
     */
    String BASEURL = "/zgjsb_api/v1/?act=";

    /**
     * 获取杂志-专栏-文章列表
     */
    @POST("/zgjsb_api/v1/?act=magazine.article.list.get")
    Observable<BaseResponse<MagazineArticleListResult>> getMagazineArticleList(@QueryMap Map<String, String> mapStringMap);

    /**
     * 获取杂志-专栏-文章详情
     */
    @POST("/zgjsb_api/v1/?act=magazine.article.info.get")
    Observable<BaseResponse<MagazineArticleInfo>> getMagazineArticleInfo(@QueryMap Map<String, String> map);


    /**
     * 获取音频书籍
     */
    @POST("/zgjsb_api/v1/?act=audio.detail.info.get")
    Observable<BaseResponse<AudioInfoResult>> audioInfo(@QueryMap Map<String, String> map);


    // 获取音频章节
    @POST("/zgjsb_api/v1/?act=audio.item.chapter.list")
    Observable<BaseResponse<ChapterListResult>> getAudioChapterList(@QueryMap Map<String, String> map);


    // 书籍 播放量增加接口
    @POST("/zgjsb_api/v1/?act=audio.item.chapter.play")
    Observable<BaseResponse<BaseResult>> chapterPlayCount(@QueryMap Map<String, String> map);


    // 获取书籍的数据 频道的列表
    @POST("/zgjsb_api/v1/?act=audio.class.get")
    Observable<BaseResponse<MagazineAudioClassResult>> getAudioClass(@QueryMap Map<String, String> map);


    // 获取频道分类下的书籍
    @POST("/zgjsb_api/v1/?act=audio.class.item.list")
    Observable<BaseResponse<AudioItemResult>> getAudioItemByClass(@QueryMap Map<String, String> map);


    //######################################################杂志音频的接口########################################################

    /**
     * 获取杂志音频栏目列表
     */
    @POST("/zgjsb_api/v1/?act=magazine.class.get")
    Observable<BaseResponse<MagazineAudioClassResult>> getMagazineClass(@QueryMap Map<String, String> map);

    /**
     * Posts act magazine.class.item.list and parses the reply as MagazineClassItemsResult. The
     * path supplies only the act value, so any choice of class or page must come through the map's
     * entries. Its reply type differs from getMagazineClass, which shares MagazineAudioClassResult
     * with getAudioClass, so these two magazine calls cannot feed one typed subscriber.
     */
    @POST("/zgjsb_api/v1/?act=magazine.class.item.list")
    Observable<BaseResponse<MagazineClassItemsResult>> getMagazineClassItems(@QueryMap Map<String, String> map);

    //    获取杂志其它的年份
    @POST("/zgjsb_api/v1/?act=magazine.past.issue.list")
    Observable<BaseResponse<MagazineHistoryItemsYearResult>> getMagazineHistoryYearsItem(@QueryMap Map<String, String> map);

    //    获取杂志栏目文章音频列表
    @POST("/zgjsb_api/v1/?act=magazine.article.audio.list")
    Observable<BaseResponse<MagazineArticleAudioListResult>> getMagazineArticleAudioList(@QueryMap Map<String, String> map);

    //    获取杂志期的封面和封底图片
    @POST("/zgjsb_api/v1/?act=magazine.item.info.get")
    Observable<BaseResponse<MagazineItemInfoResult>> getMagazineItemInfo(@QueryMap Map<String, String> map);


    //    获取杂志期的原图目录列表
    @POST("/zgjsb_api/v1/?act=magazine.thumb.image.list")
    Observable<BaseResponse<MagazineOrigionImageListResult>> getMagazineOrigionImageList(@QueryMap Map<String, String> map);


    //    获取杂志期的原图列表
    @POST("/zgjsb_api/v1/?act=magazine.original.pieces.get")
    Observable<BaseResponse<MagazineFragmentImageListResult>> getMagazineFragmentImageListResult(@QueryMap Map<String, String> map);


    // 获取阅读模块下的导读模块的数据
    @POST("/zgjsb_api/v1/?act=module.selected.list")
    Observable<BaseResponse<ReadSelectPushListResult>> getReadSelectPushList(@QueryMap Map<String, String> params);


    // 获取阅读模块下的导读模块的更多数据
    @POST("/zgjsb_api/v1/?act=module.selected.get.resource.list")
    Observable<BaseResponse<ReadSelectMorePushListResult>> getReadSelectMorePushList(@QueryMap Map<String, String> params);


}
