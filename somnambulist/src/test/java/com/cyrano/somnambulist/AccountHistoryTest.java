/*
 * Robolectric tests built on the base test helpers. One test reads a topic article, follows it
 * into the reading history, and deletes it from there; the other answers the update prompts and
 * checks the outcome when no storage is present. dialog waits for a shown dialog by its text, so
 * tests can press buttons in it.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.PrefectSortsActivity;
import com.cyrano.somnambulist.ui.activity.prefecture.DetailContentActivity;
import com.cyrano.somnambulist.ui.activity.person_reserve.PersonHistoryActivity;
import com.cyrano.somnambulist.utils.FhfxUtil;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountHistoryTest extends StartBase {

    @Before
    public void freshProcess() {
        FhfxUtil.isOne = false; // the update prompt's once-a-process flags start over in each test's process
        FhfxUtil.isShow = true;
    }

    @Test
    public void readTopicArticleIsInHistoryUntilDeleted() {
        login();
        PrefectSortsActivity topics = open(PrefectSortsActivity.class, new Intent(app, PrefectSortsActivity.class)
                .putExtra("moduleName", "专区").putExtra("moduleId", "8"));
        // Waits until the topic list has rows before reading the first one.
        RecyclerView rows = (RecyclerView) await(topics.getWindow().getDecorView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getChildCount() > 0);
        // The title is the first text longer than four characters in the first row, and it
        // identifies the article on every later screen.
        String title = ((TextView) find(rows.getChildAt(0), v -> v instanceof TextView && ((TextView) v).length() > 4)).getText().toString();
        click(rows.getChildAt(0));
        DetailContentActivity article = openStarted(DetailContentActivity.class);
        assertNotNull(awaitText(article, title));
        assertTrue(((TextView) article.findViewById(id("tv_article_content"))).length() > 0);
        MainActivity main = open(MainActivity.class);
        main.findViewById(id("i_five")).performClick();
        // The tap on i_five has to make tab_history shown before it can be clicked.
        settle(() -> main.findViewById(id("tab_history")).isShown(), 3000);
        click(main.findViewById(id("tab_history")));
        PersonHistoryActivity history = openStarted(PersonHistoryActivity.class);
        assertNotNull(awaitText(history, title));
        // In edit mode a tap on the title selects the row, so the delete label counts one.
        history.findViewById(id("layout_edit")).performClick();
        click(awaitText(history, title));
        TextView delete = history.findViewById(id("tv_delete"));
        assertEquals("删除(1)", delete.getText().toString());
        delete.performClick();
        // Deletion passes once no shown text anywhere in the history window contains the title.
        assertTrue(settle(() -> find(history.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().contains(title)) == null, 3000));
    }

    /** The shown dialog holding the text, once it shows. */
    private Dialog dialog(String text) {
        // A one-slot array lets the settle lambda hand back the match; the loop keeps the last
        // matching dialog.
        Dialog[] found = new Dialog[1];
        settle(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && find(d.getWindow().getDecorView(), v -> v instanceof TextView
                        && ((TextView) v).getText().toString().contains(text)) != null) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        }, 8000);
        // The text serves as the failure message, naming the dialog that never showed.
        assertNotNull(text, found[0]);
        return found[0];
    }

    @Test
    public void updateWithoutStorageDownloadsNothing() {
        MainActivity main = open(MainActivity.class);
        // Agreeing on the new-version prompt and then on the not-on-WiFi prompt must lead to the
        // no-SD-card toast instead of a download, with the main screen left open.
        dialog("发现新版本").findViewById(id("btn_agree_high_opion")).performClick();
        dialog("目前手机不是WiFi状态").findViewById(id("btn_agree_high_opion")).performClick();
        assertTrue(settle(() -> "未检测到SD卡".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertFalse(main.isFinishing());
    }
}
