/*
 * Builds the RxJava streams that the views subscribe to for reading, listening, magazine, news and
 * credits data. Each stream fetches from the ApiManager services, the DownloadHelper local store
 * or both, then reshapes the result into ReadListResult, MagazineDetailsResult or a similar bean.
 * Most public methods chain a service call with subscribeOn and observeOn on the io scheduler, a
 * map that copies fields across, and retry(3). A failure anywhere above retry therefore
 * resubscribes the whole upstream up to three more times. Where server and local data must be
 * merged, Observable.zip waits for one emission from each side before combining, and private
 * helpers such as selectMagazine2Read, localMagazineBean2ShowBean and createSuccessResponse are
 * shared by several streams. Failure is mostly reported by leaving the result null or by passing
 * on the server's non-success status_info, rather than by an error signal.
 */
package com.cyrano.somnambulist.api.provider;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrano.downloadlibrary.bean.Audio;
import com.cyrano.downloadlibrary.bean.AudioChapter;
import com.cyrano.downloadlibrary.bean.BookshelfMagazine;
import com.cyrano.downloadlibrary.bean.HistoryMagazine;
import com.cyrano.downloadlibrary.bean.MagazineArticle;
import com.cyrano.downloadlibrary.bean.MagazineCatalog;
import com.cyrano.downloadlibrary.bean.MagazineGeneral;
import com.cyrano.downloadlibrary.bean.MagazineSub;
import com.cyrano.downloadlibrary.bean.ReadCache;
import com.cyrano.downloadlibrary.helper.BookshelfHelper;
import com.cyrano.downloadlibrary.helper.CacheHelper;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.downloadlibrary.helper.HistoryRecordHelper;
import com.cyrano.somnambulist.App;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.AudioItemResult;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.BaseResult;
import com.cyrano.somnambulist.function.bean.ChapterListResult;
import com.cyrano.somnambulist.function.bean.CreditGoodsResult;
import com.cyrano.somnambulist.function.bean.HotListenResult;
import com.cyrano.somnambulist.function.bean.MagazineArticleAudioListResult;
import com.cyrano.somnambulist.function.bean.MagazineArticleInfo;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.bean.MagazineAudioClassResult;
import com.cyrano.somnambulist.function.bean.MagazineClassItemsResult;
import com.cyrano.somnambulist.function.bean.MagazineDetailsResult;
import com.cyrano.somnambulist.function.bean.MagazineFragmentImageListResult;
import com.cyrano.somnambulist.function.bean.MagazineHistoryItemsYearResult;
import com.cyrano.somnambulist.function.bean.MagazineItemInfoResult;
import com.cyrano.somnambulist.function.bean.MagazineOrigionImageListResult;
import com.cyrano.somnambulist.function.bean.NewsArticleDetailInfoResultBean;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.NewspaperListResult;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.bean.ReadSelectMorePushListResult;
import com.cyrano.somnambulist.function.bean.ReadSelectPushListResult;
import com.cyrano.somnambulist.function.bean.ScanArticleDetailsInfoResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.UserCreditsTaskResult;
import com.cyrano.somnambulist.function.datepicker.utils.DateUtils;
import com.cyrano.somnambulist.utils.BeanConvertUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * DataProvider converts server and local response beans into the data types used by the views;<p>
 * @see com.cyrano.somnambulist.api.param.ParamFactory
 * @see com.cyrano.somnambulist.function.bean.BaseResponse
 * @see ApiManager
 */

public class DataProvider {

    /**
     * Shared Gson instance. It builds the preset success response in getServerMagazineDetails and
     * serialises the credits-order parameters. Gson keeps no per-call state, so one instance can
     * serve the io threads these streams run on.
     */
    private static Gson mGson = new Gson();

    /**
     * Creates an instance by reflection through the no-argument constructor. A class without an
     * accessible no-argument constructor makes newInstance throw InstantiationException or
     * IllegalAccessException. createStatusInfo and the map in getLocalChapterListById let these
     * propagate, while createSuccessResponse catches them.
     */
    private static <T> T createT(Class<T> clazz) throws IllegalAccessException, InstantiationException {
        return clazz.newInstance();
    }

