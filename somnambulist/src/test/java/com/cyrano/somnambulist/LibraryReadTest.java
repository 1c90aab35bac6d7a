/*
 * Robolectric tests that drive the library's reading screens from start to finish. They cover
 * magazine recommendations, a magazine's intro, its directory and page viewer, a book chapter's
 * audio with a sleep timer, and the bookshelf. Each test starts screens through LibraryBase
 * helpers, waits for text or views with settle and await, and then checks what the app shows or
 * what AudioPlayService reports. The pages helper signs in, grants the read right and opens the
 * page viewer. The pageDialog helper keeps tapping a viewer button until that button's dialog is
 * attached. Two tests point ApiManager at a closed port so that every later request fails.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrano.apiserver.Purchase;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.read.book.ReadListenBookDetailActivity;
import com.cyrano.somnambulist.ui.activity.read.magazine.details.MagazineOrigionDetailsActivity;
import com.cyrano.somnambulist.ui.activity.read.magazine.list.MagazineListActivity;
import com.cyrano.somnambulist.ui.fragment.read.AudioTimersDialog;
import com.cyrano.somnambulist.ui.fragment.read.magazine.article.MagazineArticleActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.ServerSocket;
import java.time.Duration;

public class LibraryReadTest extends LibraryBase {

    /** The device's player knows the stand-in's chapter audio, an hour long each. */
    @Before
    public void player() {
        for (String chapter : new String[]{"chapter1.mp3", "chapter2.mp3"}) {
            // Each URL must match the one the app hands the player exactly, port included. The
            // MediaInfo pairs 3600000 ms of length with a preparation delay of 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:" + server.getPort() + "/files/" + chapter),
                    new ShadowMediaPlayer.MediaInfo(3600000, 0));
        }
    }

    /**
     * Taps the fourth bottom tab, waits for the featured row and one of its issues, then taps that
     * row's tv_view to reach the magazine list.
     */
    @Test
    public void recommendationsOpenTheirMagazines() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(id("i_four")).performClick();
        View row = awaitText(main, "精选期刊");
        assertNotNull(awaitText(main, "2026年第12期"));
        // tv_view is looked up in the parent of the row's title, so the tap lands on that row's
        // own button and not on one from another row of the tab.
        click(((View) row.getParent()).findViewById(id("tv_view")));
        MagazineListActivity list = openStarted(MagazineListActivity.class);
        assertNotNull(awaitText(list, "集邮"));
    }

    /**
     * Loads the recommendations once while the server answers, then makes the server unreachable
     * and opens a fresh main screen that must still show the featured row.
     */
    @Test
    public void recommendationsComeFromTheCacheWhenTheServerIsDown() throws Exception {
        MainActivity main = open(MainActivity.class);
        main.findViewById(id("i_four")).performClick();
        assertNotNull(awaitText(main, "精选期刊"));
        // Port 0 binds a free port. Closing the socket at the end of the try leaves nothing
        // listening there, so each request after setServer fails to connect.
        try (ServerSocket free = new ServerSocket(0)) {
            ApiManager.setServer("http://127.0.0.1:" + free.getLocalPort() + "/");
        }
        MainActivity again = open(MainActivity.class);
        again.findViewById(id("i_four")).performClick();
        assertNotNull(awaitText(again, "精选期刊"));
    }

    @Test
    public void magazineDirectoryOpensItsArticle() {
        login();
        Purchase.appreciate(server, "13800000001");
        DialogFragment intro = intro();
        // The match checks id, type and text together, so only the tv_title view reading 岁末寄语 is
        // tapped.
        click(await(intro.getView(), v -> v.getId() == id("tv_title") && v instanceof TextView
                && "岁末寄语".equals(((TextView) v).getText().toString())));
        MagazineArticleActivity article = openStarted(MagazineArticleActivity.class);
        assertNotNull(awaitText(article, "岁末寄语"));
        assertNotNull(awaitText(article, "主编"));
    }

    @Test
    public void magazinePagesOpenAsImages() {
        // Index 1 is the second page, so the viewer's pager must sit on item 1 and its image list
        // must begin with the p2 picture.
        MagazineOrigionDetailsActivity details = pages(1);
        assertEquals(1, ((ViewPager) details.findViewById(id("view_pager"))).getCurrentItem());
        // The recycler must be visible on screen, have at least one row, and hold data whose first
        // entry ends with the second page's image name.
        assertNotNull(await(details.getWindow().getDecorView(), v -> v.getId() == id("recycler_view") && v.getGlobalVisibleRect(new Rect())
                && ((RecyclerView) v).getChildCount() > 0 && ((BaseQuickAdapter<?, ?>) ((RecyclerView) v).getAdapter()).getData().get(0).toString().endsWith("/magazine7001-p2.jpg")));
    }

    /** Opens the seed issue's page viewer at the given page, signed in with the read right. */
    private MagazineOrigionDetailsActivity pages(int page) {
        login();
        Purchase.appreciate(server, "13800000001");
        DialogFragment intro = intro();
        click(intro.getView().findViewById(id("tv_original_appearance")));
        RecyclerView pages = intro.getView().findViewById(id("recycler_view"));
        // The intro's page list must settle to exactly two rows, so page can only be 0 or 1.
        // getChildAt with any other index returns null.
        assertTrue(settle(() -> pages.getChildCount() == 2, 3000));
        click(pages.getChildAt(page));
        MagazineOrigionDetailsActivity details = openStarted(MagazineOrigionDetailsActivity.class);
        assertNotNull(awaitText(details, "2026年第12期"));
        return details;
    }

    /** Taps the viewer's button until the page holds its dialog of the tag, with its view: that dialog. */
    private DialogFragment pageDialog(MagazineOrigionDetailsActivity details, Fragment page, String button, String tag) {
        // A one-slot array keeps the dialog between polls, because the lambda can only capture
        // effectively final locals.
        DialogFragment[] dialog = new DialogFragment[1];
        assertTrue(settle(() -> {
            // The button is tapped only while no dialog has been found. Later polls then wait for
            // its view instead of opening the dialog again.
            if (dialog[0] == null) click(details.findViewById(id(button)));
            dialog[0] = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(tag);
            return dialog[0] != null && dialog[0].getView() != null;
        }, 5000));
        return dialog[0];
    }

    @Test
    public void pagePickerClosesFromItsBackImageAndItsContainer() {
        MagazineOrigionDetailsActivity details = pages(0);
        Fragment page = details.getSupportFragmentManager().findFragmentById(id("fl_container"));
        // Each pass reopens the picker and closes it a different way. The dialog must be gone
        // before the next pass looks it up again.
        for (String close : new String[]{"backImage", "container"}) {
            DialogFragment picker = pageDialog(details, page, "tv_preview", "MagazineOrigionDialog");
            picker.getView().findViewById(id(close)).performClick();
            assertTrue(close, settle(() -> page.getChildFragmentManager().findFragmentByTag("MagazineOrigionDialog") == null, 3000));
        }
    }

    @Test
    public void pageViewerDirectoryPlaysTheTappedArticleAfterOneWithoutAudio() {
        // The stand-in lists the newest record first: the catalog reads 编者按 (no audio), 新年献词, 岁末寄语.
        seed("magazine_articles", "magazine_article_id", "item_id", "7001", "user_read_auth", "0", "class_name", "卷首",
                "title", "新年献词", "content", "<p>新年献词。</p>", "page_num", "1", "has_audio", "1", "mp3_http_file", "{base}/files/magazine7101.mp3");
        // This is seeded after 新年献词, so it is the newer record and comes ahead of it in the
        // catalog.
        seed("magazine_articles", "magazine_article_id", "item_id", "7001", "user_read_auth", "0", "class_name", "卷首",
                "title", "编者按", "content", "<p>编者按。</p>", "page_num", "1");
        // The new article's audio needs its own media info so the player accepts that URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:" + server.getPort() + "/files/magazine7101.mp3"),
                new ShadowMediaPlayer.MediaInfo(3600000, 0));
        MagazineOrigionDetailsActivity details = pages(0);
        Fragment page = details.getSupportFragmentManager().findFragmentById(id("fl_container"));
        DialogFragment directory = pageDialog(details, page, "tv_directory", "MagazineDirectoryDialogFragment");
        View title = await(directory.getView(), v -> v instanceof TextView && "新年献词".equals(((TextView) v).getText().toString()));
        // The image is looked up in the title's parent, so the tap hits 新年献词's own row and not a
        // neighbour's.
        click(((View) title.getParent()).findViewById(id("image")));
        // The service's current book must name 新年献词, even though 编者按, the row with no audio, sits
        // above it in the catalog.
        assertTrue(settle(() -> AudioPlayService.getBook() != null && "新年献词".equals(AudioPlayService.getBook().getChapter_name()), 5000));
    }

    @Test
    public void pageViewerDownloadThatFailsCanBeTappedAgain() throws Exception {
        MagazineOrigionDetailsActivity details = pages(0);
        // The server is made unreachable only after the viewer has opened, so only the download
        // request fails.
        try (ServerSocket free = new ServerSocket(0)) {
            ApiManager.setServer("http://127.0.0.1:" + free.getLocalPort() + "/");
        }
        details.findViewById(id("view_download")).performClick();
        TextView state = details.findViewById(id("tv_download"));
        // Right after the tap the label reads 下载中. The settle then waits up to 5000 ms for 下载 and
        // a clickable button, which is what allows a second tap.
        assertEquals("下载中", state.getText().toString());
        assertTrue(settle(() -> "下载".equals(state.getText().toString()) && details.findViewById(id("view_download")).isClickable(), 5000));
    }

    @Test
    public void chapterPlaysUntilTheTimerEnds() {
        ReadListenBookDetailActivity book = book();
        click(firstChapter(book));
        assertTrue(settle(AudioPlayService::isPlaying, 5000));
        click(book.findViewById(id("tv_play_time")));
        DialogFragment timers = (DialogFragment) book.getSupportFragmentManager().findFragmentByTag(AudioTimersDialog.class.getName());
        RecyclerView options = timers.getView().findViewById(id("recycler"));
        // The timer options fill in after the dialog shows, so the test waits for at least one row
        // before tapping the first.
        assertTrue(settle(() -> options.getChildCount() > 0, 3000));
        click(options.getChildAt(0));
        // A label starting with 09:5 shows that a countdown from ten minutes has begun.
        assertTrue(settle(() -> ((TextView) book.findViewById(id("tv_play_time"))).getText().toString().startsWith("09:5"), 5000));
        // idleFor moves the main looper's clock ten minutes ahead and runs whatever falls due, so
        // the timer ends without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertFalse(AudioPlayService.isPlaying());
    }

    @Test
    public void magazineStaysOnTheBookshelf() {
        login();
        TextView add = intro().getView().findViewById(id("tv_add_bookshelf"));
        click(add);
        assertTrue(settle(() -> "已添加".equals(add.getText().toString()), 3000));
        // intro() gives a fresh dialog here, so 已添加 on it cannot come from the label the earlier
        // tap changed.
        TextView again = intro().getView().findViewById(id("tv_add_bookshelf"));
        assertTrue(settle(() -> "已添加".equals(again.getText().toString()), 3000));
    }
}
