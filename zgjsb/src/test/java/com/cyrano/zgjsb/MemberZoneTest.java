/*
 * Robolectric tests of the prefecture zones: companies, local dynamics, topics, advice, meetings
 * with their group chat and live posts, and the vote page. zone opens the prefecture tab, gathers
 * the zone images from the view tree, and clicks the one at the given index, so each index leads
 * to a specific screen. The chat and live tests also open plain sockets to local ports named by
 * the system properties zgjsb.socket.port and zgjsb.live.port. They write and read pipe-separated
 * frames on those sockets while the meeting screen is open.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.apiserver.Live;
import com.cyrano.zgjsb.base.VoteActivity;
import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.person.activity.PersonLoginActivity;
import com.cyrano.zgjsb.person.activity.PersonLoginGuideActivity;
import com.cyrano.zgjsb.prefecture.activities.AddAdviceActivity2;
import com.cyrano.zgjsb.prefecture.activities.AdviceHistoryActivity;
import com.cyrano.zgjsb.prefecture.activities.CompanyActivity;
import com.cyrano.zgjsb.prefecture.activities.CompanyDetailActivity;
import com.cyrano.zgjsb.prefecture.activities.CompanyIntrodutionActivity;
import com.cyrano.zgjsb.prefecture.activities.DynamicActivity;
import com.cyrano.zgjsb.prefecture.activities.MeetingsActivity;
import com.cyrano.zgjsb.prefecture.activities.MeetingsDetailsActivity;
import com.cyrano.zgjsb.prefecture.activities.NewspaperStyleActivity;
import com.cyrano.zgjsb.prefecture.activities.PrefectureReadActivity;
import com.cyrano.zgjsb.prefecture.activities.SelectedTopicActivity;
import com.cyrano.zgjsb.prefecture.activities.VoiceOfPeopleActivity;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MemberZoneTest extends AppTest {

    @Test
    public void theCompanyZoneListsItsCompaniesAndOpensOnesIntroduction() {
        // Zone 2 must open the company list; started fails for any other screen.
        CompanyActivity company = open(CompanyActivity.class, zone(2, CompanyActivity.class));
        assertTrue(shows(company, "企业风采", 1000));
        assertTrue(shows(company, "集邮企业风采", 3000));
        tap(company, "集邮企业风采");
        CompanyIntrodutionActivity intro = open(CompanyIntrodutionActivity.class, started(CompanyIntrodutionActivity.class));
        // The introduction must show the company's district and phone number from the test data.
        assertTrue(shows(intro, "北京市西城区", 1000));
        assertTrue(shows(intro, "010-00000002", 1000));

        CompanyDetailActivity articles = open(CompanyDetailActivity.class, new Intent(app, CompanyDetailActivity.class).putExtra("zoneId", "1")); // declared; nothing opens it
        assertTrue(shows(articles, "集邮文化节开幕", 3000));
        tap(articles, "集邮文化节开幕");
        PrefectureReadActivity read = open(PrefectureReadActivity.class, started(PrefectureReadActivity.class));
        // The read screen must be started with a style extra of 4.
        assertEquals(4, read.getIntent().getIntExtra("style", 0));
        assertTrue(until(() -> { // the article is handed to the page inside Tencent's X5 view
            WebView content = byType(read.getWindow().getDecorView(), WebView.class);
            return content != null && String.valueOf(shadowOf(content).getLastLoadedUrl()).contains("集邮文化节开幕");
        }, 3000));
    }

    @Test
    public void localDynamicsListArticlesByClassAndOneIsReadAndCommented() throws Exception {
        signIn();
        // Zone 1 opens the local dynamics, whose class tabs and articles then load.
        DynamicActivity dynamic = open(DynamicActivity.class, zone(1, DynamicActivity.class));
        assertTrue(shows(dynamic, "地方动态", 1000));
        assertTrue(shows(dynamic, "邮市", 3000));
        assertTrue(shows(dynamic, "集邮文化节开幕", 3000));
        tap(dynamic, "集邮文化节开幕");
        PrefectureReadActivity article = open(PrefectureReadActivity.class, started(PrefectureReadActivity.class));
        TextView likes = byId(article, "support_number");
        assertTrue(until(() -> likes.getText().length() > 0, 3000));
        // The like count is read once it has loaded. After the like it must be exactly one higher,
        // for example 5 becoming 6.
        int before = Integer.parseInt(likes.getText().toString());
        byId(article, "support_image").performClick();
        assertTrue(until(() -> likes.getText().toString().equals(String.valueOf(before + 1)), 3000));
        byId(article, "text_comment_button").performClick();
        // The comment editor is a popup outside the activity's views, so it is taken from the
        // application shadow.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) byId(popup, "comment_edit_text")).setText("文化节办得好");
        byId(popup, "send_comment").performClick();
        assertTrue(toasted("评论成功", 3000));
        // The comment must reach the server's list for the reader as well as raise the toast.
        assertTrue(ask("member.user.comment.list", "user_id", PersonUtil.getCurrentUserId()).contains("文化节办得好"));
    }

    @Test
    public void aLocalDynamicsArticleIsSharedToWeChatMoments() {
        // No sign-in here: sharing is expected to work for a guest.
        DynamicActivity dynamic = open(DynamicActivity.class, zone(1, DynamicActivity.class));
        assertTrue(shows(dynamic, "集邮文化节开幕", 3000));
        tap(dynamic, "集邮文化节开幕");
        PrefectureReadActivity article = open(PrefectureReadActivity.class, started(PrefectureReadActivity.class));
        assertTrue(until(() -> byId(article, "support_layout").isShown(), 3000)); // the article has loaded
        byId(article, "img_share_button").performClick();
        // The share choices are a plain dialog, so ll_wxcircle is found in the latest dialog's
        // window.
        byId(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "ll_wxcircle").performClick();
        Intent sent = nextStarted(3000);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text must carry the article's page address on the server.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("/files/article201.html"));
    }

    @Test
    public void topicsAndThePapersStyleListTheirArticles() {
        Intent topics = new Intent(app, SelectedTopicActivity.class) // as the zone grid opens these zones
                .putExtra("category_id", "1").putExtra("special_type_name", "精选专题");
        SelectedTopicActivity topic = open(SelectedTopicActivity.class, topics);
        assertTrue(shows(topic, "精选专题", 1000));
        assertTrue(shows(topic, "已结束", 3000)); // each topic's vote has ended
        Intent style = new Intent(app, NewspaperStyleActivity.class)
                .putExtra("category_id", "1").putExtra("special_type_name", "报纸风采");
        // The paper's style zone lists the same article that the dynamics tests read.
        assertTrue(shows(open(NewspaperStyleActivity.class, style), "集邮文化节开幕", 3000));
    }

    @Test
    public void anAdviceNeedsATitleThenIsSentAndListedInTheReadersHistory() throws Exception {
        signIn();
        // Zone 3 opens the advice screen, whose write button starts the advice form.
        VoiceOfPeopleActivity voice = open(VoiceOfPeopleActivity.class, zone(3, VoiceOfPeopleActivity.class));
        byId(voice, "lay_write").performClick();
        Intent write = started(AddAdviceActivity2.class);
        AddAdviceActivity2 advice = open(AddAdviceActivity2.class, write);
        // Sending with no title must be refused with a prompt, before any text is typed.
        byId(advice, "tv_send").performClick();
        assertTrue(toasted("请输入标题", 1000));
        ((EditText) byId(advice, "et_title")).setText("建议增设青少年集邮专栏");
        ((EditText) byId(advice, "et_content")).setText("吸引更多青少年参与集邮。");
        byId(advice, "tv_send").performClick();
        assertTrue(toasted("发布成功", 3000));
        assertTrue(advice.isFinishing());
        // The advice must also be stored on the server under the reader's articles.
        assertTrue(ask("specialmodule.user.article.list", "user_id", PersonUtil.getCurrentUserId()).contains("建议增设青少年集邮专栏"));

        // The saved intent opens a fresh advice form, from which tv_send_his starts the reader's
        // history.
        advice = open(AddAdviceActivity2.class, write);
        byId(advice, "tv_send_his").performClick();
        assertTrue(shows(open(AdviceHistoryActivity.class, started(AdviceHistoryActivity.class)), "建议增设青少年集邮专栏", 3000));
    }

    @Test
    public void aMeetingShowsNoticesAgendaAndLiveAndItsGroupIsJoinedThenChattedInOverTheSocket() throws Exception {
        signIn();
        Intent meetings = new Intent(app, MeetingsActivity.class) // as the zone grid opens a meetings zone
                .putExtra("category_id", "11").putExtra("special_type_name", "会议活动");
        // meeting opens the meetings list and then the details of the one meeting in the test
        // data.
        MeetingsDetailsActivity meeting = meeting(meetings);
        ViewPager tabs = byId(meeting, "meetings_vp");
        assertTrue(shows(meeting, "报到须知", 3000));
        // The tabs are visited in the order 1, 3, then 2, and the chat tab at index 2 is left
        // selected for the apply button.
        tabs.setCurrentItem(1);
        assertTrue(shows(meeting, "会议正直播中", 3000));
        tabs.setCurrentItem(3);
        assertTrue(shows(meeting, "开幕式", 3000));
        tabs.setCurrentItem(2);
        settle(200);
        byId(meeting, "applycommun").performClick();
        // The applysuccess view showing is the screen's sign that the apply request was accepted.
        assertTrue(until(() -> byId(meeting, "applysuccess").isShown(), 3000));
        // The server must record the reader's group status as "1" for the meeting.
        assertTrue(ask("meeting.list.get", "user_id", PersonUtil.getCurrentUserId()).contains("\"user_group_status\":\"1\""));

        try (Socket other = new Socket("127.0.0.1", Integer.getInteger("zgjsb.socket.port"))) { // another member of the group
            // The peer's first frame is sent before the reader reopens the meeting.
            other.getOutputStream().write("124|1|488518|8|null".getBytes(StandardCharsets.UTF_8));
            // The meeting is opened again so the chat tab starts up with the reader already in the
            // group.
            MeetingsDetailsActivity joined = meeting(meetings);
            ((ViewPager) byId(joined, "meetings_vp")).setCurrentItem(2);
            // The pause lets the chat tab set itself up before a message is typed.
            settle(500);
            ((EditText) byId(joined, "et_comtent")).setText("大家好");
            byId(joined, "btn_submit").performClick();
            assertTrue(shows(joined, "大家好", 1000));
            // A 3000 ms read timeout makes the test fail with SocketTimeoutException instead of
            // hanging if nothing is relayed.
            other.setSoTimeout(3000);
            byte[] buf = new byte[1024];
            // One read of up to 1024 bytes is taken as the whole relayed frame.
            String relayed = new String(buf, 0, other.getInputStream().read(buf), StandardCharsets.UTF_8);
            // The relayed frame must begin with "124|1|", then the signed-in reader's id, then
            // "|1|" and the text.
            assertTrue(relayed, relayed.startsWith("124|1|" + PersonUtil.getCurrentUserId() + "|1|大家好|"));
            other.getOutputStream().write("124|1|488518|1|欢迎加入".getBytes(StandardCharsets.UTF_8));
            assertTrue(shows(joined, "欢迎加入", 5000));
        }
    }

    @Test
    public void twoChatMessagesArrivingTogetherAreBothShown() throws Exception {
        signIn("13800000003", "123456"); // not the reader who joins the group through the screen above
        // This account joins group 1 straight through the API, and status_code 100 is the answer
        // checked for success.
        assertTrue(ask("group.user.apply", "user_id", PersonUtil.getCurrentUserId(), "group_id", "1").contains("\"status_code\":100"));
        try (Socket other = new Socket("127.0.0.1", Integer.getInteger("zgjsb.socket.port"))) { // another member of the group
            other.getOutputStream().write("124|1|488518|8|null".getBytes(StandardCharsets.UTF_8));
            MeetingsDetailsActivity joined = meeting(new Intent(app, MeetingsActivity.class)
                    .putExtra("category_id", "11").putExtra("special_type_name", "会议活动"));
            ((ViewPager) byId(joined, "meetings_vp")).setCurrentItem(2);
            settle(500);
            // Two frames written back to back can reach the app in a single read, so both texts
            // must still be shown.
            other.getOutputStream().write("124|1|488518|1|上午开幕".getBytes(StandardCharsets.UTF_8));
            other.getOutputStream().write("124|1|488518|1|下午分组".getBytes(StandardCharsets.UTF_8));
            assertTrue(shows(joined, "上午开幕", 3000));
            assertTrue(shows(joined, "下午分组", 1000));
        }
    }

    @Test
    public void aMeetingsLiveTabShowsItsStoredMessages() {
        // A live message is stored on the test server under "1" before the meeting opens, so the
        // live tab can load it.
        Live.text(server, "1", "开幕式现在开始");
        // Zone 5 opens the meetings list; the meeting is then reached through meeting.
        MeetingsDetailsActivity meeting = meeting(zone(5, MeetingsActivity.class));
        tap(meeting, "图文直播");
        assertTrue(shows(meeting, "开幕式现在开始", 3000));
    }

    @Test
    public void aLongChineseLivePostIsShownWhole() throws Exception {
        MeetingsDetailsActivity meeting = meeting(zone(5, MeetingsActivity.class));
        tap(meeting, "图文直播");
        settle(500);
        // 700 characters of 3 UTF-8 bytes each make 2100 bytes. With the 15-byte prefix the frame
        // is 2115 bytes.
        String post = new String(new char[700]).replace("\0", "邮"); // more than one 2048-byte read
        try (Socket organizer = new Socket("127.0.0.1", Integer.getInteger("zgjsb.live.port"))) {
            organizer.getOutputStream().write(("124|1|488517|1|" + post).getBytes(StandardCharsets.UTF_8));
            // The whole post must appear as one text, not cut at a read boundary.
            assertTrue(shows(meeting, post, 3000));
        }
    }

    @Test
    public void theVotePageCarriesTheReaderAndItsLoginLeadsThroughTheGuide() {
        signIn();
        VoteActivity vote = open(VoteActivity.class); // as the home banner's vote ad opens it
        WebView page = byType(byId(vote, "webview_help"), WebView.class); // inside Tencent's X5 view
        // The page's URL must end with the signed-in reader's id as user_id.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("user_id=" + PersonUtil.getCurrentUserId()));
        vote.new WebAppInterface(vote).toLogin(); // the page asks for a sign-in
        PersonLoginGuideActivity guide = open(PersonLoginGuideActivity.class, started(PersonLoginGuideActivity.class));
        byId(guide, "login_phone").performClick();
        // The phone login choice starts the login screen and closes the guide.
        assertEquals(PersonLoginActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        settle(100);
        // A new guide is opened, because the first one has finished.
        guide = open(PersonLoginGuideActivity.class);
        byId(guide, "just_browse").performClick();
        // Just browsing only raises a toast and closes the guide.
        assertTrue(toasted("敬请期待...", 1000));
        assertTrue(guide.isFinishing());
        settle(100);
    }

    /**
     * Opens the meetings list from the given intent, waits for the meeting's title, taps it, and
     * opens the details screen from the intent that tap started.
     */
    private MeetingsDetailsActivity meeting(Intent meetings) {
        MeetingsActivity list = open(MeetingsActivity.class, meetings);
        assertTrue(shows(list, "全国集邮工作会议", 3000));
        tap(list, "全国集邮工作会议");
        return open(MeetingsDetailsActivity.class, started(MeetingsDetailsActivity.class));
    }

    /** Opens the prefecture tab and clicks the zone at the given place of its grid; returns the intent it starts. */
    private Intent zone(int index, Class<?> screen) {
        // Switching the bottom navigation to the prefecture tab loads the zone grid.
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationView) byId(main, "bottom_navigation")).setSelectedItemId(R.id.tab_prefecture);
        List<View> zones = new ArrayList<>();
        // The list is cleared before each poll so repeated passes do not add the same views twice.
        // The wait ends once at least four zone images are in the tree.
        assertTrue(until(() -> {
            zones.clear();
            collect(main.getWindow().getDecorView(), R.id.img_prefecture, zones);
            return zones.size() >= 4;
        }, 3000));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The queue was drained just above, so started reads the intent from this zone's click.
        zones.get(index).performClick();
        return started(screen);
    }

    /**
     * Walks the tree depth first and adds a matching view before its children, so zones come out
     * in layout order.
     */
    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /**
     * Reads the next started intent with nextStarted(2000), asserts its target class, and returns
     * it.
     */
    private Intent started(Class<?> screen) {
        Intent next = nextStarted(2000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
