/*
 * Tests the newspaper view of the main screen: choosing an earlier issue by date, an issue with no
 * pages, recreating the screen after pages load, the enlarged page scan, and opening articles from
 * the catalogue. newspaper signs in, buys the subscription and switches to the newspaper view.
 * openByDate drives the date dialog's three wheels through wheel and confirms the choice.
 * dialogWith finds the dialog holding a given view among all dialogs shown. Several tests seed
 * rows on the server before opening the view.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import com.cyrano.apiserver.Purchase;
import com.cyrano.apiserver.Seed;
import com.cyrano.somnambulist.function.newspaper.ArticleReadDetailsActivity;
import com.cyrano.somnambulist.function.newspaper.PictureScanActivity;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class PaperNewspaperTest extends StartBase {

    private MainActivity newspaper() {
        // Signs in, buys the subscription, opens the main screen, switches to the newspaper view,
        // and waits for the latest issue's date label.
        login();
        Purchase.subscribe(server, "13800000001");
        MainActivity main = open(MainActivity.class);
        assertNotNull(awaitText(main, "要闻"));
        main.findViewById(id("tv_newspaper")).performClick();
        assertNotNull(awaitText(main, "2026.12.15"));
        return main;
    }

    /** The shown dialog that holds the view, among the update and alert dialogs the main screen shows. */
    private View dialogWith(String view) {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // The first showing dialog that holds a view with that id wins. If none does, the
            // AssertionError names the missing view.
            if (shown.isShowing() && shown.findViewById(id(view)) != null) {
                return shown.getWindow().getDecorView();
            }
        }
        throw new AssertionError(view + " not shown");
    }

    /** Turns a wheel of the date picker forward, as a finger does, until it shows the value. */
    private void wheel(NumberPicker picker, String value) {
        // The wheel gets at most 40 turns, with a 200 ms settle after each, and stops as soon as
        // the shown value matches.
        for (int i = 0; i < 40 && !value.equals(picker.getDisplayedValues()[picker.getValue()]); i++) {
            // The accessibility scroll-forward action moves the wheel one value the way a swipe
            // does, so the picker's own change handling runs.
            picker.getAccessibilityNodeProvider().performAction(View.NO_ID, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null);
            settle(() -> false, 200);
        }
        // The message lists every displayed value, so a failure shows what the wheel offered.
        assertEquals(Arrays.toString(picker.getDisplayedValues()), value, picker.getDisplayedValues()[picker.getValue()]);
    }

    /** Picks the day of 2026 on the date picker; the label shows that date. */
    private void openByDate(MainActivity main, String month, String day) {
        main.findViewById(id("layout_newspaperData")).performClick();
        settle(() -> false, 300);
        // The 300 ms settle gives the dialog time to show before the one holding pireviousOKbtn is
        // looked up.
        View root = dialogWith("pireviousOKbtn");
        NumberPicker[] wheels = new NumberPicker[3];
        int[] n = {0};
        // The predicate stores each NumberPicker in the next slot and always returns false. find
        // therefore walks the whole tree and fills wheels in tree order, used here as year, month,
        // day. A fourth picker would overflow the array.
        find(root, v -> v instanceof NumberPicker && (wheels[n[0]++] = (NumberPicker) v) == null);
        wheel(wheels[0], "2026");
        wheel(wheels[1], month);
        wheel(wheels[2], day);
        find(root, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
        // After 确定 is tapped, the screen's date label must change to the chosen day.
        assertNotNull(awaitText(main, "2026." + month + "." + day));
    }

    @Test
    public void previousIssueOpensByDate() {
        MainActivity main = newspaper();
        openByDate(main, "12", "11");
        main.findViewById(id("mcatalogType")).performClick();
        assertNotNull(awaitText(main, "全国集邮展览在京开幕"));
    }

    @Test
    public void issueWithoutPagesOpensByDate() {
        seed("items", "item_id", "resource_id", "38796", "item_name", "中国集邮报", "volume", "第1000期", "item_volume", "1000",
                "pub_date", "2026-11-20", "item_year", "2026", "item_month", "11", "item_date", "20", "user_read_auth", "0");
        MainActivity main = newspaper();
        ViewPager pages = main.findViewById(id("typeAreaViewPager"));
        openByDate(main, "12", "11");
        // The earlier issue shows one page. After switching to the seeded issue, which has none,
        // the adapter and the pager must both be empty, with no page left over.
        assertTrue(settle(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1, 5000));
        openByDate(main, "11", "20");
        assertTrue(settle(() -> pages.getAdapter().getCount() == 0 && pages.getChildCount() == 0, 3000));
    }

    @Test
    public void screenTurnedJustAfterThePagesLoadKeepsRunning() {
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e); // as on a device, where it ends the app
        try {
            MainActivity main = newspaper();
            ViewPager pages = main.findViewById(id("typeAreaViewPager"));
            openByDate(main, "12", "11");
            assertTrue(settle(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1, 5000));
            // recreate runs just after the pages load, so any late callback that touches the old
            // screen reaches the handler set above.
            main.recreate();
            settle(() -> false, 1500);
        } finally {
            // The old handler is restored in finally, so a failed assertion does not leave the
            // capturing one in place for later tests.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertNull(crash[0]);
    }

    @Test
    public void pageImagesAreScanned() {
        MainActivity main = newspaper();
        assertTrue(settle(() -> main.findViewById(id("img_resize")).isShown(), 3000));
        main.findViewById(id("img_resize")).performClick();
        settle(() -> false, 300);
        View root = dialogWith("tv_index");
        TextView index = root.findViewById(id("tv_index"));
        // The label has two spaces between the index and the page name. Moving to item 1 must
        // update it in place.
        assertEquals("1/2  第一版 要闻", index.getText().toString());
        ((ViewPager) root.findViewById(id("vp_larger_picture"))).setCurrentItem(1);
        assertEquals("2/2  第二版 邮市", index.getText().toString());
    }

    @Test
    public void articlePictureOpensInScan() throws Exception {
        MainActivity main = newspaper();
        main.findViewById(id("mcatalogType")).performClick();
        click(awaitText(main, "2027年生肖邮票即将发行"));
        ArticleReadDetailsActivity article = openStarted(ArticleReadDetailsActivity.class);
        finishPages(article);
        WebView web = (WebView) find(article.getWindow().getDecorView(), v -> v instanceof WebView);
        String base = "http://127.0.0.1:" + server.getPort() + "/files/";
        String[] images = {base + "article101.jpg", base + "article102.jpg"};
        Object page = shadowOf(web).getJavascriptInterface("android"); // the page's script calls window.android.openImage on a tap
        // Reflection is used because the interface object is only known at runtime. The call
        // passes the second image and the list of both.
        page.getClass().getMethod("openImage", String.class, String[].class).invoke(page, images[1], images);
        PictureScanActivity scan = openStarted(PictureScanActivity.class);
        ViewPager pager = scan.findViewById(id("viewpager"));
        assertEquals(2, pager.getAdapter().getCount());
        // The scan screen must hold both images and open on the tapped one, at index 1.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void unratedArticleOpensForRating() {
        login();
        JsonObject row = new JsonObject(); // a newspaper article the server sends without a score
        row.addProperty("title", "尚未评分的文章");
        row.addProperty("introtitle", "");
        row.addProperty("vicetitle", "");
        row.addProperty("content", "<p>正文</p>");
        row.addProperty("has_audio", "0");
        row.addProperty("art_support_count", "0");
        row.addProperty("resource_type", "1");
        row.addProperty("module_id", "22");
        Seed.add(server, "articles", "article_id", row);
        // article_id is read back from the row, which relies on Seed.add writing the new key into
        // it.
        ArticleReadDetailsActivity article = open(ArticleReadDetailsActivity.class, new Intent(app, ArticleReadDetailsActivity.class)
                .putExtra("newspaper_id", row.get("article_id").getAsString()).putExtra("resource_type", "1")
                .putExtra("bodyType", "newspaper").putExtra("module_id", "22"));
        finishPages(article);
        // The score button must get a click listener even though the server sent no score for the
        // article.
        assertTrue(settle(() -> article.findViewById(id("tv_submit_score")).hasOnClickListeners(), 5000));
    }

    @Test
    public void catalogueListsAnArticleWithoutSubtitles() {
        // The seeded article carries only an item, a page, a title and a read right, with no
        // introtitle or vicetitle fields.
        seed("articles", "article_id", "item_id", "5002", "page_id", "9001", "title", "邮展现场花絮", "user_read_auth", "1");
        MainActivity main = newspaper();
        main.findViewById(id("mcatalogType")).performClick();
        assertNotNull(awaitText(main, "邮展现场花絮"));
    }
}
