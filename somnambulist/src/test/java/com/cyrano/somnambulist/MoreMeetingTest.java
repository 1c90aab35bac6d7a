/*
 * Signs in and opens the conference events screen, where a known meeting must be listed. Switching
 * to the tv_type_end tab must then show the empty view and drop that meeting.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyrano.somnambulist.function.meetings.PrefectureConferenceEventsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreMeetingTest extends PersonBase {

    @Test
    public void conferenceEventsListedByTab() throws Exception {
        config();
        login();
        Activity events = Robolectric.buildActivity(PrefectureConferenceEventsActivity.class).setup().visible().get();
        assertTrue(settle(5000, () -> text(events.getWindow().getDecorView(), "全国集邮工作会议") != null));
        events.findViewById(R.id.tv_type_end).performClick();
        assertTrue(settle(5000, () -> events.findViewById(R.id.tv_empty).isShown()));
        // text returning null means no view under the decor view carries the meeting's title, so
        // the row is gone and not merely covered by the empty view.
        assertTrue(text(events.getWindow().getDecorView(), "全国集邮工作会议") == null);
    }
}
