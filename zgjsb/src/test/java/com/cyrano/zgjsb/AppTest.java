package com.cyrano.zgjsb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrano.apiserver.ApiServer;
import com.cyrano.zgjsb.api.ApiManager;
import com.cyrano.zgjsb.loading.LoadingActivity;
import com.cyrano.zgjsb.main.MainActivity;
import com.cyrano.zgjsb.person.activity.PersonLoginActivity;
import com.cyrano.zgjsb.person.activity.PersonRegisterActivity;
import com.cyrano.zgjsb.utils.PersonUtil;

import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared setup of the app's tests: the server stand-in on a free port, the looper settled while Rx/OkHttp work runs, a view finder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen: lists lay out their rows in view
public abstract class AppTest {
    protected static ApiServer server;
    /** The SMS codes the server prints on its log, by mobile number. */
    private static final Map<String, String> SMS = new ConcurrentHashMap<>();

    protected final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            PrintStream out = System.out;
            Pattern sms = Pattern.compile("SMS (\\d+) code (\\d+)");
            System.setOut(new PrintStream(new OutputStream() {
                private final StringBuilder line = new StringBuilder();

                @Override
                public synchronized void write(int b) {
                    out.write(b);
                    if (b != '\n') {
                        line.append((char) b);
                        return;
                    }
                    Matcher m = sms.matcher(line);
                    if (m.find()) SMS.put(m.group(1), m.group(2));
                    line.setLength(0);
                }
            }, true));
            server = ApiServer.start(0, 0);
            System.setProperty("zgjsb.socket.port", String.valueOf(server.getSocketPort()));
            System.setProperty("zgjsb.live.port", String.valueOf(server.getSocketPort()));
        }
        ApiManager.setServerUrl(base());
        PersonUtil.setMemberInfo(null);
        shadowOf(app.getSystemService(TelephonyManager.class)).setImei("860000000000001"); // the device's identity
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    protected static String base() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    protected static String smsCode(String mobile) {
        return SMS.get(mobile);
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        settle(300);
        return activity;
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app, type));
    }

    /** Runs the main looper and lets the background work run for the given time. */
    protected static void settle(long millis) {
        until(() -> false, millis);
    }

    /** Runs the main looper until the condition holds or the cap passes; returns whether it held. */
    protected static boolean until(BooleanSupplier condition, long capMillis) {
        for (long end = System.currentTimeMillis() + capMillis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return condition.getAsBoolean();
    }

    /** Settles until the app starts an activity; returns its intent (null if none by the cap). */
    protected Intent nextStarted(long capMillis) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, capMillis);
        return next[0];
    }

    protected static boolean shows(Activity activity, String text, long capMillis) {
        return until(() -> byText(activity.getWindow().getDecorView(), text) != null, capMillis);
    }

    protected static boolean toasted(String text, long capMillis) {
        return until(() -> text.equals(ShadowToast.getTextOfLatestToast()), capMillis);
    }

    /** The shown TextView whose text contains the given text. */
    protected static TextView byText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of the given type in the tree. */
    protected static <V extends View> V byType(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = byType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the shown text's nearest clickable view (the list row or button holding it). */
    protected static void tap(View root, String text) {
        View v = byText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** A text in the dialog on top (an AlertDialog, a DialogFragment's or a picker's). */
    protected static TextView dialogText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : byText(dialog.getWindow().getDecorView(), text);
    }

    /** A text in any dialog still shown (the main screen may show more than one). */
    protected static TextView shownDialogText(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView found = d.isShowing() ? byText(d.getWindow().getDecorView(), text) : null;
            if (found != null) return found;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V byId(View root, String idName) {
        return (V) root.findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
    }

    protected <V extends View> V byId(Activity activity, String idName) {
        return byId(activity.getWindow().getDecorView(), idName);
    }

    /** Starts the app from its launcher through the first-run guide (which loads the app's config) to its main screen. */
    protected MainActivity startApp() {
        Activity loading = open(LoadingActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ViewPager guide = byId(loading, "show_once");
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        settle(200);
        for (int i = 0; i < guide.getChildCount(); i++) {
            if (guide.getChildAt(i).hasOnClickListeners()) guide.getChildAt(i).performClick();
        }
        Intent main = nextStarted(3000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        until(() -> PersonUtil.appBaseInfo.getAppName() != null, 3000);
        return open(MainActivity.class, main);
    }

    /** Signs the reader in through the login screen, as the reader does. */
    protected PersonLoginActivity signIn(String mobile, String password) {
        PersonLoginActivity login = open(PersonLoginActivity.class);
        ((EditText) byId(login, "edit_phone")).setText(mobile);
        ((EditText) byId(login, "edit_password")).setText(password);
        byId(login, "login").performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null, 3000);
        return login;
    }

    protected void signIn() {
        signIn("13800000001", "123456");
        assertNotNull(PersonUtil.memberInfo);
    }

    /** Fills the register form as the reader does (password abc123): the number, the SMS code sent to it (or, if not right, another), sex and occupation. */
    protected PersonRegisterActivity register(String mobile, boolean rightCode) {
        PersonRegisterActivity register = open(PersonRegisterActivity.class);
        ((EditText) byId(register, "edit_phone")).setText(mobile);
        ((EditText) byId(register, "edit_password")).setText("abc123");
        byId(register, "send_code").performClick();
        assertTrue(until(() -> dialogText("我们将发送验证码短信到这个号码") != null, 3000));
        dialogText("好").performClick();
        assertTrue(until(() -> smsCode(mobile) != null, 3000));
        String code = smsCode(mobile);
        ((EditText) byId(register, "edit_code")).setText(rightCode ? code : code.equals("000000") ? "111111" : "000000");
        byId(register, "tv_sex").performClick();
        settle(200);
        dialogText("男").performClick();
        settle(100); // ButterKnife ignores a second click in the same frame
        byId(register, "tv_occupation").performClick();
        assertTrue(until(() -> dialogText("确定") != null, 3000));
        dialogText("确定").performClick();
        settle(200);
        return register;
    }

    /** A second request to the server, as the app sends it: returns the reply's JSON. */
    protected static String ask(String act, String... fields) throws Exception {
        StringBuilder body = new StringBuilder("act=").append(act);
        for (int i = 0; i < fields.length; i += 2) {
            body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base() + "open_api/rest6.php").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
