/*
 * Checks three personal-centre screens of a signed-in reader against the in-process ApiServer:
 * activation by code, feedback with its listing in help, and the message list. Every test starts
 * from the AppInfoManager store that PersonBase clears, which is refilled here with the app config
 * and a member login. Each screen is built through Robolectric with visible(), so that
 * PersonBase.text, which matches only shown views, can find its rows.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cyrano.apiserver.Purchase;
import com.cyrano.somnambulist.ui.activity.person.PersonActivationActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonActivationListActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonFeedbackActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonHelpActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonNewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PersonCentreTest extends PersonBase {

    /**
     * JUnit runs the superclass's freshProcess before this method, so the config and member info
     * land in a just-cleared AppInfoManager.
     */
    @Before
    public void signedIn() {
        config();
        login();
    }

    /**
     * With a null condition, settle runs the main looper for the full 300 ms and returns true,
     * which gives the screen's first requests time to answer.
     */
    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        T activity = Robolectric.buildActivity(screen).setup().visible().get();
        settle(300, null);
        return activity;
    }

    @Test
    public void activationCodeRefusedThenAccepted() throws Exception {
        // The same button is pressed three times. With no code it is refused by a toast. The
        // server then refuses JY2026 while it is not yet sold. After Purchase.code the code is
        // accepted, and the screen finishes and hands over to the activation list.
        Activity activity = open(PersonActivationActivity.class);
        activity.findViewById(R.id.tv_activation_by_code).performClick();
        settle(200, null);
        assertEquals("请输入激活码", toast());
        ((EditText) activity.findViewById(R.id.et_input_code)).setText("JY2026");
        activity.findViewById(R.id.tv_activation_by_code).performClick();
        assertTrue(settle(5000, () -> "激活码无效".equals(toast())));
        assertFalse(activity.isFinishing());
        Purchase.code(server, "JY2026"); // sold from the test: the stand-in holds no code
        activity.findViewById(R.id.tv_activation_by_code).performClick();
        assertTrue(settle(5000, activity::isFinishing));
        assertEquals("激活成功~", toast());
        // The list is built from the very intent the screen started, so whatever extras it carries
        // reach it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonActivationListActivity.class.getName(), next.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(PersonActivationListActivity.class, next).setup().visible().get();
        assertTrue(settle(5000, () -> text(list.getWindow().getDecorView(), "中国集邮报") != null));
    }

    @Test
    public void feedbackSentAndListedInHelp() throws Exception {
        // Text of only spaces keeps send disabled. Real text enables it, and a successful send
        // finishes the screen with RESULT_OK.
        Activity activity = open(PersonFeedbackActivity.class);
        ((EditText) activity.findViewById(R.id.et_input_content)).setText("  ");
        assertFalse(activity.findViewById(R.id.btn_send).isEnabled());
        ((EditText) activity.findViewById(R.id.et_input_content)).setText("希望增加夜间模式");
        assertTrue(activity.findViewById(R.id.btn_send).isEnabled());
        activity.findViewById(R.id.btn_send).performClick();
        assertTrue(settle(5000, activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Help is opened after the send, so its right tab must list the feedback just sent. Its
        // left tab must list a help row containing 账号.
        Activity help = open(PersonHelpActivity.class);
        assertNotNull(text(help.getWindow().getDecorView(), "帮助与反馈"));
        help.findViewById(R.id.tab_left).performClick();
        assertTrue(settle(5000, () -> text(help.findViewById(R.id.recyclerView), "账号") != null));
        help.findViewById(R.id.tab_right).performClick();
        assertTrue(settle(5000, () -> text(help.getWindow().getDecorView(), "希望增加夜间模式") != null));
    }

    @Test
    public void messagesListed() throws Exception {
        // The message screen must show the server's welcome message to the signed-in reader.
        Activity news = open(PersonNewsActivity.class);
        assertTrue(settle(5000, () -> text(news.getWindow().getDecorView(), "欢迎加入中国集邮报") != null));
    }
}
