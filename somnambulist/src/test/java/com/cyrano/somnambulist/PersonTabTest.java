/*
 * Checks that a signed-out reader who taps the collection entry on the fifth bottom tab gets the
 * "请先登录~" toast and is sent to PersonLoginActivity. It then checks that, once the login has run
 * and RESULT_OK comes back, the screen shows "集邮读者".
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonLoginActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PersonTabTest extends PersonBase {

    @Test
    public void entriesAskASignedOutReaderToLogIn() throws Exception {
        config();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        settle(1000, null);
        ((BottomNavigationView) main.findViewById(R.id.bnve)).setSelectedItemId(R.id.i_five);
        assertTrue(settle(5000, () -> main.findViewById(R.id.tab_collection) != null && main.findViewById(R.id.tab_collection).isShown()));
        main.findViewById(R.id.tab_collection).performClick();
        assertEquals("请先登录~", toast());
        // The login screen is only recorded as started and never runs, so the test takes its
        // intent and plays its part itself.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonLoginActivity.class.getName(), next.getComponent().getClassName());
        login(); // what the login screen does, then it returns RESULT_OK
        // The result goes back to MainActivity with the intent it started, as if the login screen
        // had just closed; the reader was stored first, so the refresh after the result finds a
        // signed-in reader.
        shadowOf(main).receiveResult(next, Activity.RESULT_OK, null);
        assertTrue(settle(5000, () -> text(main.getWindow().getDecorView(), "集邮读者") != null));
    }
}
