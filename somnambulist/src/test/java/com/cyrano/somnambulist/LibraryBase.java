/*
 * Base for the Library* tests. It resets static app state and the active network before each test
 * and supplies shared navigation helpers. freshProcessOnWifi runs before every test. intro, book
 * and firstChapter open the seed magazine's introduction, the seed listen book and that book's
 * first chapter, and each waits for the expected rows or text before returning. firstChapter
 * expects a book screen obtained from book.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrano.downloadlibrary.helper.HelperFactory;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.greendao.GreenDaoManager;
import com.cyrano.somnambulist.ui.activity.read.book.ReadListenBookDetailActivity;
import com.cyrano.somnambulist.ui.fragment.read.dialog.list.AudioChapterListDialog;
import com.cyrano.somnambulist.ui.activity.read.magazine.list.MagazineListActivity;
import com.cyrano.somnambulist.ui.fragment.read.magazine.list.MagazineIntroduceFragment;
import com.cyrano.somnambulist.utils.FhfxUtil;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.shadows.ShadowNetworkInfo;


/** Shared setup of the Library* tests: each test a fresh process on a device on wifi. */
public abstract class LibraryBase extends StartBase {

    @Before
    public void freshProcessOnWifi() throws Exception {
        // forget is handed the app and library classes whose static state must not carry over from
        // the previous test in this JVM.
        PersonBase.forget(AppInfoManager.class, ToastStaticUtils.class, HelperFactory.class,
                GreenDaoManager.class, MagazineIntroduceFragment.class, EventBus.class);
        // FhfxUtil's flags are static, so they are set to fixed values each time rather than left
        // as the last test ended them.
        FhfxUtil.isShow = true;
        FhfxUtil.isFinish = true;
        FhfxUtil.isOne = false;
        FhfxUtil.isFromTheBeginning = false;
        // The active network is a connected wifi network (type TYPE_WIFI, subtype 0, available),
        // so the app's connectivity checks see wifi.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The introduction of the seed magazine, opened from its class list as the read tab opens it. */
    protected DialogFragment intro() {
        // Each call opens a new list activity, so a second call reloads state from the server. The
        // extras give the list's title, category id "1" and source 2.
        MagazineListActivity list = open(MagazineListActivity.class, new Intent(app, MagazineListActivity.class)
                .putExtra("title", "集邮期刊").putExtra("categoryId", "1").putExtra("source", 2));
        RecyclerView rows = list.findViewById(id("rcv_magazine_list"));
        assertTrue(settle(() -> rows.getChildCount() > 0, 5000));
        click(rows.getChildAt(0));
        // The introduction is a DialogFragment added under the tag MagazineIntroduce when a row is
        // clicked. The wait below requires its view to exist and to show the magazine title.
        DialogFragment intro = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("MagazineIntroduce");
        assertTrue(settle(() -> intro.getView() != null && find(intro.getView(), v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().contains("集邮月刊")) != null, 5000));
        return intro;
    }

    /** The seed listen book's detail, signed in. */
    protected ReadListenBookDetailActivity book() {
        login();
        ReadListenBookDetailActivity book = open(ReadListenBookDetailActivity.class, new Intent(app, ReadListenBookDetailActivity.class)
                .putExtra(ReadListenBookDetailActivity.EXTRA_ID, "8001"));
        assertNotNull(awaitText(book, "邮票背后的故事"));
        return book;
    }

    /** The first chapter's title in the book's chapter list. */
    protected View firstChapter(ReadListenBookDetailActivity book) {
        click(book.findViewById(id("tv_play_list")));
        // The chapter list dialog is tagged with its class's full name, unlike the magazine
        // introduction.
        DialogFragment chapters = (DialogFragment) book.getSupportFragmentManager().findFragmentByTag(AudioChapterListDialog.class.getName());
        // The chapter title is matched exactly. Callers take its parent as the chapter row.
        return await(chapters.getView(), v -> v instanceof TextView && "第一集 黑便士".equals(((TextView) v).getText().toString()));
    }
}
