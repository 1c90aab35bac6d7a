package com.cyrano.somnambulist;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.meetings.MeetingsDetailsActivity;
import com.cyrano.somnambulist.function.meetings.bean.MeetingActivityListInfo;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;


/** Shared steps of the Conference* tests: a fresh process, the meeting details screen, dialogs and toasts. */
public abstract class ConferenceBase extends StartBase {

    @Before
    public void freshProcess() throws Exception {
        PersonBase.forget(AppInfoManager.class, ToastStaticUtils.class);
        login();
    }

    /** The details screen of the seeded meeting, opened with the extras its list row sends. */
    protected MeetingsDetailsActivity details() {
        MeetingActivityListInfo item = ApiManager.getPrefectService()
                .getMeetingMessageList(ParamFactory.getMeetingActivityList(AppInfoManager.getUserId(), 1, 1))
                .blockingFirst().getResult().getMeeting_list().get(0);
        return open(MeetingsDetailsActivity.class, new Intent(app, MeetingsDetailsActivity.class)
                .putExtra("MEETING_ID", item.getMeeting_id()).putExtra("INFO", item));
    }

    /** The root view of the shown dialog fragment of the given class, once it is up. */
    protected View dialog(FragmentActivity activity, Class<? extends DialogFragment> type) {
        DialogFragment[] found = new DialogFragment[1];
        settle(() -> {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    found[0] = (DialogFragment) f;
                }
            }
            return found[0] != null;
        }, 8000);
        assertNotNull(type.getSimpleName(), found[0]);
        return found[0].getDialog().getWindow().getDecorView();
    }

    protected View awaitText(View root, String text) {
        return await(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text));
    }

    /** Waits for a toast with the given text, plain or in its own view. */
    protected boolean toasted(String text) {
        return settle(() -> text.equals(toast()), 8000);
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView v = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return v == null ? null : v.getText().toString();
    }
}
