/*
 * Converts between network response beans, locally stored download-library records and
 * reading-history entries, in both directions. Each public static method takes one source object
 * and copies its fields into a newly built target, or merges them into one it is given. When the
 * source or its key id is missing, most methods return null, an empty object or an empty list.
 * History entries all start from createDefaultHistoryArticle or createDefaultHistoryAudio, so each
 * carries a formatted view time and an unchecked flag, which historyArticleList2ListByDay later
 * reads to group entries by day. Gson, AppInfoManager and DownloadHelper are called for serialised
 * neighbours, a module id and stored magazine sub records; the class holds no state, so calls can
 * come in any order.
 */
package com.cyrano.somnambulist.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrano.downloadlibrary.bean.Audio;
import com.cyrano.downloadlibrary.bean.AudioChapter;
import com.cyrano.downloadlibrary.bean.HistoryAudio;
import com.cyrano.downloadlibrary.bean.HistoryItemListByDay;
import com.cyrano.downloadlibrary.bean.MagazineArticle;
import com.cyrano.downloadlibrary.bean.MagazineSub;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.CPPCCArticleDetailResultBean;
import com.cyrano.somnambulist.function.bean.HistoryArticle;
import com.cyrano.somnambulist.function.bean.MagazineArticleInfo;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.bean.NewsArticleDetailInfoResultBean;
import com.cyrano.somnambulist.function.bean.NewsArticleListResultBean;
import com.cyrano.somnambulist.function.bean.ReadListResult;
import com.cyrano.somnambulist.function.bean.ReadSelectPushListResult;
import com.cyrano.somnambulist.function.bean.RecommendListInfo;
import com.cyrano.somnambulist.function.bean.ScanArticleDetailsInfoResponse;
import com.cyrano.somnambulist.function.bean.StatusInfo;
import com.cyrano.somnambulist.function.bean.SuggestDetailResultBean;
import com.cyrano.somnambulist.function.datepicker.utils.DateUtils;
import com.cyrano.somnambulist.function.news.ArticleInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleInfo;

import java.util.ArrayList;
import java.util.List;

public class BeanConvertUtils {

    /**
     * ReadListResult.DataBean.ListBean   ===>    Audio
     */
    public static Audio listBean2Audio(ReadListResult.DataBean.ListBean bean) {
        // A null bean yields null rather than an Audio, so callers must check the result.
        if (bean == null) {
            return null;
        }


        // Arguments are positional, so their order must match the Audio constructor. The play
        // count becomes a string by concatenation, e.g. 25 becomes "25". The current clock time
        // and false are fixed for every conversion rather than taken from the bean.
        Audio audio = new Audio(
                bean.getId(),
                bean.getImage(),
                bean.getTitle(),
                bean.getTime(),
                bean.getAuthor(),
                bean.getPlay_count() + "",
                bean.getChapter_count(),
                System.currentTimeMillis(),
                false
        );


        return audio;
    }


    /**
     * ReadListResult.DataBean.ListBean.Chapter   ===>   AudioChapter
     */
    public static AudioChapter chapter2AudioChapter(String parentId, ReadListResult.DataBean.ListBean.Chapter bean) {
        if (bean == null) {
            return null;
        }

        // The parent id comes from the caller, not from the chapter bean, and links the chapter to
        // its Audio; the fifth argument is always null here.
        return new AudioChapter(
                bean.getChapter_id(),
                parentId,
                bean.getChapter_name(),
                bean.getFile_length(),
                null,
                bean.getHttp_file_name(),
                bean.getPlayCount(),
                bean.getUser_read_auth()
        );
    }


