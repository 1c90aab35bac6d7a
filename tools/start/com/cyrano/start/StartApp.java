/*
 * Drives the app from a single JUnit method. It grants the requested permissions, builds the
 * launcher activity, and then calls settle to run the main looper until the app starts another
 * activity, which becomes the next screen built, for up to six screens. Along the way it clicks
 * through a showing dialog using the ids named in the start.tap property. It also clicks through a
 * ViewPager that is visible on the first screen by jumping to its last page. On the last activity
 * built, it selects each BottomNavigationView item in turn. Each stage goes through shoot, whose
 * shots counter numbers the PNG files.
 */
package com.cyrano.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start of `./start APP`, not a test: runs the app under Robolectric from its launcher as the launcher intent
 * would, follows each screen it opens to the main screen, selects each bottom-bar tab there, and writes a PNG of
 * each screen under target/screens. The server setting comes from the command line (see ./start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File screens = new File("target/screens");
    /**
     * Incremented before each file name is formatted, so the first PNG is 01 and the files sort in
     * the order they were taken.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        String[] asked = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(asked); // the user allows what the app asks
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Each pass builds the activity that the previous intent names. The loop stops once settle
        // finds no new activity within its wait, unless a dialog or guide click produced one.
        for (int i = 0; intent != null && i < 6; i++) {
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().visible().get();
            intent = settle(8000, true);
            shoot(activity, "");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (intent == null && dialog != null && dialog.isShowing()) { // a first-run dialog: the user agrees
                shoot(dialog.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-dialog", "dialog");
                // start.tap is a comma-separated list of id resource names, clicked in the order
                // given; a name that matches no view in the dialog is skipped.
                for (String id : System.getProperty("start.tap", "").split(",")) {
                    View button = dialog.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
                    if (button != null) {
                        button.performClick();
                    }
                }
                intent = settle(8000, true);
            }
            // Matching by simple class name through the superclass chain finds any ViewPager
            // class, or a subclass of one, without compiling against it.
            View pager = find(activity.getWindow().getDecorView(), "ViewPager");
            if (i == 0 && intent == null && pager != null && pager.isShown()) { // a first-run guide: page to its end, tap
                // Reflection reads the adapter's page count, using getCount looked up on
                // getAdapter's declared return type; with 4 pages, setCurrentItem gets 3.
                java.lang.reflect.Method getAdapter = pager.getClass().getMethod("getAdapter");
                int pages = (Integer) getAdapter.getReturnType().getMethod("getCount").invoke(getAdapter.invoke(pager));
                pager.getClass().getMethod("setCurrentItem", int.class).invoke(pager, pages - 1);
                settle(1000, false);
                shoot(activity, "guide end");
                // Only the pager's direct children are checked, so a click listener on a view
                // nested inside a page is never fired.
                for (int c = 0; c < ((ViewGroup) pager).getChildCount(); c++) {
                    View page = ((ViewGroup) pager).getChildAt(c);
                    if (page.hasOnClickListeners()) {
                        page.performClick();
                    }
                }
                intent = settle(8000, true);
            }
        }
        View bar = find(activity.getWindow().getDecorView(), "BottomNavigationView");
        if (bar == null) {
            return;
        }
        Menu menu = (Menu) bar.getClass().getMethod("getMenu").invoke(bar);
        for (int i = 0; i < menu.size(); i++) {
            // setSelectedItemId makes the selection the way a tap would, so the bar's listener
            // runs and may switch a fragment or start an activity.
            bar.getClass().getMethod("setSelectedItemId", int.class).invoke(bar, menu.getItem(i).getItemId());
            Intent opened = settle(3000, true);
            String tab = "tab " + (i + 1) + " " + menu.getItem(i).getTitle();
            if (opened == null) {
                shoot(activity, tab);
            } else { // a tab that is a screen of its own
                // The main activity stays the one being driven, so the later tabs are still
                // selected on it.
                Activity screen = Robolectric.buildActivity(
                        Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened)
                        .setup().visible().get();
                settle(3000, false);
                shoot(screen, tab);
            }
        }
    }

    /** Lets the main looper and the app's background work run; returns the next screen the app opens. */
    private Intent settle(long millis, boolean untilNextScreen) throws InterruptedException {
        ShadowApplication shadow = shadowOf(app);
        // Each pass advances the looper clock by 100 ms and sleeps 20 ms of real time so
        // background threads can run. An 8000 ms wait is therefore at most 400 passes, or up to 40
        // s of looper time.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
            // getNextStartedActivity removes the intent from the queue, so with untilNextScreen
            // false, started activities are drained and dropped; intents without a component are
            // always skipped.
            Intent next = shadow.getNextStartedActivity();
            if (untilNextScreen && next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    private void shoot(Activity activity, String what) throws Exception {
        shoot(activity.getWindow().getDecorView(), activity.getClass().getSimpleName(), activity.getClass().getName() + " " + what);
    }

    private void shoot(View root, String name, String what) throws Exception {
        // The root must already have been laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        screens.mkdirs();
        // For example, the third shot of a screen named MainActivity is written as
        // 03-MainActivity.png.
        File png = new File(screens, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + png + ": " + what);
    }

    /**
     * Depth-first and pre-order: the view itself is tested first, then each child in index order,
     * and the first match wins.
     */
    private static View find(View view, String simpleName) {
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getSimpleName().equals(simpleName)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), simpleName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
