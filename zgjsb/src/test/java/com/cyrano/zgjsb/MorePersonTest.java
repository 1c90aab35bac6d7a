/*
 * Drives the personal-center screens under Robolectric against the test API server: redeeming an
 * activation code, listing subscribed magazines and adding a delivery address. Each test acts
 * through view ids, then checks the screen and, through ask calls to named server methods, what
 * the server now holds. The subscription test cancels magazine 70 both before and after its
 * checks, so it starts from a known state and leaves that magazine unsubscribed.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.apiserver.Purchase;
import com.cyrano.zgjsb.person.activity.PersonActivationCodeActivity;
import com.cyrano.zgjsb.person.activity.PersonAddressAddActivity;
import com.cyrano.zgjsb.person.activity.PersonAddressManagerActivity;
import com.cyrano.zgjsb.person.activity.PersonSubscribeActivity;
import com.cyrano.zgjsb.utils.PersonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MorePersonTest extends AppTest {

    @Test
    public void anActivationCodeIsCheckedThenUsedOnce() throws Exception {
        signIn();
        PersonActivationCodeActivity code = open(PersonActivationCodeActivity.class);
        activate(code, "ab");
        assertTrue(toasted("无效激活码！", 1000));
        // Both failed attempts show the same invalid-code text, so the recorded toasts are cleared
        // here; otherwise the next check could pass on the first attempt's toast.
        ShadowToast.reset();
        // JY2026 is well formed but not yet held on the server, so this attempt still fails and
        // the activity must stay open.
        activate(code, "JY2026");
        assertTrue(toasted("无效激活码！", 3000));
        assertFalse(code.isFinishing());
        Purchase.code(server, "JY2026"); // sold from the test: the stand-in holds no code
        activate(code, "JY2026");
        assertTrue(toasted("激活成功！", 3000));
        assertTrue(code.isFinishing());
        // A successful redemption also updates the member info cached in PersonUtil, whose issue
        // status becomes "1".
        assertEquals("1", PersonUtil.memberInfo.getIssueStatus());
        // Redeeming the same code directly on the server must not return status_code 100, which
        // shows a code works once; the raw response is the assertion message.
        String again = ask("member.user.active.code", "user_id", PersonUtil.getCurrentUserId(), "code", "JY2026");
        assertFalse(again, again.contains("\"status_code\":100"));
    }

    /**
     * Settles the main thread briefly, types the key into person_code and taps person_activation;
     * callers check the toast that follows.
     */
    private void activate(PersonActivationCodeActivity code, String key) {
        settle(100);
        ((EditText) byId(code, "person_code")).setText(key);
        byId(code, "person_activation").performClick();
    }

    @Test
    public void aSubscribedMagazineIsListedAndAnEmptyListSaysSo() throws Exception {
        signIn();
        String user = PersonUtil.getCurrentUserId();
        // Cancelling first makes the empty-list message appear even if an earlier run left the
        // subscription on.
        ask("member.user.subscribe.cancle", "user_id", user, "magazine_id", "70");
        assertTrue(shows(open(PersonSubscribeActivity.class), "无订阅期刊", 3000));
        ask("member.user.subscribe.add", "user_id", user, "magazine_id", "70");
        // A new activity is opened after subscribing, so its list is fetched after the change.
        PersonSubscribeActivity list = open(PersonSubscribeActivity.class);
        // The name view exists only once the list is filled, so both its presence and its text are
        // waited for.
        assertTrue(until(() -> byId(list, "magazine_name") != null
                && "集邮".equals(((TextView) byId(list, "magazine_name")).getText().toString()), 3000));
        ask("member.user.subscribe.cancle", "user_id", user, "magazine_id", "70"); // the read tests start unsubscribed
    }

    @Test
    public void anAddressIsAddedWithItsAreaAndListed() {
        PersonAddressManagerActivity manager = open(PersonAddressManagerActivity.class);
        byId(manager, "button").performClick();
        Intent add = nextStarted(1000);
        // The add button must start PersonAddressAddActivity; that captured intent opens the form.
        assertEquals(PersonAddressAddActivity.class.getName(), add.getComponent().getClassName());
        PersonAddressAddActivity form = open(PersonAddressAddActivity.class, add);
        ((EditText) byId(form, "person_name")).setText("王集邮");
        ((EditText) byId(form, "phone_number")).setText("13800000001");
        ((EditText) byId(form, "address")).setText("长安街1号");
        // Save stays unclickable with the three text fields filled but no area picked yet.
        assertFalse(byId(form, "save").isClickable());
        // tag3 opens the area picker; confirming its default choice must put 北京市东城区 in the area
        // field.
        byId(form, "tag3").performClick();
        assertTrue(until(() -> dialogText("确定") != null, 3000));
        dialogText("确定").performClick();
        settle(100);
        assertEquals("北京市东城区", ((TextView) byId(form, "area")).getText().toString());
        byId(form, "save").performClick();
        assertTrue(form.isFinishing());
        // A freshly opened manager must list the new street address.
        assertTrue(shows(open(PersonAddressManagerActivity.class), "长安街1号", 3000));
    }
}
