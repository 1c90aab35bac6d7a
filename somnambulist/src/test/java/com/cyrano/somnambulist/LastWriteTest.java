/*
 * Robolectric tests of writing and submitting contributions: a new piece with a picture, a draft
 * that is edited and then submitted from its detail screen, and a draft whose saved picture is
 * previewed and kept. Each test fills the form activity, answers the picture picker by hand
 * through choose, and confirms the disclaimer with sign. It then checks the result twice: on
 * screen, through openNext and openListed, and on the server, by calling the person service
 * directly. openNext builds each started activity from its real intent, so a screen opens only
 * after the step that started it.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.function.contribute.ContributeListBean;
import com.cyrano.somnambulist.ui_custom.activity.person.ContributeActivity;
import com.cyrano.somnambulist.ui_custom.activity.person.ContributeDetailActivity;
import com.cyrano.somnambulist.ui_custom.activity.person.ContributeHistoryActivity;
import com.cyrano.somnambulist.ui_custom.activity.person.DraftsActivity;
import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PreviewActivity;
import com.dmcbig.mediapicker.entity.Media;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

public class LastWriteTest extends PersonBase {

    /**
     * Pops the next intent the given activity started and checks that it targets the expected
     * class. It then builds that activity from the same intent, so the extras reach onCreate. Each
     * call consumes one queued intent, so calls must follow the order in which the screens were
     * started.
     */
    private Activity openNext(Activity from, Class<? extends Activity> type) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, next).setup().visible().get();
        settle(300, null);
        return activity;
    }

    /** Taps the list row that holds the text. */
    private static void tapRow(Activity activity, String title) {
        // text returns the view that shows the title. The click listener may sit on an ancestor
        // instead, so the loop climbs parents until it reaches a view that has one.
        View v = text(activity.getWindow().getDecorView(), title);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Opens the list behind the form's button and, from the row of the title, the detail that shows the content. */
    private Activity openListed(Activity write, int button, Class<? extends Activity> list, String title, String content) throws Exception {
        settle(1100, null);
        write.findViewById(button).performClick();
        Activity rows = openNext(write, list);
        // Both waits are asserted. A list that never shows the title, or a detail that never shows
        // the content, fails here rather than in a later lookup.
        assertTrue(settle(5000, () -> text(rows.getWindow().getDecorView(), title) != null));
        tapRow(rows, title);
        Activity detail = openNext(rows, ContributeDetailActivity.class);
        assertTrue(settle(5000, () -> text(detail.getWindow().getDecorView(), content) != null));
        return detail;
    }

    /** The reader chooses a new picture of the name in the picker the form started. */
    private static void choose(Activity write, Intent picker, String name) throws Exception {
        // A real 64x64 PNG is written into the cache directory, so the file exists and
        // photo.length() is its actual byte size, which goes into the Media record.
        File photo = new File(write.getCacheDir(), name);
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", photo);
        ArrayList<Media> chosen = new ArrayList<>();
        chosen.add(new Media(photo.getAbsolutePath(), photo.getName(), photo.length(), 1));
        // The result is paired with the request that started the picker intent. It carries the
        // chosen list under select_result, in the shape the picker returns.
        shadowOf(write).receiveResult(picker, 19910921, new Intent().putParcelableArrayListExtra("select_result", chosen));
    }

    @Test
    public void contributionWithAPictureIsUploaded() throws Exception {
        config();
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity write = Robolectric.buildActivity(ContributeActivity.class).setup().visible().get();
        settle(300, null);
        ((EditText) write.findViewById(R.id.et_input_title)).setText("新邮首发");
        ((EditText) write.findViewById(R.id.et_input_content)).setText("首发式在邮局举行。");
        RecyclerView images = write.findViewById(R.id.rcv_img_list);
        // The first child of the image list is the slot whose chooser starts the picker. That
        // start is read back with its request so that choose can answer it.
        images.getChildAt(0).findViewById(R.id.img_chose).performClick();
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        // The intent is stored from inside the condition into a one-element array. Reading it also
        // removes it from the queue of started activities.
        assertTrue(settle(3000, () -> (pick[0] = shadowOf(write).getNextStartedActivityForResult()) != null));
        assertEquals(PickerActivity.class.getName(), pick[0].intent.getComponent().getClassName());
        choose(write, pick[0].intent, "stamp.png");
        // The list must grow to two children once the single chosen picture is added.
        assertTrue(settle(5000, () -> images.getChildCount() == 2));

        settle(1100, null);
        write.findViewById(R.id.tv_contribute_send).performClick();
        settle(300, null);
        // sign looks the disclaimer up in this form's fragment manager, so it runs after the send
        // click has shown it.
        sign((FragmentActivity) write);
        assertTrue(settle(8000, () -> "操作成功~".equals(toast())));
        // The server is asked directly. The first history page of 10 is searched for the title,
        // and findFirst().get() throws if the contribution is absent.
        ContributeListBean sent = ApiManager.getPersonService().getContributeHistoryList(ParamFactory.getContributeHistoryParams(1, "10"))
                .blockingFirst().getResult().getContribute_list().stream().filter(c -> "新邮首发".equals(c.getTitle())).findFirst().get();
        // Exactly one stored image shows that the picture travelled with the submission.
        assertEquals(1, ApiManager.getPersonService().getContributeDetail(ParamFactory.getContributeDetailParams(sent.getList_id()))
                .blockingFirst().getResult().getArticle_info().getImage_list().size());
    }

    /** Fills and confirms the disclaimer the screen shows before a submission. */
    private static void sign(FragmentActivity activity) throws Exception {
        // findFragmentByTag finds the dialog only once it has been added, so callers click and
        // settle before calling sign. The view ids below belong to the dialog's view, not to the
        // activity.
        View form = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DisclaimerDialogFragment")).getView();
        ((EditText) form.findViewById(R.id.et_input_name)).setText("李明");
        ((EditText) form.findViewById(R.id.et_input_number)).setText("110101199001011234");
        ((EditText) form.findViewById(R.id.et_input_phone)).setText("13800000001");
        ((EditText) form.findViewById(R.id.et_address)).setText("北京市东城区");
        form.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void draftOpenedInDetailIsSubmittedAndOpensFromHistory() throws Exception {
        config();
        login();
        // The controller is kept, not only the activity, so that a later intent can be delivered
        // to this same form with newIntent.
        ActivityController<ContributeActivity> writing = Robolectric.buildActivity(ContributeActivity.class).setup().visible();
        Activity write = writing.get();
        settle(300, null);
        ((EditText) write.findViewById(R.id.et_input_title)).setText("邮局开放日");
        ((EditText) write.findViewById(R.id.et_input_content)).setText("市邮局举办开放日活动。");
        write.findViewById(R.id.tv_contribute_save).performClick();
        assertTrue(settle(5000, () -> "操作成功~".equals(toast())));
        // openListed starts from the form's drafts button, and the detail it returns shows the
        // draft just saved.
        Activity draft = openListed(write, R.id.tv_drafts, DraftsActivity.class, "邮局开放日", "市邮局举办开放日活动。");
        draft.findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(draft).getNextStartedActivity(); // singleTask: the open form below takes the draft
        // Robolectric only records the started intent, so the launch mode is read from the package
        // manager before the test delivers the intent itself.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, write.getPackageManager().getActivityInfo(edit.getComponent(), 0).launchMode);
        writing.newIntent(edit);
        // The content field, refilled from the draft, proves that the form handled the new intent.
        assertEquals("市邮局举办开放日活动。", ((EditText) write.findViewById(R.id.et_input_content)).getText().toString());

        // This submission starts from the draft detail, so the disclaimer is signed in that
        // activity's fragment manager, and the detail finishing is the success signal.
        draft.findViewById(R.id.tv_function).performClick();
        settle(300, null);
        sign((FragmentActivity) draft);
        assertTrue(settle(5000, draft::isFinishing));
        assertTrue(ApiManager.getPersonService().getContributeHistoryList(ParamFactory.getContributeHistoryParams(1, "10"))
                .blockingFirst().getResult().getContribute_list().stream().anyMatch(c -> "邮局开放日".equals(c.getTitle())));

        // History is opened from the same form activity, which the kept controller still holds.
        openListed(write, R.id.tv_contribute_history, ContributeHistoryActivity.class, "邮局开放日", "市邮局举办开放日活动。");
    }

    @Test
    public void draftImagesArePreviewedAndKept() throws Exception {
        config();
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ContributeActivity> writing = Robolectric.buildActivity(ContributeActivity.class).setup().visible();
        Activity write = writing.get();
        settle(300, null);
        EditText title = write.findViewById(R.id.et_input_title);
        title.setText("邮票预览稿");
        ((EditText) write.findViewById(R.id.et_input_content)).setText("附一张邮票图片。");
        RecyclerView images = write.findViewById(R.id.rcv_img_list);
        images.getChildAt(0).findViewById(R.id.img_chose).performClick();
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        assertTrue(settle(3000, () -> (pick[0] = shadowOf(write).getNextStartedActivityForResult()) != null));
        choose(write, pick[0].intent, "preview.png");
        assertTrue(settle(5000, () -> images.getChildCount() == 2));
        settle(1100, null);
        write.findViewById(R.id.tv_contribute_save).performClick();
        assertTrue(settle(5000, () -> "操作成功~".equals(toast())));
        Activity draft = openListed(write, R.id.tv_drafts, DraftsActivity.class, "邮票预览稿", "附一张邮票图片。");
        draft.findViewById(R.id.tv_edit).performClick();
        // The intent is delivered the same way as in the draft test. The two children awaited next
        // show the saved picture restored from the draft.
        writing.newIntent(shadowOf(draft).getNextStartedActivity());
        assertTrue(settle(5000, () -> images.getChildCount() == 2));

        settle(1100, null);
        // With a picture in place, the first slot now starts the preview screen rather than the
        // picker. Its request is read at once, without a wait.
        images.getChildAt(0).findViewById(R.id.img_chose).performClick();
        ShadowActivity.IntentForResult preview = shadowOf(write).getNextStartedActivityForResult();
        assertEquals(PreviewActivity.class.getName(), preview.intent.getComponent().getClassName());
        ArrayList<Media> shown = preview.intent.getParcelableArrayListExtra("pre_raw_List");
        assertEquals(1, shown.size());
        // The restored picture's path points at the local test server's address and port, not at
        // the cache file chosen before saving. The path is also the assertion message.
        assertTrue(shown.get(0).path, shown.get(0).path.startsWith("http://127.0.0.1:" + server.getPort() + "/"));
        // Handing the same list back as the preview's result must leave the image count unchanged
        // at 2.
        shadowOf(write).receiveResult(preview.intent, 19910921, new Intent().putParcelableArrayListExtra("select_result", shown));
        settle(1000, null);
        assertEquals(2, images.getChildCount());

        settle(1100, null);
        write.findViewById(R.id.tv_contribute_send).performClick();
        settle(300, null);
        sign((FragmentActivity) write);
        // Completion is detected by the title field being cleared rather than by a toast.
        assertTrue(settle(8000, () -> title.getText().length() == 0));
        ContributeListBean sent = ApiManager.getPersonService().getContributeHistoryList(ParamFactory.getContributeHistoryParams(1, "10"))
                .blockingFirst().getResult().getContribute_list().stream().filter(c -> "邮票预览稿".equals(c.getTitle())).findFirst().get();
        // One image on the server shows that the preview round trip neither dropped nor duplicated
        // the kept picture.
        assertEquals(1, ApiManager.getPersonService().getContributeDetail(ParamFactory.getContributeDetailParams(sent.getList_id()))
                .blockingFirst().getResult().getArticle_info().getImage_list().size());
    }
}
