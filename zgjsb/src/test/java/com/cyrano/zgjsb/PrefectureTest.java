/*
 * Selects the zone tab in the bottom bar and clicks the first zone image, which must launch the
 * newspaper style screen. That screen, opened with the launched intent, must then list both
 * expected articles.
 */
package com.cyrano.zgjsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;

import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.prefecture.activities.NewspaperStyleActivity;

import org.junit.Test;

public class PrefectureTest extends AppTest {

    @Test
    public void theZoneGridOpensThePapersStyleWithItsArticles() {
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationView) byId(main, "bottom_navigation")).setSelectedItemId(R.id.tab_prefecture);
        // The zone grid appears only after the tab switch, so its image is polled for rather than
        // looked up at once.
        assertTrue(until(() -> byId(main, "img_prefecture") != null, 3000));
        byId(main, "img_prefecture").performClick(); // the first zone: 报纸风采
        Intent style = nextStarted(1000);
        assertEquals(NewspaperStyleActivity.class.getName(), style.getComponent().getClassName());
        NewspaperStyleActivity page = open(NewspaperStyleActivity.class, style);
        assertTrue(shows(page, "走进中国集邮报编辑部", 3000));
        assertTrue(shows(page, "本报创刊三十年回顾", 1000));
    }
}
