/*
 * Checks the contribution form of a signed-in reader. Empty fields are refused by toasts, and a
 * saved draft clears the form and appears in drafts. A sent article needs the disclaimer form
 * filled before it is accepted, and it then shows in the history. Each screen the form starts is
 * taken from the intent Robolectric recorded and built from it, and each search waits on the main
 * looper through settle while the in-process server answers.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cyrano.somnambulist.ui_custom.activity.person.ContributeActivity;
import com.cyrano.somnambulist.ui_custom.activity.person.ContributeHistoryActivity;
import com.cyrano.somnambulist.ui_custom.activity.person.DraftsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PersonContributeTest extends PersonBase {

    @Test
    public void draftSavedAndListed() throws Exception {
        config();
        login();
        // Each settle of 1100 ms in this file keeps a click more than a second after the one
        // before it.
        Activity activity = Robolectric.buildActivity(ContributeActivity.class).setup().visible().get();
        settle(300, null);
        activity.findViewById(R.id.tv_contribute_save).performClick();
        // The empty title is refused before any reply could be handled, since the toast is checked
        // with no looper time after the click. The same holds below for empty content on send.
        assertEquals("标题不能为空", toast());
        ((EditText) activity.findViewById(R.id.et_input_title)).setText("邮展见闻");
        settle(1100, null);
        activity.findViewById(R.id.tv_contribute_send).performClick();
        assertEquals("内容不能为空", toast());
        ((EditText) activity.findViewById(R.id.et_input_content)).setText("今年的全国邮展在北京举行。");
        settle(1100, null);
        activity.findViewById(R.id.tv_contribute_save).performClick();
        // Title and content are both set now, so save must succeed within 5000 ms.
        assertTrue(settle(5000, () -> "操作成功~".equals(toast())));
        // A successful save empties the title field, leaving the form ready for a new article.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_input_title)).getText().toString());
        settle(1100, null);
        // The drafts button starts DraftsActivity, which must list the saved draft by its title.
        activity.findViewById(R.id.tv_drafts).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DraftsActivity.class.getName(), next.getComponent().getClassName());
        Activity drafts = Robolectric.buildActivity(DraftsActivity.class, next).setup().visible().get();
        assertTrue(settle(5000, () -> text(drafts.getWindow().getDecorView(), "邮展见闻") != null));
    }

    @Test
    public void submissionNeedsTheDisclaimerAndShowsInHistory() throws Exception {
        config();
        login();
        Activity activity = Robolectric.buildActivity(ContributeActivity.class).setup().visible().get();
        settle(300, null);
        ((EditText) activity.findViewById(R.id.et_input_title)).setText("生肖邮票发行");
        ((EditText) activity.findViewById(R.id.et_input_content)).setText("新年生肖邮票今日发行。");
        // On a complete form, send does not submit yet. It opens the disclaimer dialog, which is
        // found by its tag after 300 ms of looper time.
        activity.findViewById(R.id.tv_contribute_send).performClick();
        settle(300, null);
        DialogFragment disclaimer = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("DisclaimerDialogFragment");
        View form = disclaimer.getView();
        ((EditText) form.findViewById(R.id.et_input_name)).setText("李明");
        // Only the name is filled at this point, so pressing sure is refused with the ID-number
        // prompt. The rest of the form is filled after that.
        form.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入身份证号码~", toast());
        ((EditText) form.findViewById(R.id.et_input_number)).setText("110101199001011234");
        ((EditText) form.findViewById(R.id.et_input_phone)).setText("13800000001");
        ((EditText) form.findViewById(R.id.et_address)).setText("北京市东城区");
        settle(1100, null);
        form.findViewById(R.id.tv_sure).performClick();
        // With every disclaimer field filled, sure must submit the article within 5000 ms.
        assertTrue(settle(5000, () -> "操作成功~".equals(toast())));
        settle(1100, null);
        // The article sent through the disclaimer must be listed by title on the history screen
        // that the history button starts.
        activity.findViewById(R.id.tv_contribute_history).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContributeHistoryActivity.class.getName(), next.getComponent().getClassName());
        Activity history = Robolectric.buildActivity(ContributeHistoryActivity.class, next).setup().visible().get();
        assertTrue(settle(5000, () -> text(history.getWindow().getDecorView(), "生肖邮票发行") != null));
    }
}
