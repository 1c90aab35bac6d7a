/*
 * Drives the start screen, LoadingActivity, from the package's launcher intent. A first run shows
 * the agreement dialog and a three-page guide, and declining the agreement ends the start. Later
 * runs show the ad countdown, with cases for skipping, tapping the ad, a link ad and a server that
 * cannot be reached. Each case checks which activity is started next and what state the first-run
 * flag is left in.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.loading.LoadingActivity;
import com.cyrano.somnambulist.function.loading.model.OpenAppAdInfo;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.news.NewsArticleReadDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartLaunchTest extends StartBase {

    /**
     * The first-run flag is stored before the activity is built, so the start screen reads it at
     * creation. The assertion also proves that the manifest's launcher entry is LoadingActivity.
     */
    private LoadingActivity launch(boolean firstRun) {
        AppInfoManager.getSettingsSharedPreferences().setIsfirst(firstRun);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoadingActivity.class.getName(), intent.getComponent().getClassName());
        return open(LoadingActivity.class, intent);
    }

    @Test
    public void firstRunAgreesPagesTheGuideAndOpensTheMainScreen() {
        LoadingActivity activity = launch(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // tv_know agrees to the terms in the agreement dialog, which is the latest dialog shown.
        dialog.findViewById(id("tv_know")).performClick();
        ViewPager guide = activity.findViewById(id("show_once"));
        assertTrue(settle(() -> guide.isShown() && guide.getAdapter() != null, 5000));
        assertEquals(3, guide.getAdapter().getCount());
        // Jumps to the last of the three pages. Every child with a click listener is then tapped,
        // because the order of a ViewPager's children does not say which child holds which page.
        guide.setCurrentItem(2);
        settle(() -> false, 300);
        for (int i = 0; i < guide.getChildCount(); i++) {
            View page = guide.getChildAt(i);
            if (page.hasOnClickListeners()) {
                page.performClick();
            }
        }
        Intent next = awaitStarted(3000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A non-null base info shows that the start fetched it from the server before the main
        // screen; the first-run flag is cleared only after that.
        assertTrue(settle(() -> AppInfoManager.getAppBaseInfo() != null, 5000));
        assertFalse(AppInfoManager.getSettingsSharedPreferences().getIsfirst());
    }

    @Test
    public void declinedAgreementEndsTheStart() {
        LoadingActivity activity = launch(true);
        ShadowDialog.getLatestDialog().findViewById(id("tv_exit")).performClick();
        settle(() -> false, 300);
        assertTrue(activity.isFinishing());
        // Declining leaves the first-run flag set, so the agreement shows again on the next
        // launch.
        assertTrue(AppInfoManager.getSettingsSharedPreferences().getIsfirst());
    }

    @Test
    public void laterRunShowsTheAdCountdownThenTheMainScreen() {
        LoadingActivity activity = launch(false);
        // awaitText matches on contains, so "S跳过" is found whatever count of seconds comes before
        // it.
        assertNotNull(awaitText(activity, "S跳过"));
        // With no tap, the countdown alone has to start MainActivity within 6000 ms and close the
        // start screen.
        Intent next = awaitStarted(6000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipLabelOpensTheMainScreenOnce() {
        LoadingActivity activity = launch(false);
        click(awaitText(activity, "S跳过"));
        Intent next = awaitStarted(1000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A second wait of 4500 ms must find no start at all, which shows that the skip also
        // stopped the countdown.
        assertNull(awaitStarted(4500));
    }

    @Test
    public void tappedAdOpensTheMainScreenWithItsArticle() {
        login();
        LoadingActivity activity = launch(false);
        View ad = activity.findViewById(id("img_loading"));
        // The ad image gets its listener only once the ad info has arrived, so the test waits for
        // the listener before tapping.
        assertTrue(settle(ad::hasOnClickListeners, 5000));
        ad.performClick();
        Intent next = awaitStarted(1000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The ad travels to the main screen as a Serializable "bean" extra; the MainActivity built
        // from this intent then starts the article.
        assertNotNull(next.getSerializableExtra("bean"));
        open(MainActivity.class, next);
        NewsArticleReadDetailsActivity article = openStarted(NewsArticleReadDetailsActivity.class);
        finishPages(article);
        assertNotNull(awaitText(article, "集邮文化节开幕"));
    }

    /** A tapped link ad, handed to the main screen as the start hands it on, opens its address unchanged. */
    @Test
    public void linkAdOpensItsAddressInTheBrowser() {
        // Robolectric's package manager knows no browser, so one is registered with an http VIEW
        // filter, and an http VIEW intent can resolve to it.
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // The title is percent-encoded; comparing the parsed Uri shows that the link reached the
        // intent unchanged.
        String link = "http://127.0.0.1:" + server.getPort() + "/files/ad-open.html?title=%E9%82%AE%E7%A5%A8";
        OpenAppAdInfo ad = new OpenAppAdInfo();
        ad.setAd_type("4");
        ad.setAd_path(link);
        open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("bean", ad));
        Intent next = awaitStarted(1000);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(Uri.parse(link), next.getData());
    }

    @Test
    public void unreachableServerGoesStraightToTheMainScreen() {
        // Nothing listens on port 1 of the loopback address, so every request fails quickly;
        // pointApp restores the server for the next test.
        ApiManager.setServer("http://127.0.0.1:1/");
        LoadingActivity activity = launch(false);
        Intent next = awaitStarted(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The label reads just "跳过", with no seconds, because the countdown never ran.
        assertEquals("跳过", ((TextView) activity.findViewById(id("tv_timer"))).getText().toString());
    }
}
