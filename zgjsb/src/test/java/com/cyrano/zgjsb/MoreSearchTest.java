package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.zgjsb.search.activity.SearchActivity;

import org.junit.Test;

public class MoreSearchTest extends AppTest {

    @Test
    public void aSearchedKeywordIsKeptInTheHistory() {
        SearchActivity search = open(SearchActivity.class);
        ((EditText) byId(search, "keyword_name")).setText("行情");
        byId(search, "search").performClick();
        assertTrue(shows(search, "邮市年末行情综述", 3000));
        SearchActivity again = open(SearchActivity.class);
        assertTrue(until(() -> byId(again, "search_keyword") != null, 3000));
        assertEquals("行情", ((TextView) byId(again, "search_keyword")).getText().toString());
    }
}
