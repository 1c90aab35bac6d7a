/*
 * Static entry point of the download library: it sets up the save directory and the FileDownloader
 * library, then forwards each request to two helpers taken from HelperFactory, one for database
 * records and one for transfers. Public download methods first persist the magazine or audio
 * records and then start transfers, while startDownloadingTask reads unfinished chapters, images,
 * covers and PDFs back from the database and restarts them. Most other methods pass the database
 * helper's results through unchanged. DEFAULT_SAVE_PATH stays null until initFileDownloader runs.
 */
package com.cyrano.downloadlibrary.helper;

import android.app.Application;
import android.os.Environment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.cyrano.downloadlibrary.bean.Audio;
import com.cyrano.downloadlibrary.bean.AudioChapter;
import com.cyrano.downloadlibrary.bean.MagazineArticle;
import com.cyrano.downloadlibrary.bean.MagazineCatalog;
import com.cyrano.downloadlibrary.bean.MagazineDownloadingTask;
import com.cyrano.downloadlibrary.bean.MagazineGeneral;
import com.cyrano.downloadlibrary.bean.MagazineImage;
import com.cyrano.downloadlibrary.bean.MagazineSub;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DownloadHelper {

    /**
     * Public and mutable; null until initFileDownloader assigns it, and each later call overwrites
     * it.
     */
    public static String DEFAULT_SAVE_PATH = null;

    /**
     * 初始化文件下载
     *
     * @param application Application对象
     */
    public static void initFileDownloader(Application application) {
        // With usable external storage the path is the app's external Downloads directory,
        // otherwise its internal files directory; the choice is made only here and is not
        // rechecked if storage changes later.
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            DEFAULT_SAVE_PATH = application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).
                    getPath();
        } else {
            DEFAULT_SAVE_PATH = application.getFilesDir().getPath();
        }
        // Registers the FileDownloader library with the Application so later transfers through it
        // can start.
        FileDownloader.setupOnApplicationOnCreate(application);
    }

    /**
     * 销毁下载
     */
    public static void destroy() {
        // Delegates teardown to the transfer helper only; the database helper is not touched.
        HelperFactory.getDownloadHelper().destroy();
    }

    public static Observable<List<AudioChapter>> loadChapterListByAudio(Audio audio) {
        // A null audio yields a null Observable rather than an empty one, so callers must check
        // the result before subscribing.
        if (audio == null) {
            return null;
        }
        return HelperFactory.getDataBaseHelper().loadChapterListByAudio(audio);
    }

    public static Observable<Audio> getDownloadAudioById(String id) {
        // On the io scheduler this loads the whole downloaded-audio list and scans it, returning
        // the first audio whose id equals the requested one, so the cost grows with the number of
        // downloaded audios.
        return Observable.just(id).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, Observable<Audio>>() {
                    @Override
                    public Observable<Audio> apply(String s) throws Exception {
                        List<Audio> audios = HelperFactory.getDataBaseHelper().
                                getDownloadAudioList();
                        for (int i = 0; i < audios.size(); i++) {
                            Audio audio = audios.get(i);
                            if (s.equals(audio.getId())) {
                                return Observable.just(audio);
                            }
                        }
                        return Observable.empty();
                    }
                });
    }

    public static Observable<List<AudioChapter>> loadDownloadedChapterList(Audio mAudio) {
        return HelperFactory.getDataBaseHelper().loadDownloadedChapterList(mAudio);
    }

    public static void download(Audio audio, AudioChapter chapter) {
        // Both records are saved before the transfer is queued, so the chapter is already in the
        // database when its download starts and startDownloadingTask can find it later.
        HelperFactory.getDataBaseHelper().saveAudio(audio);
        HelperFactory.getDataBaseHelper().saveAudioChapter(chapter);
        DownloadHelper.download(chapter);
    }

    public static Single<MagazineDownloadingTask> startDownloadingTask() {

        //开启章节下载
        loadDownloadingChapterList().subscribe(new SingleObserver<List<AudioChapter>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<AudioChapter> chapters) {
                if (chapters != null && !chapters.isEmpty()) {
                    download(chapters);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e.getMessage());
            }
        });

        // zip waits for all four database queries and fails as a whole if any fails; results
        // arrive by position, so the third list is covers and the fourth is PDFs although both
        // hold MagazineSub. Nothing here runs until the Single is subscribed, and subscribeOn plus
        // observeOn keep the queries, this combiner and delivery on the io scheduler, so UI
        // callers must switch threads themselves.
        return Single.zip(loadDownloadingMagazineArticleList(), loadDownloadingMagazineImageList()
                , loadDownloadingMagazineCoverList(), loadDownloadingMagazinePdfList(), new Function4<List<MagazineArticle>, List<MagazineImage>, List<MagazineSub>, List<MagazineSub>, MagazineDownloadingTask>() {
                    @Override
                    public MagazineDownloadingTask apply(List<MagazineArticle> articles, List<MagazineImage> images, List<MagazineSub> covers, List<MagazineSub> subs) throws Exception {
                        MagazineDownloadingTask magazineDownloadingTask = new MagazineDownloadingTask();
                        // Each non-empty list is both queued for download and stored on the task;
                        // a null or empty list leaves that task field unset.
                        if (images != null && !images.isEmpty()) {
                            downloadImageList(images);
                            magazineDownloadingTask.setImages(images);
                        }
                        if (covers != null && !covers.isEmpty()) {
                            downloadCoverList(covers);
                            magazineDownloadingTask.setCovers(covers);
                        }
                        if (subs != null && !subs.isEmpty()) {
                            downloadPdfList(subs);
                            magazineDownloadingTask.setPdfs(subs);
                        }
                        return magazineDownloadingTask;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    public static void download(MagazineGeneral magazineGeneral, MagazineSub current, List<MagazineCatalog> magazineCatalogList, List<MagazineArticle> articles, List<MagazineImage> magazineImages) {

        // Everything is saved first, in the order magazine, issue, catalogs, articles, images;
        // afterwards only the issue and the images are queued for transfer, while catalogs and
        // articles are just stored.
        HelperFactory.getDataBaseHelper().saveMagazine(magazineGeneral);
        HelperFactory.getDataBaseHelper().saveMagazineSub(current);
        HelperFactory.getDataBaseHelper().saveMagazineCatalogList(magazineCatalogList);
        HelperFactory.getDataBaseHelper().saveMagazineArticleList(articles);
        HelperFactory.getDataBaseHelper().saveMagazineImageList(magazineImages);
        // A null current is still passed to saveMagazineSub above; only its transfer is skipped
        // here.
        if (current != null) {
            download(current);
        }

        if (magazineImages != null && !magazineImages.isEmpty()) {
            downloadImageList(magazineImages);
        }
    }

    public static void download(String path, String pdfUrl) {
        // Hands a single PDF transfer to the download helper; no database record is written for it
        // here.
        HelperFactory.getDownloadHelper().downloadMagazinePdf(path, pdfUrl);
    }

    public static void downloadFinish(String id) {
        // Marks the magazine with this id as fully downloaded by setting its stored state to true.
        HelperFactory.getDataBaseHelper().updateMagazineDownloadState(id, true);
    }

    public static short getMagazineDownloadState(String id) {
        return HelperFactory.getDataBaseHelper().getMagazineDownloadState(id);
    }

    public static MagazineGeneral getMagazineGeneral(String id) {
        return HelperFactory.getDataBaseHelper().getMagazineGeneral(id);
    }

    public static MagazineSub getMagazineSub(String id) {
        return HelperFactory.getDataBaseHelper().getMagazineSub(id);
    }

    public static List<MagazineCatalog> getMagazineCatalogBySub(String id) {
        return HelperFactory.getDataBaseHelper().getMagazineCatalogBySub(id);
    }

    public static List<MagazineArticle> getMagazineArticleBySub(String id) {
        return HelperFactory.getDataBaseHelper().getMagazineArticleBySub(id);
    }

    public static List<MagazineArticle> getMagazineArticleByCatalog(String subId, String catalogId) {
        return HelperFactory.getDataBaseHelper().getMagazineArticleByCatalog(subId, catalogId);
    }

    public static List<MagazineImage> getMagazineImageBySub(String id) {
        return HelperFactory.getDataBaseHelper().getMagazineImageBySub(id);
    }

    public static List<MagazineSub> getDownloadMagazineList() {
        return HelperFactory.getDataBaseHelper().getDownloadMagazineList();
    }

    public static List<Audio> getDownloadAudioList() {
        return HelperFactory.getDataBaseHelper().getDownloadAudioList();
    }

    public static Single<Boolean> remove(MagazineSub current) {
        return HelperFactory.getDataBaseHelper().remove(current);
    }

    public static Single<Boolean> remove(Audio audio) {
        return HelperFactory.getDataBaseHelper().remove(audio);
    }

    public static void save(MagazineArticle article) {
        HelperFactory.getDataBaseHelper().saveMagazineArticle(article);
    }

    public static MagazineArticle getArticle(String magazineArticleId) {
        return HelperFactory.getDataBaseHelper().getArticle(magazineArticleId);
    }

    public static void updateArticleCollectState(String articleId, int togType) {
        // togType is passed through unchanged; its meaning is decided by the database helper.
        HelperFactory.getDataBaseHelper().updateArticleCollectState(articleId, togType);
    }


    //---------------------私有方法----------------

    private static Single<List<AudioChapter>> loadDownloadingChapterList() {
        // The loaders below return Single values from the database helper for the restart in
        // startDownloadingTask, and the download wrappers pass items or lists to the transfer
        // helper, fetching each helper from HelperFactory on every call.
        return HelperFactory.getDataBaseHelper().loadDownloadingChapterList();
    }

    private static Single<List<MagazineArticle>> loadDownloadingMagazineArticleList() {
        return HelperFactory.getDataBaseHelper().loadDownLoadingMagazineArticleList();
    }

    private static Single<List<MagazineSub>> loadDownloadingMagazineCoverList() {
        return HelperFactory.getDataBaseHelper().loadDownLoadingMagazineCoverList();
    }

    private static Single<List<MagazineSub>> loadDownloadingMagazinePdfList() {
        return HelperFactory.getDataBaseHelper().loadDownLoadingMagazinePdfList();
    }

    private static Single<List<MagazineImage>> loadDownloadingMagazineImageList() {
        return HelperFactory.getDataBaseHelper().loadDownloadingMagazineImageList();
    }

    private static void download(AudioChapter chapter) {
        HelperFactory.getDownloadHelper().download(chapter);
    }

    private static void download(List<AudioChapter> chapters) {
        HelperFactory.getDownloadHelper().download(chapters);
    }

    private static void download(MagazineSub current) {
        HelperFactory.getDownloadHelper().download(current);
    }

    private static void downloadArticleList(List<MagazineArticle> articles) {
        HelperFactory.getDownloadHelper().downloadMagazineArticle(articles);
    }

    private static void downloadImageList(List<MagazineImage> magazineImages) {
        HelperFactory.getDownloadHelper().downloadMagazineImage(magazineImages);
    }

    private static void downloadCoverList(List<MagazineSub> covers) {
        HelperFactory.getDownloadHelper().downloadMagazineCover(covers);
    }

    private static void downloadPdfList(List<MagazineSub> Pdfs) {
        HelperFactory.getDownloadHelper().downloadMagazinePdf(Pdfs);
    }

}
