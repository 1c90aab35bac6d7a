/*
 * Tests the read tab: the first-run class picker, class management in GeneActivity with and
 * without a network, special and per-class magazine lists, the audio player with its chapter list
 * and sleep timer, and downloading a magazine to the bookshelf. Server state is read back through
 * ask calls, such as a fresh login that returns the stored class choice. Local choices are read
 * back through GeneSharedPreferences. Services are built with Robolectric and fed their started
 * intents by hand. @After deletes downloaded magazine records and resets GlobalAudioManager's
 * static fields, because both outlast a test.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.apiserver.Purchase;
import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.bean.read.ReadResponse;
import com.cyrano.zgjsb.database.GreenDaoManager;
import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.person.activity.PersonBookshelfActivity;
import com.cyrano.zgjsb.read.activity.AudioPlayActivity;
import com.cyrano.zgjsb.read.activity.GeneActivity;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;
import com.cyrano.zgjsb.read.activity.MagazineMoreActivity;
import com.cyrano.zgjsb.read.activity.MagazineSpecialActivity;
import com.cyrano.zgjsb.read.service.AudioPlayService;
import com.cyrano.zgjsb.read.service.GlobalAudioManager;
import com.cyrano.zgjsb.read.service.MagazineDownloadService;
import com.cyrano.zgjsb.utils.GeneSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

public class PaperReadTest extends AppTest {

    @After
    public void forgetDownloadsAndPlayer() {
        GreenDaoManager.getInstance().getSession().getMagazineListItemDao().deleteAll(); // the app's database outlives a test
        // GlobalAudioManager keeps its playback state in static fields, so a chapter list or
        // playing flag left here would carry into the next test.
        GlobalAudioManager.globalAudioChapterList = null;
        GlobalAudioManager.audioListItem = null;
        GlobalAudioManager.isPlaying = false;
        GlobalAudioManager.position = 0;
    }

    private MainActivity readTab() {
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationView) byId(main, "bottom_navigation")).setSelectedItemId(R.id.tab_read);
        return main;
    }

    @Test
    public void aNewReaderPicksMagazineAndAudioClassesOnTheReadTab() throws Exception {
        signIn();
        // Stores class 9 for the user on the server, so reading "1" back later shows that the
        // picker's submit changed it.
        ask("member.user.choose.class.get", "user_id", PersonUtil.getCurrentUserId(), "class_string", "9");
        readTab();
        assertTrue(until(() -> dialogText("选择期刊分类") != null, 3000));
        View picker = dialogText("选择期刊分类").getRootView();
        tap(picker, "集邮期刊");
        // The dropdown switches the same dialog to the audio classes, so the test picks the
        // magazine class first.
        byId(picker, "img_dropdown").performClick();
        assertNotNull(dialogText("选择听书分类"));
        tap(picker, "集邮故事");
        byId(picker, "submit_button").performClick();
        // Settling lets the dialog close after submit before its absence is checked.
        settle(500);
        assertNull(dialogText("选择听书分类"));
        assertEquals("1", new GeneSharedPreferences(app).loadSelectedMagazineClass());
        // A fresh login returns user_choose_class, which reads back what the server stored.
        String held = ask("member.user.login", "user_name", "13800000001", "password", "123456");
        assertTrue(held, held.contains("\"user_choose_class\":\"1\""));
    }

    @Test
    public void aReaderAddsAMagazineClassToItsTabsInClassManagement() throws Exception {
        signIn();
        String user = PersonUtil.getCurrentUserId();
        ask("member.user.choose.class.get", "user_id", user, "class_string", "9");
        new SettingsSharedPreferences(app).setIsFirstShowMagazinePicker(false); // the picker was answered before
        byId(readTab(), "gens_magazine_all").performClick();
        GeneActivity classes = open(GeneActivity.class, nextStarted(1000));
        assertTrue(shows(classes, "+集邮期刊", 3000));
        tap(classes, "+集邮期刊");
        // Tapping +集邮期刊 must move the class into the top list of chosen classes.
        assertTrue(until(() -> byText(byId(classes, "recycler_view_top"), "集邮期刊") != null, 1000));
        byId(classes, "magazine_picker_exit").performClick();
        assertTrue(classes.isFinishing());
        assertEquals("1", new GeneSharedPreferences(app).loadSelectedMagazineClass());
        settle(500);
        String held = ask("member.user.login", "user_name", "13800000001", "password", "123456");
        assertTrue(held, held.contains("\"user_choose_class\":\"1\""));
    }

    @Test
    public void leavingClassManagementOfflineKeepsTheChosenClasses() {
        new GeneSharedPreferences(app).saveSelectedMagazineClass("1");
        new SettingsSharedPreferences(app).setIsFirstShowMagazinePicker(false); // the picker was answered before
        MainActivity main = readTab();
        settle(500);
        // Loopback port 1 serves as an unreachable address, so leaving class management can't
        // reach the server; the local choice must still read "1".
        ApiManager.setServerUrl("http://127.0.0.1:1/"); // the network is gone
        byId(main, "gens_magazine_all").performClick();
        GeneActivity classes = open(GeneActivity.class, nextStarted(1000));
        byId(classes, "magazine_picker_exit").performClick();
        settle(200);
        assertEquals("1", new GeneSharedPreferences(app).loadSelectedMagazineClass());
    }

    @Test
    public void aSpecialListsItsMagazinesAndOpensOne() throws Exception {
        // The read tab's data is fetched from the server and its first special is passed in the
        // intent, in the form the activity is given it.
        ReadResponse read = new Gson().fromJson(ask("magazine.choose.class.items.get"), ReadResponse.class); // what the read tab holds
        MagazineSpecialActivity special = open(MagazineSpecialActivity.class, new Intent(app, MagazineSpecialActivity.class)
                .putExtra("Special", read.getResult().getSpecial().get(0)));
        assertTrue(shows(special, "集邮月刊", 1000));
        assertTrue(shows(special, "2026年第12期", 3000));
        tap(special, "2026年第12期");
        assertEquals(MagazineDirectoryActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void moreOfAClassListsItsMagazines() {
        MagazineMoreActivity magazines = open(MagazineMoreActivity.class, new Intent(app, MagazineMoreActivity.class)
                .putExtra(MagazineMoreActivity.TAB_SELECT, 0).putExtra(MagazineMoreActivity.TITLE, "集邮期刊"));
        assertTrue(shows(magazines, "集邮期刊", 1000));
        assertTrue(until(() -> byId(magazines, "magazine_name") != null, 3000));
        // Tapping 集邮 inside the pager must open the magazine's directory.
        tap(byId(magazines, "view_pager"), "集邮");
        assertEquals(MagazineDirectoryActivity.class.getName(), nextStarted(1000).getComponent().getClassName());

    }

    @Test
    public void aChapterPickedFromTheListPlaysUntilTheSleepTimerStopsIt() {
        signIn();
        new SettingsSharedPreferences(app).save2G_3G_4G(true);
        for (String chapter : new String[]{"chapter1", "chapter2"}) { // the device's player: half an hour each
            // Each data source must match the URL the app will play, which is base() plus files/
            // and the chapter name.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base() + "files/" + chapter + ".mp3"), new ShadowMediaPlayer.MediaInfo(1800000, 0));
        }
        MainActivity main = startApp(); // loads the app's config: the free chapters
        ((BottomNavigationView) byId(main, "bottom_navigation")).setSelectedItemId(R.id.tab_read);
        byId(main, "tv_listenBook").performClick();
        assertTrue(shows(main, "邮票背后的故事", 3000));
        tap(main, "邮票背后的故事");
        Intent play = nextStarted(1000);
        AudioPlayService service = Robolectric.buildService(AudioPlayService.class).create().get(); // Android binds and starts the player
        // Answering the bind with this service's own binder makes the activity drive the same
        // service the test inspects.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayService.class), service.onBind(play));
        AudioPlayActivity player = open(AudioPlayActivity.class, play);
        assertTrue(shows(player, "第一集 黑便士", 3000));

        byId(player, "play_list_button").performClick();
        settle(300);
        assertNotNull(dialogText("共2章"));
        tap(dialogText("第二集 红印花").getRootView(), "第二集 红印花");
        // Picking a chapter reaches the service as start intents; each queued intent is fed to
        // onStartCommand until none remain.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) service.onStartCommand(started, 0, 1);
        TextView chapter = byId(player, "chapter_name");
        // Playback and the title must both move to the second chapter.
        assertTrue(until(() -> service.getMediaPlayer().isPlaying() && chapter.getText().toString().equals("第二集 红印花"), 3000));

        byId(player, "timers_button").performClick();
        settle(300);
        tap(dialogText("10分钟").getRootView(), "10分钟");
        // With the 10-minute timer set, playback must still run at 9 minutes and must be stopped
        // at 11; the button then shows the audio_play image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertTrue(service.getMediaPlayer().isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertFalse(service.getMediaPlayer().isPlaying());
        assertEquals(R.drawable.audio_play, shadowOf(((ImageView) byId(player, "startOrStop")).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aReaderDownloadsAMagazineIssueToTheBookshelf() {
        new SettingsSharedPreferences(app).save2G_3G_4G(true);
        MainActivity main = readTab();
        // Waits for the tab's list so there is a magazine item to click.
        assertTrue(until(() -> byId(main, "magazine_name") != null, 3000));
        ((View) byId(main, "magazine_name").getParent()).performClick();
        MagazineDirectoryActivity magazine = open(MagazineDirectoryActivity.class, nextStarted(1000));
        assertTrue(shows(magazine, "岁末寄语", 3000));
        byId(magazine, "download_layout").performClick();
        settle(200);
        assertNotNull(dialogText("您还未登录,现在去登录？"));

        Purchase.appreciate(server, "13800000003"); // bought from the test: the stand-in seeds no card
        signIn("13800000003", "123456");
        byId(magazine, "download_layout").performClick();
        // Signed in as the buyer, the tap must toast 开始下载 and queue MagazineDownloadService, which
        // is then run by hand.
        assertTrue(toasted("开始下载", 1000));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MagazineDownloadService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(MagazineDownloadService.class, started).create().startCommand(0, 1);
        assertTrue(toasted("下载成功！前往个人中心“书架”里查找", 5000));
        settle(300);
        // Once the download succeeds, the directory's download label reads 已下载.
        assertEquals("已下载", ((TextView) byId(magazine, "download")).getText().toString());

        PersonBookshelfActivity shelf = open(PersonBookshelfActivity.class);
        // The page at index 1 of the bookshelf's pager must list the downloaded magazine.
        byType(shelf.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        assertTrue(shows(shelf, "集邮", 3000));
    }
}

