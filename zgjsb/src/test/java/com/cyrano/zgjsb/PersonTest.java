/*
 * Exercises the account screens against the backing server: password login, registration and
 * password reset with an SMS code, suggestions and the feedback list, and nickname editing. The
 * signed-in member is observed through PersonUtil.memberInfo and the copy saved by
 * PersonSharedPreferences. Server state is checked directly with ask calls, whose JSON replies are
 * searched for status_code 100. Other tests expect the fixture reader to keep the nickname 集邮读者,
 * so a test that renames it must put the name back.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import android.content.Intent;

import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.person.activity.PersonFeedbackActivity;
import com.cyrano.zgjsb.person.activity.PersonForgetPasswordActivity;
import com.cyrano.zgjsb.person.activity.PersonInformationActivity;
import com.cyrano.zgjsb.person.activity.PersonResetPasswordActivity;
import com.cyrano.zgjsb.person.activity.PersonSuggestActivity;
import com.cyrano.zgjsb.person.activity.PersonLoginActivity;
import com.cyrano.zgjsb.person.activity.PersonRegisterActivity;
import com.cyrano.zgjsb.utils.PersonSharedPreferences;
import com.cyrano.zgjsb.utils.PersonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class PersonTest extends AppTest {

    @Test
    public void loginWithThePasswordSignsTheReaderIn() {
        // A successful login has to do three things: finish the login screen, fill the in-memory
        // member, and persist the member in shared preferences.
        PersonLoginActivity login = signIn("13800000001", "123456");
        assertTrue(toasted("登录成功！", 3000));
        assertTrue(login.isFinishing());
        assertEquals("集邮读者", PersonUtil.memberInfo.getNickName());
        assertEquals("13800000001", new PersonSharedPreferences(app).getMemberInfo().getUserName());
    }

    @Test
    public void aWrongPasswordIsRefusedAndAnEmptyOneCannotBeSent() {
        PersonLoginActivity login = signIn("13800000001", "000000");
        assertTrue(toasted("账号或密码错误，请您输入正确的账号和密码", 3000));
        assertFalse(login.isFinishing());
        // A refused login must leave no member in memory.
        assertNull(PersonUtil.memberInfo);
        ((EditText) byId(login, "edit_password")).setText("");
        // Emptying the password field makes the login button unclickable again, so a login with no
        // password cannot be sent.
        assertFalse(byId(login, "login").isClickable());
    }

    @Test
    public void registerWithTheSmsCodeCreatesTheAccount() throws Exception {
        String mobile = "13900000077";
        PersonRegisterActivity register = register(mobile, true);
        assertTrue(byId(register, "finish").isEnabled());
        byId(register, "finish").performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(3000).getComponent().getClassName());
        assertEquals(mobile, PersonUtil.memberInfo.getUserName());
        // The account is confirmed on the server side by logging in with abc123. A status_code of
        // 100 in the reply is treated as success.
        assertTrue(ask("member.user.login", "user_name", mobile, "password", "abc123").contains("\"status_code\":100"));
    }

    @Test
    public void leavingTheRegisterScreenWhileTheNumberIsCheckedKeepsTheAppRunning() {
        // The main thread's uncaught-exception handler is swapped so that an exception from the
        // late number check is recorded in crash instead of escaping. The original handler is
        // restored before the assertion.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler device = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e); // where Android would end the app
        ActivityController<PersonRegisterActivity> screen = Robolectric.buildActivity(PersonRegisterActivity.class).setup().visible();
        ((EditText) byId(screen.get(), "edit_phone")).setText("13900000078");
        byId(screen.get(), "send_code").performClick();
        // The screen is destroyed while the check is still pending, and the 1000 ms settle lets
        // the reply arrive after the activity is gone.
        screen.pause().stop().destroy(); // the reader goes back at once
        settle(1000);
        Thread.currentThread().setUncaughtExceptionHandler(device);
        assertNull(crash[0]);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndTwoMatchingEntries() throws Exception {
        String mobile = "13800000002";
        PersonForgetPasswordActivity forget = open(PersonForgetPasswordActivity.class);
        ((EditText) byId(forget, "edit_phone")).setText(mobile);
        byId(forget, "send_code").performClick();
        // Sending a code first asks for confirmation in a dialog. Only after 好 is clicked is a
        // code issued, and smsCode reads it back for this mobile number.
        assertTrue(until(() -> dialogText("我们将发送验证码短信到这个号码") != null, 3000));
        dialogText("好").performClick();
        assertTrue(until(() -> smsCode(mobile) != null, 3000));
        ((EditText) byId(forget, "edit_code")).setText(smsCode(mobile));
        byId(forget, "next").performClick();
        // The reset screen is opened with the exact intent the forget screen started, so whatever
        // that intent carries reaches the reset step.
        Intent next = nextStarted(1000);
        assertEquals(PersonResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        PersonResetPasswordActivity reset = open(PersonResetPasswordActivity.class, next);
        ((EditText) byId(reset, "edit_password")).setText("new321");
        ((EditText) byId(reset, "edit_again_password")).setText("new322");
        byId(reset, "next").performClick();
        // Entries that differ in one character (new321 and new322) are refused with a toast. The
        // screen stays open for a second attempt.
        assertTrue(toasted("两次密码不一致！", 1000));
        ((EditText) byId(reset, "edit_again_password")).setText("new321");
        // A short settle lets the corrected text take effect before the second click.
        settle(100);
        byId(reset, "next").performClick();
        assertTrue(toasted("找回密码成功！", 3000));
        assertTrue(ask("member.user.login", "user_name", mobile, "password", "new321").contains("\"status_code\":100"));
    }

    @Test
    public void aSuggestionIsSentOnlyWithContentAndThenListedAsFeedback() {
        signIn();
        PersonSuggestActivity suggest = open(PersonSuggestActivity.class);
        ((EditText) byId(suggest, "contact")).setText("13800000001");
        // A contact alone is not enough: the submit button stays unclickable until the content
        // field has text.
        assertFalse(byId(suggest, "btn_do_suggest").isClickable());
        ((EditText) byId(suggest, "content")).setText("希望增加邮票图鉴栏目");
        byId(suggest, "btn_do_suggest").performClick();
        assertTrue(toasted("提交建议成功！", 3000));
        assertTrue(shows(open(PersonFeedbackActivity.class), "希望增加邮票图鉴栏目", 3000));
    }

    @Test
    public void aGuestsSuggestionThatTheServerRefusesIsReportedAsFailed() {
        // No signIn happens here, so the suggestion is sent as a guest. The server's refusal must
        // surface as the failure toast.
        PersonSuggestActivity suggest = open(PersonSuggestActivity.class);
        ((EditText) byId(suggest, "contact")).setText("13800000009");
        ((EditText) byId(suggest, "content")).setText("希望增加邮票图鉴栏目");
        byId(suggest, "btn_do_suggest").performClick();
        assertTrue(toasted("提交建议失败！", 3000));
    }

    @Test
    public void theNicknameIsEditedWithinItsLengthRule() throws Exception {
        signIn();
        PersonInformationActivity info = open(PersonInformationActivity.class);
        // The one-character 甲 is refused with a prompt to choose another nickname. The
        // four-character 邮迷小王 is accepted.
        rename(info, "甲");
        assertTrue(toasted("请换一个昵称", 1000));
        rename(info, "邮迷小王");
        assertTrue(toasted("更新成功！", 3000));
        assertEquals("邮迷小王", ((TextView) byId(info, "person_name")).getText().toString());
        // The server reply is captured before the name is restored, so it reflects the renamed
        // state. The assertion comes last so that the restore runs even when the check would fail.
        String held = ask("member.user.login", "user_name", "13800000001", "password", "123456");
        rename(info, "集邮读者"); // the other tests know the reader by this name
        assertTrue(held, held.contains("邮迷小王"));
    }

    /**
     * Opens the nickname dialog from the information screen, fills in the name and confirms. The
     * dialog is the latest one ShadowDialog recorded and is searched through its window's decor
     * view. The settles give the screen, the dialog and the update request time to proceed.
     */
    private void rename(PersonInformationActivity info, String nick) {
        settle(100);
        byId(info, "info_nickname_layout").performClick();
        settle(200);
        android.view.View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) byId(dialog, "nick_name_edit")).setText(nick);
        byId(dialog, "item_somesure").performClick();
        settle(500);
    }
}
