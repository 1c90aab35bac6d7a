/*
 * Robolectric tests of downloads: magazine issues, push annexes, the app update, newspaper issues
 * and audio chapters. Each is checked by the file written under the download save path and, where
 * one exists, by the bookshelf entry. Before each test the magazine download service and
 * FileDownloader's service are created and wired in, and after it FileDownloader's connection is
 * dropped. Newspaper tests take the service start the app recorded and run MagicNewspaperService
 * from that intent.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.cyrano.apiserver.Purchase;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.cyrano.somnambulist.greendao.GreenDaoManager;
import com.cyrano.somnambulist.greendao.ItemInfoBeanDao;
import com.cyrano.somnambulist.greendao.PageListBeanDao;
import com.cyrano.somnambulist.magicnewspaper.MagicNewspaperService;
import com.cyrano.somnambulist.service.MagazineDownloadService;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.ReadBookRackActivity;
import com.cyrano.somnambulist.ui_custom.activity.push.AnnexDownloadReadActivity;
import com.cyrano.somnambulist.ui_custom.activity.push.PushArticleDetailActivity;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Downloads: Robolectric creates no service the app binds or starts, so the magazine download service and FileDownloader's are made here as Android would. */
public class LibraryDownloadTest extends LibraryBase {

    @Before
    public void bindDownloadServices() {
        bind(MagazineDownloadService.class);
        Intent downloader = new Intent(app, FileDownloadService.SharedMainProcessService.class);
        // FileDownloader's shared service is created and given one start command, with flags 0 and
        // start id 1.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, downloader).create().startCommand(0, 1);
    }

    /** The process ends with the test: FileDownloader's connection goes with it. */
    @After
    public void endProcess() {
        FileDownloader.getImpl().unBindService();
    }

    private void bind(Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        // The service is created for real, and its onBind binder is registered with the shadow
        // application. A later bindService with an equal intent then connects to this instance.
        Service service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
    }

    @Test
    public void magazineDownloadFillsTheBookshelf() {
        login();
        MainActivity main = open(MainActivity.class);
        // This first tap comes before Purchase.appreciate records a purchase for the signed-in
        // number, and refused follows that tap.
        intro().getView().findViewById(id("view_download")).performClick();
        refused();
        Purchase.appreciate(server, "13800000001");
        // intro is called again to open a fresh introduction that loads after the purchase.
        DialogFragment intro = intro();
        intro.getView().findViewById(id("view_download")).performClick();
        TextView state = intro.getView().findViewById(id("tv_download"));
        // The wait allows up to 15000 for the button text to reach the downloaded state. The page
        // file is then checked on disk under magazine/7001.
        assertTrue(settle(() -> "已下载".equals(state.getText().toString()), 15000));
        assertTrue(new File(DownloadHelper.DEFAULT_SAVE_PATH + "/magazine/7001/page2.jpg").isFile());

        main.findViewById(id("i_four")).performClick();
        click(main.findViewById(id("view_bookshelf")));
        ReadBookRackActivity rack = openStarted(ReadBookRackActivity.class);
        ((ViewPager) rack.findViewById(id("rBookRackVPager"))).setCurrentItem(1);
        assertNotNull(awaitText(rack, "集邮 2026年第12期"));
    }

