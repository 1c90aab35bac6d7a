/*
 * Holds the setup and helpers that the Start* tests share. One ApiServer serves every test of a
 * class: it starts before the first test and stops after the last. Before each test the app is
 * pointed at the server's port, the audio service's binder is made bindable and the manifest's
 * permissions are granted. Tests then open activities with open or openStarted and wait through
 * settle, which await, awaitText, awaitStarted and refused all build on.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrano.apiserver.ApiServer;
import com.cyrano.apiserver.Seed;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.service.AudioPlayService;
import com.cyrano.somnambulist.ui.activity.MainActivity;
import com.cyrano.somnambulist.ui_custom.activity.push.PushArticleDetailActivity;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Shared setup of the Start* tests: the server stand-in on a free port, looper settling and view finders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class StartBase {
    /**
     * Static, so every test of a class talks to the same server instance.
     */
    protected static ApiServer server;
    protected Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // No ports are fixed here; the ports in use are read back through getPort and
        // getSocketPort.
        server = ApiServer.start(0, 0);
        // Set as a system property, so code running in the same JVM can read the socket port; it
        // is set once per class, before any test opens an activity.
        System.setProperty("somnambulist.socket.port", String.valueOf(server.getSocketPort()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointApp() throws Exception {
        // This runs again before each test because ApiManager's server is static and
        // unreachableServerGoesStraightToTheMainScreen moves it to port 1; without this, the tests
        // after that one would reach no server.
        ApiManager.setServer("http://127.0.0.1:" + server.getPort() + "/");
        app = RuntimeEnvironment.getApplication();
        // Robolectric starts no real services, so the binder of a freshly created AudioPlayService
        // is registered for its component, and the app's bindService calls receive that binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioPlayService.class),
                Robolectric.buildService(AudioPlayService.class).create().get().onBind(new Intent(app, AudioPlayService.class)));
        // Grants every permission the manifest requests, so permission checks in the activities
        // see them as granted.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** Signs the seed reader in through the app's own login request and store. */
    protected void login() {
        // blockingFirst waits on the test thread for the server's first reply. The member info is
        // then stored the way the app stores it. The same phone number is what Purchase.subscribe
        // uses in StartMainTest.
        AppInfoManager.saveMemberInfo(ApiManager.getPersonService()
                .doSmsLogin(ParamFactory.accountPasswordParam("13800000001", "123456"))
                .blockingFirst().getResult().getMember_info());
    }

    /** The app's own prompt to a reader without the right to read the content shows; the reader closes it. */
    protected void refused() {
        // A one-element array lets the lambda keep the dialog it found.
        Dialog[] prompt = new Dialog[1];
        assertTrue(settle(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // contentEquals needs the whole text to match, so a longer text that merely
                // contains the refusal does not count; among several matching dialogs the last one
                // shown is kept.
                if (d.isShowing() && find(d.getWindow().getDecorView(), v -> v instanceof TextView && "您没有权限查看该内容".contentEquals(((TextView) v).getText())) != null) {
                    prompt[0] = d;
                }
            }
            return prompt[0] != null;
        }, 5000));
        // The prompt is closed so that later dialog searches do not find it again; the settle
        // after it is a plain 200 ms pause, because its condition is never true.
        prompt[0].dismiss();
        settle(() -> false, 200);
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start and resume, and visible attaches the window, so that isShown
        // can be true for its views; the 300 ms that follow give the first loads time to begin.
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        settle(() -> false, 300);
        return activity;
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app, type));
    }

    /** Runs the main looper while background work goes on, until done holds or the time is up; returns done's last value. */
    protected boolean settle(BooleanSupplier done, long millis) {
        // Each pass moves the main looper's virtual clock by 100 ms and then sleeps 20 ms of real
        // time so that background threads can answer. Because the deadline is in real time,
        // virtual time can run ahead of it: a 5000 ms wait can cover well over five virtual
        // seconds of timers.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last check after the deadline, so a condition that became true during the final
        // sleep still counts.
        return done.getAsBoolean();
    }

    /** Waits up to 8 s for a shown view of the root that passes the test. */
    protected View await(View root, Predicate<View> test) {
        View[] found = new View[1];
        // The assignment inside the condition keeps the last view found; the result is null when
        // nothing matched within 8000 ms. find does not check visibility, so the predicate has to.
        settle(() -> (found[0] = find(root, test)) != null, 8000);
        return found[0];
    }

    /** Robolectric loads no page: reports each WebView's page of the activity as finished, as a device would. */
    protected void finishPages(Activity activity) {
        WebView view = (WebView) await(activity.getWindow().getDecorView(), v -> v instanceof WebView);
        assertNotNull(view);
        // await returns the first WebView in depth-first order, so only that one gets
        // onPageFinished, with the URL it last loaded.
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
    }

    /** Signs in and opens the seed notice from the push tab, its page loaded. */
    protected PushArticleDetailActivity pushArticle() {
        login();
        MainActivity main = open(MainActivity.class);
        // i_three is the bottom navigation item that leads to the "通知公告" list.
        main.findViewById(id("i_three")).performClick();
        assertNotNull(awaitText(main, "通知公告"));
        click(awaitText(main, "关于开展集邮知识竞赛的通知"));
        // Robolectric does not launch started activities itself, so the started intent is taken
        // and the activity is built from it.
        PushArticleDetailActivity article = openStarted(PushArticleDetailActivity.class);
        finishPages(article);
        return article;
    }

    protected View awaitText(Activity activity, String text) {
        return await(activity.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().contains(text));
    }

    protected <T extends Activity> T openStarted(Class<T> type) {
        // Waits up to 5000 ms for the next intent that was started and fails if it targets another
        // class, or throws if none came.
        Intent next = awaitStarted(5000);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    protected void click(View view) {
        assertNotNull(view);
        View v = view;
        // The view that awaitText finds is often a text inside a clickable row, so the search
        // climbs to the nearest ancestor with a click listener; if none has one, the topmost View
        // is clicked.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle(() -> false, 200);
    }

    protected Intent awaitStarted(long millis) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes each intent off Robolectric's queue, so every start is seen
        // only once; skipLabelOpensTheMainScreenOnce depends on this to show that no second start
        // happened.
        settle(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    /**
     * Pre-order depth-first search: the view itself first, then each child's subtree by index. The
     * first match wins, and null is returned when nothing matches.
     */
    protected static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A second request to the server, as the given user token: the JSON reply. */
    protected String ask(String query) throws Exception {
        // The query is put after the "?" as given, with the token of the reader stored by login
        // added, so the server answers as that reader.
        URL url = new URL("http://127.0.0.1:" + server.getPort() + "/zgjsb_api/v1/?" + query + "&token="
                + AppInfoManager.getUserToken());
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Adds a record of the given fields to the in-process stand-in's store: data the test alone brings. */
    protected static void seed(String coll, String idKey, String... fields) {
        JsonObject o = new JsonObject();
        // Fields alternate name and value, and every value is added as a string:
        // ("id","7","title","x") gives {"id":"7","title":"x"}. An odd count throws on fields[i +
        // 1].
        for (int i = 0; i < fields.length; i += 2) o.addProperty(fields[i], fields[i + 1]);
        Seed.add(server, coll, idKey, o);
    }

    protected int id(String name) {
        // Ids are looked up by name at run time; an unknown name gives 0, and findViewById then
        // returns null.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }
}
