/*
 * Robolectric tests of the profile, account, authentication, about, QR card and own-comment
 * screens, each run signed in against a server on 127.0.0.1. Each test drives a screen with
 * clicks, typed text and shadows of dialogs, popups and started activities. It then checks what
 * the server holds through ask, which calls the API with the current user's token. open builds and
 * shows a screen and then settles briefly; openNext follows the intent the previous screen
 * started, so its extras carry over.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cyrano.apiserver.Seed;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.ui.activity.person.PersonInformationActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonTwoCodeCardActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonUserAgreementActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonAccountActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonAuthenticationStateActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonCommentActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonInRegardToActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonSystemSettingActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonUserAuthenticationActivity;
import com.cyrano.somnambulist.ui.dialog.SharePlatformChoseDialogFragment;
import com.cyrano.somnambulist.ui.fragment.prefecture.CityChoseDialogFragment;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class AccountProfileTest extends PersonBase {

    @Before
    public void signedIn() {
        config();
        login();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // setup runs create, start and resume; visible attaches the window, so clicks and
        // shown-state checks work.
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        settle(300, null);
        return activity;
    }

    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen the given one started last, with the intent it built. */
    private static <T extends Activity> T openNext(Activity from, Class<T> screen) throws Exception {
        // Checking the component class first makes a wrong navigation fail here rather than later
        // as a missing view.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole body; try-with-resources closes the stream on error too.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static String ask(String query) throws Exception {
        // The query must already be URL-encoded; the token is appended last, so the server answers
        // as the signed-in user.
        return new String(fetch("http://127.0.0.1:" + server.getPort() + "/zgjsb_api/v1/?" + query + "&token="
                + AppInfoManager.getUserToken()), StandardCharsets.UTF_8);
    }

    @Test
    public void profileEditSendsNicknameAndUploadsAvatar() throws Exception {
        // Camera and storage permissions are granted up front, so the avatar flow can reach the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity info = open(PersonInformationActivity.class);
        info.findViewById(R.id.layout_nickname).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText input = sheet.findViewById(R.id.et_input);
        // A blank nickname is entered first, and submitting it must leave the sheet open.
        input.setText("  ");
        sheet.findViewById(R.id.tv_submit_input).performClick();
        assertTrue(sheet.isShowing());
        input.setText("邮迷小王");
        sheet.findViewById(R.id.tv_submit_input).performClick();
        assertFalse(sheet.isShowing());
        assertEquals("邮迷小王", ((TextView) info.findViewById(R.id.nickname)).getText().toString());
        // The label changes at once, while the server copy arrives asynchronously, hence the
        // polling.
        assertTrue(settle(5000, () -> ask("act=member.get.user.by.token").contains("\"nick_name\":\"邮迷小王\"")));
        info.findViewById(R.id.layout_gender).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gender_two).performClick();
        assertTrue(settle(5000, () -> ask("act=member.get.user.by.token").contains("\"sex\":\"0\""))); // read at the next sign-in

        settle(600, null);
        info.findViewById(R.id.layout_avatar).performClick();
        // avatar_type2 leads to a gallery pick; the test waits for the ACTION_PICK request and
        // answers it itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.avatar_type2).performClick();
        // A one-slot array lets the lambda keep the intent it polled for.
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        assertTrue(settle(3000, () -> (pick[0] = shadowOf(info).getNextStartedActivityForResult()) != null));
        assertEquals(Intent.ACTION_PICK, pick[0].intent.getAction());
        File photo = new File(info.getCacheDir(), "picked.png");
        // A 64×64 all-black PNG written to the cache directory stands as the picked photo.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(info).receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        String old = AppInfoManager.getPersonSharedPreferences().getAvatar();
        // The upload is complete once the stored avatar URL differs from the one read before the
        // result was delivered.
        assertTrue(settle(5000, () -> !old.equals(AppInfoManager.getPersonSharedPreferences().getAvatar())));
        Matcher avatar = Pattern.compile("\"avatar\":\"([^\"]+)\"").matcher(ask("act=member.get.user.by.token"));
        assertTrue(avatar.find());
        assertEquals(avatar.group(1), AppInfoManager.getPersonSharedPreferences().getAvatar());
        // The server's avatar URL must equal the stored one and serve exactly the bytes of the
        // picked file.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), fetch(avatar.group(1)));
    }

    /** Opens the group or job wheel from its row, turns it by the given steps, and ends it by cancel or by a tap outside. */
    private static void wheelChoice(Activity info, int row, int steps, boolean cancel) throws Exception {
        // Pauses before the tap; the 300 after the tap lets the wheel dialog attach before its
        // fragment is looked up by tag.
        settle(1100, null);
        info.findViewById(row).performClick();
        settle(300, null);
        DialogFragment wheel = (DialogFragment) ((FragmentActivity) info).getSupportFragmentManager().findFragmentByTag("wheelViewDialog");
        NumberPicker picker = wheel.getView().findViewById(R.id.wheelview);
        if (steps != 0) { // a finger's turn ends on a new value, which the wheel reports
            picker.setValue(picker.getValue() + steps);
            shadowOf(picker).getOnValueChangeListener().onValueChange(picker, picker.getValue() - steps, picker.getValue());
        }
        if (cancel) {
            // Callers expect cancel to keep the old value and dismiss to apply the turned one.
            wheel.getView().findViewById(R.id.tv_cancel).performClick();
        } else {
            wheel.dismiss();
        }
        settle(300, null);
    }

    @Test
    public void profileWheelCancelShowsTheChoiceInForce() throws Exception {
        Activity info = open(PersonInformationActivity.class);
        TextView group = info.findViewById(R.id.tv_group);
        TextView job = info.findViewById(R.id.tv_job);
        // Waits for the server's profile to fill the labels before any wheel is turned.
        assertTrue(settle(5000, () -> "18-40岁".equals(group.getText().toString()) && "编辑".equals(job.getText().toString())));
        wheelChoice(info, R.id.layout_group, 1, true);
        assertEquals("18-40岁", group.getText().toString());
        wheelChoice(info, R.id.layout_job, 2, true);
        assertEquals("编辑", job.getText().toString());
        // Turning the group wheel one step from 18-40岁 and dismissing gives 40岁以上, and the
        // server's user_group_id becomes 3.
        wheelChoice(info, R.id.layout_group, 1, false);
        assertEquals("40岁以上", group.getText().toString());
        assertTrue(settle(5000, () -> ask("act=member.get.user.by.token").contains("\"user_group_id\":\"3\"")));
        // A cancel with no turn leaves the applied choice shown.
        wheelChoice(info, R.id.layout_group, 0, true);
        assertEquals("40岁以上", group.getText().toString());
    }

    /**
     * With the server's list of the given collection empty, opens the profile, taps the row and counts the list
     * requests the tap sends (the server logs each one).
     */
    private static int listRequestsOfATapWhileEmpty(String coll, String act, int row) throws Exception {
        // Empties the collection and keeps its old rows to put back.
        List<JsonObject> rows = Seed.rows(server, coll, List.of());
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        try {
            Activity info = open(PersonInformationActivity.class);
            settle(1100, null);
            // Output is captured only from here on, so requests made while the screen opened are
            // not counted.
            System.setOut(new PrintStream(log, true, "UTF-8"));
            info.findViewById(row).performClick();
            settle(2000, null);
        } finally {
            // Runs in finally, so stdout and the rows come back even when the tap fails, and later
            // tests see the usual data.
            System.setOut(out);
            Seed.rows(server, coll, rows);
        }
        // split with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // counts occurrences: a log with two requests that ends in the act splits into three
        // pieces, giving 2.
        return log.toString("UTF-8").split(act, -1).length - 1;
    }

    @Test
    public void profileJobRowAsksOnceWhenTheServerHasNoJobs() throws Exception {
        // An empty list must bring exactly one request per tap.
        assertEquals(1, listRequestsOfATapWhileEmpty("jobs", "member.user.job.list", R.id.layout_job));
    }

    @Test
    public void profileGroupRowAsksOnceWhenTheServerHasNoGroups() throws Exception {
        assertEquals(1, listRequestsOfATapWhileEmpty("age_groups", "member.user.group.list", R.id.layout_group));
    }

    @Test
    public void accountPasswordChangedAfterRefusals() throws Exception {
        // Signs in as a second account with its password and saves it as the current member,
        // replacing the session from login().
        AppInfoManager.saveMemberInfo(ApiManager.getPersonService()
                .doSmsLogin(ParamFactory.accountPasswordParam("13800000002", "654321")).blockingFirst().getResult().getMember_info());
        Activity settings = open(PersonSystemSettingActivity.class);
        settings.findViewById(R.id.layout_user).performClick();
        // Opens the account screen through the settings screen's user row.
        Activity account = openNext(settings, PersonAccountActivity.class);
        // The phone label shows the newly signed-in number.
        assertEquals("13800000002", ((TextView) account.findViewById(R.id.tv_phone)).getText().toString());
        account.findViewById(R.id.xiugaimima).performClick();
        // The change-password form is a popup, and its content view holds the fields.
        View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) form.findViewById(R.id.et_old_password)).setText("111111");
        ((EditText) form.findViewById(R.id.et_new_password)).setText("abcdef");
        ((EditText) form.findViewById(R.id.et_again_password)).setText("abcdeg");
        // The new and repeated passwords differ, so the form refuses locally with a toast.
        form.findViewById(R.id.baocun_btn).performClick();
        assertEquals("两次密码输入不一致，请重新输入", toast());
        ((EditText) form.findViewById(R.id.et_again_password)).setText("abcdef");
        settle(600, null);
        form.findViewById(R.id.baocun_btn).performClick();
        // The new passwords now match but the old one is wrong, so the server refuses.
        assertTrue(settle(5000, () -> "原密码错误".equals(toast())));
        ((EditText) form.findViewById(R.id.et_old_password)).setText("654321");
        settle(600, null);
        form.findViewById(R.id.baocun_btn).performClick();
        assertTrue(settle(5000, () -> "修改密码成功".equals(toast())));
        // Success closes the popup, and signing in with the new password yields status 100.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(100, ApiManager.getPersonService().doSmsLogin(ParamFactory.accountPasswordParam("13800000002", "abcdef"))
                .blockingFirst().getResult().getStatus_info().getStatus_code());
    }

    @Test
    public void accountBindsANewMobileWithItsSmsCode() throws Exception {
        Activity settings = open(PersonSystemSettingActivity.class);
        settings.findViewById(R.id.layout_user).performClick();
        Activity account = openNext(settings, PersonAccountActivity.class);
        // The tap on bangdingshoujihao opens the binding popup, which is read back as the latest
        // popup.
        account.findViewById(R.id.bangdingshoujihao).performClick();
        View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000009");
        form.findViewById(R.id.yanzhengma).performClick();
        settle(300, null);
        // The code request opens a verification dialog whose WebView exposes a JavaScript
        // interface named android.
        WebView check = ((FragmentActivity) account).getSupportFragmentManager().findFragmentByTag("checkDialog").getView().findViewById(R.id.web_check);
        Object script = shadowOf(check).getJavascriptInterface("android");
        // getData is called by reflection, as the page script would call it, with a randstr and a
        // ticket; setAccessible lets the call run whatever the declaring class's access.
        Method getData = script.getClass().getMethod("getData", String.class);
        getData.setAccessible(true);
        getData.invoke(script, "{\"randstr\":\"r1\",\"ticket\":\"t1\"}");
        // An SMS code exists once the server has sent one for the number.
        assertTrue(settle(5000, () -> smsCode("13900000009") != null));
        ((EditText) form.findViewById(R.id.et_code)).setText("000000".equals(smsCode("13900000009")) ? "111111" : "000000");
        // The code typed above surely differs from the real one (111111 when the real one is
        // 000000, else 000000), so submitting must bring the wrong-code toast.
        form.findViewById(R.id.ok_btn).performClick();
        assertTrue(settle(5000, () -> "验证码错误".equals(toast())));
        // The popup is opened again and filled with the real code.
        account.findViewById(R.id.bangdingshoujihao).performClick();
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) again.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) again.findViewById(R.id.et_code)).setText(smsCode("13900000009"));
        again.findViewById(R.id.ok_btn).performClick();
        assertTrue(settle(5000, () -> "更换绑定手机号码成功".equals(toast())));
        // The label masks every digit except the first two and the last two.
        assertEquals("13*******09", ((TextView) account.findViewById(R.id.tv_phone)).getText().toString());
        // The server's profile must now carry the new mobile.
        assertTrue(ask("act=member.get.user.by.token").contains("\"mobile\":\"13900000009\""));
    }

    @Test
    public void accountUnbindCancelledKeepsTheSwitchOn() throws Exception {
        Activity settings = open(PersonSystemSettingActivity.class);
        settings.findViewById(R.id.layout_user).performClick();
        Activity account = openNext(settings, PersonAccountActivity.class);
        Switch wechat = account.findViewById(R.id.Switch1);
        // The two taps end on a dialog, and pressing no_text in it must leave the switch checked.
        wechat.performClick();
        wechat.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.no_text).performClick();
        assertTrue(wechat.isChecked());
    }

    @Test
    public void authenticationNeedsNameAndRegionThenIsHeld() throws Exception {
        Activity auth = open(PersonUserAuthenticationActivity.class);
        // Submitting with empty fields shows the required-fields toast.
        auth.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写姓名、手机号码和所在地区", toast());
        ((EditText) auth.findViewById(R.id.et_real_name)).setText("王集邮");
        ((EditText) auth.findViewById(R.id.et_mobile)).setText("13800000001");
        ((EditText) auth.findViewById(R.id.et_company)).setText("集邮公司");
        // The region row opens the city chooser, a dialog fragment tagged with its class name.
        auth.findViewById(R.id.tv_region).performClick();
        settle(300, null);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) auth).getSupportFragmentManager()
                .findFragmentByTag(CityChoseDialogFragment.class.getName());
        // Each list is waited on until it has entries, and then its first entry is clicked; the
        // three first entries make up the region shown.
        for (int list : new int[]{R.id.lv_province, R.id.lv_city, R.id.lv_county}) {
            ListView lv = dialog.getView().findViewById(list);
            assertTrue(settle(5000, () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0));
            lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
            settle(200, null);
        }
        assertEquals("北京 北京市 东城区", ((TextView) auth.findViewById(R.id.tv_region)).getText().toString());
        auth.findViewById(R.id.btn_submit).performClick();
        // A successful submit finishes the screen with RESULT_OK.
        assertTrue(settle(5000, auth::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        // The server must keep the name, the company and the county.
        String held = ask("act=specialmodule.user.Authentication.get");
        assertTrue(held, held.contains("王集邮") && held.contains("集邮公司") && held.contains("东城区"));
        Activity state = open(PersonAuthenticationStateActivity.class);
        // The state screen shows the pending-review text together with the submitted name.
        assertTrue(settle(5000, () -> text(state.getWindow().getDecorView(), "正在进行审核") != null));
        assertNotNull(text(state.getWindow().getDecorView(), "王集邮"));
    }

    @Test
    public void aboutOpensTheUserAgreement() throws Exception {
        Activity settings = open(PersonSystemSettingActivity.class);
        settings.findViewById(R.id.layout_about).performClick();
        Activity about = openNext(settings, PersonInRegardToActivity.class);
        // The about screen shows a version line that starts with the app name and V.
        assertNotNull(text(about.getWindow().getDecorView(), "中国集邮报 V"));
        about.findViewById(R.id.user_agreement).performClick();
        Activity agreement = openNext(about, PersonUserAgreementActivity.class);
        WebView web = agreement.findViewById(R.id.webView);
        // The WebView loads the agreement URL from the app's company info, which the local server
        // serves.
        assertEquals(AppInfoManager.getAppCompanyInfo().getUser_agreement(), shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:" + server.getPort() + "/files/agreement"));
    }

    @Test
    public void qrCardShowsTheAppCodeAndOffersSharing() throws Exception {
        Activity card = open(PersonTwoCodeCardActivity.class);
        ImageView code = card.findViewById(R.id.img_code);
        // The code image gets its drawable later, so it is polled before the tap.
        assertTrue(settle(8000, () -> code.getDrawable() != null));
        code.performClick();
        settle(300, null);
        // Tapping the code opens the share-platform dialog fragment, found by its class name as
        // tag.
        assertNotNull(((FragmentActivity) card).getSupportFragmentManager()
                .findFragmentByTag(SharePlatformChoseDialogFragment.class.getName()));
    }

    @Test
    public void ownCommentsDeletedInEditMode() throws Exception {
        // Posts a comment on article 101 through the API, so the list has one to delete.
        ask("act=member.user.comment&article_id=101&content=" + URLEncoder.encode("要删的评论", "UTF-8"));
        Activity comments = open(PersonCommentActivity.class);
        assertTrue(settle(5000, () -> text(comments.getWindow().getDecorView(), "要删的评论") != null));
        comments.findViewById(R.id.tv_edit).performClick();
        // tv_clear_all followed by tv_delete removes the comment from the screen at once and from
        // the server soon after.
        comments.findViewById(R.id.tv_clear_all).performClick();
        comments.findViewById(R.id.tv_delete).performClick();
        settle(300, null);
        assertTrue(text(comments.getWindow().getDecorView(), "要删的评论") == null);
        assertTrue(settle(5000, () -> !ask("act=member.user.comment.list").contains("要删的评论")));
    }

    @Test
    public void commentPickedByTappingItsContentInEditMode() throws Exception {
        ask("act=member.user.comment&article_id=101&content=" + URLEncoder.encode("点选删的评论", "UTF-8"));
        Activity comments = open(PersonCommentActivity.class);
        assertTrue(settle(5000, () -> text(comments.getWindow().getDecorView(), "点选删的评论") != null));
        View row = text(comments.getWindow().getDecorView(), "点选删的评论");
        // Walks up from the comment text to the first ancestor that holds lay_content, which is
        // the comment's row.
        while (row.findViewById(R.id.lay_content) == null) {
            row = (View) row.getParent();
        }
        comments.findViewById(R.id.tv_edit).performClick();
        // In edit mode, tapping the row's content picks it for deletion.
        row.findViewById(R.id.lay_content).performClick();
        comments.findViewById(R.id.tv_delete).performClick();
        // The comment must leave the server's list too.
        assertTrue(settle(5000, () -> !ask("act=member.user.comment.list").contains("点选删的评论")));
    }
}
