/*
 * Wraps a lazily opened greenDAO session over download.db and is the one place the download code
 * saves and queries audio books with their chapters, and magazine issues with their catalogs,
 * articles and page images. A row's download state is read from its local path fields. A null path
 * with a non-empty remote URL marks work still to do, and the loadDownloading queries select
 * exactly those rows. DownloadTaskHelper's completion callbacks then write the paths back through
 * this class. Queries that may be slow or touch files return RxJava Single or Observable values
 * subscribed on the io scheduler, while the rest run on the caller's thread.
 */
package com.cyrano.downloadlibrary.helper;

import com.cyrano.downloadlibrary.bean.Audio;
import com.cyrano.downloadlibrary.bean.AudioChapter;
import com.cyrano.downloadlibrary.bean.MagazineArticle;
import com.cyrano.downloadlibrary.bean.MagazineCatalog;
import com.cyrano.downloadlibrary.bean.MagazineGeneral;
import com.cyrano.downloadlibrary.bean.MagazineImage;
import com.cyrano.downloadlibrary.bean.MagazineSub;
import com.cyrano.downloadlibrary.greendao.AudioChapterDao;
import com.cyrano.downloadlibrary.greendao.AudioDao;
import com.cyrano.downloadlibrary.greendao.DaoMaster;
import com.cyrano.downloadlibrary.greendao.DaoSession;
import com.cyrano.downloadlibrary.greendao.MagazineArticleDao;
import com.cyrano.downloadlibrary.greendao.MagazineCatalogDao;
import com.cyrano.downloadlibrary.greendao.MagazineImageDao;
import com.cyrano.downloadlibrary.greendao.MagazineSubDao;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * 下载库的数据库记录：听书、杂志及其下载状态
 */
public class DataBaseHelper {

    /**
     * Created on first use by getDaoSession and then shared; every other method reaches the DAOs
     * through that getter.
     */
    private DaoSession daoSession;

