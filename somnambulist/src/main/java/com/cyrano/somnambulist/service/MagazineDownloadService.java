/*
 * Runs magazine-issue downloads in a bound service and tracks, for each issue id, how many
 * resources are still outstanding. Callers first use the static bindService. The connection then
 * captures the binder, and the static download methods forward to it. The binder turns an issue's
 * details and page thumbnails into local catalog, article and image entities, stores the expected
 * file count, hands everything to DownloadHelper and then fetches article details one at a time.
 * EventBus messages with source 2 lower an issue's count, and reaching zero posts a source-3
 * completion message, marks the issue finished and adds it to the bookshelf.
 */
package com.cyrano.somnambulist.service;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.content.PermissionChecker;

import com.cyrano.downloadlibrary.bean.MagazineArticle;
import com.cyrano.downloadlibrary.bean.MagazineCatalog;
import com.cyrano.downloadlibrary.bean.MagazineDownloadingTask;
import com.cyrano.downloadlibrary.bean.MagazineGeneral;
import com.cyrano.downloadlibrary.bean.MagazineImage;
import com.cyrano.downloadlibrary.bean.MagazineSub;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.downloadlibrary.helper.BookshelfHelper;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.cyrano.somnambulist.api.provider.DataProvider;
import com.cyrano.somnambulist.api.scheduler.AdoreObserver;
import com.cyrano.somnambulist.function.bean.BaseResponse;
import com.cyrano.somnambulist.function.bean.MagazineArticleInfo;
import com.cyrano.somnambulist.function.bean.MagazineArticleListResult;
import com.cyrano.somnambulist.function.bean.MagazineDetailsResult;
import com.cyrano.somnambulist.function.bean.MagazineOrigionImageListResult;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MagazineDownloadService extends Service {
    /**
     * 当前服务的对象
     */
    private static MagazineDownloadService instance;
    /**
     * 记录下载任务数量
     */
    private static Map<String, Integer> mDownloadingCount = new ArrayMap<>();
    /**
     * Created by bindService. Its binder stays null until the system calls onServiceConnected, so
     * the static download methods do nothing before that.
     */
    private static MagazineDownloadServiceConnect mDownloadService;
    /**
     * The context that bindService bound with. unbindService unbinds through the same context.
     */
    private static Context mBindContext;

    @Override
    public void onCreate() {
        super.onCreate();
        if (mDownloadingCount == null) {
            mDownloadingCount = new ArrayMap<>();
        }
        // Published so that static callers can check whether the service is alive. unbindService
        // clears it again.
        instance = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        //绑定过程中加载正在下载中的期刊文件
        startDownloadingTask();
        // Registers for the messages handled by onMessageEvent. The matching unregister is in
        // unbindService.
        EventBus.getDefault().register(this);
        return new MagazineDownloadBinder();
    }

    public static MagazineDownloadService getInstance() {
        return instance;
    }

    public static void bindService(Context context) {
        mDownloadService = new MagazineDownloadService.MagazineDownloadServiceConnect();
        Intent service = new Intent(context, MagazineDownloadService.class);
        mBindContext = context.getApplicationContext();
        mBindContext.bindService(service, mDownloadService, Service.BIND_AUTO_CREATE);
    }

    public void unbindService() {
        // With the shared counter map nulled, onMessageEvent, the counting helpers and the
        // binder's count update all skip their work from here on.
        mDownloadingCount = null;
        instance = null;
        if (mDownloadService != null) {
            if (mBindContext != null) {
                mBindContext.unbindService(mDownloadService);
                mBindContext = null;
            }
            mDownloadService.destroy();
            mDownloadService = null;
        }
        EventBus.getDefault().unregister(this);
        stopSelf();
    }

    public static void download(MagazineDetailsResult.DataBean bean,MagazineOrigionImageListResult dataBean) {
        // Needs both the service instance and a connected binder. Otherwise the request is dropped
        // without notice.
        if (instance == null || mDownloadService == null || mDownloadService.getBinder() == null) return;
        mDownloadService.getBinder().download(bean,dataBean);
    }
    public static void download(String url,String path) {
        // An empty url or path is ignored. Unlike the issue download, this overload needs only a
        // connected binder, not the service instance.
        if (!TextUtils.isEmpty(url)&&!TextUtils.isEmpty(path)){
            if (mDownloadService == null || mDownloadService.getBinder() == null) return;
            mDownloadService.getBinder().download(url,path);
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent message) {
        // Only messages with source 2 count as one finished resource. The completion message
        // posted below uses source 3, so it is never counted again.
        if (message.getSource() != 2) return;
        if (mDownloadingCount == null) return;
        synchronized (mDownloadingCount) {
            LogUtils.e("------------>" + mDownloadingCount.get(message.getParentId()));
            // Each finished resource lowers its issue's count by one, keyed by the message's
            // parent id. For example, an issue registered with 15 reaches 0 on its fifteenth
            // message.
            mDownloadingCount.put(message.getParentId(), mDownloadingCount.get(message.getParentId()) - 1);
            if (mDownloadingCount.get(message.getParentId()) == 0) {
                // Completion is announced first. After that, the entry is removed, the issue is
                // marked finished in DownloadHelper and it is put on the bookshelf.
                sendCompleteMessage(message);
                //下载完毕
                mDownloadingCount.remove(message.getParentId());
                DownloadHelper.downloadFinish(message.getParentId());
                addBookshelf(message.getParentId());
            }
        }
    }

    /**
     * 当期刊所有资源下载完成后，发送一个完成的消息
     */
    private void sendCompleteMessage(MessageEvent message) {
        //发送一个下载任务完成的消息
        message.setSource((short) 3);
        // The same message object is posted again, now with source 3, so subscribers can tell
        // issue completion apart from per-file progress.
        EventBus.getDefault().post(message);
    }

    /**
     * 将之前正在下载中的内容重新开始执行
     */
    private void startDownloadingTask() {
        // Resuming needs storage write permission. Without it nothing is restarted and no counts
        // are rebuilt.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // DownloadHelper supplies the unfinished images and covers. Only their counts are rebuilt
        // here, and any error is ignored.
        DownloadHelper.startDownloadingTask().subscribe(new SingleObserver<MagazineDownloadingTask>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(MagazineDownloadingTask magazineDownloadingTasks) {
                if (magazineDownloadingTasks == null) {
                    return;
                }
                List<MagazineImage> images = magazineDownloadingTasks.getImages();
                // The counts are rebuilt so that the progress messages of the resumed files can
                // still bring each issue down to zero.
                downloadImageList(images);
                List<MagazineSub> covers = magazineDownloadingTasks.getCovers();
                downloadCoverList(covers);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 将正在下载的图片计入对应期刊的下载计数
     * 只有当期刊全部下载完毕后会回调{@link #onMessageEvent(MessageEvent)}
     * 采用计数累加的方式进行统计
     *
     * @param images 需要下载的素材列表
     */
    private void downloadImageList(List<MagazineImage> images) {
        if (mDownloadingCount == null) return;
        if (images == null || images.isEmpty()) {
            return;
        }
        for (MagazineImage image : images) {
            // Images without a thumbnail path are skipped, which matches the binder, since it does
            // not count them either.
            if (TextUtils.isEmpty(image.getThumb_path())) continue;
            synchronized (mDownloadingCount) {
                // Counts add onto an existing entry, so an issue id shared by several images
                // accumulates. For example, three pending images of one issue give it 3.
                if (!mDownloadingCount.containsKey(image.getSub_id())) {
                    //不包含时重新初始化
                    mDownloadingCount.put(image.getSub_id(), 0);
                }
                //计数加一
                mDownloadingCount.put(image.getSub_id(), mDownloadingCount.get(image.getSub_id()) + 1);
            }
        }
    }

    /**
     * 将正在下载的封面计入对应期刊的下载计数
     * 只有当期刊全部下载完毕后会回调{@link #onMessageEvent(MessageEvent)}
     * 采用计数累加的方式进行统计
     *
     * @param covers 需要下载的素材列表
     */
    private void downloadCoverList(List<MagazineSub> covers) {
        if (mDownloadingCount == null) return;
        if (covers == null || covers.isEmpty()) {
            return;
        }
        for (MagazineSub cover : covers) {
            // Covers without an image are skipped, because the binder counts a cover only when its
            // image is set.
            if (TextUtils.isEmpty(cover.getImage())) continue;
            synchronized (mDownloadingCount) {
                // Keyed by the cover entity's own id, which is the same id the binder uses as the
                // issue key.
                if (!mDownloadingCount.containsKey(cover.getId())) {
                    //不包含时重新初始化
                    mDownloadingCount.put(cover.getId(), 0);
                }
                //计数加一
                mDownloadingCount.put(cover.getId(), mDownloadingCount.get(cover.getId()) + 1);
            }
        }
    }


    private void addBookshelf(String subId) {
        BookshelfHelper.addBookshelf(subId);
    }

    /**
     * 服务连接类
     */
    public static class MagazineDownloadServiceConnect implements ServiceConnection {
        /**
         * Set on connection and cleared on disconnect or destroy. The static download methods
         * check it for null.
         */
        private MagazineDownloadService.MagazineDownloadBinder mBinder = null;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only this service's own binder type is accepted. Any other IBinder leaves the
            // connection without a binder.
            if (service != null && service instanceof MagazineDownloadService.MagazineDownloadBinder) {
                mBinder = (MagazineDownloadService.MagazineDownloadBinder) service;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBinder = null;
        }

        /**
         * 获取服务传递的接口实例
         */
        public MagazineDownloadService.MagazineDownloadBinder getBinder() {
            return mBinder;
        }

        /**
         * 服务解绑后清除所有资源
         */
        public void destroy() {
            mBinder = null;
        }
    }

    /**
     * 服务通信接口，暴露相应服务的接口
     */
    public static class MagazineDownloadBinder extends Binder {
        public void download(MagazineDetailsResult.DataBean bean,MagazineOrigionImageListResult result) {
            // An issue needs both a magazine id and an item id. Without them nothing is queued or
            // counted.
            if (bean == null || TextUtils.isEmpty(bean.getMagazine_id())||TextUtils.isEmpty(bean.getItem_id())) {
                return;
            }
            // The conversion and the hand-off to DownloadHelper run on an io thread, not on the
            // caller's thread.
            Observable.just(bean).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new AdoreObserver<MagazineDetailsResult.DataBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                }

                @Override
                public void onNext(MagazineDetailsResult.DataBean magazineDetailsDetail) {
                    super.onNext(magazineDetailsDetail);
                    if (magazineDetailsDetail == null) return;
                    MagazineGeneral parent = new MagazineGeneral(magazineDetailsDetail.getMagazine_id(),
                            magazineDetailsDetail.getItem_name(),
                            null,
                            magazineDetailsDetail.getFrequency(),
                            magazineDetailsDetail.getIntroduce());
                    // The issue entity's id is the item id, and that id is the key used in the
                    // download counter.
                    MagazineSub magazineSub = new MagazineSub(magazineDetailsDetail.getItem_id(),
                            magazineDetailsDetail.getMagazine_id(),
                            magazineDetailsDetail.getItem_name(),
                            magazineDetailsDetail.getVolume(),
                            magazineDetailsDetail.getPage_size(),
                            magazineDetailsDetail.getImage(),
                            null,
                            null,
                            null,
                            false, System.currentTimeMillis(),
                            magazineDetailsDetail.getLast_update_date(),
                            magazineDetailsDetail.getUser_read_auth()
                    );
                    //每期期刊对应多个Catalog
                    List<MagazineCatalog> catalogs = new ArrayList<>();
                    // 每期期刊对应多个Article
                    List<MagazineArticle> articles = new ArrayList<>();
                    // 每期期刊对应多个Image
                    List<MagazineImage> images = new ArrayList<>();
                    //添加期刊的Cover资源
                    int downloadingCount = TextUtils.isEmpty(magazineDetailsDetail.getImage()) ? 0 : 1;
                    // The expected count starts at one when the issue has a cover image, then adds
                    // every article and every page thumbnail that has a path. For example, a
                    // cover, catalogs of 3 and 2 articles, and 10 thumbnails of which 9 have paths
                    // give 1 + 5 + 9 = 15.
                    if (magazineDetailsDetail.getArticleCatalogBeans() != null && magazineDetailsDetail.getArticleCatalogBeans().size() != 0) {
                        downloadingCount += download(catalogs, articles, magazineDetailsDetail.getArticleCatalogBeans());
                    }
                    if (result!=null&&result.getItem_thumb_list()!=null&&result.getItem_thumb_list().size()!=0) {
                        downloadingCount += download(magazineDetailsDetail, images, result.getItem_thumb_list());
                    }
                    if (mDownloadingCount != null) {
                        // The count is stored before DownloadHelper starts, so progress messages
                        // find an entry for this issue. It replaces any earlier value for the same
                        // id.
                        synchronized (mDownloadingCount) {
                            mDownloadingCount.put(magazineSub.getId(), downloadingCount);
                        }
                    }
                    // Queues the issue with all of its catalogs, articles and images in one call.
                    // After that, the article details are fetched in the background.
                    DownloadHelper.download(parent, magazineSub, catalogs, articles, images);
                    //后台重新加载每个文件的下载链接
                    download(articles);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }
            });
        }
        public void download(String url,String path) {
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) return;
            // A direct file download that never enters the issue counter, so it cannot trigger
            // issue completion.
            DownloadHelper.download(url, path);
        }



        /**
         * 将请求到的所有文件转换成本地对应的实体列表
         *
         * @param catalogs       需要下载的章节目录列表
         * @param articles       需要下载章节目录下面的文件列表
         * @param articleCatalogBeans 接口返回的章节目录列表
         * @return 当前下载列表长度
         */
        private int download(List<MagazineCatalog> catalogs, List<MagazineArticle> articles, List<MagazineArticleListResult.ArticleCatalogBean> articleCatalogBeans) {
            if (articleCatalogBeans == null || articleCatalogBeans.isEmpty()) {
                return 0;
            }
            int downloadingCount = 0;
            for (MagazineArticleListResult.ArticleCatalogBean catalogBean : articleCatalogBeans) {
                MagazineCatalog catalog = new MagazineCatalog();
                // Catalogs are stored even when they hold no articles. Only articles raise the
                // count.
                catalog.setParentId(catalogBean.getItem_id());
                catalog.setTitle(catalogBean.getClass_name());
                catalogs.add(catalog);
                if (catalogBean.getArticle_info() == null || catalogBean.getArticle_info().size() == 0)
                    continue;
                for (MagazineArticleListResult.ArticleCatalogBean.ArticleInfoBean resourceBean : catalogBean.getArticle_info()) {
                    MagazineArticle article = new MagazineArticle();
                    article.setId(resourceBean.getMagazine_article_id());
                    article.setIntrotitle(resourceBean.getIntrotitle());
                    article.setTitle(resourceBean.getTitle());
                    article.setVicetitle(resourceBean.getVicetitle());
                    article.setAuthor(resourceBean.getAuthor());
                    // Each article is linked to its catalog through the catalog's class name, not
                    // through an id.
                    article.setCatalogId(catalogBean.getClass_name());
                    article.setUrl(resourceBean.getMp3_http_file());
                    article.setSub_id(resourceBean.getItem_id());
                    article.setResource_id(resourceBean.getResource_id());
                    article.setUser_read_auth(resourceBean.getUser_read_auth());
                    article.setCreate_time(resourceBean.getPublishTime());
                    articles.add(article);
                    // Every article counts as one expected file, whether or not its mp3 url is
                    // empty.
                    downloadingCount += 1;
                }
            }
            return downloadingCount;
        }

        /**
         * 将请求到的所有文件转换成本地对应的实体列表
         *
         * @param subDetailsDetail 父级对象
         * @param images      图片列表
         * @param covers      接口返回的页面缩略图列表
         * @return 当前下载列表长度
         */
        private int download(MagazineDetailsResult.DataBean subDetailsDetail, List<MagazineImage> images, List<MagazineOrigionImageListResult.ItemThumbListBean> covers) {
            // Returns 0 and adds nothing when any input is missing or there are no thumbnails.
            if (subDetailsDetail == null || images == null || covers == null || covers.isEmpty())
                return 0;
            int downloadingCount = 0;
            for (MagazineOrigionImageListResult.ItemThumbListBean image : covers) {
                MagazineImage tmp = new MagazineImage();
                tmp.setHas_article(image.getHas_article());
                tmp.setHas_catalog(image.getHas_catalog());
                tmp.setPage_article_type(image.getPage_article_type());
                tmp.setPage_number(image.getPage_number());
                tmp.setThumb_path(image.getThumb_path());
                // Each page is tied to the issue through its item id, which is the same key the
                // counter uses.
                tmp.setSub_id(subDetailsDetail.getItem_id());
                images.add(tmp);
                // Every page is stored, but only pages with a thumbnail path are counted.
                if (!TextUtils.isEmpty(image.getThumb_path())) {
                    downloadingCount += 1;
                }
            }
            return downloadingCount;
        }


        /**
         * 重新加载下载路径
         *
         * @param magazineArticles 需要下载的文件列表
         */
        private void download(List<MagazineArticle> magazineArticles) {
            // Works from the head of the list. The first article must exist and have an id,
            // otherwise this and all remaining articles are not requested.
            if (magazineArticles == null || magazineArticles.size() == 0 || magazineArticles.get(0) == null || TextUtils.isEmpty(magazineArticles.get(0).getId()))
                return;
            final MagazineArticle article = magazineArticles.get(0);
            DataProvider.getMagazineArticleInfo(article.getResource_id(),article.getId()).subscribe(new AdoreObserver<BaseResponse<MagazineArticleInfo>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                }

                @Override
                public void onNext(BaseResponse<MagazineArticleInfo> magazineArticleBaseResponse) {
                    super.onNext(magazineArticleBaseResponse);
                    if (magazineArticleBaseResponse == null || magazineArticleBaseResponse.getResult() == null || magazineArticleBaseResponse.getResult().getMagazine_article_info() == null)
                        return;
                    if (magazineArticles == null || magazineArticles.isEmpty())
                        return;
                    // The fetched details are merged into the local first article, and the result
                    // is saved.
                    MagazineArticle articleLocal = com.cyrano.somnambulist.utils.BeanConvertUtils.info2MagazineArticle(magazineArticleBaseResponse.getResult(), magazineArticles.get(0));
                    DownloadHelper.save(articleLocal);

                    // The next article is requested only after this one succeeds, so the requests
                    // run strictly one after another.
                    if (1 < magazineArticles.size()) {
                        download(magazineArticles.subList(1, magazineArticles.size()));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On failure a message for this article is still posted, but the rest of the
                    // list is not requested.
                    EventBus.getDefault().post(com.cyrano.downloadlibrary.utils.BeanConvertUtils.bean2Message(magazineArticles.get(0)));
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Completion also posts a message built from this article, so each requested
                    // article produces one message whether its request succeeded or failed.
                    EventBus.getDefault().post(com.cyrano.downloadlibrary.utils.BeanConvertUtils.bean2Message(magazineArticles.get(0)));
                }
            });
        }
    }
}
