/*
 * Downloads one newspaper issue for offline reading and reports progress as events tagged with the
 * issue id. The work runs as a chain of asynchronous steps: catalog, then page list, then one
 * image per page, then article ids from each page, then one detail request per article. Each step
 * starts the next from its own success callback, and the steps share state through the instance
 * fields, so onHandleIntent waits until the chain ends before the next queued issue starts.
 * Progress moves from 0 to 100 in steps of ten. Everything is saved to the database in one
 * batch when the last article detail arrives. Any non-100 status code or request error sends a
 * pause event (type 8) carrying the progress reached so far.
 */
package com.cyrano.somnambulist.magicnewspaper;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.Event;
import com.cyrano.somnambulist.function.bean.CatalogInfoResult;
import com.cyrano.somnambulist.function.newspaper.model.CatalogInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.ItemInfoBean;
import com.cyrano.somnambulist.function.newspaper.model.NewsPaperArticleResponse;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleInfo;
import com.cyrano.somnambulist.function.newspaper.model.NewspaperArticleListBean;
import com.cyrano.somnambulist.function.newspaper.service.PageImageMission;
import com.cyrano.somnambulist.greendao.GreenDaoManager;
import com.cyrano.somnambulist.greendao.ItemInfoBeanDao;
import com.cyrano.somnambulist.utils.EventBusUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MagicNewspaperService extends IntentService {

    /**
     * Intent extra key; its value is matched against ItemInfoBean item ids to decide whether the
     * issue is already stored.
     */
    public static final String EXTRA_NEWSPAPER_PAGE_ID = "newspaper_id";

    /**
     * Last progress value sent; sendNewspaperPauseEvent reports it, so each step updates it before
     * the next step can fail.
     */
    private int mCurrentProgress = 0;
    /**
     * Set by handleCatalog and filled in by handleResponse; it is saved last, so a stored item
     * means the whole batch was written.
     */
    private ItemInfoBean mItemInfo;
    /**
     * Pages from the page-list response; each page's image path is filled in as its image
     * finishes.
     */
    private ArrayList<PageListBean> pageListInfos;
    /**
     * Article ids from every page, in page order; downloadArticleDetailsInfo sends one request per
     * id.
     */
    private List<String> mAllArticleId;
    private List<CatalogInfoBean> mCatalogInfos;
    private List<NewspaperArticleListBean> mAllNewspaperList;
    /**
     * Article details collected as responses arrive, so their order follows response order, not id
     * order.
     */
    private ArrayList<NewspaperArticleInfo> mDetailsTemp;
    /**
     * Image URLs that finished; its size is compared with the page count to detect when all images
     * are done.
     */
    private ArrayList<String> mUrls;

    /**
     * Assigned when a download starts and again in handleResponse; the pause event reads it, and
     * onHandleIntent also uses a local variable of the same name.
     */
    private String newspaperId;

    /**
     * Total article count over all pages; the detail thresholds for 70/80/90/100 are computed from
     * it.
     */
    private int mAllArticleSize;
    /**
     * Guards mUrls and pageListInfos in addDownloadImgUrl, because OkHttp runs enqueue callbacks
     * on its own worker threads.
     */
    private final Object lockBean = new Object();
    /**
     * Opened for each download and released by its save or its first pause event.
     */
    private CountDownLatch mDownloadEnd;

    public MagicNewspaperService(String name) {
        super(name);
    }

    public MagicNewspaperService() {
        this("MagicNewspaperService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent has no id to work with, so it is ignored.
        if (intent == null) {
            return;
        }
        String newspaperId = intent.getStringExtra(EXTRA_NEWSPAPER_PAGE_ID);
        // Looks for an already stored item with this id; a match means a finished download, so 100
        // is reported and no request is made.
        List<ItemInfoBean> list = GreenDaoManager.getInstance()
                .getItemInfoBeanDao()
                .queryBuilder()
                .where(ItemInfoBeanDao.Properties.Item_id.eq(newspaperId))
                .build().list();
        if (list != null && !list.isEmpty()) {
            EventBusUtils.sendEvent(new Event(7, newspaperId, 100));
            return;
        }

        // A null or empty id sends no event at all; otherwise progress is reset to 0, the reset is
        // announced, and the catalog step starts.
        if (newspaperId != null && !TextUtils.isEmpty(newspaperId)) {
            Log.e("开始下载", "tester" + newspaperId);
            LogUtils.i("报纸目录下载开始");
            this.newspaperId = newspaperId;
            mCurrentProgress = 0;
            mDownloadEnd = new CountDownLatch(1);
            EventBusUtils.sendEvent(new Event(7, newspaperId, mCurrentProgress));
            handleCatalog(newspaperId);
            try {
                mDownloadEnd.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Second step, called only from handleCatalog after mItemInfo is set, because handleResponse
     * writes cover and save path into it.
     */
    private void getPageList(final String newspaper_id) {
        ApiManager.getNewspaperService()
                .getMagicColumnsReadNewResult(ParamFactory
                        .getMagicNewsPaperNewParam(newspaper_id))
                .compose(new IoMainScheduler<ColumnsReadColumnsResponse>())
                .subscribe(new AdoreSubscriber<ColumnsReadColumnsResponse>() {
                    @Override
                    public void onNext(ColumnsReadColumnsResponse response) {
                        // Only status code 100 continues the chain; any other code ends it with a
                        // pause event.
                        if (response.getResult().getStatusInfo().getStatus_code() == 100) {
                            handleResponse(response, newspaper_id);
                        } else {
                            sendNewspaperPauseEvent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        sendNewspaperPauseEvent();
                    }
                });
    }

    private void handleResponse(ColumnsReadColumnsResponse response, final String newspaper_id) {
        // Reads the first page for the item's cover and path, so an empty page list would throw
        // here.
        pageListInfos = new ArrayList<>(response.getResult().getPageList());
        newspaperId = newspaper_id;
        mItemInfo.setCoverImg(pageListInfos.get(0).getCoverImg());
        mItemInfo.setSavePath(pageListInfos.get(0).getImagePath());

        // Reused or created so that a second run on the same instance starts counting finished
        // images from zero.
        if (mUrls == null) {
            mUrls = new ArrayList<>();
        } else {
            mUrls.clear();
        }
        LogUtils.i("获取版面列表成功，开始下载版面图片");
        // One client for all page requests; each enqueue returns at once and the loop only starts
        // the downloads.
        final OkHttpClient client = new OkHttpClient();
        // 开始下载图片
        for (final PageListBean b : pageListInfos) {
            b.setItem_id(mItemInfo.getItem_id());
            // All pages of an issue go in one folder named by item id, with each file named after
            // its page number, e.g. page 3 gives 3.jpg.
            String savePath = DownloadHelper.DEFAULT_SAVE_PATH + File.separator + "image" + File.separator + "newspaper" + File.separator + mItemInfo.getItem_id(); //保存图片路径
            String saveName = b.getPageNumber() + ".jpg"; //保存图片名称

            final String path = savePath + File.separator + saveName;

            FileUtils.createOrExistsFile(path);
            final PageImageMission mission = new PageImageMission(b.getCoverImg(), saveName, savePath);

            Request request = new Request.Builder().get().url(b.getCoverImg()).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed page is not retried; the pause event is sent after a 2000 ms delay
                    // on a new Timer thread.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            sendNewspaperPauseEvent();
                        }
                    }, 2000);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        if (!response.isSuccessful()) {
                            sendNewspaperPauseEvent();
                            return;
                        }
                        // If decoding gives null, nothing is compressed, yet the file is still
                        // closed and the page still counted as done.
                        Bitmap bmp = BitmapFactory.decodeStream(response.body().byteStream());
                        File file = new File(path);
                        FileOutputStream out = new FileOutputStream(file);
                        try {
                            if (bmp != null) {
                                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            }

                            out.flush();
                        } finally {
                            out.close();
                        }
                        addDownloadImgUrl(mission, b);
                    } catch (Exception e) {
                        // Exceptions here are logged and a pause event is sent; the page is not
                        // counted.
                        Log.e(">>>>>", "版面下载失败: --> " + e.getMessage());
                        sendNewspaperPauseEvent();
                    } finally {
                        response.body().close();
                    }
                }
            });
        }
    }

    /**
     * Records one finished page image and, when the count reaches the page total, starts the
     * hot-area step exactly once under the lock.
     */
    private void addDownloadImgUrl(PageImageMission mission, PageListBean b) {
        synchronized (lockBean) {
            if (mUrls == null) {
                mUrls = new ArrayList<>();
            }
            // A URL already recorded returns early, so that page's image path is not set a second
            // time.
            if (mUrls.contains(mission.getUrl())) {
                return;
            }

            mUrls.add(mission.getUrl());


            String savePath = mission.getSavePath() + File.separator + mission.getSaveName();
            // Finds the page by equality in pageListInfos and stores where its image was saved.
            int index = pageListInfos.indexOf(b);
            pageListInfos.get(index).setImagePath(savePath);
            LogUtils.i("版面下载成功:当前--" + mUrls.size() + ", 总共--" + pageListInfos.size() + "," + mission.getSaveName());
            if (mUrls.size() == pageListInfos.size()) {
                LogUtils.i("版面图片全部下载完毕");
                LogUtils.i("开始下载报纸版面文章热区信息");
                // Runs inside the lock, so the hot-area step finishes its loop before another
                // image callback can enter.
                mCurrentProgress = 20;
                EventBusUtils.sendEvent(new Event(7, newspaperId, mCurrentProgress));
                handleHotAreaInfo(pageListInfos, newspaperId);
            }
        }

    }

    /**
     * Flattens the articles of all pages and tags each with its page id. Progress is sent at
     * quarter, half and three-quarter marks of the page count. Example with 8 pages: 2 gives 30, 4
     * gives 40, 6 gives 50, 8 gives 60.
     */
    private void handleHotAreaInfo(ArrayList<PageListBean> pageListBeen, final String newspaper_id) {
        final ArrayList<String> pageIdList = new ArrayList<>();
        mAllArticleSize = 0;
        mAllArticleId = new ArrayList<>();
        mAllNewspaperList = new ArrayList<>();
        for (int i = 0; i < pageListBeen.size(); i++) {
            PageListBean pageBean = pageListBeen.get(i);
            final List<NewspaperArticleListBean> articleList = pageBean.getArticleList();
            for (NewspaperArticleListBean articleBean : articleList) {
                articleBean.setPageId(pageBean.getPageId());
                mAllArticleId.add(articleBean.getArticle_id());
            }
            mAllNewspaperList.addAll(articleList);
            pageIdList.add(pageBean.getPageId());
            mAllArticleSize = mAllArticleSize + articleList.size();
            // The casts truncate, so with 2 pages the quarter mark is 0 and 30 is never sent,
            // while the half (1) and three-quarter (1.5 → 1) marks both fire on the first page.
            if (pageIdList.size() == (int) (pageListBeen.size() / 4.0)) {
                mCurrentProgress = 30;
                EventBusUtils.sendEvent(new Event(7, newspaper_id, mCurrentProgress));
            }
            if (pageIdList.size() == (int) (pageListBeen.size() / 2.0)) {
                mCurrentProgress = 40;
                EventBusUtils.sendEvent(new Event(7, newspaper_id, mCurrentProgress));
            }
            if (pageIdList.size() == (int) ((pageListBeen.size() / 4.0) * 3)) {
                mCurrentProgress = 50;
                EventBusUtils.sendEvent(new Event(7, newspaper_id, mCurrentProgress));
            }
            if (pageIdList.size() == pageListBeen.size()) {
                LogUtils.i("版面热区文章信息下载完成" + mAllArticleSize);
                // Called when the last page is done, before progress 60 is sent.
                downloadArticleDetailsInfo(newspaper_id);
                mCurrentProgress = 60;
                EventBusUtils.sendEvent(new Event(7, newspaper_id, mCurrentProgress));
            }
        }
    }

    /**
     * One request per article id. The replies are collected and the same quarter thresholds are
     * applied to the total article count. Example with 10 articles: 2 gives 70, 5 gives 80, 7
     * gives 90 and 10 triggers the save.
     */
    private void downloadArticleDetailsInfo(final String newspaper_id) {
        mDetailsTemp = new ArrayList<>();
        for (int i = 0; i < mAllArticleId.size(); i++) {
            ApiManager.getNewspaperService()
                    .getMagicNewspaperItemArticleInfo(
                            ParamFactory.getMagicNewsDetailsParam(
                                    mAllArticleId.get(i)))
                    .compose(new IoMainScheduler<NewsPaperArticleResponse>())
                    .subscribe(new AdoreSubscriber<NewsPaperArticleResponse>() {
                        @Override
                        public void onNext(NewsPaperArticleResponse response) {
                            NewsPaperArticleResponse.ResultBean result = response.getResult();
                            if (result.getStatus_info().getStatus_code() == 100) {
                                NewspaperArticleInfo newspaper_article_info = result.getNewspaper_article_info();
                                // Only successful replies are added, so a single failed article
                                // stops the count below the total and the save never runs.
                                mDetailsTemp.add(newspaper_article_info);
                                if (mDetailsTemp.size() == (int) (mAllArticleSize / 4.0)) {
                                    mCurrentProgress = 70;
                                    EventBusUtils.sendEvent(new Event(7, newspaper_id, mCurrentProgress));
                                }

                                if (mDetailsTemp.size() == (int) ((mAllArticleSize / 4.0) * 2)) {
                                    mCurrentProgress = 80;
                                    EventBusUtils.sendEvent(new Event(7, newspaper_id, mCurrentProgress));
                                }

                                if (mDetailsTemp.size() == (int) (((mAllArticleSize / 4.0) * 3))) {
                                    mCurrentProgress = 90;
                                    EventBusUtils.sendEvent(new Event(7, newspaper_id, mCurrentProgress));
                                }

                                // The batch save happens only once, when the collected count
                                // equals the total. The item info is saved last, because
                                // onHandleIntent checks that record to skip an issue that is
                                // already downloaded.
                                if (mDetailsTemp.size() == mAllArticleSize) {
                                    LogUtils.i("版面热区文章正文页信息下载完成");
                                    GreenDaoManager.getInstance().getPageListBeanDao().saveInTx(pageListInfos);
                                    GreenDaoManager.getInstance().getCatalogInfoBeanDao().saveInTx(mCatalogInfos);
                                    GreenDaoManager.getInstance().getNewspaperArticleListBeanDao().saveInTx(mAllNewspaperList);
                                    GreenDaoManager.getInstance().getNewspaperArticleInfoDao().saveInTx(mDetailsTemp);
                                    GreenDaoManager.getInstance().getItemInfoBeanDao().save(mItemInfo);
                                    ToastUtils.showShort("下载完成");
                                    mCurrentProgress = 100;
                                    EventBusUtils.sendEvent(new Event(7, newspaper_id, 100));
                                    mDownloadEnd.countDown();
                                }
                            } else {
                                sendNewspaperPauseEvent();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            sendNewspaperPauseEvent();
                        }
                    });
        }
    }

    /**
     * First step: loads the catalog and item info, then starts the page-list step.
     */
    private void handleCatalog(final String newspaper_id) {
        ApiManager.getNewspaperService()
                .getNewspaperCatalogList(
                        ParamFactory.getCatalogList(
                                newspaper_id))
                .compose(new IoMainScheduler<CatalogInfoResult>())
                .subscribe(new AdoreSubscriber<CatalogInfoResult>() {
                    @Override
                    public void onNext(CatalogInfoResult catalogInfoResult) {
                        if (catalogInfoResult.getResult().getStatus_info().getStatus_code() == 100) {
                            mItemInfo = catalogInfoResult.getResult().getItem_info();
                            mCatalogInfos = catalogInfoResult.getResult().getCatalog_info();
                            // Gives every catalog entry the item id so it can be found with the
                            // issue when saved.
                            for (CatalogInfoBean info : mCatalogInfos) {
                                info.setItem_id(mItemInfo.getItem_id());
                            }
                            LogUtils.i("报纸目录下载完毕");
                            // Starts the page-list request before progress 10 is sent.
                            getPageList(newspaper_id);
                            mCurrentProgress = 10;
                            EventBusUtils.sendEvent(new Event(7, newspaper_id, mCurrentProgress));
                        } else {
                            sendNewspaperPauseEvent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        sendNewspaperPauseEvent();
                    }
                });
    }

    /**
     * 发送报纸暂停事件
     */
    public void sendNewspaperPauseEvent() {
        // Carries the field newspaperId, which is set when the download starts.
        EventBusUtils.sendEvent(new Event(8, newspaperId, mCurrentProgress));
        mDownloadEnd.countDown();
    }

}
