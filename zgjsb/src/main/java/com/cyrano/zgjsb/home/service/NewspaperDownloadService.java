/*
 * Downloads one newspaper issue into the app cache and database for offline reading, passing
 * through four stages that each start the next from an asynchronous callback. It fetches the page
 * list, downloads each page's cover image, then fetches the article list and downloads the article
 * images, then requests each article's details. When the number of details received matches the
 * article count, it saves pages, articles, images and details with GreenDao and broadcasts
 * DOWNLOAD_SUCCESS. The stages share four instance lists and two countdown counters. Failure paths
 * broadcast DOWNLOAD_FAILED and clear the lists.
 */
package com.cyrano.zgjsb.home.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.api.common.AdoreSubscriber;
import com.cyrano.zgjsb.api.common.ParamsFactory;
import com.cyrano.zgjsb.api.common.ThreadScheduler;
import com.cyrano.zgjsb.bean.home.AllNewsResponse;
import com.cyrano.zgjsb.bean.home.ColumnsReadColumnsResponse;
import com.cyrano.zgjsb.bean.home.NewsPaperArticleResponse;
import com.cyrano.zgjsb.bean.home.info.ArticleImageListBean;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleInfo;
import com.cyrano.zgjsb.bean.home.info.NewspaperArticleListBean;
import com.cyrano.zgjsb.bean.home.info.PageListInfoBean;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.utils.PersonUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadEvent;

/**
 * 报纸杂志下载
 * <p>
 */

public class NewspaperDownloadService extends IntentService {

    //多任务下载
    //全部文章图片数量
    private int mAllSize;
    //版面图片数量
    private int mPageSize;
    /**
     * Cache directory that every page and article image is written into; it is set in onCreate,
     * before any intent is handled.
     */
    private String mSavePath;
    /**
     * Intent extra key; its string value is the id sent with the page-list, article-list and
     * image-name requests.
     */
    public static final String EXTRA_NEWSPAPER_PAGE_ID = "newspaper_id";
    /**
     * Broadcast action sent once, after all four lists have been saved to the database.
     */
    public static final String DOWNLOAD_SUCCESS = "NEWSPAPER_DOWNLOAD_SUCCESS";
    /**
     * Broadcast action sent from any stage that fails; receivers get no detail about which stage
     * failed.
     */
    public static final String DOWNLOAD_FAILED = "NEWSPAPER_DOWNLOAD_FAILED";

    public NewspaperDownloadService(String name) {

        super(name);
    }

