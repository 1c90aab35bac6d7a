/*
 * Robolectric tests of the person centre: settings, sharing, collected articles, comments, pushed
 * messages, reading history, bookshelf, interests, authentication and help. Most tests start from
 * the person screen through fromPerson. fromPerson drains the intents the screen started by
 * itself, clicks a row by its text or a view by its id, and returns the intent that click started.
 * Server state is set up or checked with ask, and each screen is opened from the intent that led
 * to it, so every step follows the app's own navigation.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.zgjsb.home.activitis.NewspaperArticleReadActivity;
import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.person.activity.PersonActivity;
import com.cyrano.zgjsb.person.activity.PersonAuthenticateActivity;
import com.cyrano.zgjsb.person.activity.PersonBookshelfActivity;
import com.cyrano.zgjsb.person.activity.PersonCollectActivity;
import com.cyrano.zgjsb.person.activity.PersonCommentActivity;
import com.cyrano.zgjsb.person.activity.PersonGeneActivity;
import com.cyrano.zgjsb.person.activity.PersonHelpFeedbackActivity;
import com.cyrano.zgjsb.person.activity.PersonHistoryActivity;
import com.cyrano.zgjsb.person.activity.PersonMessageCenterActivity;
import com.cyrano.zgjsb.person.activity.PersonSettingActivity;
import com.cyrano.zgjsb.person.activity.PersonShareAppActivity;
import com.cyrano.zgjsb.person.activity.PersonSuggestActivity;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;
import com.cyrano.zgjsb.utils.PersonUtil;
import com.cyrano.zgjsb.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

public class MemberTest extends AppTest {

    @Test
    public void settingsClearTheCacheAndSignTheReaderOut() {
        signIn();
        PersonSettingActivity settings = open(PersonSettingActivity.class, fromPerson("设置"));
        byId(settings, "cache_layout").performClick();
        settle(200);
        // The cache prompt is a plain dialog, so its confirm button is reached through
        // ShadowDialog's latest dialog rather than a fragment tag.
        assertNotNull(dialogText("是否清空所有缓存？"));
        byId(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "btn_ensure").performClick();
        assertTrue(toasted("清除成功", 1000));
        settle(100);
        byId(settings, "login_out").performClick();
        settle(100); // ButterKnife takes clicks again once the looper runs
        // Signing out must close the settings screen and clear PersonUtil.memberInfo.
        assertTrue(settings.isFinishing());
        assertNull(PersonUtil.memberInfo);
    }

    @Test
    public void theAppIsSharedToWeiboAndWeChatIsAskedForWhenMissing() {
        // startApp runs first because the Weibo check below reads its expected text from
        // PersonUtil.appBaseInfo.
        startApp();
        PersonShareAppActivity share = open(PersonShareAppActivity.class, fromPerson("分享应用"));
        shareTo(share, "lay_weibo");
        Intent sent = nextStarted(3000);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The send intent is aimed at the Weibo package by name, so it goes only to that app.
        assertEquals("com.sina.weibo", sent.getPackage());
        assertEquals(PersonUtil.appBaseInfo.getQrImgUrl(), sent.getStringExtra(Intent.EXTRA_TEXT));
        settle(1100); // the share button rests for a second after each click
        shareTo(share, "lay_weixin");
        // Robolectric has no WeChat package installed, so the WeChat choice must answer with this
        // toast.
        assertTrue(toasted("您未安装微信应用", 3000));
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing()); // WeChat's callback screen closes at once
    }

    /**
     * Opens the share dialog, looks it up by its fixed tag after a short pause, and clicks the
     * view named by platform inside the dialog's window. platform is a view id name such as
     * lay_weibo.
     */
    private void shareTo(PersonShareAppActivity share, String platform) {
        byId(share, "share_app").performClick();
        settle(200);
        DialogFragment dialog = (DialogFragment) share.getSupportFragmentManager().findFragmentByTag("shareAppDialog");
        byId(dialog.getDialog().getWindow().getDecorView(), platform).performClick();
    }

    @Test
    public void collectedArticlesAreListedAndDeletedTogether() throws Exception {
        signIn();
        String user = PersonUtil.getCurrentUserId();
        // Article 102 is added to the collection only when it is not already listed, so the test
        // starts from the same state whatever the server held before.
        if (!ask("member.user.collect.list", "user_id", user).contains("邮市年末行情综述")) {
            ask("member.user.collect", "user_id", user, "article_id", "102");
        }
        PersonCollectActivity collect = open(PersonCollectActivity.class, fromPerson(R.id.person_collect));
        assertTrue(shows(collect, "邮市年末行情综述", 3000));
        // The three clicks follow the screen's edit flow in order: enter edit mode, choose all,
        // delete.
        byId(collect, "title_right_edit").performClick();
        byId(collect, "all_choose").performClick();
        byId(collect, "choose_delete").performClick();
        assertTrue(shows(collect, "暂无收藏文章", 3000));
        // The pause gives the delete request time to reach the server before the collection list
        // is asked for.
        settle(300);
        assertFalse(ask("member.user.collect.list", "user_id", user).contains("邮市年末行情综述"));
    }

    @Test
    public void theReadersCommentsAreListedAndDeletedTogether() throws Exception {
        signIn();
        String user = PersonUtil.getCurrentUserId();
        // A comment on article 103 is created straight on the server, so the comment screen has
        // something to list.
        ask("member.user.comment", "user_id", user, "article_id", "103", "action_type", "1", "content", "邮展很精彩");
        PersonCommentActivity comments = open(PersonCommentActivity.class, fromPerson(R.id.person_comment));
        assertTrue(shows(comments, "邮展很精彩", 3000));
        // The short pauses between clicks let each one's effect on the list land before the next
        // click.
        settle(100);
        byId(comments, "title_right_edit").performClick();
        settle(100);
        byId(comments, "all_choose").performClick();
        settle(100);
        byId(comments, "choose_delete").performClick();
        assertTrue(toasted("删除评论成功！", 3000));
        assertTrue(shows(comments, "暂无评论", 1000));
        for (int i = 0; i < 30 && ask("member.user.comment.list", "user_id", user).contains("邮展很精彩"); i++) settle(100); // one delete request a comment
        // After at most 30 waits of 100 ms, about 3 seconds, the comment must be gone from the
        // server.
        assertFalse(ask("member.user.comment.list", "user_id", user).contains("邮展很精彩"));
    }

    @Test
    public void aPushedMessageIsCountedListedAndMarkedReadButGuestsMustSignIn() {
        // No sign-in yet, so this part checks the guest case.
        PersonActivity person = open(PersonActivity.class);
        byId(person, "message_layout").performClick();
        settle(200);
        // A guest who presses messages gets a sign-in prompt instead of the message centre.
        assertNotNull(dialogText("登录"));

        signIn();
        person = open(PersonActivity.class);
        // The broadcast is limited to the app's package so that only its receivers handle it.
        // EXTRA_MESSAGE carries the message as JSON.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "{\"message_id\":8,\"message_time\":\"2026-12-18\",\"message_name\":\"积分活动\","
                        + "\"message_content\":\"积分兑换邮品活动开始\"}"));
        TextView dot = byId(person, "message_dot");
        // The unread dot must appear once the pushed message has been handled.
        assertTrue(until(dot::isShown, 3000));
        byId(person, "message_layout").performClick();
        PersonMessageCenterActivity messages = open(PersonMessageCenterActivity.class, started(PersonMessageCenterActivity.class));
        assertTrue(shows(messages, "积分兑换邮品活动开始", 3000));
        // The 未读 label marks the new message and must disappear once the message is opened.
        assertNotNull(byText(messages.getWindow().getDecorView(), "未读"));
        byText(messages.getWindow().getDecorView(), "积分兑换邮品活动开始").performClick();
        assertNull(byText(messages.getWindow().getDecorView(), "未读"));
    }

    @Test
    public void aReadArticleIsInTodaysHistory() {
        signIn();
        MainActivity main = startApp();
        assertTrue(shows(main, "2027年生肖邮票即将发行", 3000));
        tap(main, "2027年生肖邮票即将发行");
        NewspaperArticleReadActivity article = open(NewspaperArticleReadActivity.class, started(NewspaperArticleReadActivity.class));
        TextView likes = byId(article, "support_number");
        // The like count filling in is taken as the sign that the article has loaded, before the
        // history is checked.
        assertTrue(until(() -> likes.getText().length() > 0, 3000));
        assertTrue(shows(open(PersonHistoryActivity.class, fromPerson("阅读历史")), "2027年生肖邮票即将发行", 3000));
    }

    @Test
    public void aMagazinePutOnTheShelfFromItsDirectoryIsOnTheBookshelf() {
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationView) byId(main, "bottom_navigation")).setSelectedItemId(R.id.tab_read);
        // The read tab fills the magazine view after it opens, so the test waits for the view
        // before reading it.
        assertTrue(until(() -> byId(main, "magazine_name") != null, 3000));
        TextView cover = byId(main, "magazine_name");
        // The magazine's name is kept so that it can be looked for on the bookshelf later.
        String name = cover.getText().toString();
        ((View) cover.getParent()).performClick();
        MagazineDirectoryActivity directory = open(MagazineDirectoryActivity.class, started(MagazineDirectoryActivity.class));
        settle(500);
        byId(directory, "bookshelf_layout").performClick();
        // The toast confirms the shelf add, and its text directs the reader to the bookshelf in
        // the person centre.
        assertTrue(toasted("加入成功！前往个人中心“书架”里查找", 1000));
        PersonBookshelfActivity shelf = open(PersonBookshelfActivity.class, fromPerson(R.id.person_bookshelf));
        ((ViewPager) byId(shelf, "view_pager")).setCurrentItem(1);
        // The magazine is expected on page 1 of the bookshelf pager, which the line above selects.
        assertTrue(shows(shelf, name, 3000));
    }

    @Test
    public void anInterestIsChosenInEditModeAndSaved() throws Exception {
        // This account is used so that the saved interest lands on a known profile, which the
        // login check below reads back.
        signIn("13800000003", "123456");
        PersonGeneActivity gene = open(PersonGeneActivity.class);
        View bottom = byId(gene, "recycler_view_bottom");
        assertTrue(until(() -> byText(bottom, "集邮期刊") != null, 3000));
        // The first press of title_right_edit enters edit mode; the second press, below, saves the
        // choice.
        byId(gene, "title_right_edit").performClick();
        settle(100);
        tap(bottom, "集邮期刊");
        settle(100);
        // The chosen interest must move into the top list.
        assertNotNull(byText(byId(gene, "recycler_view_top"), "集邮期刊"));
        settle(100);
        byId(gene, "title_right_edit").performClick();
        assertTrue(toasted("修改成功！", 3000));
        // Logging in again through ask returns the stored profile, whose user_choose_class must
        // now be "1".
        String held = ask("member.user.login", "user_name", "13800000003", "password", "123456");
        assertTrue(held, held.contains("\"user_choose_class\":\"1\""));
    }

    @Test
    public void authenticationIsSentOnlyWithEveryField() {
        signIn();
        PersonAuthenticateActivity form = open(PersonAuthenticateActivity.class);
        ((EditText) byId(form, "edit_name")).setText("王集邮");
        ((EditText) byId(form, "edit_mobile")).setText("13800000001");
        ((EditText) byId(form, "text_street")).setText("东华门街道");
        ((EditText) byId(form, "edit_address")).setText("长安街1号");
        // With only the four text fields filled, the submit button stays unclickable.
        assertFalse(byId(form, "person_activation").isClickable());
        // Picking an area through its dialog is the last field; once it is confirmed the button
        // becomes clickable.
        byId(form, "text_area").performClick();
        assertTrue(until(() -> dialogText("确定") != null, 3000));
        dialogText("确定").performClick();
        settle(100);
        assertTrue(byId(form, "person_activation").isClickable());
        byId(form, "person_activation").performClick();
        assertTrue(toasted("提交成功！", 3000));
        assertTrue(form.isFinishing());
    }

    @Test
    public void authenticationCannotBeSentBeforeAnyTyping() {
        signIn();
        PersonAuthenticateActivity form = open(PersonAuthenticateActivity.class);
        // On a fresh form with nothing typed or picked, submit is not clickable.
        assertFalse(byId(form, "person_activation").isClickable());
    }

    @Test
    public void helpShowsItsPageAndLeadsToTheSuggestionForm() {
        PersonHelpFeedbackActivity help = open(PersonHelpFeedbackActivity.class, fromPerson("帮助与反馈"));
        assertNotNull(shadowOf(byType(byId(help, "webView"), android.webkit.WebView.class)).getLastLoadedUrl()); // inside Tencent's X5 view
        byId(help, "title_right_edit").performClick();
        // The title's right button must start the suggestion form; only its class is checked.
        assertEquals(PersonSuggestActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
    }

    /** Opens the person screen and clicks its row with the given text; returns the intent it starts. */
    private Intent fromPerson(String row) {
        PersonActivity person = open(PersonActivity.class);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The drain loop above empties the queue, so the returned intent comes from this row's
        // tap.
        tap(person, row);
        return nextStarted(1000);
    }

    /** Opens the person screen and clicks the given view; returns the intent it starts. */
    private Intent fromPerson(int id) {
        PersonActivity person = open(PersonActivity.class);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // Clicks by view id for rows whose text is not used to find them.
        person.findViewById(id).performClick();
        return nextStarted(1000);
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
