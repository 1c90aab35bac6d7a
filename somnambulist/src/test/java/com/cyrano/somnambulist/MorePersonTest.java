/*
 * Tests the person screens after sign-in: the collected articles list, the followed officials list
 * and logging out from settings. ask calls the server's API directly with the signed-in token to
 * set up state. shows opens a screen and waits for a text on it. The @Before method runs config
 * and login ahead of every test, and ask relies on the token that login leaves.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.ui.activity.person.PersonSubscribeActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonCollectActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonSystemSettingActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MorePersonTest extends PersonBase {

    @Before
    public void signedIn() {
        config();
        login();
    }

    private static String ask(String query) throws Exception {
        // The query and the current user token go to the local server's API path on its port.
        URL url = new URL("http://127.0.0.1:" + server.getPort() + "/zgjsb_api/v1/?" + query + "&token=" + AppInfoManager.getUserToken());
        // The whole body is decoded as UTF-8, and the stream is closed even if reading throws.
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static boolean shows(Class<? extends Activity> screen, String text) throws Exception {
        // The screen is built through setup and visible, and the check passes once the text
        // appears under its decor view within 5000 ms.
        Activity activity = Robolectric.buildActivity(screen).setup().visible().get();
        return settle(5000, () -> text(activity.getWindow().getDecorView(), text) != null);
    }

    @Test
    public void collectedArticleListed() throws Exception {
        // The collect call's reply must report is_collect 1 before the list screen is checked.
        assertTrue(ask("act=member.user.collect&article_id=101").contains("\"is_collect\":1"));
        assertTrue(shows(PersonCollectActivity.class, "2027年生肖邮票即将发行"));
    }

    @Test
    public void followedOfficialListed() throws Exception {
        // The follow call's reply is not checked. The subscribe list showing the official is the
        // proof.
        ask("act=member.user.follow.operate&official_id=1&operate_type=1");
        assertTrue(shows(PersonSubscribeActivity.class, "北京市集邮协会"));
    }

    @Test
    public void settingsLogoutForgetsTheUser() throws Exception {
        Activity settings = Robolectric.buildActivity(PersonSystemSettingActivity.class).setup().visible().get();
        assertTrue(settings.findViewById(R.id.tv_logout).isShown());
        settings.findViewById(R.id.tv_logout).performClick();
        // performClick runs the logout handler at once, so the finishing flag, the emptied token
        // and the false login state can all be checked straight after.
        assertTrue(settings.isFinishing());
        assertEquals("", AppInfoManager.getUserToken());
        assertFalse(AppInfoManager.getPersonSharedPreferences().getLoginState());
    }
}