    /**
     * 获取精选页面的统一接口，包含图片列表， 听书列表， 期刊列表
     * @return 图片列表、期刊列表、听书列表
     */
    public static Observable<BaseResponse<ReadListResult>> getReadSelectList(){
        // Builds the selected-page feed. The map handles the banner list and the column list in
        // separate branches, each guarded by a status code of 100. A failed or empty server
        // response therefore still yields a ReadListResult with an empty data list and a null
        // status_info. retry(3) sits after the map, so an exception thrown while converting also
        // resubscribes to the service call.
        return ApiManager.getReadService()
                .getReadSelectPushList(ParamFactory.getReadSelectPushSelectParam())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<ReadSelectPushListResult>, BaseResponse<ReadListResult>>() {
                    @Override
                    public BaseResponse<ReadListResult> apply(BaseResponse<ReadSelectPushListResult> response) throws Exception {
                        // The result is always non-null and has an initialised data list, so
                        // callers can iterate getData without a null check even when nothing
                        // matched.
                        BaseResponse<ReadListResult> responseReal = new BaseResponse<ReadListResult>();
                        responseReal.setResult(new ReadListResult());
                        responseReal.getResult().setData(new ArrayList<ReadListResult.DataBean>());
                        ReadListResult.DataBean dataBean = new ReadListResult.DataBean();
                        // Banners become a single category 2 DataBean, which is added first. Its
                        // status_info is taken from the server here, so the column branch only
                        // fills the status when no banner was present.
                        if(null != response && null != response.getResult()
                                && null != response.getResult().getStatus_info()
                                && 100 == response.getResult().getStatus_info().getStatus_code()
                                && null != response.getResult().getBanner_list()
                                && 0 != response.getResult().getBanner_list().size()){
                            List<ReadSelectPushListResult.BannerInfoBean> bannerList = response.getResult().getBanner_list();
                            dataBean.setCategory(2);
                            dataBean.setList(new ArrayList<ReadListResult.DataBean.ListBean>());
                            Iterator itr = bannerList.iterator();
                            while (itr.hasNext())
                                dataBean.getList().add(BeanConvertUtils.banner2ReadListBean((ReadSelectPushListResult.BannerInfoBean)itr.next()));
                            responseReal.getResult().getData().add(dataBean);
                            responseReal.getResult().setStatus_info(response.getResult().getStatus_info());
                        }
                        // Columns are used only when there are at least two of them. A response
                        // with a single column adds nothing from this branch.
                        if(null != response && null != response.getResult()
                                && null != response.getResult().getStatus_info()
                                && 100 == response.getResult().getStatus_info().getStatus_code()
                                && null != response.getResult().getColumn_info()
                                && 2 <= response.getResult().getColumn_info().size()){
                            List<ReadSelectPushListResult.ColumnInfoBean> list = response.getResult().getColumn_info();
                            ReadListResult.DataBean dataBean1 = null;
                            // Magazine columns (category_id "2") are inserted at index 0 and every
                            // other column is appended, so magazine rows always come before the
                            // banner. Example: banner B and columns [audio A, magazine M1,
                            // magazine M2] give [B], then [B, A], then [M1, B, A], then [M2, M1,
                            // B, A]. Several magazine columns therefore appear in reverse server
                            // order.
                            for(ReadSelectPushListResult.ColumnInfoBean bean : list){
                                if (null == bean)
                                    continue;
                                if(TextUtils.equals("2", bean.getCategory_id())) {
                                    dataBean1 = selectMagazine2Read(bean);
                                    if (null != dataBean1)
                                        responseReal.getResult().getData().add(0, dataBean1);
                                }else {
                                    dataBean1 = selectAudio2Read(bean);
                                    if (null != dataBean1)
                                        responseReal.getResult().getData().add(dataBean1);
                                }
                            }
                            // This is reached only when the banner branch was skipped, so the
                            // status comes from the same response either way.
                            if(null == responseReal.getResult().getStatus_info()){
                                responseReal.getResult().setStatus_info(response.getResult().getStatus_info());
                            }
                        }
                        return responseReal;
                    }
                })
                .retry(3);
    }

    /**
     * Converts one pushed column into a category 1 DataBean of magazines. Each row copies the
     * latest issue's image and volume into image and name, and the item name becomes the title. An
     * empty or null detail list still returns the DataBean with an empty list; only a null column
     * returns null. getReadSelectList and getReadSelectMorePushList both use this converter.
     */
    private static ReadListResult.DataBean selectMagazine2Read(ReadSelectPushListResult.ColumnInfoBean info){
        if(null == info)
            return null;
        ReadListResult.DataBean data = new ReadListResult.DataBean();
        data.setCategory(1);
        data.setCategoryId(info.getColumn_id());
        data.setTitle(info.getColumn_name());
        data.setList(new ArrayList<ReadListResult.DataBean.ListBean>());
        if(null != info.getColumndetail() && 0 != info.getColumndetail().size()){
            List<ReadSelectPushListResult.ColumnInfoBean.ColumndetailBean> list =  info.getColumndetail();
            ReadListResult.DataBean.ListBean listBean = null;
            // Every detail entry becomes a row, in server order, with has_audio and lastest_id
            // passed through unchanged.
            for(ReadSelectPushListResult.ColumnInfoBean.ColumndetailBean bean : list){
                listBean = new ReadListResult.DataBean.ListBean();
                listBean.setIntroduce(bean.getDescription());
                listBean.setHas_audio(bean.getHas_audio());
                listBean.setId(bean.getItem_id());
                listBean.setLastest_id(bean.getLastest_id());
                listBean.setImage(bean.getLastest_image());
                listBean.setName(bean.getLastest_volume());
                listBean.setTitle(bean.getItem_name());
                data.getList().add(listBean);
            }
        }
        return data;
    }


    /**
     * Converts one pushed column into a category 3 DataBean of audio items. item_name fills both
     * title and name, and the broadcaster becomes the author. As in selectMagazine2Read, a null
     * column gives null and an empty detail list gives an empty list.
     */
    private static ReadListResult.DataBean selectAudio2Read(ReadSelectPushListResult.ColumnInfoBean info){
        if(null == info)
            return null;
        ReadListResult.DataBean data = new ReadListResult.DataBean();
        data.setCategory(3);
        data.setCategoryId(info.getColumn_id());
        data.setTitle(info.getColumn_name());
        data.setList(new ArrayList<ReadListResult.DataBean.ListBean>());
        if(null != info.getColumndetail() && 0 != info.getColumndetail().size()){
            List<ReadSelectPushListResult.ColumnInfoBean.ColumndetailBean> list =  info.getColumndetail();
            ReadListResult.DataBean.ListBean listBean = null;
            for(ReadSelectPushListResult.ColumnInfoBean.ColumndetailBean bean : list){
                listBean = new ReadListResult.DataBean.ListBean();
                listBean.setTitle(bean.getItem_name());
                listBean.setName(bean.getItem_name());
                listBean.setImage(bean.getCover_image());
                listBean.setId(bean.getItem_id());
                listBean.setAuthor(bean.getBroadcaster());
                // Both parses share one try block, so a bad chapter count also skips the play
                // count. Example: chapter_num "12" with click_count "abc" sets chapter_count to 12
                // and leaves play_count at the bean's default. chapter_num "abc" leaves both
                // counts at their defaults. The exception is logged and the row is still added.
                try {
                    listBean.setChapter_count(Integer.parseInt(bean.getChapter_num()));
                    listBean.setPlay_count(Integer.parseInt(bean.getClick_count()));
                }catch (NumberFormatException e){
                    LogUtils.e(e.getMessage());
                }

                listBean.setTime(bean.getFile_length());
                data.getList().add(listBean);
            }
        }
        return data;
    }

    /**
     * get magazine class list
     * @return magazine class list
     */
    public static Observable<BaseResponse<ReadListResult>> getReadMagazineList(){

        // Builds the magazine-class page as an optional banner row, then class tags grouped four
        // to a row, then the special columns from other_class. Like getReadSelectList, it never
        // emits a null result; the data list is empty when the status is not 100.
        return ApiManager.getReadService().getMagazineClass(ParamFactory.getMagazineClassParam())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<MagazineAudioClassResult>, BaseResponse<ReadListResult>>() {
                    @Override
                    public BaseResponse<ReadListResult> apply(BaseResponse<MagazineAudioClassResult> response) throws Exception {
                        BaseResponse<ReadListResult> responseReal = new BaseResponse<ReadListResult>();
                        responseReal.setResult(new ReadListResult());
                        responseReal.getResult().setData(new ArrayList<ReadListResult.DataBean>());
                        ReadListResult.DataBean tempData;
                        if(null != response && null != response.getResult()
                                && null != response.getResult().getStatus_info()
                                && 100 == response.getResult().getStatus_info().getStatus_code()
                                // bannerList
                                && null != response.getResult().getBanner_list()
                                && 0 != response.getResult().getBanner_list().size()) {

                            // On this page the banner row is category 1, while getReadSelectList
                            // uses category 2 for banners. A category number only has meaning
                            // together with the page that produced it.
                            tempData = new ReadListResult.DataBean();
                            List<ReadSelectPushListResult.BannerInfoBean> bannerList = response.getResult().getBanner_list();
                            tempData.setCategory(1);
                            tempData.setList(new ArrayList<ReadListResult.DataBean.ListBean>());
                            Iterator itr = bannerList.iterator();
                            while (itr.hasNext())
                                tempData.getList().add(BeanConvertUtils.banner2ReadListBean((ReadSelectPushListResult.BannerInfoBean)itr.next()));
                            responseReal.getResult().getData().add(tempData);
                            responseReal.getResult().setStatus_info(response.getResult().getStatus_info());
                        }

                        // Class rows and other_class columns only need a status of 100. They do
                        // not depend on the banner branch having run, and status_info is copied
                        // here when the banner branch did not set it.
                        if(null != response && null != response.getResult()
                                && null != response.getResult().getStatus_info()
                                && 100 == response.getResult().getStatus_info().getStatus_code()) {
                            if(null == responseReal.getResult().getStatus_info()){
                                responseReal.getResult().setStatus_info(response.getResult().getStatus_info());
                            }
                            ReadListResult.DataBean dataBean = null;
                            if (null != response.getResult().getClassX() && 0 != response.getResult().getClassX().size()) {
                                for(int i = 0; i<response.getResult().getClassX().size(); i++){

                                    // A new category 2 row starts at every index divisible by
                                    // four, and later classes are added to the most recent row.
                                    // Example: 10 classes give rows holding indexes 0-3, 4-7 and
                                    // 8-9. dataBean is never null inside the loop because index 0
                                    // always creates it.
                                    if(0 == i%4){
                                        dataBean = new ReadListResult.DataBean();
                                        dataBean.setCategory(2);
                                        dataBean.setList(new ArrayList<ReadListResult.DataBean.ListBean>());
                                        responseReal.getResult().getData().add(dataBean);
                                    }
                                    MagazineAudioClassResult.ClassBean bean = response.getResult().getClassX().get(i);
                                    ReadListResult.DataBean.ListBean bean1 = new ReadListResult.DataBean.ListBean();
                                    bean1.setTitle(bean.getClass_name());
                                    bean1.setId(bean.getClass_id());
                                    // trim removes surrounding whitespace before Color.parseColor,
                                    // so a padded value such as " #FF0000 " still parses.
                                    // Color.parseColor throws IllegalArgumentException for text it
                                    // cannot parse. That exception fails the map, and retry(3)
                                    // then requests the whole response again.
                                    bean1.setBackground(Color.parseColor(bean.getClass_border_color().trim()));
                                    bean1.setTextColor(Color.parseColor(bean.getClass_font_color().trim()));
                                    dataBean.getList().add(bean1);
                                }
                            }

                            if (null != response.getResult().getOther_class() && 0 != response.getResult().getOther_class().size()) {
                               List<MagazineAudioClassResult.OtherClassBean> list = response.getResult().getOther_class();
                                if(null == list || 0 == list.size())
                                    return responseReal;
                                ReadListResult.DataBean.ListBean listBean = null;
                                // The first other_class entry becomes a category 3 column holding
                                // at most four magazines. Every later entry becomes a category 4
                                // column holding its full list.
                                dataBean = new ReadListResult.DataBean();
                                dataBean.setCategory(3);
                                dataBean.setTitle(list.get(0).getClass_name());
                                dataBean.setCategoryId(list.get(0).getClass_id());
                                dataBean.setImage(list.get(0).getCover_image());
                                responseReal.getResult().getData().add(dataBean);
                                dataBean.setList(new ArrayList<ReadListResult.DataBean.ListBean>());
                                if(null != list.get(0).getMagazine_list() && 0 != list.get(0).getMagazine_list().size()){ // 第一个特刊要显示四个子项，所以这里单独拿出来
                                    // The loop bound is min(4, size). A list of 6 magazines yields
                                    // entries 0-3, and a list of 2 yields entries 0-1.
                                    for(int i = 0; i < (4 < list.get(0).getMagazine_list().size() ? 4 : list.get(0).getMagazine_list().size()); i++){
                                        listBean = new ReadListResult.DataBean.ListBean();
                                        MagazineAudioClassResult.OtherClassBean.MagazineListBean listBean1 = list.get(0).getMagazine_list().get(i);
                                        listBean.setTitle(listBean1.getMagazine_name());
                                        listBean.setName(listBean1.getLastest_volume());
                                        listBean.setIntroduce(listBean1.getDescription());
                                        listBean.setLastest_id(listBean1.getLastest_id());
                                        listBean.setImage(listBean1.getLastest_image());
                                        listBean.setId(listBean1.getMagazine_id());
                                        listBean.setHas_audio(listBean1.getHas_audio());
                                        dataBean.getList().add(listBean);
                                    }
                                }
                                // 跳过第一个
                                for(int i = 1; i < list.size(); i++){
                                    // Each remaining entry contributes the title, id and cover
                                    // image of its class and copies every magazine in it. A null
                                    // or empty magazine list still adds the column, with an empty
                                    // list.
                                    dataBean = new ReadListResult.DataBean();
                                    dataBean.setCategory(4);
                                    dataBean.setTitle(list.get(i).getClass_name());
                                    dataBean.setCategoryId(list.get(i).getClass_id());
                                    dataBean.setImage(list.get(i).getCover_image());
                                    responseReal.getResult().getData().add(dataBean);
                                    dataBean.setList(new ArrayList<ReadListResult.DataBean.ListBean>());
                                    if(null != list.get(i).getMagazine_list() && 0 != list.get(i).getMagazine_list().size()){
                                        for (MagazineAudioClassResult.OtherClassBean.MagazineListBean listBean1 : list.get(i).getMagazine_list()){
                                            listBean = new ReadListResult.DataBean.ListBean();
                                            listBean.setTitle(listBean1.getMagazine_name());
                                            listBean.setName(listBean1.getLastest_volume());
                                            listBean.setIntroduce(listBean1.getDescription());
                                            listBean.setLastest_id(listBean1.getLastest_id());
                                            listBean.setImage(listBean1.getLastest_image());
                                            listBean.setId(listBean1.getMagazine_id());
                                            listBean.setHas_audio(listBean1.getHas_audio());
                                            dataBean.getList().add(listBean);
                                        }
                                    }
                                }
                            }
                        }
                        return responseReal;
                    }
                })
                .retry(3);
    }

    /**
     * 听书页面，获取分类信息
     */
    public static Observable<BaseResponse<ReadListResult>> getReadAudioList(){
        // Builds the listening page from the audio-class service, using the same banner row
        // (category 1) and four-per-row class tags (category 2) as getReadMagazineList. The
        // other_class handling differs: every entry, including the first, becomes a category 3
        // column containing all of its audio items.
        return ApiManager.getReadService()
                .getAudioClass(ParamFactory.getAudioClassListParam())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<MagazineAudioClassResult>, BaseResponse<ReadListResult>>() {
                    @Override
                    public BaseResponse<ReadListResult> apply(BaseResponse<MagazineAudioClassResult> response) throws Exception {
                        // 添加bannerList数据以及应该放在首位的分类标签返回
                        BaseResponse<ReadListResult> responseReal = new BaseResponse<ReadListResult>();
                        responseReal.setResult(new ReadListResult());
                        responseReal.getResult().setData(new ArrayList<ReadListResult.DataBean>());
                        ReadListResult.DataBean tempData;
                        if(null != response && null != response.getResult()
                                && null != response.getResult().getStatus_info()
                                && 100 == response.getResult().getStatus_info().getStatus_code()
                                // bannerList
                                && null != response.getResult().getBanner_list()
                                && 0 != response.getResult().getBanner_list().size()) {

                            tempData = new ReadListResult.DataBean();
                            List<ReadSelectPushListResult.BannerInfoBean> bannerList = response.getResult().getBanner_list();
                            tempData.setCategory(1);
                            tempData.setList(new ArrayList<ReadListResult.DataBean.ListBean>());
                            Iterator itr = bannerList.iterator();
                            while (itr.hasNext())
                                tempData.getList().add(BeanConvertUtils.banner2ReadListBean((ReadSelectPushListResult.BannerInfoBean)itr.next()));
                            responseReal.getResult().getData().add(tempData);
                            responseReal.getResult().setStatus_info(response.getResult().getStatus_info());
                        }

                        if(null != response && null != response.getResult()
                                && null != response.getResult().getStatus_info()
                                && 100 == response.getResult().getStatus_info().getStatus_code()){
                            if(null == responseReal.getResult().getStatus_info()){
                                responseReal.getResult().setStatus_info(response.getResult().getStatus_info());
                            }
                            if(null != response.getResult().getClassX() && 0 != response.getResult().getClassX().size()){
                                ReadListResult.DataBean dataBean = null;
                                for(int i = 0; i<response.getResult().getClassX().size(); i++){
                                    MagazineAudioClassResult.ClassBean bean = response.getResult().getClassX().get(i);
                                    // Uses the same grouping as the magazine page: indexes 0-3
                                    // fill the first row, 4-7 the second, and so on.
                                    if(0 == i%4){
                                        dataBean = new ReadListResult.DataBean();
                                        dataBean.setCategory(2);
                                        dataBean.setList(new ArrayList<ReadListResult.DataBean.ListBean>());
                                        responseReal.getResult().getData().add(dataBean);
                                    }
                                    ReadListResult.DataBean.ListBean bean1 = new ReadListResult.DataBean.ListBean();
                                    bean1.setId(bean.getClass_id());
                                    bean1.setTitle(bean.getClass_name());
                                    bean1.setBackground(Color.parseColor(bean.getClass_border_color().trim()));
                                    bean1.setTextColor(Color.parseColor(bean.getClass_font_color().trim()));
                                    dataBean.getList().add(bean1);
                                }
                            }
                            if(null != response.getResult().getOther_class() && 0 != response.getResult().getOther_class().size()){
                                ReadListResult.DataBean dataBean = null;
                                List<MagazineAudioClassResult.OtherClassBean> list = response.getResult().getOther_class();
                                for(MagazineAudioClassResult.OtherClassBean bean: list){
                                    dataBean = new ReadListResult.DataBean();
                                    dataBean.setCategory(3);
                                    dataBean.setCategoryId(bean.getClass_id());
                                    dataBean.setTitle(bean.getClass_name());
                                    List<ReadListResult.DataBean.ListBean> aimList = new ArrayList<ReadListResult.DataBean.ListBean>();
                                    ReadListResult.DataBean.ListBean listBean = null;
                                    // Each audio item reuses item_name for title, name and
                                    // introduce. Cover image, broadcaster and file length are
                                    // copied as sent.
                                    for(MagazineAudioClassResult.OtherClassBean.AudioListBean bean1: bean.getAudio_list()){
                                        listBean = new ReadListResult.DataBean.ListBean();
                                        listBean.setId(bean1.getItem_id());
                                        listBean.setAuthor(bean1.getBroadcaster());
                                        // A non-numeric chapter count leaves both counts at their
                                        // defaults. A non-numeric click count leaves only
                                        // play_count at its default. Either exception is dropped
                                        // without logging.
                                        try{
                                            listBean.setChapter_count(Integer.parseInt(bean1.getChapter_num()));
                                            listBean.setPlay_count(Integer.parseInt(bean1.getClick_count()));
                                        }catch (NumberFormatException e){ }
                                        listBean.setImage(bean1.getCover_image());
                                        listBean.setIntroduce(bean1.getItem_name());
                                        listBean.setName(bean1.getItem_name());
                                        listBean.setTime(bean1.getFile_length());
                                        listBean.setTitle(bean1.getItem_name());
                                        aimList.add(listBean);
                                    }
                                    dataBean.setList(aimList);
                                    responseReal.getResult().getData().add(dataBean);
                                }
                            }
                        }
                        return responseReal;
                    }
                })
                .retry(3);
    }

    /**
     * get magazine list
     */
    public static Observable<BaseResponse<ReadListResult.DataBean>> getMagazineList(MagazineAudioClassResult.ClassBean bean, int pageNum, int pageSize){
        // Loads one page of magazines for a class. The output DataBean carries the class's name,
        // id and colours, so the list screen can title itself without the original ClassBean. It
        // also carries the server's status and page info for paging. When the magazine list is
        // empty, page_info is missing or the status differs from the success_code resource, the
        // result is left null. Callers must treat a null result as no data rather than reading its
        // status.
        return ApiManager.getReadService()
                .getMagazineClassItems(ParamFactory.getMagazineClassItemsParam(bean.getClass_id(), pageNum, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<MagazineClassItemsResult>, BaseResponse<ReadListResult.DataBean>>() {
                    @Override
                    public BaseResponse<ReadListResult.DataBean> apply(BaseResponse<MagazineClassItemsResult> response) throws Exception {
                        final BaseResponse<ReadListResult.DataBean> responseFinal = new BaseResponse<>();
                        // Success here is compared against the R.integer.success_code resource
                        // instead of the literal 100 used by most other mappers in this class.
                        if (null != response && null != response.getResult()
                                && null != response.getResult().getMagazine_list() && 0 != response.getResult().getMagazine_list().size()
                                && null != response.getResult().getPage_info() && App.getContext().getResources().getInteger(R.integer.success_code)
                                == response.getResult().getStatus_info().getStatus_code()) {
                            ReadListResult.DataBean parentDataBean = new ReadListResult.DataBean();
                            parentDataBean.setTitle(bean.getClass_name());
                            parentDataBean.setCategoryId(bean.getClass_id());
                            parentDataBean.setClass_border_color(bean.getClass_border_color());
                            parentDataBean.setClass_font_color(bean.getClass_font_color());
                            parentDataBean.setStatus_info(response.getResult().getStatus_info());
                            parentDataBean.setPage_info(response.getResult().getPage_info());
                            responseFinal.setResult(parentDataBean);
                            List<ReadListResult.DataBean.ListBean> list = new ArrayList<>();
                            parentDataBean.setList(list);
                            // dataBean 到data待转换
                            ReadListResult.DataBean.ListBean listBean = null;
                            // Each magazine shows its latest issue: lastest_image, lastest_id and
                            // lastest_volume fill image, lastest_id and name.
                            for (MagazineClassItemsResult.MagazineListBean magazineListBean : response.getResult().getMagazine_list()) {
                                listBean = new ReadListResult.DataBean.ListBean();
                                listBean.setImage(magazineListBean.getLastest_image());
                                listBean.setId(magazineListBean.getMagazine_id());
                                listBean.setLastest_id(magazineListBean.getLastest_id());
                                listBean.setName(magazineListBean.getLastest_volume());
                                listBean.setTitle(magazineListBean.getMagazine_name());
                                listBean.setIntroduce(magazineListBean.getDescription());
                                list.add(listBean);
                            }
                        }

                        return responseFinal;
                    }
                })
                .retry(3);
    }

    public static Observable<BaseResponse<ReadListResult.DataBean>> getAudioList(String classId, int pageNum, int pageSize){
        // Loads one page of audio items for a class id. As in getMagazineList, the result stays
        // null unless the list is non-empty and the status is 100. Otherwise the DataBean carries
        // the converted items with the server's status and page info.
        return ApiManager.getReadService()
                .getAudioItemByClass(ParamFactory.getListenClassItemListParam(classId, pageNum, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<AudioItemResult>, BaseResponse<ReadListResult.DataBean>>() {
                    @Override
                    public BaseResponse<ReadListResult.DataBean> apply(BaseResponse<AudioItemResult> response) throws Exception {
                        BaseResponse<ReadListResult.DataBean> responseReal = new BaseResponse<ReadListResult.DataBean>();
                        if (null != response && null != response.getResult()
                                && null != response.getResult().getAudio_list() && 0 != response.getResult().getAudio_list().size()
                                && null != response.getResult().getStatus_info()
                                && 100 == response.getResult().getStatus_info().getStatus_code()) {
                            ReadListResult.DataBean dataBean = new ReadListResult.DataBean();
                            List<ReadListResult.DataBean.ListBean> list = new ArrayList<>();
                            ReadListResult.DataBean.ListBean listBean = null;
                            for (AudioItemResult.AudioListBean bean : response.getResult().getAudio_list()) {
                                listBean = new ReadListResult.DataBean.ListBean();
                                listBean.setId(bean.getItem_id());
                                listBean.setAuthor(bean.getBroadcaster());
                                // This uses the same shared try block as selectAudio2Read. A
                                // failing chapter_num skips both counts, a failing click_count
                                // skips only play_count, and the item is added regardless. Unlike
                                // getReadAudioList, introduce here is the description rather than
                                // the item name.
                                try{
                                    listBean.setChapter_count(Integer.parseInt(bean.getChapter_num()));
                                    listBean.setPlay_count(Integer.parseInt(bean.getClick_count()));
                                }catch (NumberFormatException e){
                                    LogUtils.e(e.getMessage());
                                }
                                listBean.setImage(bean.getCover_image());
                                listBean.setIntroduce(bean.getDescription());
                                listBean.setName(bean.getItem_name());
                                listBean.setTime(bean.getFile_length());
                                listBean.setTitle(bean.getItem_name());
                                list.add(listBean);
                            }
                            dataBean.setList(list);
                            dataBean.setStatus_info(response.getResult().getStatus_info());
                            dataBean.setPage_info(response.getResult().getPage_info());
                            responseReal.setResult(dataBean);
                        }
                        return responseReal;
                    }
                }).retry(3);
    }

    /**
     * Chooses the source at call time, not at subscription time. State 3 reads from the local
     * database, and any other state calls the server. An Observable that is kept and subscribed
     * later still follows the state read when it was created.
     */
    public static Observable<BaseResponse<MagazineDetailsResult>> getMagazineDetails(String magazineId){
        // download state 3: fully downloaded, read from local database
        if(3 == DownloadHelper.getMagazineDownloadState(magazineId))
            return getLocalMagazineDetails(magazineId);
        else return getServerMagazineDetails(magazineId);
    }

    /**
     * MagazineItemInfoResult.MagazineItemInfoBean Object and article catalog to {@link MagazineDetailsResult.DataBean} Object
     * and check if in bookshelf
     * @param magazineId magazineId
     * @return {@link MagazineDetailsResult} response
     */
    private static Observable<BaseResponse<MagazineDetailsResult>> getServerMagazineDetails(String magazineId){
        // Both requests are built here but not sent until the zip is subscribed, and zip then
        // waits for one emission from each. An error from either request fails the zip. retry(3)
        // then resubscribes both, so both requests are sent again even if only one failed.
        final Observable<BaseResponse<MagazineItemInfoResult>> observable1 = ApiManager.getReadService()
                .getMagazineItemInfo(ParamFactory.getMagaizneInfo(magazineId)).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

        final Observable<BaseResponse<MagazineArticleListResult>> observable2 = ApiManager.getReadService()
                .getMagazineArticleList(ParamFactory.getMagazineArticleListParam(magazineId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

        return Observable.zip(observable1, observable2, new BiFunction<BaseResponse<MagazineItemInfoResult>, BaseResponse<MagazineArticleListResult>, BaseResponse<MagazineDetailsResult>>() {
            @Override
            public BaseResponse<MagazineDetailsResult> apply(BaseResponse<MagazineItemInfoResult> response, BaseResponse<MagazineArticleListResult> articleListResponse) throws Exception {
                // The response starts from a JSON template that carries a status code of 100. When
                // the item-info response or its status is missing, the caller therefore still
                // receives a success status with null data. Parsing through TypeToken keeps the
                // generic result type, which a plain class literal cannot express.
                BaseResponse<MagazineDetailsResult> responseReal = mGson.fromJson("{\"result\":{\"status_info\":{\"status_code\":100,\"status_message\":\"接口请求成功!\"}}}", new TypeToken<BaseResponse<MagazineDetailsResult>>(){}.getType());
                if(null == response || null == response.getResult() || null == response.getResult().getStatus_info()){
                    return responseReal;
                }
                // On success every field comes from the item info. On any other status, data stays
                // null and the server's status replaces the template, so the caller sees the real
                // code and message.
                if(100 == response.getResult().getStatus_info().getStatus_code()
                        && null != response.getResult().getMagazine_item_info()) {
                    MagazineItemInfoResult.MagazineItemInfoBean resultBean = response.getResult().getMagazine_item_info();
                    responseReal.getResult().setData(new MagazineDetailsResult.DataBean());
                    responseReal.getResult().getData().setTitle(resultBean.getItem_name());
                    responseReal.getResult().getData().setName(resultBean.getVolume());
                    responseReal.getResult().getData().setFrequency(resultBean.getCycle_name());
                    responseReal.getResult().getData().setImage(resultBean.getImage());
                    responseReal.getResult().getData().setIntroduce(resultBean.getDescription());
                    responseReal.getResult().getData().setItem_id(resultBean.getItem_id());
                    responseReal.getResult().getData().setItem_name(resultBean.getItem_name());
                    responseReal.getResult().getData().setVolume(resultBean.getVolume());
                    responseReal.getResult().getData().setItem_rank(resultBean.getItem_rank());
                    responseReal.getResult().getData().setMagazine_id(resultBean.getMagazine_id());
                    responseReal.getResult().getData().setLast_update_date(resultBean.getLast_update_date());                  // last update date
                    responseReal.getResult().getData().setClass_id(resultBean.getClass_id());
                    responseReal.getResult().getData().setIs_subcribe(resultBean.getIs_subcribe());
                    responseReal.getResult().getData().setContent(resultBean.getContent());
                    responseReal.getResult().getData().setPdf_path(resultBean.getPdf_path());                                // download pdf file 's url
                    responseReal.getResult().getData().setUser_read_auth(resultBean.getUser_read_auth());
                    // Bookshelf membership and download state are looked up locally while mapping.
                    // They reflect local state at the moment the response arrives.
                    responseReal.getResult().getData().setAddBookshelfState(BookshelfHelper.exist(new BookshelfMagazine(resultBean.getItem_id())));  // check
                    responseReal.getResult().getData().setDownloadState(DownloadHelper.getMagazineDownloadState(resultBean.getItem_id()));     // check
                    // The catalog is attached only when the article-list call returned entries;
                    // otherwise articleCatalogBeans keeps the bean's default. The details still
                    // load, and the article-list status never affects the returned status.
                    if(null != articleListResponse && null != articleListResponse.getResult() && null != articleListResponse.getResult().getArticle_catalog()
                            && 0 != articleListResponse.getResult().getArticle_catalog().size()){
                        responseReal.getResult().getData().setArticleCatalogBeans(articleListResponse.getResult().getArticle_catalog());
                    }
                    // page_num arrives as a string. A non-numeric value is logged and page_size
                    // keeps its default.
                    try {
                        responseReal.getResult().getData().setPage_size(Integer.parseInt(resultBean.getPage_num()));
                    }catch (NumberFormatException e){
                        LogUtils.e(e.getMessage());
                    }
                }else {
                    responseReal.getResult().setStatus_info(response.getResult().getStatus_info());
                }
                return responseReal;
            }
        }).retry(3);
    }

    public static Observable<BaseResponse<MagazineOrigionImageListResult>> getMagazineOrigionDetails(String magazineId, String fragmentIndex){
        // Passes the server response through untouched. It only sets the schedulers and retries a
        // failure up to three more times.
        return ApiManager.getReadService().getMagazineOrigionImageList(ParamFactory.getMagazineOrigionImageListParam(magazineId, fragmentIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retry(3);
    }

    public static Observable<BaseResponse<MagazineFragmentImageListResult>> getMagazineFragmentImageList(String magazineId, int fragmentIndex){
        // The int fragment index is turned into a string for the parameter factory; index 3 is
        // sent as "3".
        return ApiManager.getReadService().getMagazineFragmentImageListResult(ParamFactory.getMagazineFragmentImageListParams(magazineId, "" + fragmentIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retry(3);
    }

    public static Observable<BaseResponse<MagazineHistoryItemsYearResult>> getMagazineHistoryList(String magazineId){
        // Uses the computation scheduler rather than io. retry(3) sits before the map, so only the
        // network call is retried and a failure inside the map is not.
        return ApiManager.getReadService().getMagazineHistoryYearsItem(ParamFactory.getMagazineHistoryItemsYearParam(magazineId))
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .retry(3)
                .map(new Function<BaseResponse<MagazineHistoryItemsYearResult>, BaseResponse<MagazineHistoryItemsYearResult>>() {
                    // Marks history issues that are also in the local download list. Issues not
                    // found locally keep the downloaded value the server sent. A missing level of
                    // the response, an empty history list or an empty local list returns the
                    // response unchanged.
                    @Override
                    public BaseResponse<MagazineHistoryItemsYearResult> apply(BaseResponse<MagazineHistoryItemsYearResult> response) throws Exception {
                        // return response if null
                        if(null == response || null == response.getResult() || null == response.getResult().getStatus_info() || null == response.getResult().getHistory_item_list() || response.getResult().getHistory_item_list().isEmpty())
                            return response;
                        List<MagazineSub> subList = DownloadHelper.getDownloadMagazineList();
                        if(null == subList || subList.isEmpty())
                            return response;
                        // put subList elements into map for lookup
                        Map<String, Integer> map = new ArrayMap<>();
                        for(int i=0;i<subList.size();i++){
                            map.put(subList.get(i).getId(), i);
                        }
                        for(MagazineHistoryItemsYearResult.HistoryItemListBean bean : response.getResult().getHistory_item_list()){
                            for(MagazineHistoryItemsYearResult.HistoryItemListBean.ItemdetailBean bean1 : bean.getItemdetail()){
                                if(map.containsKey(bean1.getItem_id())){
                                    // A matched issue becomes 3 when the local record reports
                                    // getDownloaded true, and 2 otherwise. Example: subList [{id
                                    // "a", downloaded true}, {id "b", downloaded false}] builds
                                    // {a:0, b:1}. Item "b" maps to index 1 and gets 2, and item
                                    // "c" is left as sent.
                                    bean1.setDownloaded(subList.get(map.get(bean1.getItem_id())).getDownloaded() ? (short) 3 : (short) 2);
                                }
                            }
                        }
                        return response;
                    }
                });
    }

    /**
     * get audio details from server, marking locally downloaded chapters
     * @param audioId audioId
     * @param pageNum page num
     * @param pageSize page size
     */
    public static Observable<BaseResponse<ReadListResult>> getAudioDetails(int audioId, int pageNum, int pageSize){
        // The server page and the full local chapter list are fetched in parallel and joined by
        // zip, so the result appears only once both have emitted. The server request already
        // retries three times on its own, and the outer retry(3) resubscribes both sides again.
        Observable<BaseResponse<ChapterListResult>> observableServer = ApiManager.getReadService().getAudioChapterList(ParamFactory.getListenAllChapterList(audioId, pageNum, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retry(3);
        Observable<List<AudioChapter>> observableLocal = DownloadHelper.loadChapterListByAudio(new Audio("" + audioId));
        return Observable.zip(observableLocal, observableServer, new BiFunction<List<AudioChapter>, BaseResponse<ChapterListResult>, BaseResponse<ReadListResult>>() {
            @Override
            public BaseResponse<ReadListResult> apply(List<AudioChapter> chapters, BaseResponse<ChapterListResult> chapterListResponse) throws Exception {
                // When the server response is missing, its status is not 100 or it has no
                // chapters, the empty branch leaves the result null. Otherwise the output is one
                // DataBean holding one ListBean, whose chapter_list is the server's list, with
                // page and status copied across for paging.
                BaseResponse<ReadListResult> response = new BaseResponse<ReadListResult>();
                if(null == chapterListResponse || null == chapterListResponse.getResult()
                        || null == chapterListResponse.getResult().getStatus_info() || 100 != chapterListResponse.getResult().getStatus_info().getStatus_code() ||
                        null == chapterListResponse.getResult().getAudio_chapter_list() || chapterListResponse.getResult().getAudio_chapter_list().isEmpty()){
                }else {
                    ReadListResult readListResult = new ReadListResult();
                    response.setResult(readListResult);
                    readListResult.setPage_info(chapterListResponse.getResult().getPage_info());
                    readListResult.setStatus_info(chapterListResponse.getResult().getStatus_info());
                    readListResult.setData(new ArrayList<ReadListResult.DataBean>());
                    ReadListResult.DataBean dataBean = new ReadListResult.DataBean();
                    readListResult.getData().add(dataBean);
                    dataBean.setList(new ArrayList<ReadListResult.DataBean.ListBean>());
                    ReadListResult.DataBean.ListBean listBean = new ReadListResult.DataBean.ListBean();
                    dataBean.getList().add(listBean);
                    listBean.setChapter_list(chapterListResponse.getResult().getAudio_chapter_list());
                    // reset chapterList element's type = 3
                    if(null != listBean.getChapter_list() && !listBean.getChapter_list().isEmpty()){
                        for(ReadListResult.DataBean.ListBean.Chapter chapter : listBean.getChapter_list()){
                            chapter.setType((short) 3);
                        }
                    }

                    // Merging only runs when both lists have entries. With no local chapters, the
                    // server list is returned with its own downloaded values.
                    if(null == chapters || chapters.isEmpty() || null == listBean.getChapter_list() || listBean.getChapter_list().isEmpty()) {
                    }else{
                        // ids becomes a delimited list such as ",5,9,", so contains can match
                        // whole ids. Chapter "9" matches ",9,", while chapter "19" searches for
                        // ",19,", which is absent. indexMap maps each numeric id to its position
                        // in chapters. A local id that does not parse still goes into ids but not
                        // into indexMap.
                        StringBuilder ids = new StringBuilder();
                        SparseArray<Integer> indexMap = new SparseArray<Integer>();
                        for(int i=0;i<chapters.size();i++){
                            AudioChapter chapter = chapters.get(i);
                            ids.append("," + chapter.getId());
                            try{
                                indexMap.put(Integer.parseInt(chapter.getId()), i);
                            }catch (NumberFormatException e){
                                LogUtils.e(e.getMessage());
                            }

                        }
                        ids.append(",");
                        for(ReadListResult.DataBean.ListBean.Chapter chapter : listBean.getChapter_list()){
                            // A matched chapter looks up its local record by index. If the lookup
                            // fails, the exception is logged and fileName stays null. This happens
                            // when the id is not numeric, or when it is missing from indexMap and
                            // unboxing the null Integer throws.
                            if(ids.toString().contains("," + chapter.getChapter_id() + ",")) {
                                String fileName = null;
                                try {
                                    fileName = chapters.get(indexMap.get(Integer.parseInt(chapter.getChapter_id()))).getAudio();
                                }catch (Exception e){
                                    LogUtils.e(e.getMessage());
                                } // http audio url
                                // audio not downloaded
                                if(TextUtils.isEmpty(fileName)){
                                    chapter.setDownloaded((short) 1);
                                }else {
                                    chapter.setHttp_file_name(fileName);
                                    chapter.setDownloaded((short) 2);
                                }
                            }
                        }
                    }
                }
                return response;
            }
        }).retry(3);
    }

    /**
     * get audio chapter list from server, marking locally downloaded chapters
     * @param audioId audioId
     * @param pageNum page num
     * @param pageSize page size
     */
    public static Observable<BaseResponse<ReadListResult>> getAudioAllChapterList(int audioId, int pageNum, int pageSize){
        // Performs the same merge as getAudioDetails. The lookup below catches only
        // NullPointerException, IndexOutOfBoundsException and NumberFormatException, not every
        // Exception, so any other exception from the lookup fails the stream and triggers the
        // outer retry.
        Observable<BaseResponse<ChapterListResult>> observableServer = ApiManager.getReadService().getAudioChapterList(ParamFactory.getListenAllChapterList(audioId, pageNum, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .retry(3);
        Observable<List<AudioChapter>> observableLocal = DownloadHelper.loadChapterListByAudio(new Audio("" + audioId));
        return Observable.zip(observableLocal, observableServer, new BiFunction<List<AudioChapter>, BaseResponse<ChapterListResult>, BaseResponse<ReadListResult>>() {
            @Override
            public BaseResponse<ReadListResult> apply(List<AudioChapter> chapters, BaseResponse<ChapterListResult> chapterListResponse) throws Exception {
                BaseResponse<ReadListResult> response = new BaseResponse<ReadListResult>();
                if(null == chapterListResponse || null == chapterListResponse.getResult()
                        || null == chapterListResponse.getResult().getStatus_info() || 100 != chapterListResponse.getResult().getStatus_info().getStatus_code() ||
                        null == chapterListResponse.getResult().getAudio_chapter_list() || 0 == chapterListResponse.getResult().getAudio_chapter_list().size()){
                }else {
                    ReadListResult readListResult = new ReadListResult();
                    response.setResult(readListResult);
                    readListResult.setPage_info(chapterListResponse.getResult().getPage_info());
                    readListResult.setStatus_info(chapterListResponse.getResult().getStatus_info());
                    readListResult.setData(new ArrayList<ReadListResult.DataBean>());
                    ReadListResult.DataBean dataBean = new ReadListResult.DataBean();
                    readListResult.getData().add(dataBean);
                    dataBean.setList(new ArrayList<ReadListResult.DataBean.ListBean>());
                    ReadListResult.DataBean.ListBean listBean = new ReadListResult.DataBean.ListBean();
                    dataBean.getList().add(listBean);
                    listBean.setChapter_list(chapterListResponse.getResult().getAudio_chapter_list());
                    // reset chapterList element's type = 3
                    if(null != listBean.getChapter_list() && !listBean.getChapter_list().isEmpty()){
                        for(ReadListResult.DataBean.ListBean.Chapter chapter : listBean.getChapter_list()){
                            chapter.setType((short) 3);
                        }
                    }

                    if(null == chapters || 0 == chapters.size() || null == listBean.getChapter_list() || 0 == listBean.getChapter_list().size()) {
                    }else{
                        // Example: local ids ["12", "abc"] build ",12,abc," and indexMap {12:0}. A
                        // server chapter "abc" passes the contains check, then parseInt throws
                        // NumberFormatException, which is caught. fileName stays null and the
                        // chapter is marked 1.
                        StringBuilder ids = new StringBuilder();
                        SparseArray<Integer> indexMap = new SparseArray<Integer>();
                        for(int i=0;i<chapters.size();i++){
                            AudioChapter chapter = chapters.get(i);
                            ids.append("," + chapter.getId());
                            try{
                                indexMap.put(Integer.parseInt(chapter.getId()), i);
                            }catch (NumberFormatException e){
                                LogUtils.e(e.getMessage());
                            }

                        }
                        ids.append(",");
                        for(ReadListResult.DataBean.ListBean.Chapter chapter : listBean.getChapter_list()){
                            if(ids.toString().contains("," + chapter.getChapter_id() + ",")) {
                                String fileName = null;
                                try {
                                    fileName = chapters.get(indexMap.get(Integer.parseInt(chapter.getChapter_id()))).getAudio();
                                }catch (NullPointerException e){
                                    LogUtils.e(e.getMessage());
                                }catch (IndexOutOfBoundsException e) {
                                    LogUtils.e(e.getMessage());
                                }catch (NumberFormatException e){
                                    LogUtils.e(e.getMessage());
                                } // http audio url
                                // audio not downloaded
                                if(TextUtils.isEmpty(fileName)){
                                    chapter.setDownloaded((short) 1);
                                }else {
                                    chapter.setHttp_file_name(fileName);
                                    chapter.setDownloaded((short) 2);
                                }
                            }
                        }
                    }
                }
                return response;
            }
        }).retry(3);
    }

    /**
     * get downloaded audio details from local database
     * @param audioId audioId
     */
    public static Observable<BaseResponse<ReadListResult>> getDownloadAudioDetail(String audioId){
        // Builds a detail response entirely from the local database for a downloaded audio. The
        // stored Audio becomes one ListBean and each stored chapter becomes a Chapter. zip waits
        // for both lookups; if either source completes without emitting, zip emits nothing and
        // simply completes.
        Observable<Audio> observableAudio = DownloadHelper.getDownloadAudioById(audioId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
        Observable<List<AudioChapter>> observableChapters = DownloadHelper.loadChapterListByAudio(new Audio(audioId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
        return Observable.zip(observableAudio, observableChapters, new BiFunction<Audio, List<AudioChapter>, BaseResponse<ReadListResult>>() {
            @Override
            public BaseResponse<ReadListResult> apply(Audio audio, List<AudioChapter> audioChapters) throws Exception {
                BaseResponse<ReadListResult> responseReal = new BaseResponse<ReadListResult>();
                ReadListResult readListResult = new ReadListResult();
                responseReal.setResult(readListResult);
                // A fixed single page and a status of 100 make the local result look like a
                // complete one-page server response. Screens that check status and paging then
                // treat it the same way.
                PageInfo pageInfo = new PageInfo();
                pageInfo.setCurrent_page_num(1);
                pageInfo.setTotal_page_num(1);
                readListResult.setPage_info(pageInfo);
                StatusInfo statusInfo = new StatusInfo();
                statusInfo.setStatus_code(100);
                statusInfo.setStatus_message("本地数据加载成功");
                readListResult.setStatus_info(statusInfo);
                readListResult.setData(new ArrayList<ReadListResult.DataBean>());
                ReadListResult.DataBean dataBean = new ReadListResult.DataBean();
                readListResult.getData().add(dataBean);
                dataBean.setList(new ArrayList<ReadListResult.DataBean.ListBean>());
                ReadListResult.DataBean.ListBean listBean = new ReadListResult.DataBean.ListBean();
                dataBean.getList().add(listBean);
                listBean.setAuthor(audio.getAuthor());      // audioBroadcasters
                listBean.setId(audio.getId());           // courseId
                listBean.setImage(audio.getCover());        // coverUrl
                listBean.setTitle(audio.getTitle());            // title
                listBean.setTime(audio.getTimeLength());    // videoTime
                listBean.setChapter_count(audio.getChapterNumber());     // videoCount
                // The play count is stored as a string and parsed only when non-empty. An empty
                // value leaves play_count at its default.
                if(!TextUtils.isEmpty(audio.getPlayCount())){
                    listBean.setPlay_count(Integer.parseInt(audio.getPlayCount()));       // playCount
                }
                listBean.setChapter_list(new ArrayList<ReadListResult.DataBean.ListBean.Chapter>());
                for(AudioChapter chapter : audioChapters){
                    ReadListResult.DataBean.ListBean.Chapter chapter1 = new ReadListResult.DataBean.ListBean.Chapter();
                    chapter1.setBookId(chapter.getParentId());                    // parentId
                    chapter1.setChapter_id(chapter.getId());                 // id
                    chapter1.setChapter_name(chapter.getTitle());                       // title
                    // Every chapter read here counts as downloaded (2) with type 3.
                    // getAudioDetails gives the same values to a chapter whose local file name is
                    // present.
                    chapter1.setDownloaded((short) 2);                                            // downloaded
                    chapter1.setFile_length(chapter.getTimeLength());                                 // timeLength
                    chapter1.setView_cout(chapter.getPlayCount());
                    chapter1.setHttp_file_name(chapter.getAudio());
                    chapter1.setUser_read_auth(chapter.getUser_read_auth());
                    chapter1.setType((short) 3);
                    listBean.getChapter_list().add(chapter1);
                }
                return responseReal;
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseResponse<ReadListResult>> getMagazineArticleAudioList(int magazineId, int pageNum, int pageSize){
        // Lists the audio of a magazine's articles as chapters. The result is null when the
        // response or its status is missing, or when the list is empty. A non-100 status yields a
        // result holding only that status, so callers can show the server's message.
        return ApiManager.getReadService().getMagazineArticleAudioList(ParamFactory.getMagazineAudioList(magazineId, pageNum, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<MagazineArticleAudioListResult>, BaseResponse<ReadListResult>>() {
                    @Override
                    public BaseResponse<ReadListResult> apply(BaseResponse<MagazineArticleAudioListResult> response) throws Exception {
                        BaseResponse<ReadListResult> responseReal = new BaseResponse<ReadListResult>();
                        if(null == response || null == response.getResult() || null == response.getResult().getStatus_info() ){}
                        else if(100 != response.getResult().getStatus_info().getStatus_code()){
                            ReadListResult readListResult = new ReadListResult();
                            responseReal.setResult(readListResult);
                            readListResult.setStatus_info(response.getResult().getStatus_info());
                        }else if(null == response.getResult().getArticle_audio_list() || 0 == response.getResult().getArticle_audio_list().size()){}
                        else {
                            ReadListResult readListResult = new ReadListResult();
                            responseReal.setResult(readListResult);
                            readListResult.setStatus_info(response.getResult().getStatus_info());
                            readListResult.setPage_info(response.getResult().getPage_info());
                            readListResult.setData(new ArrayList<ReadListResult.DataBean>());
                            ReadListResult.DataBean dataBean = new ReadListResult.DataBean();
                            readListResult.getData().add(dataBean);
                            dataBean.setList(new ArrayList<ReadListResult.DataBean.ListBean>());
                            ReadListResult.DataBean.ListBean listBean = new ReadListResult.DataBean.ListBean();
                            dataBean.getList().add(listBean);
                            List<ReadListResult.DataBean.ListBean.Chapter> chapterList = new ArrayList<ReadListResult.DataBean.ListBean.Chapter>();
                            ReadListResult.DataBean.ListBean.Chapter chapter = null;
                            // Article audio entries get type 2, unlike the type 3 given to
                            // chapters from the audio chapter services. They get downloaded 0
                            // because no local lookup is made here.
                            for(MagazineArticleAudioListResult.ArticleAudioListBean bean : response.getResult().getArticle_audio_list()){
                                chapter = new ReadListResult.DataBean.ListBean.Chapter();
                                chapter.setDownloaded((short) 0);
                                chapter.setChapter_name(bean.getTitle());                // chapterName
                                chapter.setChapter_id(bean.getMagazine_article_id());        // chapterId
                                chapter.setHttp_file_name(bean.getMp3_http_file());      // audioUrl
                                chapter.setType((short) 2);
                                chapter.setUser_read_auth(bean.getUser_read_auth());
                                chapterList.add(chapter);
                            }
                            listBean.setChapter_list(chapterList);
                        }
                        return responseReal;
                    }
                })
                .retry(3);
    }

    public static Observable<BaseResponse<ReadListResult.DataBean>> getReadSelectMorePushList(String columnId, int pageNum, int pageSize){
        // Loads one more page of a pushed column. Category "3" picks the audio converter and
        // anything else picks the magazine converter, whereas getReadSelectList tests for "2". A
        // category id that is neither therefore becomes audio there but magazine here. Status and
        // page info are copied onto the DataBean itself, and a failed response leaves the result
        // null.
        return ApiManager.getReadService()
                .getReadSelectMorePushList(ParamFactory.getReadSelectMorePushListParam(columnId, pageNum, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<ReadSelectMorePushListResult>, BaseResponse<ReadListResult.DataBean>>() {
                    @Override
                    public BaseResponse<ReadListResult.DataBean> apply(BaseResponse<ReadSelectMorePushListResult> response) throws Exception {
                        // The raw BaseResponse lets either converter's DataBean be set. The casts
                        // that follow rely on both converters returning a ReadListResult.DataBean,
                        // which they do for a non-null column.
                        BaseResponse responseReal = new BaseResponse<>();
                        if(null != response && null != response.getResult() && null != response.getResult().getStatus_info()
                                && 100 == response.getResult().getStatus_info().getStatus_code() && null != response.getResult().getColumn_info()){
                            if(TextUtils.equals("3", response.getResult().getColumn_info().getCategory_id())){
                                responseReal.setResult(selectAudio2Read(response.getResult().getColumn_info()));
                            }else {
                                responseReal.setResult(selectMagazine2Read(response.getResult().getColumn_info()));
                            }
                            ((ReadListResult.DataBean)responseReal.getResult()).setStatus_info(response.getResult().getStatus_info());
                            ((ReadListResult.DataBean)responseReal.getResult()).setPage_info(response.getResult().getPage_info());
                        }
                        return responseReal;
                    }
                })
                .retry(3);
    }

    public static Observable<BaseResponse<ReadListResult>> getLocalChapterListById(String audioId){
        // Builds a one-page chapter list from the downloaded chapters of an audio. No scheduler is
        // set here, so it runs on whatever scheduler DownloadHelper's Observable uses. A null or
        // empty chapter list returns a response whose result is null.
        return DownloadHelper.loadDownloadedChapterList(new Audio(audioId))
                .map(new Function<List<AudioChapter>, BaseResponse<ReadListResult>>() {
                    @Override
                    public BaseResponse<ReadListResult> apply(List<AudioChapter> audioChapters) throws Exception {
                        BaseResponse<ReadListResult> responseReal = createT(BaseResponse.class);
                        ReadListResult readListResult = createT(ReadListResult.class);
                        StatusInfo statusInfo = createStatusInfo();
                        if(null == responseReal || null == readListResult || null == statusInfo || null == audioChapters || audioChapters.isEmpty())
                            return responseReal;
                        responseReal.setResult(readListResult);
                        readListResult.setStatus_info(statusInfo);
                        ReadListResult.DataBean dataBean = new ReadListResult.DataBean();
                        List<ReadListResult.DataBean> mList = new ArrayList<>();
                        mList.add(dataBean);
                        readListResult.setData(mList);
                        dataBean.setList(new ArrayList<ReadListResult.DataBean.ListBean>());
                        dataBean.getList().add(new ReadListResult.DataBean.ListBean());
                        List<ReadListResult.DataBean.ListBean.Chapter> chapterList = new ArrayList<ReadListResult.DataBean.ListBean.Chapter>();
                        dataBean.getList().get(0).setChapter_list(chapterList);
                        // The page info describes a single page holding everything. Example: 7
                        // stored chapters give current page 1, page_limit_num 7, total_item_num 7
                        // and total_page_num 1.
                        readListResult.setPage_info(new PageInfo());
                        readListResult.getPage_info().setCurrent_page_num(1);
                        readListResult.getPage_info().setPage_limit_num(audioChapters.size());
                        readListResult.getPage_info().setTotal_item_num(audioChapters.size());
                        readListResult.getPage_info().setTotal_page_num(1);
                        for(AudioChapter audioChapter : audioChapters){
                            ReadListResult.DataBean.ListBean.Chapter chapter = new ReadListResult.DataBean.ListBean.Chapter();
                            chapter.setHttp_file_name(audioChapter.getAudio());
                            chapter.setDownloaded((short) 2);
                            chapter.setChapter_name(audioChapter.getTitle());
                            chapter.setChapter_id(audioChapter.getId());
                            // The stored time length fills both file_size and file_length, so the
                            // two fields hold the same value in this response.
                            chapter.setFile_size(audioChapter.getTimeLength());
                            chapter.setFile_length(audioChapter.getTimeLength());
                            chapter.setPlayCount(audioChapter.getPlayCount());
                            chapter.setUser_read_auth(audioChapter.getUser_read_auth());
                            chapter.setType((short) 3);
                            chapterList.add(chapter);
                        }
                        return responseReal;
                    }
                });
    }

    /**
     *
     * @param id cache id
     * @return {@link BaseResponse<ReadListResult>} Object
     */
    public static Single<BaseResponse<ReadListResult>> getReadCache(long id){
        // Restores a cached page by parsing the stored JSON content back into
        // BaseResponse<ReadListResult>. The TypeToken is needed because the generic type is erased
        // at runtime. A fresh Gson is created on each call instead of using mGson.
        return CacheHelper.getCache(id).map(new io.reactivex.functions.Function<ReadCache, BaseResponse<ReadListResult>>() {
            @Override
            public BaseResponse<ReadListResult> apply(ReadCache readCache) throws Exception {
                if(null == readCache) return new BaseResponse<ReadListResult>();
                return new Gson().fromJson(readCache.getContent(), new TypeToken<BaseResponse<ReadListResult>>(){}.getType());
            }
        });
    }

    /**
     * Decides between local and server at call time. The article is read from the download store
     * immediately, on the calling thread, and only an article with non-empty content is served
     * locally. Otherwise the server request is returned, so a downloaded article without content
     * is still fetched.
     */
    public static Observable<BaseResponse<MagazineArticleInfo>> getMagazineArticleInfo(final String articleSubId, final String articleId){
        final MagazineArticle article = DownloadHelper.getArticle(articleId);
        if(null == article || TextUtils.isEmpty(article.getContent()))
            return getMagazineArticleInfoForServer(articleSubId, articleId);
        else
            return Observable.just(article)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Function<MagazineArticle, BaseResponse<MagazineArticleInfo>>() {
                        @Override
                        public BaseResponse<MagazineArticleInfo> apply(MagazineArticle magazineArticle) throws Exception {
                            // The local conversion runs on the io scheduler because of the
                            // observeOn above, even though the article itself was loaded before
                            // subscription.
                            return BeanConvertUtils.localMagazineArticle2ArticleResponse(magazineArticle);
                        }
                    });
    }

    /**
     * get Magazine article info from server for read
     * @param subId sub magazine id
     * @param articleId magazine article id
     * @return {@link BaseResponse<MagazineArticleInfo>} Object
     */
    public static Observable<BaseResponse<MagazineArticleInfo>> getMagazineArticleInfoForServer(String subId, String articleId){
        // Fetches an article from the server and sets source to 1 on its article info before
        // passing it on. A response without article info passes through unchanged.
        return ApiManager.getReadService().getMagazineArticleInfo(ParamFactory.getMagazineArticleInfo(subId, articleId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<MagazineArticleInfo>, BaseResponse<MagazineArticleInfo>>() {
                    @Override
                    public BaseResponse<MagazineArticleInfo> apply(BaseResponse<MagazineArticleInfo> response) throws Exception {
                        if(null != response && null != response.getResult() && null != response.getResult().getMagazine_article_info()){
                            response.getResult().getMagazine_article_info().setSource((short) 1);
                        }
                        return response;
                    }
                })
                .retry(3);
    }

    /**
     * get magazine article list from server, or from local database when offline
     * @param magazineId magazineId
     * @return {@link BaseResponse<MagazineArticleListResult>} Object
     */

    public static Observable<BaseResponse<MagazineArticleListResult>> getMagazineArticleList(final String magazineId){
        // Connectivity is checked once, at call time. Online, the raw server response is returned
        // with no observeOn and no retry, so downstream work runs on whichever thread the service
        // emits on. Offline, the catalog is rebuilt from the local database with a synthesized
        // success status.
        if(NetworkUtils.isConnected()) {
            return ApiManager.getReadService()
                    .getMagazineArticleList(ParamFactory.getMagazineArticleListParam(magazineId))
                    .subscribeOn(Schedulers.io());
        }
        return getMagazineCatalog(magazineId);
    }

    public static Observable<BaseResponse<CreditGoodsResult>> getUserCreditsGoodsOrder(String goodsId){
        // The order parameters are serialised to a JSON string with mGson before the call.
        // getUserCreditsTask, by contrast, passes its parameter object directly.
        return ApiManager.getPrefectService().getUserCreditsGoodsOrder(mGson.toJson(ParamFactory.getUserCreditsGoodsOrder(goodsId)))
                .subscribeOn(Schedulers.io());
    }

    public static Observable<BaseResponse<UserCreditsTaskResult>> getUserCreditsTask(){
        // Only subscribeOn is applied here, so there is no retry and no observeOn; emissions
        // arrive on the thread the service uses.
        return ApiManager.getPrefectService().getUserCreditsTask(ParamFactory.getUserCreditsTask())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Runs fire-and-forget: it subscribes internally and returns nothing, so callers cannot cancel
     * it or learn its outcome. It fetches details through getMagazineDetails, which picks local or
     * server by download state. The details become a HistoryMagazine stamped with the current
     * time, and that record is saved.
     */
    public static void saveHistoryMagazine(String id){
        getMagazineDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<BaseResponse<MagazineDetailsResult>, HistoryMagazine>() {
            @Override
            public HistoryMagazine apply(BaseResponse<MagazineDetailsResult> magazineDetailsResultBaseResponse) throws Exception {
                HistoryMagazine magazine = new HistoryMagazine();
                magazine.setChecked(false);
                // The view time is taken when the details arrive, formatted as year-month-day
                // hour:minute:second.
                magazine.setViewTime(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss"));
                // Only a success_code status with data fills the record. Otherwise the
                // HistoryMagazine keeps just the check flag and the view time and has no id, so
                // the onNext guard skips saving it.
                if(null != magazineDetailsResultBaseResponse && null != magazineDetailsResultBaseResponse.getResult() && null != magazineDetailsResultBaseResponse.getResult().getStatus_info()
                        && App.getContext().getResources().getInteger(R.integer.success_code) == magazineDetailsResultBaseResponse.getResult().getStatus_info().getStatus_code()
                        && null != magazineDetailsResultBaseResponse.getResult().getData()){
                    MagazineDetailsResult.DataBean data = magazineDetailsResultBaseResponse.getResult().getData();
                    magazine.setPageSize(data.getPage_size());
                    // The title is preferred, with a fallback to name when the title is empty.
                    // Both detail builders set name from the volume.
                    if(!TextUtils.isEmpty(data.getTitle()))
                        magazine.setName(data.getTitle());
                    else magazine.setName(data.getName());
                    magazine.setIntroduce(data.getIntroduce());
                    magazine.setImage(data.getImage());
                    magazine.setId(data.getItem_id());
                    magazine.setParentId(data.getMagazine_id());
                    magazine.setPdfUrl(data.getPdf_path());
                    magazine.setVolume(data.getVolume());
                }
                return magazine;
            }
        })
        .subscribe(new AdoreObserver<HistoryMagazine>() {
            @Override
            public void onNext(HistoryMagazine magazine) {
                super.onNext(magazine);
                // Records without an id are never written. This covers both failed fetches and
                // details that lack item_id.
                if(null != magazine && !TextUtils.isEmpty(magazine.getId())){
                    HistoryRecordHelper.saveHistoryRecord(magazine);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public static Flowable<NewsArticleDetailInfoResultBean> getNewsItemArticleInfo(NewsArticleListResultBean.NewspaperNewsTitleBean bean){
        // Articles of type 7 come from the scan service and are reshaped into the news bean; all
        // other types use the news detail service directly. retry(3) comes before the schedulers
        // here, and it still resubscribes the service call on failure.
        if(7 != bean.getArticleclass_type())
            return ApiManager.getNewsService().getNewsItemArticleInfo(ParamFactory.getNewsDetailsParamApi(AppInfoManager.getUserId(), bean.getArticle_id()))
                    .retry(3)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io());
        else{
            return ApiManager.getNewsService().getScanItemArticleInfo(ParamFactory.getScanDetailsInfo(AppInfoManager.getUserId(), bean.getArticle_id(), "" + bean.getArticle_type()))
                    .retry(3)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(new Function<ScanArticleDetailsInfoResponse, NewsArticleDetailInfoResultBean>() {
                        @Override
                        public NewsArticleDetailInfoResultBean apply(ScanArticleDetailsInfoResponse scanArticleDetailsInfoResponse) throws Exception {
                            // A failed or incomplete scan response yields a bean whose result is
                            // null. On success, only the status code, the message and the
                            // converted article are copied.
                            NewsArticleDetailInfoResultBean bean = new NewsArticleDetailInfoResultBean();
                            if(null != scanArticleDetailsInfoResponse && null != scanArticleDetailsInfoResponse.getResult() && null != scanArticleDetailsInfoResponse.getResult().getStatus_info()
                                    && App.getContext().getResources().getInteger(R.integer.success_code) == scanArticleDetailsInfoResponse.getResult().getStatus_info().getStatus_code()
                                    && null != scanArticleDetailsInfoResponse.getResult().getScan_article_info()){
                                bean.setResult(new NewsArticleDetailInfoResultBean.ResultBean());
                                bean.getResult().setStatus_info(new NewsArticleDetailInfoResultBean.ResultBean.StatusInfoBean());
                                bean.getResult().getStatus_info().setStatus_code(scanArticleDetailsInfoResponse.getResult().getStatus_info().getStatus_code());
                                bean.getResult().getStatus_info().setStatus_message(scanArticleDetailsInfoResponse.getResult().getStatus_info().getStatus_message());
                                bean.getResult().setNewspaper_news_article_info(BeanConvertUtils.scanArticle2NewsArticle(scanArticleDetailsInfoResponse.getResult().getScan_article_info()));
                            }
                            return bean;
                        }
                    });
        }
    }

    /**
     * Rebuilds details for a downloaded sub record from the sub, its parent general record, and
     * the sub's catalog and articles. The status is always the success status from
     * createStatusInfo, even when the id is empty or a record is missing. In those cases data is
     * null, so callers must check data as well as status.
     */
    private static Observable<BaseResponse<MagazineDetailsResult>> getLocalMagazineDetails(String subId){
        return Observable.just(subId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, BaseResponse<MagazineDetailsResult>>() {
                    @Override
                    public BaseResponse<MagazineDetailsResult> apply(String s) throws Exception {
                        BaseResponse<MagazineDetailsResult> responseReal = new BaseResponse<MagazineDetailsResult>();
                        MagazineDetailsResult resultReal = new MagazineDetailsResult();
                        responseReal.setResult(resultReal);
                        // The status is set before any lookup, so every early return below still
                        // carries it.
                        resultReal.setStatus_info(createStatusInfo());
                        if(TextUtils.isEmpty(s))
                            return responseReal;
                        MagazineSub sub = DownloadHelper.getMagazineSub(s);
                        if(null == sub)
                            return responseReal;
                        MagazineGeneral general = DownloadHelper.getMagazineGeneral(sub.getParentId());
                        if(null == general)
                            return responseReal;
                        MagazineDetailsResult.DataBean dataBean = localMagazineBean2ShowBean(general, sub, DownloadHelper.getMagazineCatalogBySub(s), DownloadHelper.getMagazineArticleBySub(s));
                        resultReal.setData(dataBean);
                        // Forced to 3 because getMagazineDetails takes this path only after
                        // reading download state 3.
                        dataBean.setDownloadState((short) 3);
                        return responseReal;
                    }
                });
    }

    /**
     * replace the comment avatar names with raw resource uris
     */
    private static void commentAvatarListConvert(List<NewspaperListResult.NewspaperNewsTitleBean.CommentListBean> list){
        // Each add_user_avatar holds a raw resource name and is replaced by an android.resource
        // URI built from its resource id. getIdentifier returns 0 for a name it cannot find, which
        // gives a URI ending in /raw/0. Nested responses are converted through
        // responseAvatarListConvert.
        String packageName = App.getContext().getPackageName();
        for(NewspaperListResult.NewspaperNewsTitleBean.CommentListBean bean : list){
            bean.setAdd_user_avatar("android.resource://" + packageName + "/raw/"
                    + App.getContext().getResources().getIdentifier(bean.getAdd_user_avatar(), "raw", packageName));
            responseAvatarListConvert(bean.getResponse_list());
        }
    }

    /**
     * replace the response avatar names with raw resource uris, recursively for nested responses
     */
    private static void responseAvatarListConvert(List<NewspaperListResult.NewspaperNewsTitleBean.CommentListBean.ResponseListBean> list){
        // Recurses through response_list to any depth, and the null or empty check ends the
        // recursion. The parent avatar is converted only when it is non-empty.
        if(null == list || 0 == list.size())
            return;
        String packageName = App.getContext().getPackageName();
        for(NewspaperListResult.NewspaperNewsTitleBean.CommentListBean.ResponseListBean bean : list){
            bean.setAdd_user_avatar("android.resource://" + packageName + "/raw/"
                    + App.getContext().getResources().getIdentifier(bean.getAdd_user_avatar(), "raw", packageName));
            if(!TextUtils.isEmpty(bean.getParent_user_avatar())){
                bean.setParent_user_avatar("android.resource://" + packageName + "/raw/"
                        + App.getContext().getResources().getIdentifier(bean.getParent_user_avatar(), "raw", packageName));
            }
            responseAvatarListConvert(bean.getResponse_list());
        }
    }

    /**
     * Converts a hot-listen column into a DataBean with the caller's category. Each row's name
     * falls back from lastest_volume to item_name, and its image falls back from cover_image to
     * lastest_image, so one converter fits rows that carry either set of fields.
     */
    private static ReadListResult.DataBean hotListen2Read(HotListenResult.ColumnInfoBean info, int category){
        ReadListResult.DataBean data = new ReadListResult.DataBean();
        data.setTitle(info.getColumn_name());
        data.setCategory(category);
        data.setCategoryId(info.getCategory_id());
        List<ReadListResult.DataBean.ListBean> list = new ArrayList<>();
        for(HotListenResult.ColumnInfoBean.ColumndetailBean bean : info.getColumndetail()){
            ReadListResult.DataBean.ListBean listBean = new ReadListResult.DataBean.ListBean();
            listBean.setTitle(bean.getItem_name());
            listBean.setTime(bean.getFile_length());
            listBean.setName(TextUtils.isEmpty(bean.getLastest_volume()) ? bean.getItem_name() : bean.getLastest_volume());
            // The play count is parsed first here, so a bad click_count also skips the chapter
            // count. selectAudio2Read uses the reverse order. Exceptions are dropped without
            // logging.
            try{
                listBean.setPlay_count(Integer.parseInt(bean.getClick_count()));
                listBean.setChapter_count(Integer.parseInt(bean.getChapter_num()));
            }catch (NumberFormatException e){ }
            listBean.setImage(TextUtils.isEmpty(bean.getCover_image()) ? bean.getLastest_image() : bean.getCover_image());
            listBean.setAuthor(bean.getBroadcaster());
            listBean.setId(bean.getItem_id());
            listBean.setLastest_id(bean.getLastest_id());
            list.add(listBean);
        }
        data.setList(list);
        return data;
    }

    /**
     * Builds the success status for locally assembled responses. The code comes from the
     * success_code resource rather than a literal.
     */
    private static StatusInfo createStatusInfo() throws InstantiationException, IllegalAccessException {
        StatusInfo instance = createT(StatusInfo.class);
        if(null == instance) return instance;
        instance.setStatus_code(App.getContext().getResources().getInteger(R.integer.success_code));
        instance.setStatus_message("接口调用成功");
        return instance;
    }


    /**
     * Maps a downloaded sub record and its general record into the details bean. Volume, image,
     * id, pdf path, page size, update date and read auth come from sub; id, name, introduce and
     * frequency come from general. Catalogs are built only when both the catalog and article lists
     * have entries; otherwise articleCatalogBeans is left unset.
     */
    private static MagazineDetailsResult.DataBean localMagazineBean2ShowBean(MagazineGeneral general, MagazineSub sub, List<MagazineCatalog> catalogList, List<MagazineArticle> articleList){
        MagazineDetailsResult.DataBean detailsBean = new MagazineDetailsResult.DataBean();
        detailsBean.setMagazine_id(general.getId());           // magazineId -- general's id
        detailsBean.setVolume(sub.getVolume());                    // volume -- sub's volume
        detailsBean.setItem_name(general.getName());           // item_name -- general's name
        detailsBean.setPage_size(sub.getPageSize());                      //pageSize -- sub's pageSize
        detailsBean.setIntroduce(general.getIntroduce());       // introduce --  general's introduce
        detailsBean.setFrequency(general.getFrequency());
        detailsBean.setName(sub.getVolume());                       // name -- sub's volume
        detailsBean.setTitle(general.getName());               // title -- general's name
        detailsBean.setImage(sub.getImage());                      // image -- sub's image
        detailsBean.setItem_id(sub.getId());                       // item_id -- sub's id
        detailsBean.setPdf_path(sub.getPdfPath());                 // pdf_path -- sub's pdfPath
        detailsBean.setLast_update_date(sub.getLast_update_date());
        detailsBean.setUser_read_auth(sub.getUser_read_auth());
        detailsBean.setAddBookshelfState(BookshelfHelper.exist(new BookshelfMagazine(sub.getId())));
        if(null == catalogList || 0 == catalogList.size() || null == articleList || 0 == articleList.size())
            return detailsBean;

        detailsBean.setArticleCatalogBeans(new ArrayList<MagazineArticleListResult.ArticleCatalogBean>());
        MagazineArticleListResult.ArticleCatalogBean articleCatalogBean = null;
        for(MagazineCatalog catalog : catalogList){
            articleCatalogBean = new MagazineArticleListResult.ArticleCatalogBean();
            articleCatalogBean.setClass_name(catalog.getTitle());
            articleCatalogBean.setItem_id(""+catalog.getId());    // catalogId
            articleCatalogBean.setArticle_info(new ArrayList<MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean>());
            // Articles are matched to a catalog by comparing the catalog's title with the
            // article's catalogId. Walking the list backwards while inserting at 0 keeps the
            // original order: articles [a1, a2, a3] in one catalog give [a3], then [a2, a3], then
            // [a1, a2, a3]. Every catalog scans every article, so the cost is catalogs times
            // articles.
            for (int j = articleList.size() - 1; j >= 0; j--) {
                MagazineArticle article = null;
                if (TextUtils.equals(catalog.getTitle(), articleList.get(j).getCatalogId())) {
                    article = articleList.get(j);
                } else continue;
                MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean articleInfoBean = new MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean();
                articleInfoBean.setMp3_http_file(TextUtils.isEmpty(article.getAudio()) ? article.getUrl() : article.getAudio());
                articleInfoBean.setAuthor(article.getAuthor());
                // item_id is the sub's id, not the article id.
                articleInfoBean.setItem_id(sub.getId());
                articleInfoBean.setMagazine_article_id(article.getId());
                articleInfoBean.setTitle(article.getTitle());
                articleInfoBean.setVicetitle(article.getVicetitle());
                articleInfoBean.setResource_id(article.getResource_id());

                articleInfoBean.setUser_read_auth(article.getUser_read_auth());
                articleInfoBean.setIntrotitle(article.getIntrotitle());
                articleInfoBean.setItem_name(general.getName());
                articleInfoBean.setVolume(sub.getVolume());
                // has_audio is "1" when either the audio path or the url is non-empty. The mp3
                // field prefers the audio path and falls back to the url.
                articleInfoBean.setHas_audio((TextUtils.isEmpty(article.getAudio()) && TextUtils.isEmpty(article.getUrl())) ? "0" : "1");
                articleInfoBean.setMp3_http_file(TextUtils.isEmpty(article.getAudio()) ? article.getUrl() : article.getAudio());
                articleCatalogBean.getArticle_info().add(0, articleInfoBean);
            }
            detailsBean.getArticleCatalogBeans().add(articleCatalogBean);
        }
        return detailsBean;
    }

    /**
     * get magazine catalog from local database
     * @param subId sub magazine id
     * @return {@link BaseResponse<MagazineArticleListResult>} Object
     */
    private static Observable<BaseResponse<MagazineArticleListResult>> getMagazineCatalog(final String subId){
        // Supplies the article list for offline reading. It returns a success response from
        // createSuccessResponse whose catalog list is rebuilt from the local catalog and article
        // tables. That list is empty when either table has nothing for the sub.
        return Observable.just(subId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Function<String, BaseResponse<MagazineArticleListResult>>() {
                    @Override
                    public BaseResponse<MagazineArticleListResult> apply(String subId) throws Exception {
                        BaseResponse<MagazineArticleListResult> response = createSuccessResponse(MagazineArticleListResult.class);
                        List<MagazineCatalog> magazineCatalogList = DownloadHelper.getMagazineCatalogBySub(subId);
                        List<MagazineArticle> articleList = DownloadHelper.getMagazineArticleBySub(subId);
                        // Reads both tables inside the map, so the database work happens on the io
                        // scheduler set above.
                        response.getResult().setArticle_catalog(localMagazineCatalogList2ShowBean(subId, magazineCatalogList, articleList));
                        return response;
                    }
                });
    }

    /**
     * convert local magazine sub/catalog/article data to MagazineArticleListResult.ArticleCatalogBean data List
     * @param subId subId
     * @param catalogList local magazine catalog data List
     * @param articleList local magazine article data List
     * @return {@link ArrayList<MagazineArticleListResult.ArticleCatalogBean>} Object
     */
    private static ArrayList<MagazineArticleListResult.ArticleCatalogBean> localMagazineCatalogList2ShowBean(String subId, List<MagazineCatalog> catalogList, List<MagazineArticle> articleList){
        // Uses the same grouping and order-preserving backward walk as localMagazineBean2ShowBean,
        // but fills fewer article fields. It always returns a list, empty rather than null, when
        // nothing matches.
        ArrayList<MagazineArticleListResult.ArticleCatalogBean> articleCatalogBeanList = new ArrayList<>();
        if(null == catalogList || 0 == catalogList.size() || null == articleList || 0 == articleList.size())
            return articleCatalogBeanList;

        for(MagazineCatalog catalog : catalogList){
            MagazineArticleListResult.ArticleCatalogBean articleCatalogBean = new MagazineArticleListResult.ArticleCatalogBean();
            articleCatalogBean.setClass_name(catalog.getTitle());
            articleCatalogBean.setItem_id(""+catalog.getId());    // catalogId
            articleCatalogBean.setArticle_info(new ArrayList<MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean>());
            for (int j = articleList.size() - 1; j >= 0; j--) {
                MagazineArticle article = null;
                if (TextUtils.equals(catalog.getTitle(), articleList.get(j).getCatalogId())) {
                    article = articleList.get(j);
                } else continue;
                MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean articleInfoBean = new MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean();
                articleInfoBean.setMp3_http_file(TextUtils.isEmpty(article.getAudio()) ? article.getUrl() : article.getAudio());
                articleInfoBean.setAuthor(article.getAuthor());
                // item_id here is the requested subId, matching the sub's id used by
                // localMagazineBean2ShowBean.
                articleInfoBean.setItem_id(subId);
                articleInfoBean.setMagazine_article_id(article.getId());
                articleInfoBean.setTitle(article.getTitle());
                articleInfoBean.setVicetitle(article.getVicetitle());
                articleCatalogBean.getArticle_info().add(0, articleInfoBean);
            }
            articleCatalogBeanList.add(articleCatalogBean);
        }
        return articleCatalogBeanList;
    }

    /**
     * Creates a response and a result of the given class by reflection, gives the result the
     * success status and links the two. The raw BaseResponse allows a T result to be assigned. If
     * reflection fails, the stack trace is printed and null is returned.
     */
    private static <T extends BaseResult> BaseResponse<T> createSuccessResponse(Class<T> tClass){
        try {
            BaseResponse response = createT(BaseResponse.class);
            T result = createT(tClass);
            result.setStatus_info(createStatusInfo());
            response.setResult(result);
            return response;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }
}
