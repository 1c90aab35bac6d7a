/*
 * Checks the magazine directory reached from the read tab: unsubscribing there and opening past
 * issues. readTab opens MainActivity, switches the bottom navigation to the read tab and waits for
 * a magazine name; directory clicks that name's parent, checks that the started intent targets
 * MagazineDirectoryActivity and opens it with that intent.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.widget.TextView;

import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;
import com.cyrano.zgjsb.read.activity.MagazineHistoryActivity;
import com.cyrano.zgjsb.utils.PersonUtil;

import org.junit.Test;

public class MoreReadTest extends AppTest {

    private MainActivity readTab() {
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationView) byId(main, "bottom_navigation")).setSelectedItemId(R.id.tab_read);
        // directory() needs a magazine_name view to click, so this waits for the tab's list to
        // load.
        assertTrue(until(() -> byId(main, "magazine_name") != null, 3000));
        return main;
    }

    private MagazineDirectoryActivity directory() {
        TextView cover = byId(readTab(), "magazine_name");
        ((android.view.View) cover.getParent()).performClick();
        Intent directory = nextStarted(1000);
        assertEquals(MagazineDirectoryActivity.class.getName(), directory.getComponent().getClassName());
        return open(MagazineDirectoryActivity.class, directory);
    }

    @Test
    public void aSubscriberUnsubscribesFromTheDirectory() throws Exception {
        signIn();
        String user = PersonUtil.getCurrentUserId();
        // Subscribing on the server first makes the directory open with the label 已订阅.
        ask("member.user.subscribe.add", "user_id", user, "magazine_id", "70");
        MagazineDirectoryActivity magazine = directory();
        TextView subscribe = byId(magazine, "subscribe");
        assertTrue(until(() -> subscribe.getText().toString().equals("已订阅"), 3000));
        // Tapping the layout must switch the label back to 订阅, and the server check after it must
        // report resource_subscribe_status 0, showing the change reached the server and not just
        // the label.
        byId(magazine, "subscribe_layout").performClick();
        assertTrue(until(() -> subscribe.getText().toString().equals("订阅"), 3000));
        String held = ask("member.user.check.subscribe", "user_id", user, "magazine_id", "70");
        assertTrue(held, held.contains("\"resource_subscribe_status\":0"));
    }

    @Test
    public void pastIssuesOpenFromTheDirectoryByYear() {
        signIn();
        MagazineDirectoryActivity magazine = directory();
        byId(magazine, "history_image").performClick();
        Intent history = nextStarted(1000);
        assertEquals(MagazineHistoryActivity.class.getName(), history.getComponent().getClassName());
        MagazineHistoryActivity past = open(MagazineHistoryActivity.class, history);
        // The issue title and its year must both be shown; the second check needs only a short
        // wait because the list is already loaded.
        assertTrue(shows(past, "2026年第12期", 3000));
        assertTrue(shows(past, "2026", 100));
    }
}
