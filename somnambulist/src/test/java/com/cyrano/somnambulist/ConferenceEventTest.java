/*
 * Tests of the conference events screens, all run after the fresh process and login that
 * ConferenceBase provides. They cover signing up and its history, a second events screen left
 * stale after the sign-up, and a sign-up prompt surviving recreation. They also cover voting from
 * the live sketch, downloading meeting files, the member list and the authentication prompt. Some
 * tests switch to a second account by logging it in through the API and saving its member info.
 * Results are checked on screen, in dialogs and toasts, and on the server through ask.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.meetings.MeetingsDetailsActivity;
import com.cyrano.somnambulist.function.meetings.PrefectureConferenceEventsActivity;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingMessageDialog;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsDialog;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsHistoryDialog;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsMemberDialog;
import com.cyrano.somnambulist.function.meetings.fragment.MeetingsVoteDialog;
import com.cyrano.somnambulist.ui.activity.prefecture.PrefectureAuthenticationActivity;
import com.cyrano.downloadlibrary.helper.DownloadHelper;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

public class ConferenceEventTest extends ConferenceBase {

    @Test
    public void signUpStoredShownInHistoryAndRefusedOnAStaleRow() throws Exception {
        PrefectureConferenceEventsActivity events = open(PrefectureConferenceEventsActivity.class);
        // Both screens load the list before the sign-up, so the stale one keeps its old row state
        // for the refusal checked below.
        PrefectureConferenceEventsActivity stale = open(PrefectureConferenceEventsActivity.class);
        assertNotNull(awaitText(stale, "全国集邮工作会议"));
        click(awaitText(events, "全国集邮工作会议"));
        // Clicking the row signs up, and the success shows in a MeetingsDialog. The server's join
        // list and the same row then confirm it.
        assertNotNull(awaitText(dialog(events, MeetingsDialog.class), "报名成功"));
        assertTrue(ask("act=meeting.join.list.get").contains("全国集邮工作会议"));
        assertNotNull(awaitText(events, "报名成功"));

        click(stale.findViewById(R.id.tv_history));
        click(awaitText(dialog(stale, MeetingsHistoryDialog.class), "全国集邮工作会议"));
        // Only the started Intent is checked; the details screen is not built here.
        assertEquals(MeetingsDetailsActivity.class.getName(), awaitStarted(5000).getComponent().getClassName());
        click(awaitText(stale, "全国集邮工作会议"));
        // The stale row still offers sign-up, so the server's refusal must surface in the dialog.
        assertNotNull(awaitText(dialog(stale, MeetingsDialog.class), "您已报名该会议"));

        // On the updated screen the same row now opens the details instead.
        click(awaitText(events, "全国集邮工作会议"));
        MeetingsDetailsActivity details = openStarted(MeetingsDetailsActivity.class);
        assertNotNull(awaitText(details, "会议资料"));
        assertNotNull(awaitText(details, "大会开幕"));
    }

    @Test
    public void signUpPromptKeepsItsMessageWhenTheScreenIsRecreated() throws Exception {
        // Logs the second account in through the API and stores its member info, so the screens
        // below act as that user.
        AppInfoManager.saveMemberInfo(ApiManager.getPersonService().doSmsLogin(ParamFactory.accountPasswordParam("13800000002", "654321"))
                .blockingFirst().getResult().getMember_info());
        ActivityController<PrefectureConferenceEventsActivity> events = Robolectric.buildActivity(PrefectureConferenceEventsActivity.class,
                new Intent(app, PrefectureConferenceEventsActivity.class)).setup().visible();
        click(awaitText(events.get(), "全国集邮工作会议"));
        String shown = ((TextView) dialog(events.get(), MeetingsDialog.class).findViewById(R.id.tv_message)).getText().toString();
        assertFalse(shown.isEmpty());
        // recreate destroys and rebuilds the activity. The dialog is then looked up again in the
        // new instance and must carry the same message and a shown button.
        events.recreate();
        View prompt = dialog(events.get(), MeetingsDialog.class);
        assertEquals(shown, ((TextView) prompt.findViewById(R.id.tv_message)).getText().toString());
        assertTrue(prompt.findViewById(R.id.tv_button).isShown());
    }

    /** Scrolls the live sketch of the details to its end and opens the vote from its last row: the vote dialog's root. */
    private View voteFromSketch(MeetingsDetailsActivity details) {
        ListView sketch = details.findViewById(R.id.listView);
        // The wait is not asserted; if it times out, the awaitText below fails instead.
        settle(() -> sketch.getCount() > 1, 5000);
        // Selecting the last row lays it out, which awaitText needs because it matches only shown
        // views.
        sketch.setSelection(sketch.getCount() - 1);
        click(awaitText(details, "点击进入会议表决"));
        return dialog(details, MeetingsVoteDialog.class);
    }

    @Test
    public void voteFromLiveSketchNeedsAChoiceAndIsCastOnce() throws Exception {
        MeetingsDetailsActivity details = details();
        View vote = voteFromSketch(details);
        View choice = awaitText(vote, "A.满意");
        vote.findViewById(R.id.img_submit).performClick();
        // Submitting with no choice must be refused with a toast.
        assertTrue(toasted("请完成所有题目"));
        choice.performClick();
        vote.findViewById(R.id.img_submit).performClick();
        assertTrue(toasted("成功"));
        // The server's results for meeting 1 are checked for a value that the cast vote adds.
        assertTrue(ask("act=meeting.voting.show&meeting_id=1&style=1").contains("369"));
        click(awaitText(details, "点击进入会议表决"));
        // A second attempt at the same vote gets a message dialog instead of the vote.
        assertNotNull(awaitText(dialog(details, MeetingMessageDialog.class), "用户已提交过该表决"));
    }

    @Test
    public void voteResetClearsTheChoiceSoNoneIsCast() throws Exception {
        AppInfoManager.saveMemberInfo(ApiManager.getPersonService().doSmsLogin(ParamFactory.accountPasswordParam("13800000002", "654321"))
                .blockingFirst().getResult().getMember_info());
        View vote = voteFromSketch(details());
        awaitText(vote, "A.满意").performClick();
        vote.findViewById(R.id.img_reset).performClick();
        // The condition never holds, so this is a fixed 300 ms wait for the reset to take effect.
        settle(() -> false, 300);
        assertFalse(((RadioButton) awaitText(vote, "A.满意")).isChecked());
        vote.findViewById(R.id.img_submit).performClick();
        assertTrue(toasted("请完成所有题目"));
        // Unlike the test above, no vote may reach the server.
        assertFalse(ask("act=meeting.voting.show&meeting_id=1&style=1").contains("369"));
    }

    @Test
    public void filesListedAndDownloaded() throws Exception {
        // Starts FileDownloader's main-process service under Robolectric, so downloads run inside
        // the test process.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class,
                new Intent(app, FileDownloadService.SharedMainProcessService.class)).create().startCommand(0, 1);
        MeetingsDetailsActivity details = details();
        click(awaitText(details, "会议资料"));
        click(awaitText(details, "会议手册.pdf"));
        File file = new File(DownloadHelper.DEFAULT_SAVE_PATH + "/meetingFiles/会议手册.pdf");
        // The file lands under DownloadHelper.DEFAULT_SAVE_PATH in meetingFiles, under its listed
        // name.
        assertTrue(settle(file::exists, 8000));
        // After the download, an img_dot view is expected to show inside the details list.
        assertNotNull(await(details.findViewById(R.id.listView), v -> v.getId() == R.id.img_dot && v.isShown()));
        FileDownloader.getImpl().unBindService();
    }

    @Test
    public void membersShowTheReaderAndOtherSigners() throws Exception {
        String other = ApiManager.getPersonService().doSmsLogin(ParamFactory.accountPasswordParam("13800000002", "654321"))
                .blockingFirst().getResult().getMember_info().getToken();
        // Signs the second account up for meeting 1 directly, so the member list holds a signer
        // besides the current user.
        ApiManager.getPrefectService().doMeetingsSignUp(ParamFactory.getMeetingSignUp(other, 1)).blockingFirst();
        MeetingsDetailsActivity details = details();
        click(awaitText(details, "参会人员"));
        View members = dialog(details, MeetingsMemberDialog.class);
        assertNotNull(awaitText(members, "集邮读者"));
        assertNotNull(awaitText(members, "邮友"));
    }

    @Test
    public void authenticationPromptLeadsToTheConferenceEvents() throws Exception {
        PrefectureAuthenticationActivity auth = open(PrefectureAuthenticationActivity.class);
        click(auth.findViewById(R.id.okTextView_btn));
        // The okTextView_btn click opens a popup; its ok_btn is expected to start the events
        // screen and finish this one.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ok_btn));
        assertEquals(PrefectureConferenceEventsActivity.class.getName(), awaitStarted(3000).getComponent().getClassName());
        assertTrue(auth.isFinishing());
    }
}
