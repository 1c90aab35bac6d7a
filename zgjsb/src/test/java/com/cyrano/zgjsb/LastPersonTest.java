/*
 * Gathers end-to-end checks of separate screens against the in-process server. A refused phone
 * permission closes the launcher screen. Registration rejects a wrong SMS code and sends an
 * already registered number to login. A keyword in the search history searches again and can be
 * deleted. The credits details list a claim, a guest's request to join a meeting's group is
 * refused, and the advice and discuss zones open an item in a web view. Before several taps the
 * tests empty shadowOf(app)'s queue of started activities, so nextStarted returns what that tap
 * started and not a start left over from opening the list. post() and ask() write to the server
 * directly, the way the app's own requests would.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.zgjsb.find.activity.FindTaskDetailsActivity;
import com.cyrano.zgjsb.loading.LoadingActivity;
import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.person.activity.PersonRegisterActivity;
import com.cyrano.zgjsb.prefecture.activities.AdviceHistoryActivity;
import com.cyrano.zgjsb.prefecture.activities.AdviceHistoryReadActivity;
import com.cyrano.zgjsb.prefecture.activities.DiscussNewspaperActivity;
import com.cyrano.zgjsb.prefecture.activities.MeetingsActivity;
import com.cyrano.zgjsb.prefecture.activities.MeetingsDetailsActivity;
import com.cyrano.zgjsb.prefecture.activities.PrefectureReadActivity;
import com.cyrano.zgjsb.search.activity.SearchActivity;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class LastPersonTest extends AppTest {

    @Test
    public void theAppClosesWhenItsPermissionsAreRefused() {
        // AppTest's setup grants every requested permission; taking this one back makes the launch
        // ask for it.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        LoadingActivity loading = open(LoadingActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The launcher screen's permission request shows up as a started intent, and its extras
        // name the permissions asked for.
        Intent asked = nextStarted(2000); // Android's permission dialog
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.READ_PHONE_STATE, names[0]);
        // One result per asked name, each one denied, in the shape a permission reply carries.
        int[] results = new int[names.length]; // the reader refuses
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // The refusal is fed back to the launcher screen as the result of its own request intent.
        shadowOf(loading).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        settle(300);
        assertTrue(loading.isFinishing());
        // The screen finishes and starts nothing else, so the app closes instead of going on.
        assertNull(nextStarted(300));
    }

    @Test
    public void registerRefusesAWrongSmsCodeAndSendsARegisteredNumberToLogin() throws Exception {
        String mobile = "13900000088";
        // register with false types a code that differs from the one the server sent.
        PersonRegisterActivity register = register(mobile, false);
        byId(register, "finish").performClick();
        // A wrong code keeps the reader on the form and signed out, and creates no account: the
        // server's login reply for the number is its unknown-user message.
        assertTrue(toasted("验证码错误", 3000));
        assertFalse(register.isFinishing());
        assertNull(PersonUtil.memberInfo);
        assertTrue(ask("member.user.login", "user_name", mobile, "password", "abc123").contains("用户不存在"));

        ((EditText) byId(register, "edit_phone")).setText("13800000001");
        settle(1000);
        byId(register, "send_code").performClick();
        // For a known number the server's reply leads to this dialog offering login instead of
        // sending a code.
        assertTrue(until(() -> dialogText("该手机号已注册，您可以直接去登录") != null, 3000));
        dialogText("去登录").performClick();
        // Choosing login closes the register form.
        assertTrue(register.isFinishing());
    }

    @Test
    public void aKeywordInTheSearchHistorySearchesAgainAndIsDeleted() {
        SearchActivity search = open(SearchActivity.class);
        ((EditText) byId(search, "keyword_name")).setText("生肖");
        byId(search, "search").performClick();
        assertTrue(shows(search, "2027年生肖邮票即将发行", 3000));

        // A fresh screen must show the keyword, which it can only do if the first search saved it.
        SearchActivity again = open(SearchActivity.class);
        assertTrue(until(() -> historyRow(again) != null, 3000));
        historyRow(again).performClick();
        // Tapping the row puts the keyword back into the box and searches again.
        assertEquals("生肖", ((TextView) byId(again, "keyword_name")).getText().toString());
        assertTrue(shows(again, "2027年生肖邮票即将发行", 3000));

        SearchActivity third = open(SearchActivity.class);
        assertTrue(until(() -> historyRow(third) != null, 3000));
        // Only the row's delete control is clicked, not the row, so no search runs.
        byId(historyRow(third), "search_delete").performClick();
        settle(100);
        assertNull(historyRow(third));
        // The row is gone from a newly opened screen too, so the deletion was saved and not only
        // hidden.
        assertNull(historyRow(open(SearchActivity.class)));
    }

    @Test
    public void theCreditsDetailsListTheReadersClaimedCredits() throws Exception {
        signIn("13800000003", "123456");
        // This claims the 10-minute reading credits for this reader straight on the server, as the
        // reading page would.
        ask("shop.user.read.credits.get", "user_id", PersonUtil.getCurrentUserId(), "task_id", "4"); // claimed on the reading page
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationView) byId(main, "bottom_navigation")).setSelectedItemId(R.id.tab_find);
        settle(300);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        byId(main, "find_details").performClick();
        Intent details = nextStarted(1000);
        assertEquals(FindTaskDetailsActivity.class.getName(), details.getComponent().getClassName());
        FindTaskDetailsActivity list = open(FindTaskDetailsActivity.class, details);
        assertTrue(shows(list, "积分明细", 1000));
        // The claimed reading task must appear as a line of the details.
        assertTrue(shows(list, "阅读10分钟", 3000));
    }

    @Test
    public void aGuestsRequestToJoinAMeetingsGroupIsRefused() {
        MeetingsActivity list = open(MeetingsActivity.class, new Intent(app, MeetingsActivity.class) // as the zone grid opens a meetings zone
                .putExtra("category_id", "11").putExtra("special_type_name", "会议活动"));
        assertTrue(shows(list, "全国集邮工作会议", 3000));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        tap(list, "全国集邮工作会议");
        // The queue was emptied above, so this start is the meeting the tap opened.
        MeetingsDetailsActivity meeting = open(MeetingsDetailsActivity.class, nextStarted(1000));
        ((ViewPager) byId(meeting, "meetings_vp")).setCurrentItem(2);
        settle(200);
        byId(meeting, "applycommun").performClick();
        assertTrue(toasted("申请加入讨论组失败", 3000));
        // After the refusal the apply button stays shown, so the guest can try again.
        assertTrue(byId(meeting, "applycommun").isShown());
    }

    @Test
    public void aSentAdviceOpensFromItsHistory() throws Exception {
        signIn("13800000003", "123456");
        post("uploadheadpic/updateArticle.php", "user_id", PersonUtil.getCurrentUserId(), "category_id", "15", // as the advice form sends it
                "title", "建议开设邮票设计讲座", "content", "请设计师讲讲邮票设计。");
        // The history is opened for category 15, the same category the advice was posted under.
        AdviceHistoryActivity history = open(AdviceHistoryActivity.class, new Intent(app, AdviceHistoryActivity.class).putExtra("category_id", "15"));
        assertTrue(shows(history, "建议开设邮票设计讲座", 3000));
        readsInWebView(history, "建议开设邮票设计讲座", AdviceHistoryReadActivity.class);
    }

    @Test
    public void theDiscussZoneListsThePapersArticlesAndOpensOne() {
        DiscussNewspaperActivity discuss = open(DiscussNewspaperActivity.class, new Intent(app, DiscussNewspaperActivity.class) // as the zone grid opens it
                .putExtra("category_id", "1").putExtra("special_type_name", "议报"));
        assertTrue(shows(discuss, "议报", 1000));
        // The paper's article comes from the server's data for category 1.
        assertTrue(shows(discuss, "全国集邮展览在京开幕", 3000));
        readsInWebView(discuss, "全国集邮展览在京开幕", PrefectureReadActivity.class);
    }

    /** Taps the listed title: the screen it starts loads the title's page in its web view. */
    private void readsInWebView(Activity list, String title, Class<? extends Activity> screen) {
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // With the queue just emptied, the next started intent is the one this tap starts.
        tap(list, title);
        Intent read = nextStarted(1000);
        assertEquals(screen.getName(), read.getComponent().getClassName());
        Activity article = open(screen, read);
        // The web view's last loaded URL must contain the title, which shows the page was built
        // from the tapped item; String.valueOf turns a URL not yet loaded into the text null, so
        // the check keeps polling instead of throwing.
        assertTrue(until(() -> String.valueOf(shadowOf(byType(article.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl())
                .contains(title), 3000));
    }

    /** A form post to the server, as the app's multipart upload sends its fields. */
    private static void post(String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            // Fields come as name and value pairs, and only the values are URL-encoded: "a", "b c"
            // gives a=b+c, and each later pair is joined on with &.
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // Only a reply that carries status_code 100 counts; any other reply fails the test.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"status_code\":100"));
    }

    /** The shown row of the search history that holds the keyword 生肖, or null. */
    private static View historyRow(SearchActivity search) {
        return historyRow(search.getWindow().getDecorView());
    }

    private static View historyRow(View view) {
        // Hidden views are skipped, so a deleted row is not found even if it is still attached.
        if (!view.isShown()) return null;
        // A search_keyword view reading 生肖 marks the row, which is its parent; the cast assumes
        // that id is always on a TextView.
        if (view.getId() == R.id.search_keyword && "生肖".equals(((TextView) view).getText().toString())) return (View) view.getParent();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = historyRow(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
