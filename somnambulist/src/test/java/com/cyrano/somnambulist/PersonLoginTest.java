/*
 * Drives PersonLoginActivity through SMS login, SMS sign-up with a new password, password login,
 * and their refusals against the in-process ApiServer. A code is asked for by typing a number and
 * answering the captcha page through its JavaScript interface. The code the server printed is then
 * read from the output PersonBase captures and typed back, the protocol box is ticked, and login
 * is pressed. The captured output is never cleared within the class, so smsCode returns the last
 * code printed for a number in any test, and the test expecting no code uses a number no other
 * test asks for.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PersonLoginTest extends PersonBase {
    /**
     * Set by open() and read by type and click, so open() must run first in every test.
     */
    private Activity activity;

    private Activity open() throws Exception {
        activity = Robolectric.buildActivity(PersonLoginActivity.class).setup().visible().get();
        settle(300, null);
        return activity;
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Each click is followed by 200 ms of looper time so that its toast or dialog is in place when
     * checked.
     */
    private void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        settle(200, null);
    }

    /** Asks for a code as the user does: the captcha page loads from the app config, its script answers. */
    private void askCode(String number, String answer) throws Exception {
        type(R.id.et_number, number);
        click(R.id.tv_get_code);
        // The captcha dialog is a child fragment of the login fragment, not of the activity.
        Fragment login = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_login);
        // Without a stored captcha address the dialog does not open. The branch checks the waiting
        // toast, waits until AppInfoManager holds an address, and then presses again.
        if (login.getChildFragmentManager().findFragmentByTag("checkDialog") == null) { // the captcha address comes with the config
            assertEquals("验证地址获取中,请稍后再试~", toast());
            assertTrue(settle(5000, () -> !TextUtils.isEmpty(AppInfoManager.getCheckH5Url())));
            click(R.id.tv_get_code);
        }
        Fragment check = login.getChildFragmentManager().findFragmentByTag("checkDialog");
        WebView web = check.getView().findViewById(R.id.web_check);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/files/captcha.html"));
        // getData is the method the page's script calls on the android interface. Invoking it with
        // the answer JSON plays the part of a solved captcha, and setAccessible lets the
        // reflective call through even if the interface class is not public.
        Object script = shadowOf(web).getJavascriptInterface("android");
        java.lang.reflect.Method getData = script.getClass().getMethod("getData", String.class);
        getData.setAccessible(true);
        getData.invoke(script, answer);
    }

    @Test
    public void smsLoginWithTheCodeTheServerSent() throws Exception {
        open();
        askCode("13800000001", "{\"randstr\":\"r1\",\"ticket\":\"t1\"}");
        // The code must show up in the log, and the remaining-time text must appear, before the
        // code is typed.
        assertTrue(settle(5000, () -> smsCode("13800000001") != null));
        assertTrue(settle(3000, () -> text(activity.getWindow().getDecorView(), "剩余") != null));
        type(R.id.et_code, smsCode("13800000001"));
        ((CheckBox) activity.findViewById(R.id.chk_protocol)).setChecked(true);
        // Login is awaited as clickable once code and protocol are set. Pressing it must finish
        // the screen with RESULT_OK, a stored login state and the seeded member's nickname.
        assertTrue(settle(3000, () -> activity.findViewById(R.id.tv_login).isClickable()));
        click(R.id.tv_login);
        assertTrue(settle(5000, activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(AppInfoManager.getPersonSharedPreferences().getLoginState());
        assertEquals("集邮读者", AppInfoManager.getMemberInfo().getNick_name());
    }

    @Test
    public void smsSignUpOfANewNumberSetsItsPasswordAndSignsIn() throws Exception {
        // A number with no member makes login open the set-password sheet inside the login
        // fragment. Matching passwords saved there sign the new member in under that number.
        open();
        askCode("13800000009", "{\"randstr\":\"r1\",\"ticket\":\"t1\"}");
        assertTrue(settle(5000, () -> smsCode("13800000009") != null));
        type(R.id.et_code, smsCode("13800000009"));
        ((CheckBox) activity.findViewById(R.id.chk_protocol)).setChecked(true);
        assertTrue(settle(3000, () -> activity.findViewById(R.id.tv_login).isClickable()));
        click(R.id.tv_login);
        Fragment login = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_login);
        android.view.View sheet = login.getChildFragmentManager().findFragmentByTag("PersonSetPasswordDialog").getView();
        ((EditText) sheet.findViewById(R.id.et_password1)).setText("abc123");
        ((EditText) sheet.findViewById(R.id.et_password2)).setText("abc123");
        sheet.findViewById(R.id.tv_save).performClick();
        assertTrue(settle(5000, activity::isFinishing));
        assertTrue(AppInfoManager.getPersonSharedPreferences().getLoginState());
        assertEquals("13800000009", AppInfoManager.getMemberInfo().getMobile());
    }

    @Test
    public void theSetPasswordSheetOpensWithSaveOff() throws Exception {
        config();
        open();
        askCode("13800000008", "{\"randstr\":\"r1\",\"ticket\":\"t1\"}");
        assertTrue(settle(5000, () -> smsCode("13800000008") != null));
        assertTrue(settle(3000, () -> text(activity.getWindow().getDecorView(), "剩余") != null));
        type(R.id.et_code, smsCode("13800000008"));
        ((CheckBox) activity.findViewById(R.id.chk_protocol)).setChecked(true);
        assertTrue(settle(3000, () -> activity.findViewById(R.id.tv_login).isClickable()));
        // This runs the same steps as the sign-up test but stops at the sheet: before any password
        // is typed, its save must not be clickable.
        click(R.id.tv_login);
        Fragment login = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_login);
        android.view.View sheet = login.getChildFragmentManager().findFragmentByTag("PersonSetPasswordDialog").getView();
        assertFalse(sheet.findViewById(R.id.tv_save).isClickable());
    }

    @Test
    public void aCorrectedNumberGetsTheNextCode() throws Exception {
        config();
        open();
        // An 11-digit number starting with 2 still reaches the captcha, and the format error shows
        // in tv_error only after the answer. A second askCode with a valid number and a new
        // captcha answer must then get a code sent.
        askCode("23800000007", "{\"randstr\":\"r1\",\"ticket\":\"t1\"}");
        assertTrue(settle(5000, () -> text(activity.findViewById(R.id.tv_error), "手机号格式不正确") != null));
        askCode("13800000007", "{\"randstr\":\"r2\",\"ticket\":\"t2\"}");
        assertTrue(settle(5000, () -> smsCode("13800000007") != null));
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        open();
        askCode("13800000001", "{\"randstr\":\"r1\",\"ticket\":\"t1\"}");
        assertTrue(settle(5000, () -> smsCode("13800000001") != null));
        // Picks a code sure to differ from the one sent: 000000, unless that was the real code, in
        // which case 111111.
        type(R.id.et_code, "000000".equals(smsCode("13800000001")) ? "111111" : "000000");
        ((CheckBox) activity.findViewById(R.id.chk_protocol)).setChecked(true);
        settle(300, null);
        click(R.id.tv_login);
        // The wrong code must show its error in tv_error and leave the screen open.
        assertTrue(settle(5000, () -> text(activity.findViewById(R.id.tv_error), "验证码有误") != null));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedCaptchaSendsNoCode() throws Exception {
        open();
        // Empty randstr and ticket fail the captcha. After 1500 ms no code may be logged for this
        // number, and the toast must mention the ticket.
        askCode("13800000002", "{\"randstr\":\"\",\"ticket\":\"\"}");
        settle(1500, null);
        assertNull(smsCode("13800000002"));
        assertTrue(toast().contains("ticket"));
    }

    @Test
    public void aShortNumberGetsNoCaptcha() throws Exception {
        open();
        // Seven digits are refused by the phone-number toast on get code, and login stays
        // unclickable.
        type(R.id.et_number, "1380000");
        click(R.id.tv_get_code);
        assertEquals(activity.getString(R.string.phone_number_error), toast());
        assertFalse(activity.findViewById(R.id.tv_login).isClickable());
    }

    @Test
    public void passwordLoginRefusedThenAccepted() throws Exception {
        open();
        // The account tab switches to password login. A wrong password shows the mismatch error
        // and leaves the reader signed out. The right one finishes the screen and stores a user
        // token.
        click(R.id.view_tab_account);
        type(R.id.et_account, "13800000001");
        type(R.id.et_password, "654321");
        assertTrue(settle(3000, () -> activity.findViewById(R.id.tv_login).isClickable()));
        click(R.id.tv_login);
        assertTrue(settle(5000, () -> text(activity.findViewById(R.id.tv_error), "账号和密码不匹配") != null));
        assertFalse(AppInfoManager.getPersonSharedPreferences().getLoginState());
        type(R.id.et_password, "123456");
        click(R.id.tv_login);
        assertTrue(settle(5000, activity::isFinishing));
        assertTrue(AppInfoManager.getPersonSharedPreferences().getLoginState());
        assertNotNull(AppInfoManager.getUserToken());
    }
}
