/*
 * Caches magazine content on the device, in one of two modes chosen by each intent's extras. For a
 * single article it downloads that article's images through RxDownload and, once all of them have
 * completed, saves the image rows and the article's read time. For a magazine with its article
 * list it downloads every article's images, then fetches each article's details from the API; once
 * all details arrive it saves articles, details and images and marks the magazine downloaded.
 * Progress lives in instance counters updated from download and network callbacks, and is reported
 * through broadcasts carrying the magazine's LastestId.
 */
package com.cyrano.zgjsb.read.service;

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
import com.cyrano.zgjsb.bean.home.info.ArticleImageListBean;
import com.cyrano.zgjsb.bean.read.MagazineArticleResponse;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleInfo;
import com.cyrano.zgjsb.bean.read.info.MagazineArticleListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.database.greendao.DaoSession;
import com.cyrano.zgjsb.database.greendao.MagazineListItemDao;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadEvent;
import zlc.season.rxdownload2.entity.DownloadFlag;

public class MagazineDownloadService extends IntentService {
    /**
     * An article item selects single-article mode; the magazine item together with the serialized
     * article list selects whole-magazine mode.
     */
    public static final String EXTRA_MAGAZINE_ARTICLE_LIST_ITEM = "MagazineArticleListItem";
    public static final String EXTRA_MAGAZINE_LIST_ITEM = "MagazineListItem";
    public static final String EXTRA_MAGAZINE_ARTICLE_LIST = "MagazineArticleList";

    //文章下载完成
    public static final String DOWNLOAD_SUCCESS = "DOWNLOAD_SUCCESS";
    //文章下载错误
    public static final String DOWNLOAD_FAILED = "DOWNLOAD_FAILED";
    //文章正在下载
    public static final String DOWNLOAD_ING = "DOWNLOAD_ING";

    /**
     * Subdirectory appended to the app's private files directory in onCreate; every image is saved
     * there.
     */
    public static final String IMAGE_PATH = File.separator + "img_magazine_download";
    private MagazineListItem mMagazineListItem;
    private MagazineArticleListItem mMagazineArticleListItem;
    private String mSavePath;
    /**
     * Total images expected in whole-magazine mode, summed only over articles that have images.
     */
    private int mAllSize;
    /**
     * Completed images counted toward mAllSize; each distinct image bean is counted once.
     */
    private int mHasDownloadSize;
    public int mArticleCount = 0;

    /**
     * Filled from callbacks and saved in batches; clearAll empties both before each intent.
     */
    private ArrayList<MagazineArticleInfo> mArticleInfos = new ArrayList<>();
    private ArrayList<ArticleImageListBean> mImageListItems = new ArrayList<>();

    private List<MagazineArticleListItem> mArticleListItems;

    /**
     * Used with takeUntil, so the COMPLETED or FAILED event is still delivered and the status
     * subscription then ends.
     */
    private static final Predicate<DownloadEvent> DOWNLOAD_FINISHED = new Predicate<DownloadEvent>() {
        @Override
        public boolean test(@NonNull DownloadEvent downloadEvent) throws Exception {
            return downloadEvent.getFlag() == DownloadFlag.COMPLETED || downloadEvent.getFlag() == DownloadFlag.FAILED;
        }
    };

    public MagazineDownloadService(String name) {
        super(name);
    }

    /**
     * No-argument constructor that the system uses to create the service.
     */
    public MagazineDownloadService() {
        this("MagazineDownloadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String cachePath = getFilesDir().getAbsolutePath();
        mSavePath = cachePath + IMAGE_PATH;
        clearAll();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            // One service instance can handle several intents in turn, so counters and lists are
            // reset before each one.
            clearAll();
            mMagazineArticleListItem = (MagazineArticleListItem) intent.getSerializableExtra(EXTRA_MAGAZINE_ARTICLE_LIST_ITEM);
            mMagazineListItem = (MagazineListItem) intent.getSerializableExtra(EXTRA_MAGAZINE_LIST_ITEM);
            mArticleListItems = (List<MagazineArticleListItem>) intent.getSerializableExtra(EXTRA_MAGAZINE_ARTICLE_LIST);

            // An article item takes precedence when magazine extras are also present.
            if (mMagazineArticleListItem != null) {
                saveArticleItemImages();
            } else if (mMagazineListItem != null && mArticleListItems != null) {
                for (int j = 0; j < mArticleListItems.size(); j++) {
                    MagazineArticleListItem item = mArticleListItems.get(j);
                    // Articles without images are skipped here but still get their details fetched
                    // in downloadAllArticleData.
                    if (item.getArticleImageList() != null && item.getArticleImageList().size() > 0) {
                        mAllSize += item.getArticleImageList().size();
                        downloadArticleItemImages(item);
                    }
                }
                //没有图片的情况，直接下载文章
                if (mAllSize == 0) {
                    // With no images the completion counter never runs, so details are fetched
                    // straight away.
                    downloadAllArticleData();
                }
            }
        }
    }

