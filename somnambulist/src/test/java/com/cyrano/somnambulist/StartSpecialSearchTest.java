/*
 * Checks the special tab, whose topic opens its list and then an article, and the search screen.
 * Keyword search has to return both articles and listen books, a hot keyword has to search, and an
 * empty keyword must not.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import com.cyrano.somnambulist.function.newspaper.ArticleReadDetailsActivity;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.search.SearchActivity;
import com.cyrano.somnambulist.ui_custom.activity.special.SpecialListActivity;

import org.junit.Test;

public class StartSpecialSearchTest extends StartBase {

    @Test
    public void specialOpensItsListAndArticle() {
        login();
        MainActivity main = open(MainActivity.class);
        // i_two is the bottom navigation item whose list holds the special topic.
        main.findViewById(id("i_two")).performClick();
        click(awaitText(main, "生肖邮票专题"));
        SpecialListActivity list = openStarted(SpecialListActivity.class);
        click(awaitText(list, "生肖邮票四十年"));
        Intent next = awaitStarted(3000);
        assertEquals(ArticleReadDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The article is started with the newspaper id "301" from the seeded topic.
        assertEquals("301", next.getStringExtra("newspaper_id"));
    }

    /**
     * Opens search without signing in, from the main screen's search icon.
     */
    private SearchActivity search() {
        MainActivity main = open(MainActivity.class);
        assertNotNull(awaitText(main, "要闻"));
        main.findViewById(id("img_search")).performClick();
        return openStarted(SearchActivity.class);
    }

    @Test
    public void searchFindsArticlesAndListenBooks() {
        SearchActivity search = search();
        ((EditText) search.findViewById(id("et_search_input"))).setText("邮票");
        search.findViewById(id("tv_search")).performClick();
        assertNotNull(awaitText(search, "图说：邮票上的长城"));
        // tv_item_listen switches the results to listen books.
        search.findViewById(id("tv_item_listen")).performClick();
        assertNotNull(awaitText(search, "邮票背后的故事"));
    }

    @Test
    public void hotKeywordIsSearchedAndEmptyKeywordIsNot() {
        SearchActivity search = search();
        search.findViewById(id("tv_search")).performClick();
        settle(() -> false, 300);
        // With an empty input, no search result fragment is added.
        assertNull(search.getSupportFragmentManager().findFragmentByTag("thisIsTagOfSearchContentFragment"));
        click(awaitText(search, "邮展"));
        // Tapping a hot keyword copies it into the input and runs the search; the "文章" result tab
        // then shows.
        assertEquals("邮展", ((EditText) search.findViewById(id("et_search_input"))).getText().toString());
        assertNotNull(awaitText(search, "文章"));
    }
}
