/*
 * Robolectric end-to-end tests of the reading features. Each test drives real screens and checks
 * what they show, or what the test server holds as read back through ask. Screens are chained in
 * three steps: the test takes the intent that a click started, started checks that intent's target
 * class, and open builds that class with it. articleFromDirectory walks from the main screen's
 * read tab through a magazine's directory to one article, and three of the tests share that path
 * and that article. Several tests first empty Robolectric's queue of started activities, so the
 * next intent they read comes from their own click.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyrano.zgjsb.home.activitis.ColumnsReadActivity;
import com.cyrano.zgjsb.home.activitis.MoreMagazineActivity;
import com.cyrano.zgjsb.home.fragment.NewspaperColumnScoreFragment;
import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.person.activity.PersonActivity;
import com.cyrano.zgjsb.person.activity.PersonHistoryActivity;
import com.cyrano.zgjsb.read.activity.AudioMoreActivity;
import com.cyrano.zgjsb.read.activity.MagazineArticleReadActivity;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;
import com.cyrano.zgjsb.read.view.ArticleSettingDialog;
import com.cyrano.zgjsb.utils.PersonUtil;

import org.junit.Test;

public class LastReadTest extends AppTest {

    @Test
    public void aMagazineArticleIsCommentedAndItsFontEnlargedInTheReadingSettings() throws Exception {
        // Signing in is needed because the comment check below asks for the current user id's
        // comment list.
        signIn();
        MagazineArticleReadActivity article = open(MagazineArticleReadActivity.class, articleFromDirectory());
        // The article counts as loaded once the page's last loaded content carries its title.
        // Until then shown yields the string "null", so contains stays false instead of throwing.
        assertTrue(until(() -> shown(article).contains("岁末寄语"), 3000));

        byId(article, "text_comment_button").performClick();
        // The comment editor is a popup window outside the activity's view tree, so it is reached
        // through the application shadow's latest popup.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) byId(popup, "comment_edit_text")).setText("寄语写得真好");
        byId(popup, "send_comment").performClick();
        assertTrue(toasted("评论成功", 3000));
        // The comment must also reach the server and appear in the reader's own comment list, not
        // just raise the toast.
        assertTrue(ask("member.user.comment.list", "user_id", PersonUtil.getCurrentUserId()).contains("寄语写得真好"));

        settle(100);
        byId(article, "article_setting").performClick();
        settle(200);
        // The settings dialog is looked up by the tag it was shown with, its class name. The pause
        // before it gives the fragment transaction time to run.
        DialogFragment settings = (DialogFragment) article.getSupportFragmentManager().findFragmentByTag(ArticleSettingDialog.class.getName());
        // The dialog's buttons live in its own window, so the search starts from that window's
        // decor view.
        byId(settings.getDialog().getWindow().getDecorView(), "font_size_plus").performClick();
        // The (?s) flag lets .* cross line breaks in the loaded page text, so only the end of the
        // content has to match.
        assertTrue(until(() -> shown(article).matches("(?s).*岁末寄语.*,3,\\d+,\\d+\\)"), 3000)); // font size 2 -> 3, on the page made anew
    }

    @Test
    public void aReadMagazineArticleIsInTheHistoryAndOpensFromThere() {
        signIn();
        MagazineArticleReadActivity article = open(MagazineArticleReadActivity.class, articleFromDirectory());
        assertTrue(until(() -> shown(article).contains("岁末寄语"), 3000));
        PersonActivity person = open(PersonActivity.class);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The drain loop above leaves the queue empty, so the next intent read belongs to this tap
        // on the history row.
        tap(person, "阅读历史");
        PersonHistoryActivity history = open(PersonHistoryActivity.class, started(PersonHistoryActivity.class));
        assertTrue(shows(history, "岁末寄语", 3000));
        tap(history, "岁末寄语");
        Intent again = started(MagazineArticleReadActivity.class);
        // The history entry must reopen the same article, which carries id 7101 in the test data.
        assertEquals("7101", again.getStringExtra("articleId"));
    }

    @Test
    public void theMoreOfAnAudioClassListsOnlyTheChosenKindsAndItsBooks() {
        AudioMoreActivity more = open(AudioMoreActivity.class, new Intent(app, AudioMoreActivity.class) // as the older read tab's class row opens it
                .putExtra(AudioMoreActivity.TAB_SELECT, 1).putExtra(AudioMoreActivity.TITLE, "人文生活"));
        // The TITLE extra is shown unchanged as the screen title.
        assertEquals("人文生活", ((TextView) byId(more, "title")).getText().toString());
        assertTrue(shows(more, "老街巷的故事", 3000));
        assertEquals(1, ((ViewPager) byId(more, "view_pager")).getAdapter().getCount()); // 集邮故事 is not among its kinds
    }

    @Test
    public void aMagazineArticleOpensItsShareChoices() {
        startApp(); // loads the app's config: the free articles
        MagazineArticleReadActivity article = open(MagazineArticleReadActivity.class, articleFromDirectory());
        assertTrue(until(() -> shown(article).contains("岁末寄语"), 3000));
        byId(article, "img_share_button").performClick();
        settle(200);
        // The share dialog is found by its fixed tag, and it must exist and also be showing.
        DialogFragment share = (DialogFragment) article.getSupportFragmentManager().findFragmentByTag("shareAppDialog");
        assertNotNull(share);
        assertTrue(share.getDialog().isShowing());
    }

    @Test
    public void todaysPagesOpenFromTheColumnsEntryAndAPageIsScored() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // The queue was just drained, so the intent from the columns entry is the next one read.
        byId(main, "columns_click").performClick();
        ColumnsReadActivity pages = open(ColumnsReadActivity.class, started(ColumnsReadActivity.class));
        assertTrue(shows(pages, "第二版 邮市", 3000));
        byId(pages, "tv_score").performClick();
        settle(200);
        DialogFragment score = (DialogFragment) pages.getSupportFragmentManager().findFragmentByTag(NewspaperColumnScoreFragment.class.getName());
        View dialog = score.getDialog().getWindow().getDecorView();
        // The dialog's only RatingBar is found by type and set to 4. The server is then expected
        // to hold a score of "8.0" for page 9001.
        byType(dialog, RatingBar.class).setRating(4);
        settle(100);
        byId(dialog, "tv_confirm").performClick();
        // The score button disappearing is taken as the sign that the score was accepted.
        assertTrue(until(() -> !byId(pages, "tv_score").isShown(), 3000));
        String held = ask("newspaper.all.page.img"); // the app sends no reader with its score
        // The server's reply is passed as the failure message, so a mismatch shows what was
        // actually stored.
        assertTrue(held, held.contains("\"page_id\":\"9001\"") && held.contains("\"score\":\"8.0\""));
    }

    @Test
    public void allOfTheHomesSelectedMagazinesAreListedAndOneOpens() {
        MainActivity main = open(MainActivity.class);
        assertTrue(shows(main, "名刊精选", 3000));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // 查看全部 is tapped only after the selected-magazines heading has loaded and the started
        // queue has been emptied.
        tap(main, "查看全部");
        MoreMagazineActivity more = open(MoreMagazineActivity.class, started(MoreMagazineActivity.class));
        assertTrue(shows(more, "集邮", 3000));
        tap(more, "集邮");
        // Only the class of the started screen is checked here; the directory itself is never
        // opened.
        assertEquals(MagazineDirectoryActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
    }

    /**
     * Opens the main screen, switches its bottom navigation to the read tab, and waits until a
     * magazine name view exists. Callers can then click that view straight away.
     */
    private MainActivity readTab() {
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationView) byId(main, "bottom_navigation")).setSelectedItemId(R.id.tab_read);
        assertTrue(until(() -> byId(main, "magazine_name") != null, 3000));
        return main;
    }

    /** Opens the magazine's directory from the read tab and clicks its article; returns the intent it starts. */
    private Intent articleFromDirectory() {
        ((View) byId(readTab(), "magazine_name").getParent()).performClick();
        // The directory opens from the click on the cover's parent view, not from the name text
        // itself.
        MagazineDirectoryActivity directory = open(MagazineDirectoryActivity.class, started(MagazineDirectoryActivity.class));
        assertTrue(shows(directory, "岁末寄语", 3000));
        tap(directory, "岁末寄语");
        return started(MagazineArticleReadActivity.class);
    }

    /** What the article's page (inside Tencent's X5 view) was last handed. */
    private static String shown(MagazineArticleReadActivity article) {
        // String.valueOf turns a missing URL into "null", so callers can use contains or matches
        // without a null check.
        return String.valueOf(shadowOf(byType(article.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    /**
     * Reads the next started intent with nextStarted(2000) and fails the test unless it targets
     * the given screen. The intent is returned so the caller can open that screen with it.
     */
    private Intent started(Class<?> screen) {
        Intent next = nextStarted(2000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