    /**
     * MagazineArticleInfo      ===>     MagazineArticle
     */
    public static MagazineArticle info2MagazineArticle(MagazineArticleInfo info, MagazineArticle local) {
        // Returns null unless the outer info and its inner article bean both exist and the article
        // id is non-empty, so an incomplete response never creates or alters a local record.
        if (info == null ||
                info.getMagazine_article_info() == null ||
                TextUtils.isEmpty(info.getMagazine_article_info().getMagazine_article_id())) {
            return null;
        }


        // With no stored record, a fresh one is filled entirely from the response; otherwise the
        // given object is modified in place and returned.
        if (local == null) {
            local = new MagazineArticle();
        }

        MagazineArticleInfo.MagazineArticleInfoBean remote = info.getMagazine_article_info();

        // Every field below follows one rule: a non-empty local value is kept, and only empty or
        // null ones are filled from the remote bean, so local data always wins over the response.
        if (TextUtils.isEmpty(local.getSub_id())) {
            local.setSub_id(remote.getItem_id());
        }
        if (TextUtils.isEmpty(local.getId())) {
            local.setId(remote.getMagazine_article_id());
        }
        if (TextUtils.isEmpty(local.getIntrotitle())) {
            local.setIntrotitle(remote.getIntrotitle());
        }
        if (TextUtils.isEmpty(local.getVicetitle())) {
            local.setVicetitle(remote.getVicetitle());
        }
        if (TextUtils.isEmpty(local.getAuthor())) {
            local.setAuthor(remote.getAuthor());
        }
        if (TextUtils.isEmpty(local.getContent())) {
            local.setContent(remote.getContent());
        }
        if (TextUtils.isEmpty(local.getViewCount())) {
            local.setViewCount(remote.getView_count());
        }
        if (TextUtils.isEmpty(local.getArt_support_count())) {
            local.setArt_support_count(remote.getArt_support_count());
        }
        if (TextUtils.isEmpty(local.getComment_count())) {
            local.setComment_count(remote.getComment_count());
        }
        if (TextUtils.isEmpty(local.getEditor())) {
            local.setEditor(remote.getEditor());
        }
        if (TextUtils.isEmpty(local.getResource_id())) {
            local.setResource_id(remote.getResource_id());
        }
        if (TextUtils.isEmpty(local.getShare_content())) {
            local.setShare_content(remote.getShare_content());
        }
        if (TextUtils.isEmpty(local.getShare_image())) {
            local.setShare_image(remote.getShare_image());
        }
        if (TextUtils.isEmpty(local.getShare_title())) {
            local.setShare_title(remote.getShare_title());
        }
        if (TextUtils.isEmpty(local.getShare_url())) {
            local.setShare_url(remote.getShare_url());
        }
        // Prev and next are stored as JSON strings. Gson turns a null neighbour into the text
        // "null", which is non-empty, so once set these fields are not replaced by a later merge.
        if (TextUtils.isEmpty(local.getPrev())) {
            local.setPrev(new Gson().toJson(remote.getPrev()));
        }
        if (TextUtils.isEmpty(local.getNext())) {
            local.setNext(new Gson().toJson(remote.getNext()));
        }
        // Numeric flags are stored as strings, e.g. 1 becomes "1"; String.valueOf never returns an
        // empty string, so these fields are also written only once.
        if (TextUtils.isEmpty(local.getArticleclass_type())) {
            local.setArticleclass_type(String.valueOf(remote.getArticleclass_type()));
        }
        if (TextUtils.isEmpty(local.getIs_support())) {
            local.setIs_support(String.valueOf(remote.getIs_support()));
        }
        if (TextUtils.isEmpty(local.getIs_collect())) {
            local.setIs_collect(String.valueOf(remote.getIs_collect()));
        }

        if (TextUtils.isEmpty(local.getCreate_time())) {
            local.setCreate_time(remote.getCreate_time());
        }

        return local;
    }


    /**
     * MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean   ====>   HistoryArticle
     */
    public static HistoryArticle article2HistoryArticle(MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean bean) {
        // Entries without a magazine article id are rejected with null, so every history row built
        // here has a key.
        if (bean == null || TextUtils.isEmpty(bean.getMagazine_article_id())) {
            return null;
        }

        // The default entry already has a view time and an unchecked state. The magazine name,
        // publish time and volume come from the list bean, while the module id is read from
        // AppInfoManager at call time.
        HistoryArticle result = createDefaultHistoryArticle();
        result.setCategory((short) 3);
        result.setArticle_id(bean.getMagazine_article_id());
        result.setParentName(bean.getMagazineName());
        result.setPublishTime(bean.getPublishTime());
        result.setTitle(bean.getTitle());
        result.setVolume(bean.getVolume());
        result.setResourceId(bean.getResource_id());
        result.setResourceType(bean.getResource_type());
        result.setModule_id(AppInfoManager.getReadModuleId());
        result.setResourceId(bean.getResource_id());
        return result;
    }