    /**
     * No-argument constructor, which the platform needs to create the service; it names the worker
     * thread "NewspaperDownloadService".
     */
    public NewspaperDownloadService() {

        this("NewspaperDownloadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Builds the path <cacheDir>/image/newspaper, which is shared by both image stages.
        mSavePath = getCacheDir().getAbsolutePath() + File.separator + "image" + File.separator + "newspaper";
        mAllSize = 0;
        // Clears the shared lists so a newly created service instance starts with no leftover
        // pages, articles, details or images.
        pageListInfoBeen.clear();
        newspaperArticleListBeen.clear();
        newspaperArticleInfos.clear();
        mImageListItems.clear();

    }

    /**
     * Id of the issue being downloaded; later callbacks read it, so a new intent arriving
     * mid-download changes what the later requests ask for.
     */
    private String newspaper_id;

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            // Without this extra nothing is started.
            newspaper_id = intent.getStringExtra(EXTRA_NEWSPAPER_PAGE_ID);

            if (newspaper_id != null) {
                Log.e("开始下载", "cccccccccc" + newspaper_id);
                // The lists are cleared again per intent because one service instance can handle
                // several intents in a row.
                pageListInfoBeen.clear();
                newspaperArticleListBeen.clear();
                newspaperArticleInfos.clear();
                mImageListItems.clear();

                // Returns as soon as the request is subscribed; the rest of the chain runs in the
                // subscriber callbacks.
                getPageList();
            }
        }
    }

    /**
     * Pages of the issue, filled in getPageList; stage one reads them and they are saved to the
     * database at the end.
     */
    private ArrayList<PageListInfoBean> pageListInfoBeen = new ArrayList<>();

    //报纸版面图片
    private void getPageList() {

        ApiManager.getHomeService().getColumnsReadResult(ParamsFactory.getNewsPaperParam(PersonUtil.getCurrentUserId(), newspaper_id))
                .compose(new ThreadScheduler<ColumnsReadColumnsResponse>())
                .subscribe(new AdoreSubscriber<ColumnsReadColumnsResponse>() {
                    @Override
                    public void onNext(ColumnsReadColumnsResponse response) {

                        // Only status code 100 moves on to the image stage; any other code does
                        // nothing, with no broadcast and no stopSelf.
                        if (response.getResult().getStatus_info().getStatusCode() == 100) {
                            pageListInfoBeen.addAll(response.getResult().getPage_list_info());
                            Log.e("ccccccccc", "pages" + pageListInfoBeen.size());
                            Log.e("ccccccccc", "下载版面图片");
                            downloadPageImages();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // A network or parse error ends the whole download: it broadcasts failure,
                        // drops partial data and stops the service.
                        sendBroadcast(new Intent(DOWNLOAD_FAILED));
                        pageListInfoBeen.clear();
                        newspaperArticleListBeen.clear();
                        newspaperArticleInfos.clear();
                        mImageListItems.clear();
                        stopSelf();
                    }
                });
    }

    /**
     * Articles of the issue; their size is the target count that downloadArticleData waits for.
     */
    private ArrayList<NewspaperArticleListBean> newspaperArticleListBeen = new ArrayList<>();
    /**
     * Article images whose download finished, each tagged with its article id; they are saved to
     * the database at the end.
     */
    private ArrayList<ArticleImageListBean> mImageListItems = new ArrayList<>();

    /**
     * Stage two, started when the last page image completes; it resets the image countdown before
     * filling it again.
     */
    private void getAllNewspaperListBean() {
        newspaperArticleListBeen.clear();
        newspaperArticleInfos.clear();
        mImageListItems.clear();
        mAllSize = 0;


        // The "1" and "10" arguments are passed unchanged to the parameter factory.
        ApiManager.getHomeService().getNewsReadAllResult(ParamsFactory.downloadAllNewspaperArticleParam(null, newspaper_id, "1", "10"))
                .compose(new ThreadScheduler<AllNewsResponse>())
                .subscribe(new AdoreSubscriber<AllNewsResponse>() {
                    @Override
                    public void onNext(AllNewsResponse response) {

                        if (response.getResult().getStatus_info().getStatusCode() == 100) {
                            newspaperArticleListBeen.addAll(response.getResult().getMagazine_article_list());

                            // First pass: sums the image counts so mAllSize holds the total before
                            // any download starts. For example, articles with 3 and 2 images give
                            // 5.
                            for (int i = 0; i < newspaperArticleListBeen.size(); i++) {
                                NewspaperArticleListBean bean = newspaperArticleListBeen.get(i);
                                if (bean.getArticle_image_list() != null) {
                                    mAllSize = mAllSize + bean.getArticle_image_list().size();
                                }
                            }

                            // Second pass: queues the downloads. Image completions count mAllSize
                            // down from the full total rather than from a partial sum.
                            newspaperArticleInfos.clear();
                            mImageListItems.clear();
                            for (int i = 0; i < newspaperArticleListBeen.size(); i++) {
                                NewspaperArticleListBean bean = newspaperArticleListBeen.get(i);
                                if (bean.getArticle_image_list() != null) {
                                    downloadArticleItemImages(bean);
                                }
                            }
                            //没有图片的情况，直接下载文章
                            if (mAllSize == 0) {
                                downloadAllArticleData();
                            }
                        } else {
                            // A non-100 status clears the lists but sends no broadcast and leaves
                            // the service running.
                            pageListInfoBeen.clear();
                            newspaperArticleListBeen.clear();
                            newspaperArticleInfos.clear();
                            mImageListItems.clear();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        sendBroadcast(new Intent(DOWNLOAD_FAILED));
                        pageListInfoBeen.clear();
                        newspaperArticleListBeen.clear();
                        newspaperArticleInfos.clear();
                        mImageListItems.clear();
                        stopSelf();
                    }
                });
    }

    /**
     * 下载版面图片
     */
    private void downloadPageImages() {
        // With no pages the failure is broadcast, the loop below runs zero times, and no later
        // stage starts.
        if (pageListInfoBeen.isEmpty()) {
            sendBroadcast(new Intent(DOWNLOAD_FAILED));
        }
        // Countdown of pending page images. With 4 pages, the fourth completion event brings it to
        // 0 and starts getAllNewspaperListBean.
        mPageSize = pageListInfoBeen.size();
        for (int i = 0; i < pageListInfoBeen.size(); i++) {
            PageListInfoBean pagebean = pageListInfoBeen.get(i);
            final String articleImagePath = pagebean.getCover_img();
            // The file name is built from the page's item id and page number, for example item
            // "7", page 3 becomes "7-3.jpg".
            final String saveName = pagebean.getItem_id() + "-" + pagebean.getPage_number() + ".jpg";
            final String localPath = mSavePath + File.separator + saveName;
            // Makes sure the target file and its directories exist before the download is queued.
            FileUtils.createOrExistsFile(localPath);
            // Queues the download with RxDownload in its service mode, with up to 3 threads per
            // file and 7 concurrent downloads; the first consumer only logs the enqueue.
            RxDownload.getInstance(this)
                    .maxThread(3)
                    .maxDownloadNumber(7)
                    .serviceDownload(articleImagePath, saveName, mSavePath)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            LogUtils.i("加入下载队列：" + localPath);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            LogUtils.e(throwable);
                        }
                    });
            // A separate status subscription keyed by the image URL; the completion and failure
            // flags drive the countdown.
            RxDownload.getInstance(this)
                    .receiveDownloadStatus(articleImagePath)
                    .subscribe(new Consumer<DownloadEvent>() {
                        @Override
                        public void accept(@NonNull DownloadEvent downloadEvent) throws Exception {
                            // 9995：下载完成，9996：下载失败
                            if (downloadEvent.getFlag() == 9995) {
                                // The counter only reaches zero when every page has reported
                                // completion; a page that fails never decrements it.
                                mPageSize--;
                                if (mPageSize == 0) {
                                    LogUtils.i("版面图片下载完成！开始下载列表");
                                    getAllNewspaperListBean();
                                }
                            } else if (downloadEvent.getFlag() == 9996) {
                                // A failed page image broadcasts failure and clears the lists, but
                                // does not stop the service.
                                sendBroadcast(new Intent(DOWNLOAD_FAILED));
                                pageListInfoBeen.clear();
                                newspaperArticleListBeen.clear();
                                newspaperArticleInfos.clear();
                                mImageListItems.clear();
                            }
                        }
                    });
        }//END FOR
    }

    /**
     * Queues every image of one article and counts each completion against the issue-wide
     * mAllSize.
     */
    private void downloadArticleItemImages(final NewspaperArticleListBean item) {
        for (int i = 0; i < item.getArticle_image_list().size(); i++) {
            final ArticleImageListBean articleImageListItem = item.getArticle_image_list().get(i);
            final String articleImagePath = articleImageListItem.getArticle_image_path();
            // The name adds the article id and the image's index in the list, for example
            // "7-42-0.jpg", so images of different articles do not collide.
            final String saveName = item.getItem_id() + "-" + item.getMagazine_article_id() + "-" + i + ".jpg";
            final String localPath = mSavePath + File.separator + saveName;
            FileUtils.createOrExistsFile(localPath);
            //设置同时下载（取决于网络状况 ）
            RxDownload.getInstance(this)
                    .maxRetryCount(2)
                    .maxThread(3)
                    .maxDownloadNumber(7)
                    .serviceDownload(articleImagePath, saveName, mSavePath)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(@NonNull Object o) throws Exception {
                            LogUtils.i("加入下载队列：" + localPath);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            LogUtils.e(throwable);
                        }
                    });

            // Each image has its own status subscription, keyed by its URL.
            RxDownload.getInstance(this)
                    .receiveDownloadStatus(articleImagePath)
                    .subscribe(new Consumer<DownloadEvent>() {
                        @Override
                        public void accept(@NonNull DownloadEvent downloadEvent) throws Exception {
                            // 9995：下载完成，9996：下载失败
                            if (downloadEvent.getFlag() == 9995) {
                                // Tags the image with its article id before it is stored, linking
                                // it to its article in the database.
                                articleImageListItem.setArticle_id(item.getMagazine_article_id());
                                // Guards against adding the same image object twice if its
                                // completion is reported more than once.
                                if (!mImageListItems.contains(articleImageListItem)) {
                                    mImageListItems.add(articleImageListItem);
                                }
                                Log.e("图片下载", mImageListItems.size() + "----" + mAllSize + item.getMagazine_article_id());
                                // Decremented on every completion event, including repeats, so it
                                // counts events rather than distinct images.
                                mAllSize--;
                                if (mAllSize == 0) {
                                    LogUtils.i("图片全部下载完成！，开始下载文章");
                                    // Runs after the last image of the last article completes; the
                                    // articles-without-images case is handled in
                                    // getAllNewspaperListBean.
                                    downloadAllArticleData();
                                }
                            } else if (downloadEvent.getFlag() == 9996) {
                                // Failure clears the lists; mAllSize is left as is.
                                sendBroadcast(new Intent(DOWNLOAD_FAILED));
                                pageListInfoBeen.clear();
                                newspaperArticleListBeen.clear();
                                newspaperArticleInfos.clear();
                                mImageListItems.clear();
                            }
                        }
                    });

        }//END FOR
    }

    /**
     * Details received so far; its size compared with the article count decides when to save.
     */
    private ArrayList<NewspaperArticleInfo> newspaperArticleInfos = new ArrayList<>();

    /**
     * Stage three: sends one detail request per article, in parallel; completion is found by
     * counting, not by order.
     */
    private void downloadAllArticleData() {
        newspaperArticleInfos.clear();
        for (int i = 0; i < newspaperArticleListBeen.size(); i++) {
            downloadArticleData(newspaperArticleListBeen.get(i).getMagazine_article_id());
        }
    }

    /**
     * 加载文章详细内容
     *
     * @param articleId 文章id
     */
    public void downloadArticleData(String articleId) {
        // Each response either adds one detail or triggers failure handling.
        ApiManager.getHomeService().getNewspaperItemArticleInfo(ParamsFactory.getNewsDetailsParamApi(articleId))
                .compose(new ThreadScheduler<NewsPaperArticleResponse>())
                .subscribe(new AdoreSubscriber<NewsPaperArticleResponse>() {
                    @Override
                    public void onNext(NewsPaperArticleResponse response) {
                        NewsPaperArticleResponse.ResultBean result = response.getResult();
                        if (result.getStatus_info().getStatusCode() == 100) {
                            NewspaperArticleInfo articleInfo = result.getNewspaper_article_info();

                            // Relies on NewspaperArticleInfo's equals to keep a detail from being
                            // counted twice toward the target.
                            if (!newspaperArticleInfos.contains(articleInfo)) {
                                newspaperArticleInfos.add(articleInfo);
                            }

                            Log.e("cccccccccccccc", newspaperArticleInfos.size() + "---" + newspaperArticleListBeen.size());
                            // Saving happens only when the distinct details reach the article
                            // count. For example, with 10 articles the tenth distinct detail
                            // triggers the save, and a missing one leaves the download unfinished.
                            if (newspaperArticleInfos.size() == newspaperArticleListBeen.size()) {
                                Log.e("cccccccccccccc", "全部已下载完成" + newspaperArticleInfos.size());

                                // Each list is saved in its own transaction; images come from
                                // mImageListItems, so only images that finished downloading are
                                // stored.
                                GreenDaoManager.getInstance().getSession().getNewspaperArticleInfoDao().saveInTx(newspaperArticleInfos);
                                GreenDaoManager.getInstance().getSession().getArticleImageListBeanDao().saveInTx(mImageListItems);
                                GreenDaoManager.getInstance().getSession().getNewspaperArticleListBeanDao().saveInTx(newspaperArticleListBeen);
                                GreenDaoManager.getInstance().getSession().getPageListInfoBeanDao().saveInTx(pageListInfoBeen);

                                // The success broadcast is sent after all four saves have been
                                // called.
                                sendBroadcast(new Intent(DOWNLOAD_SUCCESS));
                            }
                        } else {
                            // One failing detail clears everything, so later responses count
                            // against an empty article list.
                            sendBroadcast(new Intent(DOWNLOAD_FAILED));
                            pageListInfoBeen.clear();
                            newspaperArticleListBeen.clear();
                            newspaperArticleInfos.clear();
                            mImageListItems.clear();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A transport error also stops the service, which the non-100 branch above
                        // does not do.
                        sendBroadcast(new Intent(DOWNLOAD_FAILED));
                        pageListInfoBeen.clear();
                        newspaperArticleListBeen.clear();
                        newspaperArticleInfos.clear();
                        mImageListItems.clear();
                        stopSelf();
                    }
                });
    }

}
