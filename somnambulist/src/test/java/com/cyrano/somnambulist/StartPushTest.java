/*
 * Opens the seeded notice from the push tab and checks that its detail shows the title and an
 * annex row. After the font size is changed and the page is reported finished again, the annex
 * layout must hold the same number of rows as before.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.cyrano.somnambulist.ui.dialog.FontSizeSettingDialogFragment;
import com.cyrano.somnambulist.ui.dialog.SharePlatformChoseDialogFragment;
import com.cyrano.somnambulist.ui_custom.activity.push.PushArticleDetailActivity;

import org.junit.Test;

public class StartPushTest extends StartBase {

    @Test
    public void pushArticleOpensFromItsList() {
        PushArticleDetailActivity article = pushArticle();
        assertNotNull(awaitText(article, "关于开展集邮知识竞赛的通知"));
        assertNotNull(await(article.getWindow().getDecorView(), v -> v.getId() == id("tv_annex_name") && v.isShown()));
    }

    @Test
    public void pushArticleAnnexesStayOnceAfterFontSizeChange() {
        PushArticleDetailActivity article = pushArticle();
        assertNotNull(await(article.getWindow().getDecorView(), v -> v.getId() == id("tv_annex_name") && v.isShown()));
        ViewGroup annexes = article.findViewById(id("layout_annex"));
        // The rows are counted once the first load has shown an annex.
        int rows = annexes.getChildCount();
        article.findViewById(id("img_settings")).performClick();
        settle(() -> false, 300);
        ((DialogFragment) article.getSupportFragmentManager().findFragmentByTag(SharePlatformChoseDialogFragment.class.getName()))
                .getDialog().findViewById(id("layout_size_set")).performClick();
        settle(() -> false, 300);
        ((DialogFragment) article.getSupportFragmentManager().findFragmentByTag(FontSizeSettingDialogFragment.class.getName()))
                .getDialog().findViewById(id("lay_size4")).performClick();
        settle(() -> false, 300);
        // Reports the page finished a second time, as the reload after the size change would, so
        // the annex rows are built again and must not be added twice.
        finishPages(article);
        settle(() -> false, 300);
        assertEquals(rows, annexes.getChildCount());
    }
}