    private void clearAll() {
        mAllSize = 0;
        mArticleCount = 0;
        mHasDownloadSize = 0;
        mImageListItems.clear();
        mArticleInfos.clear();
    }

    /**
     * Finds the stored magazine row by LastestId and updates it, or saves the intent's item when
     * no row matches; status 1 also sets bookshelf status 1.
     */
    private void saveDownloadStatus(DaoSession daoSession, int downloadStatus) {
        List<MagazineListItem> list = daoSession.getMagazineListItemDao()
                .queryBuilder()
                .where(MagazineListItemDao.Properties.LastestId.eq(mMagazineListItem.getLastestId()))
                .list();
        if (list != null && list.size() > 0) {
            MagazineListItem item = list.get(0);
            item.setDownloadStatus(downloadStatus);
            if (downloadStatus == 1) {
                item.setBookselfStatus(1);
            }
            daoSession.getMagazineListItemDao().save(item);
        } else {
            mMagazineListItem.setDownloadStatus(downloadStatus);
            if (downloadStatus == 1) {
                mMagazineListItem.setBookselfStatus(1);
            }
            daoSession.getMagazineListItemDao().save(mMagazineListItem);
        }
    }
    //保存文章的图片到本地
    private void saveArticleItemImages() {
        // An article with a null or empty image list goes straight to saveReadTime.
        if (mMagazineArticleListItem.getArticleImageList() != null && mMagazineArticleListItem.getArticleImageList().size() > 0) {
            final int imageSize = mMagazineArticleListItem.getArticleImageList().size();
            LogUtils.e("图片总数" + imageSize);
            for (int k = 0; k < imageSize; k++) {
                final ArticleImageListBean articleImageListItem = mMagazineArticleListItem.getArticleImageList().get(k);

                String articleImagePath = articleImageListItem.getArticle_image_path();
                // For example, article "A7" with k = 2 gives "A7-2.jpg" inside mSavePath.
                final String saveName = mMagazineArticleListItem.getMagazineArticleId() + "-" + k + ".jpg";
                final String localPath = mSavePath + File.separator + saveName;

                FileUtils.createOrExistsFile(localPath);
                // Queues the image with RxDownload; this subscriber only logs, and completion is
                // watched by the status subscription below.
                RxDownload.getInstance(this)
                        .maxThread(2)
                        .maxDownloadNumber(20)
                        .serviceDownload(articleImagePath, saveName, mSavePath)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(@NonNull Object o) throws Exception {
                                LogUtils.i("缓存图片" + localPath);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                LogUtils.e(throwable);
                            }
                        });
                // Status is keyed by the image URL. contains() stops a repeated COMPLETED event
                // from adding the same bean twice, and once the list size reaches imageSize the
                // beans, each tagged with the article id, are saved and the read time recorded. A
                // FAILED image is never added, so that save is not reached in this run.
                RxDownload
                        .getInstance(this)
                        .receiveDownloadStatus(articleImagePath)
                        .takeUntil(DOWNLOAD_FINISHED)
                        .subscribe(new Consumer<DownloadEvent>() {
                            @Override
                            public void accept(@NonNull DownloadEvent downloadEvent) throws Exception {
                                if (downloadEvent.getFlag() == DownloadFlag.COMPLETED) {
                                    articleImageListItem.setArticle_id(mMagazineArticleListItem.getMagazineArticleId());
                                    if (!mImageListItems.contains(articleImageListItem)) {
                                        mImageListItems.add(articleImageListItem);
                                        LogUtils.e(mImageListItems.size() + "下载了");
                                    }
                                    if (mImageListItems.size() == imageSize) {
                                        LogUtils.i("图片下载完成！");
                                        GreenDaoManager.getInstance().getSession().getArticleImageListBeanDao().saveInTx(mImageListItems);
                                        saveReadTime();
                                    }
                                }
                            }
                        });
            }
        } else {
            saveReadTime();
        }
    }

    //记录这篇文章的阅读时间
    private void saveReadTime() {
        // Stamps the current time on the article and saves the article row with it.
        long readTime = System.currentTimeMillis();
        mMagazineArticleListItem.setReadTime(readTime);
        GreenDaoManager.getInstance().getSession().getMagazineArticleListItemDao().save(mMagazineArticleListItem);
    }
    private void downloadArticleItemImages(final MagazineArticleListItem item) {
        for (int i = 0; i < item.getArticleImageList().size(); i++) {
            final ArticleImageListBean articleImageListItem = item.getArticleImageList().get(i);
            String articleImagePath = articleImageListItem.getArticle_image_path();
            // The magazine id is prefixed, e.g. magazine "M1", article "A7", index 0 gives
            // "M1-A7-0.jpg".
            final String saveName = item.getMagazineId() + "-" + item.getMagazineArticleId() + "-" + i + ".jpg";

            final String localPath = mSavePath + File.separator + saveName;
            FileUtils.createOrExistsFile(localPath);

            RxDownload
                    .getInstance(this)
                    .maxThread(1)
                    .maxDownloadNumber(50)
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
            // Each newly completed image raises mHasDownloadSize, and reaching mAllSize starts the
            // details step: articles with 3 and 2 images give mAllSize 5, so the fifth completion
            // calls downloadAllArticleData. DOWNLOAD_ING follows every COMPLETED event; a FAILED
            // event is not counted and sends DOWNLOAD_FAILED.
            RxDownload
                    .getInstance(this)
                    .receiveDownloadStatus(articleImagePath)
                    .takeUntil(DOWNLOAD_FINISHED)
                    .subscribe(new Consumer<DownloadEvent>() {
                        @Override
                        public void accept(@NonNull DownloadEvent downloadEvent) throws Exception {
                            if (downloadEvent.getFlag() == DownloadFlag.COMPLETED) {
                                articleImageListItem.setArticle_id(item.getMagazineArticleId());
                                if (!mImageListItems.contains(articleImageListItem)) {
                                    mImageListItems.add(articleImageListItem);
                                    mHasDownloadSize = mHasDownloadSize + 1;
                                    if (mHasDownloadSize == mAllSize) {
                                        LogUtils.i("图片下载完成！");
                                        downloadAllArticleData();
                                    }
                                }
                                sendBroadcast(new Intent(DOWNLOAD_ING)
                                        .putExtra("itemId", mMagazineListItem.getLastestId()));
                            } else if (downloadEvent.getFlag() == DownloadFlag.FAILED) {
                                sendBroadcast(new Intent(DOWNLOAD_FAILED)
                                        .putExtra("itemId", mMagazineListItem.getLastestId()));
                            }
                        }
                    });
        }
    }

    private void downloadAllArticleData() {
        // Issues one request per article without waiting for the others; responses are gathered in
        // mArticleInfos in arrival order.
        for (int i = 0; i < mArticleListItems.size(); i++) {
            downloadArticleData(mArticleListItems.get(i).getMagazineArticleId());
        }
    }

    public void downloadArticleData(String articleId) {
        ApiManager.getReadService()
                .getMagazineItemArticleInfo(ParamsFactory.getMagazineArticlesReadParamInfoApi(articleId))
                .compose(new ThreadScheduler<MagazineArticleResponse>())
                .subscribe(new AdoreSubscriber<MagazineArticleResponse>() {
                    @Override
                    public void onNext(MagazineArticleResponse response) {
                        final MagazineArticleResponse.Result result = response.getResult();
                        // Status code 100 is the success case; any other code broadcasts failure
                        // and adds nothing, so the count check below cannot be met.
                        if (result.getStatusInfo().getStatusCode() == 100) {
                            MagazineArticleInfo magazineArticleInfo = result.getMagazineArticleInfo();
                            mArticleInfos.add(magazineArticleInfo);
                            DaoSession daoSession = GreenDaoManager.getInstance().getSession();
                            // The batch save runs when the number of details equals the number of
                            // articles. With 4 articles it runs on the fourth successful response,
                            // in whatever order the responses arrive.
                            if (mArticleInfos.size() == mArticleListItems.size()) {
                                Log.i("DownloadService", "已下载完成");
                                daoSession.getMagazineArticleInfoDao().saveInTx(mArticleInfos);
                                daoSession.getMagazineArticleListItemDao().saveInTx(mArticleListItems);
                                daoSession.getArticleImageListBeanDao().saveInTx(mImageListItems);
                                saveDownloadStatus(daoSession, 1);
                                sendBroadcast(new Intent(DOWNLOAD_SUCCESS)
                                        .putExtra("itemId", mMagazineListItem.getLastestId()));
                            }
                            // Sent after every successful response, including right after
                            // DOWNLOAD_SUCCESS.
                            sendBroadcast(new Intent(DOWNLOAD_ING)
                                    .putExtra("itemId", mMagazineListItem.getLastestId()));
                        } else {
                            sendBroadcast(new Intent(DOWNLOAD_FAILED)
                                    .putExtra("itemId", mMagazineListItem.getLastestId()));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A network error is reported the same way as a non-100 status.
                        sendBroadcast(new Intent(DOWNLOAD_FAILED)
                                .putExtra("itemId", mMagazineListItem.getLastestId()));
                    }
                });
    }
}
