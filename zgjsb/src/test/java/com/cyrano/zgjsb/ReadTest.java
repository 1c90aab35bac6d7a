/*
 * Follows reading flows from the main screen's read tab. A signed-in reader opens the first
 * magazine, subscribes and opens an article, and the subscription is confirmed on the server. A
 * listener opens an audio book and sees its chapters. Each step opens the next screen with the
 * intent the previous one launched.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.widget.TextView;

import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.read.activity.AudioPlayActivity;
import com.cyrano.zgjsb.read.service.AudioPlayService;
import com.cyrano.zgjsb.read.activity.MagazineArticleReadActivity;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;
import com.cyrano.zgjsb.utils.PersonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReadTest extends AppTest {

    @Test
    public void aReaderOpensAMagazineFromTheReadTabSubscribesAndReadsItsArticle() throws Exception {
        signIn();
        MainActivity main = startApp();
        ((BottomNavigationView) byId(main, "bottom_navigation")).setSelectedItemId(R.id.tab_read);
        assertTrue(until(() -> byId(main, "magazine_name") != null, 3000));
        TextView cover = byId(main, "magazine_name");
        assertEquals("集邮", cover.getText().toString());
        ((android.view.View) cover.getParent()).performClick();
        Intent directory = nextStarted(1000);
        assertEquals(MagazineDirectoryActivity.class.getName(), directory.getComponent().getClassName());
        MagazineDirectoryActivity magazine = open(MagazineDirectoryActivity.class, directory);
        assertTrue(shows(magazine, "岁末寄语", 3000));

        TextView subscribe = byId(magazine, "subscribe");
        assertEquals("订阅", subscribe.getText().toString());
        byId(magazine, "subscribe_layout").performClick();
        // The label changes from 订阅 to 已订阅 only after the subscribe request completes, so it is
        // polled.
        assertTrue(until(() -> subscribe.getText().toString().equals("已订阅"), 3000));
        // The magazine id comes from the MagazineListItem serialized into the directory intent.
        // This way the server check targets the magazine just subscribed, and
        // resource_subscribe_status 1 marks it as subscribed.
        String id = ((MagazineListItem) directory.getSerializableExtra("MagazineListItem")).getMagazineId();
        String held = ask("member.user.check.subscribe", "user_id", PersonUtil.getCurrentUserId(), "magazine_id", id);
        assertTrue(held, held.contains("\"resource_subscribe_status\":1"));

        tap(magazine, "岁末寄语");
        assertEquals(MagazineArticleReadActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void anAudioBookOpensFromTheListenTabWithItsChapters() {
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationView) byId(main, "bottom_navigation")).setSelectedItemId(R.id.tab_read);
        // tv_listenBook switches the read tab to its audio list.
        byId(main, "tv_listenBook").performClick();
        assertTrue(shows(main, "邮票背后的故事", 3000));
        tap(main, "邮票背后的故事");
        Intent play = nextStarted(1000);
        assertEquals(AudioPlayActivity.class.getName(), play.getComponent().getClassName());
        // The service is created by hand, and its binder, from onBind with the play intent, is
        // registered for the AudioPlayService component. The player activity's bindService then
        // connects to this instance.
        AudioPlayService service = Robolectric.buildService(AudioPlayService.class).create().get(); // Android binds the player
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayService.class), service.onBind(play));
        assertTrue(shows(open(AudioPlayActivity.class, play), "第一集 黑便士", 3000));
    }
}
