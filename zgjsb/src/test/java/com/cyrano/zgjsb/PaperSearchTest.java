/*
 * Drives the search screen end to end: a keyword is typed and submitted, then the four result
 * pages in the view pager are checked and clicked. search is the shared entry point. tab both
 * fetches a page's view and asserts that the pager already shows that page, so each tab call also
 * checks which page an earlier click selected.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.cyrano.zgjsb.read.activity.AudioPlayActivity;
import com.cyrano.zgjsb.read.activity.MagazineDirectoryActivity;
import com.cyrano.zgjsb.search.activity.SearchActivity;

import org.junit.Test;

public class PaperSearchTest extends AppTest {

    /**
     * Types the keyword and submits it, then settles for 300 ms so the first results can start
     * arriving before callers inspect the pager.
     */
    private SearchActivity search(String keyword) {
        SearchActivity search = open(SearchActivity.class);
        ((EditText) byId(search, "keyword_name")).setText(keyword);
        byId(search, "search").performClick();
        settle(300);
        return search;
    }

    /** The result tab the reader sees (all, article, magazine, audio). */
    private View tab(SearchActivity search, int index) {
        ViewPager pager = byId(search, "view_pager");
        assertEquals(index, pager.getCurrentItem());
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void theAllTabShowsEachKindAndItsMoreOpensThatKindsTab() {
        SearchActivity search = search("邮");
        View all = tab(search, 0);
        // Results load asynchronously, so the audio list is polled first. Once it has filled, the
        // magazine and article sections are checked without waiting.
        assertTrue(until(() -> byText(byId(all, "audio_recycler_view"), "邮票背后的故事") != null, 3000));
        assertNotNull(byText(all, "“邮”相关期刊"));
        assertNotNull(byText(byId(all, "magazine_recycler_view"), "集邮"));
        assertNotNull(byText(byId(all, "article_recycler_view"), "邮市年末行情综述"));

        // Each "more" click must move the pager to its kind's page. tab() asserts the current
        // item, which fixes the order: 1 is articles, 2 magazines and 3 audio.
        byId(all, "article_search_more").performClick();
        assertTrue(until(() -> byText(tab(search, 1), "全国集邮展览在京开幕") != null, 3000));

        byId(all, "magazine_search_more").performClick();
        tap(tab(search, 2), "集邮");
        // Tapping a magazine result has to launch its directory screen. An audio result in the
        // same way launches the player.
        assertEquals(MagazineDirectoryActivity.class.getName(), nextStarted(1000).getComponent().getClassName());

        byId(all, "audio_search_more").performClick();
        tap(tab(search, 3), "邮票背后的故事");
        assertEquals(AudioPlayActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
    }

    @Test
    public void aNewKeywordThatMatchesNothingReplacesTheResultsAndSaysSo() {
        // Showing the old magazine results first is what gives the final check its force: 集邮
        // disappearing proves the second search replaced the results rather than adding to them.
        SearchActivity search = search("邮");
        ((ViewPager) byId(search, "view_pager")).setCurrentItem(2);
        assertTrue(until(() -> byText(tab(search, 2), "集邮") != null, 3000));
        ((EditText) byId(search, "keyword_name")).setText("高铁");
        byId(search, "search").performClick();
        // Both halves must hold in the same poll: the empty-result message is present and the
        // earlier magazine is gone.
        assertTrue(until(() -> byText(tab(search, 2), "没有找到相关内容") != null && byText(tab(search, 2), "集邮") == null, 3000));
    }
}
