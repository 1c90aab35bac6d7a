/*
 * Checks two things on the search screen. An empty keyword is refused. Tapping the hot word 邮展
 * searches for it, showing the matching article and leaving out 生肖邮票四十年.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyrano.zgjsb.search.activity.SearchActivity;

import org.junit.Test;

public class SearchTest extends AppTest {

    @Test
    public void aHotWordFindsTheArticlesWithItAndAnEmptyKeywordIsRefused() {
        SearchActivity search = open(SearchActivity.class);
        // The keyword field is still empty, so submitting must give a toast instead of results.
        byId(search, "search").performClick();
        assertTrue(toasted("请输入搜索关键词", 1000));

        assertTrue(shows(search, "邮展", 3000));
        tap(search, "邮展");
        assertTrue(shows(search, "全国集邮展览在京开幕", 3000));
        // The whole window is searched, so the excluded article may appear on no result page.
        assertNull(byText(search.getWindow().getDecorView(), "生肖邮票四十年"));
    }
}
