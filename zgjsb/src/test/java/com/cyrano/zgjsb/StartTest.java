/*
 * Covers app start. It checks the first-run guide, and later launches through the loading screen
 * with its ad countdown and automatic re-login. It also checks the main screen's reminder and
 * update dialogs, bottom-bar navigation, and leaving the ad early. The start path depends on the
 * first-run flag in SettingsSharedPreferences and the member saved by PersonSharedPreferences, so
 * tests set these before opening LoadingActivity.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.widget.TextView;

import com.cyrano.zgjsb.bean.person.info.MemberInfo;
import com.cyrano.zgjsb.loading.LoadingActivity;
import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.person.activity.PersonActivity;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.utils.SettingsSharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTest {

    @Test
    public void firstRunPagesTheGuideToTheMainScreenWithTheAppsConfig() {
        startApp();
        // The app name comes from the configuration fetched during start-up.
        assertEquals("中国集邮报", PersonUtil.appBaseInfo.getAppName());
    }

    @Test
    public void laterRunsSignTheReaderInAgainShowTheAdAndCountDownToTheMainScreen() {
        // With the first-run flag cleared and a saved non-tourist member holding credentials, the
        // loading screen skips the guide and signs in again. The nickname check later proves that
        // this re-login reached the server.
        new SettingsSharedPreferences(app).setIsfirst(false);
        MemberInfo saved = new MemberInfo();
        saved.setUserName("13800000001");
        saved.setPassword("123456");
        saved.setIs_tourist(false);
        new PersonSharedPreferences(app).saveMemberInfo(saved);
        LoadingActivity loading = open(LoadingActivity.class);
        TextView timer = byId(loading, "tv_timer");
        // While counting down, the timer text ends in S跳过. nextStarted then allows up to 5000 ms
        // for the countdown to open MainActivity.
        assertTrue(until(() -> timer.isShown() && timer.getText().toString().endsWith("S跳过"), 4000));
        assertEquals("集邮读者", PersonUtil.memberInfo.getNickName());
        Intent main = nextStarted(5000);
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void theMainScreenShowsTheServersReminderForTheSignedInReader() {
        signIn();
        open(MainActivity.class);
        assertTrue(until(() -> shownDialogText("完成每日任务可领取积分") != null, 3000));
    }

    @Test
    public void theBottomBarSwitchesTabsAndOpensThePersonScreen() {
        MainActivity main = open(MainActivity.class);
        // Opening the main screen also shows the update dialog with the server's release notes.
        assertTrue(until(() -> shownDialogText("修复已知问题") != null, 3000)); // the server has 9.9
        BottomNavigationView bar = byId(main, "bottom_navigation");
        String[] tabs = {"tab_home", "tab_prefecture", "tab_find", "tab_read"};
        for (int i = 0; i < tabs.length; i++) {
            // Tab ids are resolved by resource name. The fragment for tab i is tagged with i as a
            // string, so tab_home is "0" and tab_read is "3".
            bar.setSelectedItemId(app.getResources().getIdentifier(tabs[i], "id", app.getPackageName()));
            settle(300);
            assertTrue(main.getSupportFragmentManager().findFragmentByTag(String.valueOf(i)).isVisible());
        }
        // tab_person is not a fragment tab; selecting it launches PersonActivity.
        bar.setSelectedItemId(app.getResources().getIdentifier("tab_person", "id", app.getPackageName()));
        assertEquals(PersonActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void leavingTheAdWithinItsFirstSecondOpensNothingLater() {
        new SettingsSharedPreferences(app).setIsfirst(false);
        ActivityController<LoadingActivity> screen = Robolectric.buildActivity(LoadingActivity.class, new Intent(app, LoadingActivity.class)).setup().visible();
        LoadingActivity loading = screen.get();
        assertTrue(until(() -> byId(loading, "img_loading").hasOnClickListeners(), 3000)); // the ad is shown
        loading.onBackPressed();
        assertTrue(loading.isFinishing());
        screen.pause().stop().destroy();
        // Back is pressed and the screen destroyed within its first second. A 5000 ms wait that
        // returns null then proves that no delayed jump fires from the dead screen.
        assertNull(nextStarted(5000));
    }
}
