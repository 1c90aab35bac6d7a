/*
 * Robolectric tests of three magazine reading paths: past issues listed by year, reading history
 * after playback, and search. Each test signs in, drives activities and fragments by view id and
 * shown text, and follows the activities that get started through helpers inherited from
 * LibraryBase. The dialog helper finds a dialog that is on screen by the text it shows, for
 * introductions that have no fragment tag to look them up by.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonHistoryActivity;
import com.cyrano.somnambulist.ui.activity.read.magazine.history.MagazineHistoryActivity;
import com.cyrano.somnambulist.ui.activity.search.SearchActivity;
import com.cyrano.somnambulist.ui.fragment.read.magazine.list.MagazineIntroduceFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LastReadTest extends LibraryBase {

    /** The shown dialog holding the text, once it shows. */
    private View dialog(String text) {
        // A one-element array carries the match out of the lambda, because a lambda can only
        // capture effectively final locals.
        View[] found = new View[1];
        settle(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // The loop does not break, so when several shown dialogs hold the text, the last
                // matching one in getShownDialogs is kept.
                if (d.isShowing() && find(d.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                        && ((TextView) v).getText().toString().contains(text)) != null) {
                    found[0] = d.getWindow().getDecorView();
                }
            }
            return found[0] != null;
        }, 8000);
        // The captured view decides failure here, not settle's result, which is ignored. The
        // searched text doubles as the assertion message.
        assertNotNull(text, found[0]);
        return found[0];
    }

    @Test
    public void pastIssuesListedByYearOpenTheirIntroduction() {
        login();
        click(intro().getView().findViewById(id("tv_past")));
        MagazineHistoryActivity past = openStarted(MagazineHistoryActivity.class);
        assertNotNull(awaitText(past, "2026年"));
        click(awaitText(past, "2026年第12期"));
        // The issue's introduction sits two fragment levels down. The fragment in fl_container
        // holds, as its first child fragment, the year page, and that page's own child manager
        // holds the dialog under the introduction fragment's simple class name.
        Fragment year = past.getSupportFragmentManager().findFragmentById(id("fl_container")).getChildFragmentManager().getFragments().get(0);
        DialogFragment issue = (DialogFragment) year.getChildFragmentManager().findFragmentByTag(MagazineIntroduceFragment.class.getSimpleName());
        assertNotNull(await(issue.getView(), v -> v instanceof TextView && "月刊 共2页".equals(((TextView) v).getText().toString())));
    }

    @Test
    public void playedMagazineIsInReadingHistory() {
        login();
        MainActivity main = open(MainActivity.class);
        main.findViewById(id("i_four")).performClick();
        assertNotNull(awaitText(main, "2026年第12期"));
        // Matching on id and isShown together means that only a play image actually on screen is
        // clicked.
        click(await(main.getWindow().getDecorView(), v -> v.getId() == id("img_play_01") && v.isShown()));
        main.findViewById(id("i_five")).performClick();
        // The history tab is clicked only once it is shown, after the tab switch above.
        settle(() -> main.findViewById(id("tab_history")).isShown(), 3000);
        click(main.findViewById(id("tab_history")));
        PersonHistoryActivity history = openStarted(PersonHistoryActivity.class);
        ((ViewPager) history.findViewById(id("pHistoryVPager"))).setCurrentItem(1);
        assertNotNull(awaitText(history, "2026年第12期"));
    }

    @Test
    public void searchFindsMagazinesThatOpenTheirIntroduction() {
        login();
        MainActivity main = open(MainActivity.class);
        assertNotNull(awaitText(main, "要闻"));
        main.findViewById(id("img_search")).performClick();
        SearchActivity search = openStarted(SearchActivity.class);
        ((EditText) search.findViewById(id("et_search_input"))).setText("集邮");
        search.findViewById(id("tv_search")).performClick();
        // The condition is never met, so this call is a plain wait bounded by its 500 limit before
        // the magazine filter is tapped.
        settle(() -> false, 500);
        search.findViewById(id("tv_item_magazine")).performClick();
        click(awaitText(search, "2026年第12期"));
        // Here the introduction is found through the dialog helper by the magazine title, not by a
        // fragment tag.
        assertNotNull(dialog("集邮月刊"));
    }
}
