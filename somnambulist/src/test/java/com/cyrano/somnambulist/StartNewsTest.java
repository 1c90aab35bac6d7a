/*
 * Checks the news article detail screen: commenting, liking, collecting, an empty comment, a
 * reply, the chosen font size and share counting. Each test opens the same article through
 * NavigationManager after signing in. Results are checked on screen and also by asking the server
 * through ask, whose JSON reply is searched as plain text.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.dialog.ReplyDialogFragment;
import com.cyrano.somnambulist.ui_custom.NavigationManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartNewsTest extends StartBase {

    /**
     * The article is started through NavigationManager, not by a tap, and built from the intent it
     * started. Its pages are reported finished before the headline is awaited.
     */
    private NewsArticleReadDetailsActivity openArticle() {
        login();
        MainActivity main = open(MainActivity.class);
        assertNotNull(awaitText(main, "集邮文化节开幕"));
        NavigationManager.gotoNewsArticleDetailActivity(main, "22", "1", "101");
        NewsArticleReadDetailsActivity article = openStarted(NewsArticleReadDetailsActivity.class);
        finishPages(article);
        assertNotNull(awaitText(article, "2027年生肖邮票即将发行"));
        return article;
    }

    /**
     * The settle lets the fragment transaction run before the input dialog is looked up by its
     * tag.
     */
    private DialogFragment commentInput(NewsArticleReadDetailsActivity article) {
        article.findViewById(id("view_comment")).performClick();
        settle(() -> false, 300);
        DialogFragment input = (DialogFragment) article.getSupportFragmentManager().findFragmentByTag("CommentInputDialogFragment");
        assertNotNull(input);
        return input;
    }

    @Test
    public void articleTakesCommentLikeAndCollect() throws Exception {
        NewsArticleReadDetailsActivity article = openArticle();
        DialogFragment input = commentInput(article);
        ((EditText) input.getDialog().findViewById(id("et_comment_input"))).setText("文化节办得好");
        input.getDialog().findViewById(id("tv_send")).performClick();
        assertNotNull(awaitText(article, "文化节办得好"));
        article.findViewById(id("tv_ranking_send")).performClick();
        article.findViewById(id("img_collect_state")).performClick();
        // The pause gives the like and collect requests time to reach the server before it is
        // asked.
        settle(() -> false, 1500);
        String held = ask("act=news.class.get.article.info&article_id=101");
        // Matches the raw JSON with a numeric 1; the reply itself becomes the failure message.
        assertTrue(held, held.contains("\"is_collect\":1"));
        assertTrue(held, held.contains("\"is_support\":1"));
        assertTrue(held, held.contains("\"is_comment\":1"));
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        NewsArticleReadDetailsActivity article = openArticle();
        DialogFragment input = commentInput(article);
        // Sending with an empty box must bring up the toast, and the server's comment list must
        // hold no comment with empty content.
        input.getDialog().findViewById(id("tv_send")).performClick();
        settle(() -> false, 500);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        String held = ask("act=module.article.comment.list&article_id=101");
        assertTrue(held, !held.contains("\"content\":\"\""));
    }

    @Test
    public void commentTakesAReply() throws Exception {
        NewsArticleReadDetailsActivity article = openArticle();
        // comment_replyNum is the shown reply count of a comment; click climbs to a clickable
        // ancestor when the count has no listener of its own.
        click(await(article.getWindow().getDecorView(), v -> v.getId() == id("comment_replyNum") && v.isShown()));
        DialogFragment reply = (DialogFragment) article.getSupportFragmentManager()
                .findFragmentByTag(ReplyDialogFragment.class.getName());
        reply.getDialog().findViewById(id("lay_reply")).performClick();
        // The reply box opens in a popup window, not in the fragment's dialog; issue_Linear sends
        // what it holds.
        View box = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(id("comment_edit"))).setText("同样期待");
        box.findViewById(id("issue_Linear")).performClick();
        // Waits for the success toast before asking the server for the reply.
        assertTrue(settle(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        String held = ask("act=module.article.comment.list&article_id=101");
        assertTrue(held, held.contains("同样期待"));
    }

    @Test
    public void fontSizeIsChosenAndKept() {
        NewsArticleReadDetailsActivity article = openArticle();
        TextView title = article.findViewById(id("textTitleStr"));
        float before = title.getTextSize();
        article.findViewById(id("article_setting")).performClick();
        settle(() -> false, 300);
        // These dialogs are found by the simple name of their class, not by tag, through
        // fragmentDialog.
        fragmentDialog(article, "SharePlatformChoseDialogFragment").findViewById(id("layout_size_set")).performClick();
        settle(() -> false, 300);
        // lay_size4 picks size 4: the title's text grows and 4 is stored in the settings.
        fragmentDialog(article, "FontSizeSettingDialogFragment").findViewById(id("lay_size4")).performClick();
        settle(() -> false, 300);
        assertTrue(title.getTextSize() > before);
        assertEquals(4, AppInfoManager.getSettingsSharedPreferences().getTextSize());
    }

    @Test
    public void sharedArticleIsCountedThoughWeChatIsMissing() throws Exception {
        App.realInitUMeng(); // as the start screen does once the agreement stands
        NewsArticleReadDetailsActivity article = openArticle();
        click(article.findViewById(id("img_share")));
        click(fragmentDialog(article, "SharePlatformChoseDialogFragment").findViewById(id("layout_platform1")));
        // Robolectric has no WeChat installed, so the app shows the toast, yet the share still has
        // to reach the server.
        assertEquals("您未安装微信应用", ShadowToast.getTextOfLatestToast());
        settle(() -> false, 1000);
        String held = ask("act=news.class.get.article.info&article_id=101");
        // The count is accepted as either a number or a string.
        assertTrue(held, held.contains("\"share_count\":1") || held.contains("\"share_count\":\"1\""));
    }

    /**
     * Returns the dialog of the first fragment whose class has this simple name; when none does,
     * it throws an AssertionError that names the fragment, so the test fails with that name.
     */
    private Dialog fragmentDialog(NewsArticleReadDetailsActivity article, String simpleName) {
        for (Fragment f : article.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(simpleName)) {
                return ((DialogFragment) f).getDialog();
            }
        }
        throw new AssertionError(simpleName + " not shown");
    }
}
