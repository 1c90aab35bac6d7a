/*
 * Starts FileDownloader tasks for audio chapters, magazine covers, page images, article audio and
 * PDFs, saving each under DownloadHelper.DEFAULT_SAVE_PATH in a folder per audio or magazine id.
 * Most downloads go through the private start method, whose completion listener passes the final
 * file path to a Done callback. The callback stores that path on the entity, writes it through
 * DataBaseHelper, and for chapters, covers and pages posts a MessageEvent over EventBus. Failures
 * are only logged, so an entity whose path stays null remains matched by the DataBaseHelper
 * pending queries.
 */
package com.cyrano.downloadlibrary.helper;

import com.cyrano.downloadlibrary.bean.AudioChapter;
import com.cyrano.downloadlibrary.bean.MagazineArticle;
import com.cyrano.downloadlibrary.bean.MagazineImage;
import com.cyrano.downloadlibrary.bean.MagazineSub;
import com.cyrano.downloadlibrary.callback.MessageEvent;
import com.cyrano.downloadlibrary.utils.LogUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 通过FileDownloader下载听书章节、杂志封面、版面图、音频和PDF，完成后记录本地路径并发送消息
 */
public class DownloadTaskHelper {

    public void destroy() {
        // Pauses every task in the shared FileDownloader instance, not only those started here.
        FileDownloader.getImpl().pauseAll();
    }

    public void download(final AudioChapter chapter) {
        if (chapter == null || isEmpty(chapter.getUrl())) {
            return;
        }
        // Saved as audio/<parentId>/<chapterId><ext>. The event carries type 1 with the local
        // path, chapter id and parent id.
        start(chapter.getUrl(), path("audio/" + chapter.getParentId(), chapter.getId(), chapter.getUrl()), new Done() {
            @Override
            public void completed(String path) {
                chapter.setAudio(path);
                HelperFactory.getDataBaseHelper().updateAudioChapter(chapter);
                MessageEvent event = new MessageEvent((short) 1, chapter.getAudio());
                event.setId(chapter.getId());
                event.setParentId(chapter.getParentId());
                EventBus.getDefault().post(event);
            }
        });
    }

    public void download(List<AudioChapter> chapters) {
        // Null entries and chapters without a URL are skipped by the single-chapter overload.
        for (AudioChapter chapter : chapters) {
            download(chapter);
        }
    }

    public void download(final MagazineSub sub) {
        if (sub == null || isEmpty(sub.getImage())) {
            return;
        }
        // The cover is saved as magazine/<id>/cover<ext>.
        start(sub.getImage(), path("magazine/" + sub.getId(), "cover", sub.getImage()), new Done() {
            @Override
            public void completed(String path) {
                sub.setPath(path);
                // Re-reads the stored sub and changes only its path, so other stored fields are
                // not overwritten by the in-memory object. If the row is gone, nothing is saved,
                // but the event is still posted.
                MagazineSub current = HelperFactory.getDataBaseHelper().getMagazineSub(sub.getId());
                if (current != null) {
                    current.setPath(sub.getPath());
                    HelperFactory.getDataBaseHelper().saveMagazineSub(current);
                }
                // The type 2 event uses the sub id as both id and parentId.
                MessageEvent event = new MessageEvent((short) 2, sub.getPath());
                event.setId(sub.getId());
                event.setParentId(sub.getId());
                EventBus.getDefault().post(event);
            }
        });
    }

    public void downloadMagazineArticle(List<MagazineArticle> articles) {
        for (final MagazineArticle article : articles) {
            if (isEmpty(article.getUrl())) {
                continue;
            }
            // Article audio goes into the magazine's folder, named by article id. Completion saves
            // the path and posts no event.
            start(article.getUrl(), path("magazine/" + article.getSub_id(), article.getId(), article.getUrl()), new Done() {
                @Override
                public void completed(String path) {
                    article.setAudio(path);
                    HelperFactory.getDataBaseHelper().saveMagazineArticle(article);
                }
            });
        }
    }

    public void downloadMagazineImage(List<MagazineImage> images) {
        for (final MagazineImage image : images) {
            if (isEmpty(image.getThumb_path())) {
                continue;
            }
            // Pages are named page<number>; for example, page 3 from a .jpg URL becomes page3.jpg.
            start(image.getThumb_path(), path("magazine/" + image.getSub_id(), "page" + image.getPage_number(), image.getThumb_path()), new Done() {
                @Override
                public void completed(String path) {
                    image.setPath(path);
                    HelperFactory.getDataBaseHelper().updateMagazineImage(image);
                    // No id is set on this event, only the sub id as parentId.
                    MessageEvent event = new MessageEvent((short) 2, image.getPath());
                    event.setParentId(image.getSub_id());
                    EventBus.getDefault().post(event);
                }
            });
        }
    }

    public void downloadMagazineCover(List<MagazineSub> covers) {
        for (MagazineSub cover : covers) {
            download(cover);
        }
    }

    public void downloadMagazinePdf(List<MagazineSub> subs) {
        for (final MagazineSub sub : subs) {
            if (isEmpty(sub.getPdfUrl())) {
                continue;
            }
            // The PDF is named after the sub id inside that sub's folder; for example, sub 42 with
            // a .pdf URL becomes magazine/42/42.pdf.
            start(sub.getPdfUrl(), path("magazine/" + sub.getId(), sub.getId(), sub.getPdfUrl()), new Done() {
                @Override
                public void completed(String path) {
                    sub.setPdfPath(path);
                    // As with the cover, only the path is copied onto the stored row, and nothing
                    // is saved if the row no longer exists.
                    MagazineSub current = HelperFactory.getDataBaseHelper().getMagazineSub(sub.getId());
                    if (current != null) {
                        current.setPdfPath(sub.getPdfPath());
                        HelperFactory.getDataBaseHelper().saveMagazineSub(current);
                    }
                }
            });
        }
    }

    /**
     * Downloads to a caller-given path and records nothing: no database write and no event, only a
     * log line on failure.
     */
    public void downloadMagazinePdf(String path, String pdfUrl) {
        if (isEmpty(path) || isEmpty(pdfUrl)) {
            return;
        }
        FileDownloader.getImpl().create(pdfUrl).setPath(path).setListener(new FileDownloadSampleListener() {
            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                LogUtils.e("下载失败：" + task.getUrl() + " " + e);
            }
        }).start();
    }

    /**
     * Receives the downloaded file's target path once the task completes.
     */
    private interface Done {
        void completed(String path);
    }

    /**
     * On error only the URL and exception are logged; Done is called only on success.
     */
    private static void start(String url, final String path, final Done done) {
        FileDownloader.getImpl().create(url).setPath(path).setListener(new FileDownloadSampleListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                done.completed(task.getTargetFilePath());
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                LogUtils.e("下载失败：" + task.getUrl() + " " + e);
            }
        }).start();
    }

    /**
     * Takes the file extension from the URL. The query string is cut first, and the text from the
     * last dot is kept only if that dot comes after the last slash. For example, /img/a.png?w=1
     * with dir magazine/7 and name cover gives DEFAULT_SAVE_PATH/magazine/7/cover.png, while
     * /img.d/raw gives no suffix.
     */
    private static String path(String dir, String name, String url) {
        String file = url;
        int query = file.indexOf('?');
        if (query >= 0) {
            file = file.substring(0, query);
        }
        int slash = file.lastIndexOf('/');
        int dot = file.lastIndexOf('.');
        String suffix = dot > slash ? file.substring(dot) : "";
        return DownloadHelper.DEFAULT_SAVE_PATH + "/" + dir + "/" + name + suffix;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
