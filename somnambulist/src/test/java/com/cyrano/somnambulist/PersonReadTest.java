/*
 * Checks two reading screens against the in-process ApiServer with only the app config stored. A
 * magazine list's first row opens an introduction dialog that leads to past issues, and an audio
 * book's play-list button opens its chapter dialog. Each dialog fragment is found by its tag and
 * waited on until its view exists and shows the expected text.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrano.somnambulist.ui.activity.read.book.ReadListenBookDetailActivity;
import com.cyrano.somnambulist.ui.fragment.read.dialog.list.AudioChapterListDialog;
import com.cyrano.somnambulist.ui.activity.read.magazine.history.MagazineHistoryActivity;
import com.cyrano.somnambulist.ui.activity.read.magazine.list.MagazineListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PersonReadTest extends PersonBase {

    @Test
    public void magazineListOpensItsIntroduction() throws Exception {
        config();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MagazineListActivity.class)
                .putExtra("title", "集邮期刊").putExtra("categoryId", "1").putExtra("source", 2);
        Activity list = Robolectric.buildActivity(MagazineListActivity.class, intent).setup().visible().get();
        RecyclerView rows = list.findViewById(R.id.rcv_magazine_list);
        // The first row is clicked only after the list has rows with magazine text, since
        // getChildAt(0) would be null on an empty list.
        assertTrue(settle(5000, () -> rows.getChildCount() > 0 && text(rows, "集邮") != null));
        rows.getChildAt(0).performClick();
        settle(300, null);
        DialogFragment intro = (DialogFragment) ((FragmentActivity) list).getSupportFragmentManager().findFragmentByTag("MagazineIntroduce");
        // The dialog's view can still be null just after the click, so the wait checks it before
        // searching it.
        assertTrue(settle(5000, () -> intro.getView() != null && text(intro.getView(), "集邮月刊") != null));
        // The past-issues button in the introduction must start MagazineHistoryActivity.
        intro.getView().findViewById(R.id.tv_past).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MagazineHistoryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void audioBookShowsItsChapters() throws Exception {
        config();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadListenBookDetailActivity.class)
                .putExtra(ReadListenBookDetailActivity.EXTRA_ID, "8001");
        Activity book = Robolectric.buildActivity(ReadListenBookDetailActivity.class, intent).setup().visible().get();
        assertTrue(settle(5000, () -> text(book.getWindow().getDecorView(), "邮票背后的故事") != null));
        // The play-list button opens the chapter dialog, which must list the first chapter title
        // within 5000 ms.
        book.findViewById(R.id.tv_play_list).performClick();
        settle(300, null);
        DialogFragment chapters = (DialogFragment) ((FragmentActivity) book).getSupportFragmentManager()
                .findFragmentByTag(AudioChapterListDialog.class.getName());
        assertTrue(settle(5000, () -> chapters.getView() != null && text(chapters.getView(), "第一集 黑便士") != null));
    }
}