    /**
     * NewsArticleListResultBean.NewspaperNewsTitleBean   ===>  HistoryArticle
     */
    public static HistoryArticle videoNews2HistoryArticle(NewsArticleListResultBean.NewspaperNewsTitleBean bean) {
        // Shares the conversion below with pictureNews2HistoryArticle; only the category value 6
        // differs.
        return article2HistoryArticle(bean, (short) 6);
    }

    /**
     * @param type 格式为图片或视频
     */
    public static HistoryArticle article2HistoryArticle(NewsArticleListResultBean.NewspaperNewsTitleBean bean, short type) {
        // The type argument is stored unchanged as the history category. Video url and cover are
        // kept so that historyArticle2VideoNews and historyArticle2PictureNews can rebuild a title
        // bean from the stored entry, with the author held in the parent-name field.
        if (bean == null || TextUtils.isEmpty(bean.getArticle_id())) {
            return null;
        }

        HistoryArticle result = createDefaultHistoryArticle();
        result.setCategory(type);
        result.setArticle_id(bean.getArticle_id());
        result.setUrl(bean.getVideo_url());
        result.setPublishTime(bean.getAdd_time());
        result.setTitle(bean.getTitle());
        result.setCover(bean.getVideo_cover());
        result.setArticleClassType(bean.getArticleclass_type());
        result.setParentName(bean.getAuthor());
        return result;
    }


    /**
     * NewsArticleListResultBean.NewspaperNewsTitleBean   ===>  HistoryArticle
     */
    public static HistoryArticle pictureNews2HistoryArticle(NewsArticleListResultBean.NewspaperNewsTitleBean bean) {
        // Same as videoNews2HistoryArticle except that the category is 7.
        return article2HistoryArticle(bean, (short) 7);
    }


    /**
     * NewspaperArticleInfo  ====>  HistoryArticle
     */
    public static HistoryArticle article2HistoryArticle(NewspaperArticleInfo bean) {
        // Entries from NewspaperArticleInfo use category 2 and keep the module id, special id and
        // resource type; the author goes into the parent-name field.
        if (bean == null || TextUtils.isEmpty(bean.getArticle_id())) {
            return null;
        }

        HistoryArticle result = createDefaultHistoryArticle();
        result.setCategory((short) 2);
        result.setArticle_id(bean.getArticle_id());
        result.setParentName(bean.getAuthor());
        result.setPublishTime(bean.getCreate_time());
        result.setTitle(bean.getTitle());
        result.setModule_id(bean.getModule_id());
        result.setSpecial_id(bean.getSpecial_id());
        result.setResourceType(bean.getResource_type());
        return result;
    }


    /**
     * ArticleInfoBean   ===>   HistoryArticle
     */
    public static HistoryArticle newsArticle2HistoryArticle(ArticleInfoBean bean) {
        // Builds a category 1 entry. The source_from field, not an author, becomes the parent
        // name, and the module and class ids are copied as given.
        if (bean == null || TextUtils.isEmpty(bean.getArticle_id())) {
            return null;
        }
        HistoryArticle result = createDefaultHistoryArticle();
        result.setCategory((short) 1);
        result.setArticle_id(bean.getArticle_id());
        result.setParentName(bean.getSource_from());
        result.setPublishTime(bean.getPublish_time());
        result.setTitle(bean.getTitle());
        result.setModule_id(bean.getModule_id());
        result.setClass_id(bean.getClass_id());
        return result;
    }


    /**
     * SuggestDetailResultBean.ResultBean.NewsArticleInfoBean  ===>   HistoryArticle
     */
    public static HistoryArticle prefectArticle2HistoryArticle(SuggestDetailResultBean.ResultBean.NewsArticleInfoBean bean) {
        // Only id, author, add time and title carry over under category 4; no module or resource
        // ids are set.
        if (bean == null || TextUtils.isEmpty(bean.getArticle_id())) {
            return null;
        }

        HistoryArticle result = createDefaultHistoryArticle();
        result.setCategory((short) 4);
        result.setArticle_id(bean.getArticle_id());
        result.setParentName(bean.getAuthor());
        result.setPublishTime(bean.getAdd_time());
        result.setTitle(bean.getTitle());
        return result;
    }


