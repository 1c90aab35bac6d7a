/*
 * Covers the home tab against the in-process server. A guest who taps the day's article is stopped
 * at sign-in. A reader can open that article, like it, comment on it and collect it, page through
 * its comments and see its rating stars. The day's paper and the past issues open from the home
 * page, and a cached issue with no kept pages opens empty. tapTheArticle is the shared route to
 * the article: sign in, start the app from its launcher, tap the title, and hand back the started
 * intent so each test opens the screen itself. Server state is checked through ask() alongside
 * what the screens show.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyrano.zgjsb.bean.home.info.NewspaperArticleListBean;
import com.cyrano.zgjsb.home.activitis.NewsHistoryActivity;
import com.cyrano.zgjsb.home.activitis.NewsReadActivity;
import com.cyrano.zgjsb.home.activitis.NewspaperArticleReadActivity;
import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.person.activity.PersonCollectActivity;
import com.cyrano.zgjsb.person.activity.PersonCommentActivity;
import com.cyrano.zgjsb.utils.PersonUtil;

import org.junit.Test;

public class HomeTest extends AppTest {
    /**
     * The title of the day's article in the server's data; the tests find and tap it by this text.
     */
    private static final String TITLE = "2027年生肖邮票即将发行";

    @Test
    public void aGuestSeesTodaysPaperButIsAskedToSignInToReadIt() {
        MainActivity main = open(MainActivity.class);
        assertTrue(shows(main, TITLE, 3000));
        tap(main, TITLE);
        settle(300);
        // The sign-in prompt is the latest dialog shown; the tap does not open the article.
        assertNotNull(dialogText("登录"));
    }

    /** A reader signs in, starts the app and taps the article on the home page: the start of the screen the tap opens. */
    private Intent tapTheArticle() {
        signIn();
        // The reader is signed in first, so tapping the title opens the article rather than the
        // sign-in prompt the guest gets.
        MainActivity main = startApp();
        assertTrue(shows(main, TITLE, 3000));
        tap(main, TITLE);
        // The intent is returned without opening the screen, so a test can read its extras or add
        // server data before the screen loads.
        return nextStarted(1000);
    }

    @Test
    public void aReaderReadsTheArticleLikesCommentsAndCollectsIt() throws Exception {
        Intent read = tapTheArticle();
        assertEquals(NewspaperArticleReadActivity.class.getName(), read.getComponent().getClassName());
        NewspaperArticleReadActivity article = open(NewspaperArticleReadActivity.class, read);
        TextView likes = byId(article, "support_number");
        // Waits for the like count to arrive, because parseInt would fail on an empty label.
        assertTrue(until(() -> likes.getText().length() > 0, 3000));
        int before = Integer.parseInt(likes.getText().toString());

        byId(article, "support_image").performClick();
        // One like adds exactly one: a label of 7 must become 8.
        assertTrue(until(() -> likes.getText().toString().equals(String.valueOf(before + 1)), 3000));

        byId(article, "text_comment_button").performClick();
        // The comment box is a popup window, not a dialog, so its content is taken from the app's
        // latest popup.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) byId(popup, "comment_edit_text")).setText("期待新邮发行");
        byId(popup, "send_comment").performClick();
        assertTrue(toasted("评论成功", 3000));

        byId(article, "img_collection_button").performClick();
        assertTrue(toasted("收藏成功", 3000));

        String user = PersonUtil.getCurrentUserId();
        // The comment and the collect are checked on the server and then on the member's own list
        // screens.
        assertTrue(ask("member.user.comment.list", "user_id", user).contains("期待新邮发行"));
        assertTrue(ask("member.user.collect.list", "user_id", user).contains(TITLE));
        assertTrue(shows(open(PersonCollectActivity.class), TITLE, 3000));
        assertTrue(shows(open(PersonCommentActivity.class), "期待新邮发行", 3000));

        // A second tap on the same button removes the collect, so the title must drop out of the
        // server's list.
        byId(article, "img_collection_button").performClick();
        assertTrue(toasted("取消收藏成功", 3000));
        assertFalse(ask("member.user.collect.list", "user_id", user).contains(TITLE));
    }

    @Test
    public void theArticlesCommentsLoadTheirNextPage() throws Exception {
        Intent read = tapTheArticle();
        // The article id comes from the serializable extra that the home page put into the started
        // intent.
        String id = ((NewspaperArticleListBean) read.getSerializableExtra("NewspaperArticleListBean")).getMagazine_article_id();
        for (int i = 1; i <= 12; i++) { // another reader's; with the one already there, more than the ten of a page
            // Written straight to the server as user 488518 before the screen opens, so the
            // screen's first load already has thirteen comments.
            ask("member.user.comment", "user_id", "488518", "article_id", id, "action_type", "1", "content", "第" + i + "条留言");
        }
        NewspaperArticleReadActivity article = open(NewspaperArticleReadActivity.class, read);
        RecyclerView comments = byId(article, "comment_list");
        assertTrue(shows(article, "第12条留言", 3000)); // the newest first
        assertTrue(until(() -> { // the reader scrolls to the end of the comments
            // The scroll to the last row is repeated on every round, so each appended page is
            // scrolled to in turn until the oldest comment appears.
            comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
            return byText(comments, "第1条留言") != null;
        }, 3000));
    }

    @Test
    public void todaysPaperOpensByPageAndPastIssuesAreListed() {
        MainActivity main = open(MainActivity.class);
        byId(main, "article_click").performClick();
        Intent today = nextStarted(1000);
        assertEquals(NewsReadActivity.class.getName(), today.getComponent().getClassName());
        NewsReadActivity paper = open(NewsReadActivity.class, today);
        // The paper opens at its pages, and the second page's heading must be shown.
        assertTrue(shows(paper, "第二版 邮市", 3000));

        // A gap before the next click on main, as in the find tab's tests.
        settle(100);
        byId(main, "history_click").performClick();
        Intent past = nextStarted(1000);
        assertEquals(NewsHistoryActivity.class.getName(), past.getComponent().getClassName());
        // The past-issues screen must list the text 1001 from the server's data.
        assertTrue(shows(open(NewsHistoryActivity.class, past), "1001", 3000));
    }

    @Test
    public void anIssueWithNoKeptPagesOpensEmpty() {
        Intent shelf = new Intent(app, NewsReadActivity.class).putExtra("use_cache", true).putExtra("item_id", "5001"); // as the shelf opens an issue
        NewsReadActivity paper = open(NewsReadActivity.class, shelf);
        // An issue with no kept pages leaves the pager with no adapter, so the screen shows
        // nothing and does not fail.
        assertNull(((ViewPager) byId(paper, "vp_news_read")).getAdapter());
    }

    @Test
    public void theArticleShowsItsRatingStars() {
        NewspaperArticleReadActivity article = open(NewspaperArticleReadActivity.class, tapTheArticle());
        ViewGroup score = byId(article, "layout_rating_score");
        // The stars are added to this layout once the article's data has loaded.
        assertTrue(until(() -> score.getChildCount() > 0, 3000));
        RatingBar stars = (RatingBar) score.getChildAt(0);
        // A progress drawable and a measured height show that the bar is styled and laid out, not
        // an empty view.
        assertNotNull(stars.getProgressDrawable());
        assertTrue(stars.getHeight() > 0);
    }
}