    /**
     * synchronized so concurrent first calls, including those made from io-thread callables, open
     * the database only once. greenDAO's DevOpenHelper drops and recreates all tables when the
     * schema version changes.
     */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(FileDownloadHelper.getAppContext(), "download.db")
                    .getWritableDb()).newSession();
        }
        return daoSession;
    }

    public void saveAudio(Audio audio) {
        getDaoSession().getAudioDao().insertOrReplace(audio);
    }

    public void saveAudioChapter(AudioChapter chapter) {
        // Loads the stored row first so that a save carrying no local audio path keeps the path
        // already recorded. Without this, re-saving chapter metadata would make a downloaded
        // chapter look pending again.
        AudioChapter old = getDaoSession().getAudioChapterDao().load(chapter.getId());
        if (old != null && chapter.getAudio() == null) {
            chapter.setAudio(old.getAudio());
        }
        getDaoSession().getAudioChapterDao().insertOrReplace(chapter);
    }

    public void updateAudioChapter(AudioChapter chapter) {
        // Unlike saveAudioChapter, the entity is written as given, so a null audio path here does
        // clear the stored one.
        getDaoSession().getAudioChapterDao().insertOrReplace(chapter);
    }

    public List<Audio> getDownloadAudioList() {
        // Newest first by CreateTime.
        return getDaoSession().getAudioDao().queryBuilder()
                .orderDesc(AudioDao.Properties.CreateTime).list();
    }

    public Observable<List<AudioChapter>> loadChapterListByAudio(final Audio audio) {
        return Observable.fromCallable(new Callable<List<AudioChapter>>() {
            @Override
            public List<AudioChapter> call() {
                // Returns every chapter of the audio, downloaded or not. audio.getId() is read
                // when the callable runs on the io thread, not when the Observable is built.
                return getDaoSession().getAudioChapterDao().queryBuilder()
                        .where(AudioChapterDao.Properties.ParentId.eq(audio.getId())).list();
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<List<AudioChapter>> loadDownloadedChapterList(final Audio audio) {
        return Observable.fromCallable(new Callable<List<AudioChapter>>() {
            @Override
            public List<AudioChapter> call() {
                // Downloaded chapters are those whose local audio path is set.
                return getDaoSession().getAudioChapterDao().queryBuilder()
                        .where(AudioChapterDao.Properties.ParentId.eq(audio.getId()),
                                AudioChapterDao.Properties.Audio.isNotNull()).list();
            }
        }).subscribeOn(Schedulers.io());
    }

    public Single<List<AudioChapter>> loadDownloadingChapterList() {
        return Single.fromCallable(new Callable<List<AudioChapter>>() {
            @Override
            public List<AudioChapter> call() {
                // Pending chapters across all audio books: no local path yet, but a URL to fetch.
                // This query only requires Url to be non-null, so an empty URL string also
                // matches.
                return getDaoSession().getAudioChapterDao().queryBuilder()
                        .where(AudioChapterDao.Properties.Audio.isNull(), AudioChapterDao.Properties.Url.isNotNull()).list();
            }
        }).subscribeOn(Schedulers.io());
    }

    public Single<Boolean> remove(final Audio audio) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Deletes the chapter files first, then the chapter rows in one transaction, then
                // the audio row. deleteFile skips chapters whose path is null.
                List<AudioChapter> chapters = getDaoSession().getAudioChapterDao().queryBuilder()
                        .where(AudioChapterDao.Properties.ParentId.eq(audio.getId())).list();
                for (AudioChapter chapter : chapters) {
                    deleteFile(chapter.getAudio());
                }
                getDaoSession().getAudioChapterDao().deleteInTx(chapters);
                getDaoSession().getAudioDao().deleteByKey(audio.getId());
                return true;
            }
        }).subscribeOn(Schedulers.io());
    }

    public void saveMagazine(MagazineGeneral magazineGeneral) {
        if (magazineGeneral != null) {
            getDaoSession().getMagazineGeneralDao().insertOrReplace(magazineGeneral);
        }
    }

    public void saveMagazineSub(MagazineSub sub) {
        if (sub != null) {
            getDaoSession().getMagazineSubDao().insertOrReplace(sub);
        }
    }

    public void saveMagazineCatalogList(List<MagazineCatalog> catalogs) {
        if (catalogs != null && !catalogs.isEmpty()) {
            // Deletes every catalog with the parent id of the first element before inserting, so
            // the list replaces the stored catalog. Every element is expected to share that parent
            // id.
            getDaoSession().getMagazineCatalogDao().queryBuilder()
                    .where(MagazineCatalogDao.Properties.ParentId.eq(catalogs.get(0).getParentId()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            getDaoSession().getMagazineCatalogDao().insertInTx(catalogs);
        }
    }

    public void saveMagazineArticleList(List<MagazineArticle> articles) {
        if (articles != null && !articles.isEmpty()) {
            // Articles are upserted by key rather than replaced as a set, so stored articles
            // missing from the list remain.
            getDaoSession().getMagazineArticleDao().insertOrReplaceInTx(articles);
        }
    }

    public void saveMagazineArticle(MagazineArticle article) {
        if (article != null) {
            getDaoSession().getMagazineArticleDao().insertOrReplace(article);
        }
    }

    public void saveMagazineImageList(List<MagazineImage> images) {
        if (images != null && !images.isEmpty()) {
            // Same replace-by-parent pattern as catalogs, keyed on the Sub_id of the first image.
            getDaoSession().getMagazineImageDao().queryBuilder()
                    .where(MagazineImageDao.Properties.Sub_id.eq(images.get(0).getSub_id()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            getDaoSession().getMagazineImageDao().insertInTx(images);
        }
    }

    public void updateMagazineImage(MagazineImage image) {
        getDaoSession().getMagazineImageDao().insertOrReplace(image);
    }

    public void updateMagazineDownloadState(String id, boolean downloaded) {
        // Does nothing when the id is null or no sub row exists, since update needs an existing
        // row.
        MagazineSub sub = getMagazineSub(id);
        if (sub != null) {
            sub.setDownloaded(downloaded);
            getDaoSession().getMagazineSubDao().update(sub);
        }
    }

    /**
     * Returns 1 when no sub row exists (including for a null id), 3 when the row is marked
     * downloaded, and 2 otherwise.
     */
    public short getMagazineDownloadState(String id) {
        MagazineSub sub = getMagazineSub(id);
        if (sub == null) {
            return 1;
        }
        return sub.getDownloaded() ? (short) 3 : (short) 2;
    }

    public MagazineGeneral getMagazineGeneral(String id) {
        // A null id returns null instead of being passed to load.
        return id == null ? null : getDaoSession().getMagazineGeneralDao().load(id);
    }

    public MagazineSub getMagazineSub(String id) {
        return id == null ? null : getDaoSession().getMagazineSubDao().load(id);
    }

    public List<MagazineCatalog> getMagazineCatalogBySub(String id) {
        return getDaoSession().getMagazineCatalogDao().queryBuilder()
                .where(MagazineCatalogDao.Properties.ParentId.eq(id)).list();
    }

    public List<MagazineArticle> getMagazineArticleBySub(String id) {
        return getDaoSession().getMagazineArticleDao().queryBuilder()
                .where(MagazineArticleDao.Properties.Sub_id.eq(id)).list();
    }

    public List<MagazineArticle> getMagazineArticleByCatalog(String subId, String catalogId) {
        return getDaoSession().getMagazineArticleDao().queryBuilder()
                .where(MagazineArticleDao.Properties.Sub_id.eq(subId), MagazineArticleDao.Properties.CatalogId.eq(catalogId)).list();
    }

    public List<MagazineImage> getMagazineImageBySub(String id) {
        // Sorted by Page_number ascending so pages come back in page order.
        return getDaoSession().getMagazineImageDao().queryBuilder()
                .where(MagazineImageDao.Properties.Sub_id.eq(id))
                .orderAsc(MagazineImageDao.Properties.Page_number).list();
    }

    public List<MagazineSub> getDownloadMagazineList() {
        // Newest first by CreateTime.
        return getDaoSession().getMagazineSubDao().queryBuilder()
                .orderDesc(MagazineSubDao.Properties.CreateTime).list();
    }

    public MagazineArticle getArticle(String id) {
        return id == null ? null : getDaoSession().getMagazineArticleDao().load(id);
    }

    public void updateArticleCollectState(String articleId, int togType) {
        MagazineArticle article = getArticle(articleId);
        if (article != null) {
            // The flag is stored as the decimal string of togType; for example, 1 is saved as "1".
            article.setIs_collect(String.valueOf(togType));
            getDaoSession().getMagazineArticleDao().update(article);
        }
    }

    public Single<List<MagazineArticle>> loadDownLoadingMagazineArticleList() {
        return Single.fromCallable(new Callable<List<MagazineArticle>>() {
            @Override
            public List<MagazineArticle> call() {
                // Pending article audio: no local file yet, and a URL that is neither null nor
                // empty.
                return getDaoSession().getMagazineArticleDao().queryBuilder()
                        .where(MagazineArticleDao.Properties.Audio.isNull(), MagazineArticleDao.Properties.Url.isNotNull(),
                                MagazineArticleDao.Properties.Url.notEq("")).list();
            }
        }).subscribeOn(Schedulers.io());
    }

    public Single<List<MagazineSub>> loadDownLoadingMagazineCoverList() {
        return Single.fromCallable(new Callable<List<MagazineSub>>() {
            @Override
            public List<MagazineSub> call() {
                // Pending covers: no local Path yet, and a non-empty remote Image URL.
                return getDaoSession().getMagazineSubDao().queryBuilder()
                        .where(MagazineSubDao.Properties.Path.isNull(), MagazineSubDao.Properties.Image.isNotNull(),
                                MagazineSubDao.Properties.Image.notEq("")).list();
            }
        }).subscribeOn(Schedulers.io());
    }

    public Single<List<MagazineSub>> loadDownLoadingMagazinePdfList() {
        return Single.fromCallable(new Callable<List<MagazineSub>>() {
            @Override
            public List<MagazineSub> call() {
                // Pending PDFs: no local PdfPath yet, and a non-empty PdfUrl.
                return getDaoSession().getMagazineSubDao().queryBuilder()
                        .where(MagazineSubDao.Properties.PdfPath.isNull(), MagazineSubDao.Properties.PdfUrl.isNotNull(),
                                MagazineSubDao.Properties.PdfUrl.notEq("")).list();
            }
        }).subscribeOn(Schedulers.io());
    }

    public Single<List<MagazineImage>> loadDownloadingMagazineImageList() {
        return Single.fromCallable(new Callable<List<MagazineImage>>() {
            @Override
            public List<MagazineImage> call() {
                // Pending pages: Thumb_path is the remote source that DownloadTaskHelper fetches,
                // and Path is the local file.
                return getDaoSession().getMagazineImageDao().queryBuilder()
                        .where(MagazineImageDao.Properties.Path.isNull(), MagazineImageDao.Properties.Thumb_path.isNotNull(),
                                MagazineImageDao.Properties.Thumb_path.notEq("")).list();
            }
        }).subscribeOn(Schedulers.io());
    }

    public Single<Boolean> remove(final MagazineSub current) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The sub id links every related row. Images and articles are queried once and
                // reused for both the file deletion and the row deletion, and the sub row is
                // removed last.
                String id = current.getId();
                List<MagazineImage> images = getMagazineImageBySub(id);
                for (MagazineImage image : images) {
                    deleteFile(image.getPath());
                }
                List<MagazineArticle> articles = getMagazineArticleBySub(id);
                for (MagazineArticle article : articles) {
                    deleteFile(article.getAudio());
                }
                deleteFile(current.getPath());
                deleteFile(current.getPdfPath());
                getDaoSession().getMagazineImageDao().deleteInTx(images);
                getDaoSession().getMagazineArticleDao().deleteInTx(articles);
                getDaoSession().getMagazineCatalogDao().deleteInTx(getMagazineCatalogBySub(id));
                getDaoSession().getMagazineSubDao().deleteByKey(id);
                return true;
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Null paths are ignored, and a file that is already gone does not interrupt a removal.
     */
    private static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