    /**
     * CPPCCArticleDetailResultBean.ResultBean.ArticleInfoBean  ====>  HistoryArticle
     */
    public static HistoryArticle CPPCCArticle2HistoryArticle(CPPCCArticleDetailResultBean.ResultBean.ArticleInfoBean bean) {
        // The key is the zone article id rather than an article id, and the zone id is stored in
        // the volume field, so readers of category 5 entries must look for it there.
        if (bean == null || TextUtils.isEmpty(bean.getZone_article_id())) {
            return null;
        }

        HistoryArticle result = createDefaultHistoryArticle();
        result.setCategory((short) 5);
        result.setArticle_id(bean.getZone_article_id());
        result.setVolume(bean.getZone_id());
        result.setParentName(bean.getAuthor());
        result.setPublishTime(bean.getAdd_time());
        result.setTitle(bean.getTitle());
        return result;
    }


    /**
     * ScanArticleDetailsInfoResponse.Result.ScanArticleInfo     ===>      HistoryArticle
     */
    public static HistoryArticle scanArticle2HistoryArticle(ScanArticleDetailsInfoResponse.Result.ScanArticleInfo bean) {
        // Builds a category 8 entry. Unlike most conversions, it also records the article class
        // type and both resource fields.
        if (bean == null || TextUtils.isEmpty(bean.getArticle_id())) {
            return null;
        }

        HistoryArticle result = createDefaultHistoryArticle();
        result.setCategory((short) 8);
        // The article type arrives as text. A null or non-numeric value makes parseInt throw, and
        // the class type falls back to 1: "2" gives 2, while "" gives 1.
        try {
            result.setArticleClassType(Integer.parseInt(bean.getArticle_type()));
        } catch (Throwable e) {
            result.setArticleClassType(1);
        }
        result.setArticle_id(bean.getArticle_id());
        result.setParentName(bean.getAuthor());
        result.setPublishTime(bean.getCreate_time());
        result.setTitle(bean.getTitle());
        result.setResourceId(bean.getResource_id());
        result.setResourceType(bean.getResource_type());
        return result;
    }


