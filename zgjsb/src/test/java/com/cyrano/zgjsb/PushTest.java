/*
 * Simulates JPush broadcasts addressed to the app's own package and follows what each one
 * triggers. An opened-notification push launches the article reader. Custom messages post system
 * notifications whose content intents open a web page. A received notification lights the person
 * screen's message dot and appears in the message center. Each payload is the JSON string JPush
 * places in the matching extra.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.webkit.WebView;

import com.cyrano.zgjsb.person.activity.PersonActivity;
import com.cyrano.zgjsb.person.activity.PersonMessageCenterActivity;
import com.cyrano.zgjsb.receiver.ArticleReadActivity;
import com.cyrano.zgjsb.receiver.H5Activity;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

public class PushTest extends AppTest {

    @Test
    public void openingAnArticlePushReadsTheArticle() {
        // The extra carries push_id 101 and article_type 1, and the app must route this to
        // ArticleReadActivity.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"push_id\":\"101\",\"article_type\":\"1\"}"));
        Intent read = nextStarted(1000);
        assertEquals(ArticleReadActivity.class.getName(), read.getComponent().getClassName());
        // byType finds the platform WebView inside the content view so that Robolectric's shadow
        // can report the URLs loaded into it.
        WebView page = byType(byId(open(ArticleReadActivity.class, read), "can_content_view"), WebView.class); // inside Tencent's X5 view
        assertTrue(until(() -> "file:///android_asset/article.html".equals(shadowOf(page).getLastLoadedUrl()), 3000));
        settle(1000); // a slow device: the page has not loaded yet, so its script can't take the article
        assertEquals("file:///android_asset/article.html", shadowOf(page).getLastLoadedUrl());
        // Once the page is reported finished, the article is expected to arrive as a later load
        // whose URL text contains its title.
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/article.html"); // the host loads no page by itself
        assertTrue(until(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("2027年生肖邮票即将发行"), 3000));
    }

    @Test
    public void eachMessagePushShowsANotificationThatOpensItsOwnWebPage() {
        // Two messages are sent, with ids 7 and 9, and only notification 7 is inspected. Its title
        // and its notice7 link prove that each message posts under its own message_id, and that
        // the second does not overwrite the first's target.
        for (String id : new String[]{"7", "9"}) {
            app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                    .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"message_id\":" + id + ",\"message_name\":\"邮展开幕\",\"message_content\":\"全国邮展今日开幕\",\"message_url\":\""
                            + base() + "files/notice" + id + ".html\"}"));
            settle(300);
        }
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
        assertEquals("邮展开幕", shadowOf(shown).getContentTitle().toString());
        // getSavedIntent unwraps the PendingIntent into the activity intent it would start, where
        // the link extra is kept.
        Intent page = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals(base() + "files/notice7.html", page.getStringExtra("link"));
    }

    @Test
    public void aNotificationPushIsCountedAndListedAmongTheMessages() {
        signIn();
        PersonActivity person = open(PersonActivity.class);
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 301).putExtra(JPushInterface.EXTRA_EXTRA, "{\"message_id\":5,"
                        + "\"message_time\":\"2026-12-19\",\"message_name\":\"邮展开幕\",\"message_content\":\"全国邮展今日开幕\"}"));
        // The person screen is already open when the broadcast arrives, so the dot has to appear
        // without reopening it.
        assertTrue(until(byId(person, "message_dot")::isShown, 3000));
        byId(person, "message_layout").performClick();
        // The message center is opened with the intent launched by clicking the message row.
        assertTrue(shows(open(PersonMessageCenterActivity.class, nextStarted(2000)), "全国邮展今日开幕", 3000));
    }
}
