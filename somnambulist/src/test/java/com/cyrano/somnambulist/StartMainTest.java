/*
 * Checks the main screen: the content of its tabs, the newspaper view's score dialog, catalogue
 * articles that open only for a subscribed reader, and the page picker. Every test except the
 * page-by-page one signs the reader in first.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrano.apiserver.Purchase;
import com.cyrano.somnambulist.function.newspaper.ArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartMainTest extends StartBase {

    @Test
    public void tabsShowTheirContent() {
        login();
        MainActivity main = open(MainActivity.class);
        assertNotNull(awaitText(main, "要闻"));
        assertNotNull(awaitText(main, "集邮文化节开幕"));
        click(awaitText(main, "图片"));
        assertNotNull(awaitText(main, "图说：邮票上的长城"));
        // i_two and i_three are bottom navigation items; each is checked by a text from its seeded
        // list.
        main.findViewById(id("i_two")).performClick();
        assertNotNull(awaitText(main, "生肖邮票专题"));
        main.findViewById(id("i_three")).performClick();
        assertNotNull(awaitText(main, "通知公告"));
    }

    @Test
    public void newspaperPageTakesAColumnScore() {
        login();
        MainActivity main = open(MainActivity.class);
        assertNotNull(awaitText(main, "要闻"));
        main.findViewById(id("tv_newspaper")).performClick();
        // The issue date text is the sign that the newspaper view has loaded.
        assertNotNull(awaitText(main, "2026.12.15"));
        View score = main.findViewById(id("img_score"));
        assertTrue(settle(score::isShown, 5000));
        score.performClick();
        settle(() -> false, 300);
        Dialog found = null; // the score dialog, among the update and alert dialogs the main screen shows
        // The last showing dialog that holds the rating layout is kept.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(id("layout_rating_score")) != null) {
                found = shown;
            }
        }
        Dialog dialog = found;
        ViewGroup stars = dialog.findViewById(id("layout_rating_score"));
        // Confirm stays disabled until a rating is chosen.
        assertFalse(dialog.findViewById(id("tv_confirm")).isEnabled());
        // Taps the fourth child of the rating layout.
        stars.getChildAt(3).performClick();
        dialog.findViewById(id("tv_confirm")).performClick();
        // After the score is sent, both the dialog and the score button disappear.
        assertTrue(settle(() -> !dialog.isShowing() && !score.isShown(), 5000));
    }

    /**
     * Builds a new MainActivity on each call, so the second call in
     * newspaperCatalogueOpensAnArticle loads the catalogue after the subscription exists.
     */
    private MainActivity catalogue() {
        MainActivity main = open(MainActivity.class);
        assertNotNull(awaitText(main, "要闻"));
        main.findViewById(id("tv_newspaper")).performClick();
        assertNotNull(awaitText(main, "2026.12.15"));
        main.findViewById(id("mcatalogType")).performClick();
        return main;
    }

    @Test
    public void newspaperCatalogueOpensAnArticle() {
        login();
        click(awaitText(catalogue(), "邮市年末行情综述"));
        // Without a subscription, tapping the article brings up the refusal prompt and nothing is
        // started.
        refused();
        // Adds a subscription on the server for the same phone number that login uses.
        Purchase.subscribe(server, "13800000001");
        click(awaitText(catalogue(), "邮市年末行情综述"));
        ArticleReadDetailsActivity article = openStarted(ArticleReadDetailsActivity.class);
        finishPages(article);
        assertNotNull(awaitText(article, "邮市年末行情综述"));
    }

    @Test
    public void newspaperIssueIsReadPageByPage() {
        MainActivity main = open(MainActivity.class);
        assertNotNull(awaitText(main, "要闻"));
        main.findViewById(id("tv_newspaper")).performClick();
        assertNotNull(awaitText(main, "2026.12.15"));
        main.findViewById(id("layout_pageName")).performClick();
        settle(() -> false, 300);
        // The page list opens in a PopupWindow, so it is found as the latest popup rather than
        // under the activity.
        ViewGroup grid = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id("recyclerView"));
        // The seeded issue has two pages, so the grid holds two rows.
        assertTrue(settle(() -> grid.getChildCount() == 2, 3000));
        View second = grid.getChildAt(1);
        // The first TextView of the second row is its label. It has to differ from the current
        // page name, otherwise the equality after the tap would prove nothing.
        String label = ((TextView) find(second, v -> v instanceof TextView)).getText().toString();
        assertNotEquals(label, ((TextView) main.findViewById(id("pageName"))).getText().toString());
        second.performClick();
        settle(() -> false, 500);
        assertEquals(label, ((TextView) main.findViewById(id("pageName"))).getText().toString());
    }
}