    /**
     * MagazineArticle      ===>        BaseResponse<MagazineArticleInfo>
     */
    public static BaseResponse<MagazineArticleInfo> localMagazineArticle2ArticleResponse(MagazineArticle magazineArticle) {
        // A null article yields an empty response with no result set, never null, so callers must
        // check the result before reading it.
        if (magazineArticle == null) {
            return new BaseResponse<>();
        }
        BaseResponse<MagazineArticleInfo> result = new BaseResponse<>();
        MagazineArticleInfo info = new MagazineArticleInfo();
        result.setResult(info);
        // Attaches a fresh StatusInfo with code 100, because the whole response is built from
        // local data and has no status of its own.
        info.setStatus_info(new StatusInfo());
        info.getStatus_info().setStatus_code(100);
        MagazineArticleInfo.MagazineArticleInfoBean infoBean = new MagazineArticleInfo.MagazineArticleInfoBean();
        info.setMagazine_article_info(infoBean);
        infoBean.setArticle_id(magazineArticle.getId());
        infoBean.setAuthor(magazineArticle.getAuthor());
        infoBean.setComment_count(magazineArticle.getComment_count());
        infoBean.setContent(magazineArticle.getContent());
        infoBean.setEditor(magazineArticle.getEditor());
        infoBean.setIntrotitle(magazineArticle.getIntrotitle());
        infoBean.setResource_id(magazineArticle.getResource_id());
        infoBean.setCreate_time(magazineArticle.getCreate_time());
        // The stored url is exposed as the mp3 file field of the article bean.
        infoBean.setMp3_http_file(magazineArticle.getUrl());
        try {
            // Volume and item name are not kept on the article, so they are looked up in the saved
            // magazine sub record. If there is no sub id, no such record, or the lookup throws,
            // both stay unset and the error is only logged.
            if (!TextUtils.isEmpty(magazineArticle.getSub_id())) {
                //首先查找Sub
                MagazineSub sub = DownloadHelper.getMagazineSub(magazineArticle.getSub_id());
                if (sub != null) {
                    infoBean.setItem_volume(sub.getVolume());
                    infoBean.setItem_name(sub.getName());
                }
            }
        } catch (Throwable e) {
            LogUtils.e(e.getMessage());
        }
        // Source 2 is set on every response built here.
        infoBean.setSource((short) 2);
        // Both parses share one try block, so a null or non-numeric is_collect string also skips
        // the second setter, leaving both fields at their defaults.
        try {
            infoBean.setIs_collect(Integer.parseInt(magazineArticle.getIs_collect()));
            infoBean.setIs_support(Integer.parseInt(magazineArticle.getIs_support()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        infoBean.setItem_id(magazineArticle.getSub_id());
        infoBean.setMagazine_article_id(magazineArticle.getId());
        infoBean.setShare_content(magazineArticle.getShare_content());
        infoBean.setShare_image(magazineArticle.getShare_image());
        infoBean.setShare_title(magazineArticle.getShare_title());
        infoBean.setShare_url(magazineArticle.getShare_url());
        infoBean.setTitle(magazineArticle.getTitle());
        infoBean.setVicetitle(magazineArticle.getVicetitle());
        infoBean.setView_count(magazineArticle.getViewCount());
        return result;
    }


    /**
     * List<HistoryArticle>    ===>    List<HistoryItemListByDay<HistoryArticle>>
     */
    public static List<HistoryItemListByDay<HistoryArticle>> historyArticleList2ListByDay(List<HistoryArticle> source) {
        // Null or empty input returns an empty list, never null.
        List<HistoryItemListByDay<HistoryArticle>> result = new ArrayList<>();
        if (source == null || source.isEmpty()) {
            return result;
        }

        // temp is the group being filled; its day stays empty until the first item arrives.
        HistoryItemListByDay<HistoryArticle> temp = new HistoryItemListByDay<>();
        for (HistoryArticle item : source) {
            // Clears the selection flag on the caller's own entries, so any earlier checked state
            // is lost as a side effect.
            item.setChecked(false); //先设置为false
            // The day key is derived from each entry's view time text, the value
            // createDefaultHistoryArticle set when the entry was made.
            String day = com.cyrano.downloadlibrary.utils.StringUtils.getFriendlyDay(item.getViewTime());
            // The first item opens the first group.
            if (TextUtils.isEmpty(temp.getDay())) {
                //首先组装一个
                temp.setDay(day);
                temp.setList(new ArrayList<>());
                temp.getList().add(item);
            } else if (TextUtils.equals(temp.getDay(), day)) {
                //在同一天
                if (temp.getList() == null) {
                    temp.setList(new ArrayList<>());
                }
                temp.getList().add(item);
            } else {
                //不在同一天
                result.add(temp);
                // A new day closes the current group and opens another, so only consecutive items
                // merge. For example, view days A, A, B, A give three groups: [A: 2], [B: 1], [A:
                // 1]. The input must already be ordered by time to get one group per day.
                temp = new HistoryItemListByDay<>();
                temp.setDay(day);
                temp.setList(new ArrayList<>());
                temp.getList().add(item);
            }
        }

        // The last open group is never closed inside the loop, so it is added here; because the
        // input is non-empty, it always holds at least one item.
        result.add(temp);
        return result;
    }


    /**
     * HistoryAudio    ===>     ReadListResult.DataBean.ListBean
     */
    public static ReadListResult.DataBean.ListBean historyAudio2ListBean(HistoryAudio source) {
        // Expects a non-null source. The history cover becomes the list image, and the time length
        // becomes the list time.
        ReadListResult.DataBean.ListBean result = new ReadListResult.DataBean.ListBean();
        result.setId(source.getId());
        result.setImage(source.getCover());
        result.setAuthor(source.getAuthor());
        result.setTitle(source.getTitle());
        result.setTime(source.getTimeLength());
        result.setChapter_count(source.getChapterNumber());
        try {
            // The play count is stored as text; if it does not parse, e.g. "1.2k", the bean keeps
            // its default count.
            result.setPlay_count(Integer.parseInt(source.getPlayCount()));
        } catch (NumberFormatException ignore) {

        }
        return result;
    }


    /**
     * ReadListResult.DataBean.ListBean     ===>     HistoryAudio
     */
    public static HistoryAudio listBean2HistoryAudio(ReadListResult.DataBean.ListBean source) {
        // Expects a non-null source. The last chapter always starts at 0, and the integer play
        // count is stored as a string, e.g. 340 becomes "340", which historyAudio2ListBean parses
        // back.
        HistoryAudio result = createDefaultHistoryAudio();
        result.setAuthor(source.getAuthor());
        result.setChapterNumber(source.getChapter_count());
        result.setCover(source.getImage());
        result.setId(source.getId());
        result.setLastChapter(0);
        result.setPlayCount(source.getPlay_count() + "");
        result.setTimeLength(source.getTime());
        result.setTitle(source.getTitle());
        return result;
    }


    /**
     * ScanArticleDetailsInfoResponse.Result.ScanArticleInfo    ===>    NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean
     */
    public static NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean scanArticle2NewsArticle(ScanArticleDetailsInfoResponse.Result.ScanArticleInfo source) {
        // Expects a non-null source. Scalar fields are copied one to one, with vice_title mapped
        // to vicetitle.
        NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean result = new NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean();
        result.setArticle_id(source.getArticle_id());
        result.setArticle_type(source.getArticle_type());
        result.setIntrotitle(source.getIntrotitle());
        result.setTitle(source.getTitle());
        result.setVicetitle(source.getVice_title());
        result.setAuthor(source.getAuthor());
        result.setContent(source.getContent());
        result.setView_count(source.getView_count());
        result.setSupport_count(source.getSupport_count());
        result.setComment_count(source.getComment_count());
        result.setAdd_time(source.getAdd_time());
        result.setVideo_cover(source.getVideo_cover());
        result.setVideo_url(source.getVideo_url());
        result.setArticleclass_type(source.getArticleclass_type());
        result.setShare_title(source.getShare_title());
        result.setShare_content(source.getShare_content());
        result.setShare_image(source.getShare_image());
        result.setShare_url(source.getShare_url());
        result.setIs_support(source.getIs_support());
        result.setIs_collect(source.getIs_collect());
        result.setIs_read(source.getIs_read());
        result.setIs_comment(source.getIs_comment());
        // The photo list is converted by writing it to JSON with Gson and reading that JSON back
        // as a list of Image. The target list stays unset when the JSON text is not an array.
        if (source.getPhoto_list() != null) {

            Gson gson = new Gson();
            String json = gson.toJson(source.getPhoto_list());
            if (!TextUtils.isEmpty(json) && json.startsWith("[") && json.endsWith("]")) {
                ArrayList<NewsArticleDetailInfoResultBean.ResultBean.Image> list = gson.fromJson(
                        json,
                        new TypeToken<ArrayList<NewsArticleDetailInfoResultBean.ResultBean.Image>>() {
                        }.getType()
                );
                result.setImage_list(list);
            }


        }
        // A null or empty recommend list leaves the target's list unset rather than empty.
        // Otherwise each recommendation becomes a new article bean carrying a subset of its
        // fields, including the video duration.
        if (source.getRecommend_list() != null && !source.getRecommend_list().isEmpty()) {
            result.setRecommend_list(new ArrayList<NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean>());
            for (RecommendListInfo recommendListInfo : source.getRecommend_list()) {
                NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean infoBean = new NewsArticleDetailInfoResultBean.ResultBean.NewspaperNewsArticleInfoBean();
                infoBean.setArticle_id(recommendListInfo.getArticle_id());
                infoBean.setArticle_type(recommendListInfo.getArticle_type());
                infoBean.setVideo_url(recommendListInfo.getVideo_url());
                infoBean.setVideo_cover(recommendListInfo.getVideo_cover());
                infoBean.setVideo_duration(recommendListInfo.getVideo_duration());
                infoBean.setIntrotitle(recommendListInfo.getIntrotitle());
                infoBean.setTitle(recommendListInfo.getTitle());
                infoBean.setVicetitle(recommendListInfo.getVice_title());
                infoBean.setAuthor(recommendListInfo.getAuthor());
                infoBean.setView_count(recommendListInfo.getView_count());
                infoBean.setArticleclass_type(recommendListInfo.getArticleclass_type());
                result.getRecommend_list().add(infoBean);
            }
        }


        return result;

    }


    /**
     * HistoryArticle   ===>   NewsArticleListResultBean.NewspaperNewsTitleBean
     */
    public static NewsArticleListResultBean.NewspaperNewsTitleBean historyArticle2VideoNews(HistoryArticle source) {
        // Rebuilds a title bean from a stored history entry, the reverse of article2HistoryArticle
        // with a type: cover and url go back into the video fields, and the parent name goes back
        // into the author.
        if (source == null || TextUtils.isEmpty(source.getArticle_id())) {
            return null;
        }

        NewsArticleListResultBean.NewspaperNewsTitleBean result = new NewsArticleListResultBean.NewspaperNewsTitleBean();
        result.setArticle_id(source.getArticle_id());
        result.setArticleclass_type(source.getArticleClassType());
        result.setTitle(source.getTitle());
        result.setVideo_cover(source.getCover());
        result.setVideo_url(source.getUrl());
        result.setAdd_time(source.getPublishTime());
        result.setAuthor(source.getParentName());
        // The article type "4" is fixed for every bean built here; historyArticle2PictureNews
        // differs only in using "3".
        result.setArticle_type("4");

        return result;
    }


    /**
     * HistoryArticle   ===>   NewsArticleListResultBean.NewspaperNewsTitleBean
     */
    public static NewsArticleListResultBean.NewspaperNewsTitleBean historyArticle2PictureNews(HistoryArticle source) {
        // Same mapping as historyArticle2VideoNews, with a different fixed article type.
        if (source == null || TextUtils.isEmpty(source.getArticle_id())) {
            return null;
        }

        NewsArticleListResultBean.NewspaperNewsTitleBean result = new NewsArticleListResultBean.NewspaperNewsTitleBean();
        result.setArticle_id(source.getArticle_id());
        result.setArticleclass_type(source.getArticleClassType());
        result.setTitle(source.getTitle());
        result.setVideo_cover(source.getCover());
        result.setVideo_url(source.getUrl());
        result.setAdd_time(source.getPublishTime());
        result.setAuthor(source.getParentName());
        result.setArticle_type("3");

        return result;
    }


    /**
     * ArticleInfoBean   ===>   HistoryArticle
     */
    public static HistoryArticle pushArticle2HistoryArticle(com.cyrano.somnambulist.function.push.ArticleInfoBean bean) {
        // Mirrors newsArticle2HistoryArticle for the push ArticleInfoBean, but takes create_time
        // as the publish time and turns the module id into text with String.valueOf.
        if (bean == null || TextUtils.isEmpty(bean.getArticle_id())) {
            return null;
        }
        HistoryArticle result = createDefaultHistoryArticle();
        result.setCategory((short) 1);
        result.setArticle_id(bean.getArticle_id());
        result.setParentName(bean.getSource_from());
        result.setPublishTime(bean.getCreate_time());
        result.setTitle(bean.getTitle());
        result.setModule_id(String.valueOf(bean.getModule_id()));
        result.setClass_id(bean.getClass_id());
        return result;
    }


    /**
     * ReadSelectPushListResult.BannerInfoBean  ===>   ReadListResult.DataBean.ListBean
     */
    public static ReadListResult.DataBean.ListBean banner2ReadListBean(ReadSelectPushListResult.BannerInfoBean bannerInfoBean) {
        // A null banner gives an empty bean rather than null.
        if (bannerInfoBean == null) {
            return new ReadListResult.DataBean.ListBean();
        }

        ReadListResult.DataBean.ListBean result = new ReadListResult.DataBean.ListBean();
        result.setBanner_cover(bannerInfoBean.getBanner_cover());
        result.setBanner_id(bannerInfoBean.getBanner_id());
        result.setBanner_name(bannerInfoBean.getBanner_name());
        result.setClass_id(bannerInfoBean.getClass_id());
        result.setLink_path(bannerInfoBean.getLink_path());
        result.setLink_type(bannerInfoBean.getLink_type());
        result.setModule_id(bannerInfoBean.getModule_id());
        result.setOfficial_id(bannerInfoBean.getOfficial_id());
        result.setPublish_id(bannerInfoBean.getPublish_id());
        result.setResource_type(bannerInfoBean.getResource_type());
        result.setSpecial_id(bannerInfoBean.getSpecial_id());
        //-------以下为独有字段
        result.setImage(bannerInfoBean.getBanner_cover());
        return result;
    }


    /**
     * Every history article starts here, unchecked and with view time text from
     * DateUtils.formatDate in the pattern "yyyy-MM-dd HH:mm:ss"; historyArticleList2ListByDay
     * later derives its day groups from that text.
     */
    private static HistoryArticle createDefaultHistoryArticle() {
        HistoryArticle item = new HistoryArticle();
        item.setViewTime(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss"));
        item.setChecked(false);
        return item;
    }


    /**
     * Gives audio entries the same defaults as createDefaultHistoryArticle; the two setters are
     * independent, so their order does not matter.
     */
    private static HistoryAudio createDefaultHistoryAudio() {
        HistoryAudio item = new HistoryAudio();
        item.setChecked(false);
        item.setViewTime(DateUtils.formatDate("yyyy-MM-dd HH:mm:ss"));
        return item;
    }
}
