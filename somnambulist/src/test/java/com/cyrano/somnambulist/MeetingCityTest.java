/*
 * Shows the meeting city chooser over a bare AppCompatActivity, taps a province, a city and an
 * area in turn, and checks that the finish listener receives all three names.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrano.somnambulist.function.meetings.fragment.MeetingsCityChooseDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MeetingCityTest extends PersonBase {

    @Test
    public void provinceCityAreaChosenFromAreaJson() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        // The listener writes into this array because a lambda cannot assign local variables.
        // Slots 0, 1 and 2 take province, city and area.
        String[] chosen = new String[3];
        MeetingsCityChooseDialog dialog = MeetingsCityChooseDialog.newInstance();
        dialog.setChoseFinishListener((province, city, area) -> {
            chosen[0] = province;
            chosen[1] = city;
            chosen[2] = area;
        });
        dialog.show(activity.getSupportFragmentManager(), "city");
        // Waits up to 5000 ms for the dialog's view to exist and hold a 江苏省 entry.
        assertTrue(settle(5000, () -> dialog.getView() != null && text(dialog.getView(), "江苏省") != null));
        View root = dialog.getView();
        text(root, "江苏省").performClick();
        // A 300 ms settle follows each tap so the next level's list can appear before text
        // searches it.
        settle(300, null);
        text(root, "苏州市").performClick();
        settle(300, null);
        text(root, "昆山市").performClick();
        settle(300, null);
        assertEquals("江苏省", chosen[0]);
        assertEquals("苏州市", chosen[1]);
        assertEquals("昆山市", chosen[2]);
    }
}