    @Test
    public void pushAnnexIsDownloadedAndRead() {
        PushArticleDetailActivity article = pushArticle();
        click(await(article.getWindow().getDecorView(), v -> v.getId() == id("tv_annex_name") && v.isShown()));
        AnnexDownloadReadActivity annex = openStarted(AnnexDownloadReadActivity.class);
        String url = annex.getIntent().getStringExtra(AnnexDownloadReadActivity.EXTRA_URL);
        // The saved name is the URL's last path segment, so a URL ending in /files/notice.pdf is
        // saved as PushContentFiles/notice.pdf.
        File file = new File(DownloadHelper.DEFAULT_SAVE_PATH + "/PushContentFiles/" + url.substring(url.lastIndexOf('/') + 1));
        // The wait holds until the file exists and the progress bar is hidden, together.
        assertTrue(settle(() -> file.isFile() && !annex.findViewById(id("progressBar")).isShown(), 10000));
        assertNotNull(awaitText(annex, file.getName()));
        // The latest toast must not be the open-failure text.
        assertNotEquals("文件打开失败~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void annexTheServerLacksFailsToDownload() {
        open(AnnexDownloadReadActivity.class, new Intent(app, AnnexDownloadReadActivity.class)
                .putExtra(AnnexDownloadReadActivity.EXTRA_URL, "http://127.0.0.1:" + server.getPort() + "/none.pdf"));
        assertTrue(settle(() -> "下载失败！".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After the failure, no file, not even a partial one, may be left in the annex folder.
        assertFalse(new File(DownloadHelper.DEFAULT_SAVE_PATH + "/PushContentFiles/none.pdf").exists());
    }

    @Test
    public void appUpdateIsDownloaded() {
        // External storage is marked mounted because the update is saved under the external
        // storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login();
        MainActivity main = open(MainActivity.class);
        Dialog[] prompt = new Dialog[1];
        assertTrue(settle(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The update prompt is recognized by holding the agree button. Since the loop does
                // not break, the last matching dialog is kept.
                if (d.isShowing() && d.findViewById(id("btn_agree_high_opion")) != null) {
                    prompt[0] = d;
                }
            }
            return prompt[0] != null;
        }, 8000));
        click(prompt[0].findViewById(id("btn_agree_high_opion")));
        // The expected file name is the package name followed by _9.9.apk.
        File apk = new File(Environment.getExternalStorageDirectory(), app.getPackageName() + "_9.9.apk");
        // The test passes only when the file exists and the main screen is also finishing.
        assertTrue(settle(() -> apk.isFile() && main.isFinishing(), 10000));
    }

    /** Opens the newspaper page of the main screen and taps download: the start of the download service that the tap sends. */
    private Intent newspaperDownload(MainActivity main) {
        assertNotNull(awaitText(main, "要闻"));
        main.findViewById(id("tv_newspaper")).performClick();
        assertNotNull(awaitText(main, "2026.12.15"));
        TextView button = main.findViewById(id("downloadBtn"));
        assertTrue(settle(button::isShown, 5000));
        button.performClick();
        Intent[] start = new Intent[1];
        // Each getNextStartedService call removes one intent from the queue. Starts of other
        // services are consumed and skipped until one targets MagicNewspaperService, and the array
        // carries that match out of the lambda.
        assertTrue(settle(() -> (start[0] = shadowOf(app).getNextStartedService()) != null
                && MagicNewspaperService.class.getName().equals(start[0].getComponent().getClassName()), 3000));
        return start[0];
    }

    @Test
    public void newspaperIssueIsDownloaded() {
        login();
        Purchase.subscribe(server, "13800000001");
        MainActivity main = open(MainActivity.class);
        Intent start = newspaperDownload(main);
        // The service is built from the recorded intent and given one start command, and the
        // button then reflects its progress.
        Robolectric.buildService(MagicNewspaperService.class, start).create().startCommand(0, 1);
        TextView button = main.findViewById(id("downloadBtn"));
        assertTrue(settle(() -> "已下载".equals(button.getText().toString()), 15000));

        main.findViewById(id("i_four")).performClick();
        click(main.findViewById(id("view_bookshelf")));
        ReadBookRackActivity rack = openStarted(ReadBookRackActivity.class);
        assertNotNull(awaitText(rack, "中国集邮报"));
    }

    @Test
    public void twoQueuedIssuesAreDownloadedApart() {
        login();
        Purchase.subscribe(server, "13800000001");
        Intent start = newspaperDownload(open(MainActivity.class));
        // the same request for the issue before it, queued to the running service
        Intent earlier = new Intent(start).putExtra(MagicNewspaperService.EXTRA_NEWSPAPER_PAGE_ID, "5001");
        // One controller receives both starts, with start ids 1 and 2, so the second arrives at
        // the same service instance that is handling the first.
        ServiceController<MagicNewspaperService> service = Robolectric.buildService(MagicNewspaperService.class, start).create();
        service.startCommand(0, 1);
        service.withIntent(earlier).startCommand(0, 2);

        ItemInfoBeanDao items = GreenDaoManager.getInstance().getItemInfoBeanDao();
        PageListBeanDao pages = GreenDaoManager.getInstance().getPageListBeanDao();
        // Two stored items mean both issues were recorded separately. The page counts, 2 for item
        // 5002 and 1 for item 5001, show that their pages were not mixed.
        assertTrue(settle(() -> items.count() == 2, 20000));
        assertEquals(2, pages.queryBuilder().where(PageListBeanDao.Properties.Item_id.eq("5002")).count());
        assertEquals(1, pages.queryBuilder().where(PageListBeanDao.Properties.Item_id.eq("5001")).count());
        // Each issue's pages land in a folder named by its item id.
        assertTrue(new File(DownloadHelper.DEFAULT_SAVE_PATH + "/image/newspaper/5002/2.jpg").isFile());
        assertTrue(new File(DownloadHelper.DEFAULT_SAVE_PATH + "/image/newspaper/5001/1.jpg").isFile());
    }

    @Test
    public void audioChapterDownloadFillsTheBookshelf() {
        // The chapter title's parent is the row that holds the state icon.
        View row = (View) firstChapter(book()).getParent();
        ImageView state = row.findViewById(id("img_state"));
        state.performClick();
        // Completion is read from the resource the icon's drawable was created from, which
        // switches to ic_downloaded_audio.
        assertTrue(settle(() -> shadowOf(state.getDrawable()).getCreatedFromResId() == R.drawable.ic_downloaded_audio, 10000));
        assertTrue(new File(DownloadHelper.DEFAULT_SAVE_PATH + "/audio/8001/1.mp3").isFile());

        ReadBookRackActivity rack = open(ReadBookRackActivity.class);
        ((ViewPager) rack.findViewById(id("rBookRackVPager"))).setCurrentItem(2);
        assertNotNull(awaitText(rack, "邮票背后的故事"));
    }
}
