/*
 * Tests the newspaper side of the home tab: opening today's paper, jumping to a column, filtering
 * past issues by date and the download flow. The download has gates for mobile data, sign-in and
 * subscription, followed by success, failure and retry. A download tap only queues a service
 * start; runDownload takes that intent from the shadow application and runs
 * NewspaperDownloadService through Robolectric. Tests that change the server's article image lists
 * keep the returned old value and put it back in finally, and @After deletes the stored page
 * records so downloads don't carry between tests.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.cyrano.apiserver.Paper;
import com.cyrano.apiserver.Purchase;
import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.home.activitis.ColumnsMoreActivity;
import com.cyrano.zgjsb.home.activitis.NewsHistoryActivity;
import com.cyrano.zgjsb.home.activitis.NewsReadActivity;
import com.cyrano.zgjsb.home.service.NewspaperDownloadService;
import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.person.activity.PersonBookshelfActivity;
import com.cyrano.zgjsb.person.activity.PersonSettingActivity;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;

public class PaperHomeTest extends AppTest {

    @After
    public void forgetDownloads() {
        GreenDaoManager.getInstance().getSession().getPageListInfoBeanDao().deleteAll(); // the app's database outlives a test
    }

    /**
     * Opens the paper from the home tab's article entry and waits for the second page's title, so
     * callers get a loaded paper.
     */
    private NewsReadActivity todaysPaper() {
        MainActivity main = open(MainActivity.class);
        byId(main, "article_click").performClick();
        NewsReadActivity paper = open(NewsReadActivity.class, nextStarted(1000));
        assertTrue(shows(paper, "第二版 邮市", 3000));
        return paper;
    }

    /** Runs the download the paper asked Android to start. */
    private void runDownload() {
        // Robolectric only records startService calls, so the queued intent is taken here; without
        // this step the download never runs.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NewspaperDownloadService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(NewspaperDownloadService.class, started).create().startCommand(0, 1);
    }

    /** A subscriber signs in, opens today's paper and taps download; the download runs. */
    private NewsReadActivity downloadTodaysPaper() {
        // Allowing mobile data keeps the download from stopping at the mobile-data prompt.
        new SettingsSharedPreferences(app).save2G_3G_4G(true);
        Purchase.subscribe(server, "13800000003"); // bought from the test: the stand-in seeds no subscriber
        signIn("13800000003", "123456");
        NewsReadActivity paper = todaysPaper();
        byId(paper, "download").performClick();
        runDownload();
        return paper;
    }

    @Test
    public void anArticleImageThatCannotBeFetchedFailsTheDownload() {
        // Points the article images under 102 at an upload path that doesn't exist; Paper.images
        // returns the previous list, which finally restores.
        JsonElement had = Paper.images(server, "102", JsonParser.parseString("[{\"article_image_path\":\"{base}/files/upload/none\",\"is_zip\":\"0\"}]"));
        try {
            NewsReadActivity paper = downloadTodaysPaper();
            // One image that can't be fetched fails the whole download, and the download box must
            // be unchecked again.
            assertTrue(toasted("下载失败！", 10000));
            assertFalse(((CheckBox) byId(paper, "download")).isChecked());
        } finally {
            Paper.images(server, "102", had);
        }
    }

    @Test
    public void aPaperWhoseArticlesHaveNoImagesDownloads() {
        // Both image lists are set to null, and both old values are kept for restoring.
        JsonElement first = Paper.images(server, "101", null), second = Paper.images(server, "102", null);
        try {
            NewsReadActivity paper = downloadTodaysPaper();
            assertTrue(toasted("下载成功，可到书架查看", 10000));
            assertTrue(((CheckBox) byId(paper, "download")).isChecked());
        } finally {
            Paper.images(server, "101", first);
            Paper.images(server, "102", second);
        }
    }

    @Test
    public void theDownloadKeepsTheImageOfEveryPage() {
        downloadTodaysPaper();
        assertTrue(toasted("下载成功，可到书架查看", 10000));
        // Downloaded page images land in the app cache under image/newspaper; each of the two
        // files must be non-empty.
        File pages = new File(app.getCacheDir(), "image/newspaper");
        assertTrue(new File(pages, "5002-1.jpg").length() > 0);
        assertTrue(new File(pages, "5002-2.jpg").length() > 0);
    }

    @Test
    public void allColumnsListThePagesAndTheChosenPageOpens() {
        NewsReadActivity paper = todaysPaper();
        byId(paper, "news_all").performClick();
        // news_all starts ColumnsMoreActivity for a result, which the shadow records instead of
        // running it.
        ShadowActivity.IntentForResult more = shadowOf(paper).getNextStartedActivityForResult();
        assertEquals(ColumnsMoreActivity.class.getName(), more.intent.getComponent().getClassName());
        ColumnsMoreActivity columns = open(ColumnsMoreActivity.class, more.intent);
        tap(columns, "第二版 邮市");
        assertTrue(columns.isFinishing());
        // Robolectric doesn't pass results between activities, so the columns activity's result
        // code and intent are handed to the paper by hand; the pager must then be on index 2.
        shadowOf(paper).receiveResult(more.intent, shadowOf(columns).getResultCode(), shadowOf(columns).getResultIntent());
        assertEquals(2, ((ViewPager) byId(paper, "vp_news_read")).getCurrentItem());
    }

    @Test
    public void aFailedDownloadIsReportedAndTheRetryBringsTodaysPaperToTheBookshelf() throws Exception {
        new SettingsSharedPreferences(app).save2G_3G_4G(true);
        NewsReadActivity paper = todaysPaper();
        CheckBox download = byId(paper, "download");
        // Not signed in, the tap shows the sign-in prompt instead of queuing a download.
        download.performClick();
        settle(200);
        assertNotNull(dialogText("您还未登录,现在去登录？"));
        Purchase.subscribe(server, "13800000003"); // bought from the test: the stand-in seeds no subscriber
        signIn("13800000003", "123456");
        download.performClick();
        // Binding port 0 takes a free port, and closing the socket when the try ends leaves
        // nothing listening there, so every request of this download fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            ApiManager.setServerUrl("http://127.0.0.1:" + closed.getLocalPort() + "/"); // the server can't be reached
        }
        runDownload();
        assertTrue(toasted("下载失败！", 5000));
        // After the failure the box is unchecked and still shown, so the reader can tap it again.
        assertFalse(download.isChecked());
        assertTrue(download.isShown());

        // Putting the real server address back lets the retry succeed.
        ApiManager.setServerUrl(base());
        download.performClick();
        runDownload();
        assertTrue(toasted("下载成功，可到书架查看", 10000));
        assertTrue(download.isChecked());
        assertTrue(shows(open(PersonBookshelfActivity.class), "第1002期", 3000));

        // Tapping the checked box again must only warn with 请勿重复下载.
        download.performClick();
        assertTrue(toasted("请勿重复下载", 1000));
    }

    @Test
    public void downloadAsksForMobileDataThenSignInThenActivation() {
        // With mobile data off, the first prompt asks to enable it, and its 去开启 button must open
        // PersonSettingActivity.
        new SettingsSharedPreferences(app).save2G_3G_4G(false);
        NewsReadActivity paper = todaysPaper();
        byId(paper, "download").performClick();
        settle(200);
        assertNotNull(dialogText("开启2G/3G/4G播放和下载？"));
        tap(dialogText("去开启").getRootView(), "去开启");
        assertEquals(PersonSettingActivity.class.getName(), nextStarted(1000).getComponent().getClassName());

        new SettingsSharedPreferences(app).save2G_3G_4G(true);
        byId(paper, "download").performClick();
        settle(200);
        assertNotNull(dialogText("您还未登录,现在去登录？"));

        // The default signed-in user has no subscription, so the reopened paper asks for
        // activation and no download service is queued.
        signIn();
        paper = todaysPaper();
        byId(paper, "download").performClick();
        settle(200);
        assertNotNull(dialogText("您还没有权限，快去激活吧"));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void pastIssuesNarrowToTheDayPickedOnTheWheels() {
        MainActivity main = open(MainActivity.class);
        byId(main, "history_click").performClick();
        NewsHistoryActivity past = open(NewsHistoryActivity.class, nextStarted(1000));
        assertTrue(shows(past, "第1002期", 3000));
        settle(300);
        byId(past, "tv_search").performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The three NumberPickers share one parent; children 0, 1 and 2 take year, month and day.
        ViewGroup wheels = (ViewGroup) byType(picker.getWindow().getDecorView(), NumberPicker.class).getParent();
        turn((NumberPicker) wheels.getChildAt(0), 2026);
        turn((NumberPicker) wheels.getChildAt(1), 12);
        turn((NumberPicker) wheels.getChildAt(2), 11);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(shows(past, "选择范围：2026年12月11日", 1000));
        // After the pick, 第1002期 must drop out of the list while 第1001期 stays.
        assertTrue(until(() -> byText(past.getWindow().getDecorView(), "第1002期") == null, 3000));
        assertNotNull(byText(past.getWindow().getDecorView(), "第1001期"));
    }

    /** Turns a date wheel to the value, as the reader's swipe does. */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
        if (listener != null) listener.onValueChange(wheel, old, value);
    }
}
