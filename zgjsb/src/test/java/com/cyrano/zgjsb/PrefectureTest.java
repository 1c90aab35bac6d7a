package com.cyrano.zgjsb;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;

import com.cyrano.zgjsb.main.MainActivity;

import org.junit.Test;

public class PrefectureTest extends AppTest {

    @Test
    public void theZoneGridShowsTheServersZonesAndAZoneNotYetOpenSaysSo() {
        MainActivity main = open(MainActivity.class);
        ((BottomNavigationView) byId(main, "bottom_navigation")).setSelectedItemId(R.id.tab_prefecture);
        assertTrue(until(() -> byId(main, "img_prefecture") != null, 3000));
        byId(main, "img_prefecture").performClick();
        settle(100);
        assertNotNull(dialogText("等待开通，敬请期待"));
    }
}
