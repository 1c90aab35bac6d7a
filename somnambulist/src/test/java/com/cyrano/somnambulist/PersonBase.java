package com.cyrano.somnambulist;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrano.apiserver.ApiServer;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.function.AppInfoManager;
import com.cyrano.somnambulist.function.loading.model.ConfigResponse;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.io.PrintStream;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Shared setup of the Person* tests: the server stand-in in-process, looper settling, a text finder. */
@RunWith(RobolectricTestRunner.class)
public abstract class PersonBase {
    protected static ApiServer server;
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    private static PrintStream out;

    @BeforeClass
    public static void startServer() throws Exception {
        out = System.out;
        System.setOut(new PrintStream(new TeeStream(out, LOG), true, "UTF-8"));
        server = ApiServer.start(0, 0);
        ApiManager.setServer("http://127.0.0.1:" + server.getPort() + "/");
        System.setProperty("somnambulist.socket.port", String.valueOf(server.getSocketPort()));
    }

    /** Each test is a fresh process: the app's cached stores and toast go with the old one. */
    @Before
    public void freshProcess() throws Exception {
        forget(AppInfoManager.class, ToastStaticUtils.class);
    }

    /** Clears the static stores of the given classes, as a new process would have them. */
    static void forget(Class<?>... classes) throws IllegalAccessException {
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.setOut(out);
    }

    /** Runs the main looper while Rx and OkHttp work runs, until done() holds or the cap passes. */
    protected static boolean settle(long millis, Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            if (done != null && done.call()) {
                return true;
            }
        }
        return done == null;
    }

    /** The code the SMS gateway of the stand-in last sent to this number (it prints it on its log). */
    protected static String smsCode(String mobile) throws Exception {
        Matcher m = Pattern.compile("SMS " + mobile + " code (\\d+)").matcher(LOG.toString("UTF-8"));
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** Logs the seeded reader in as the app does and keeps the member info. */
    protected static void login() {
        AppInfoManager.saveMemberInfo(ApiManager.getPersonService()
                .doSmsLogin(ParamFactory.accountPasswordParam("13800000001", "123456")).blockingFirst().getResult().getMember_info());
    }

    /** The text of the last toast the app showed, plain or in its own view. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView v = t.getView() == null ? null : t.getView().findViewById(android.R.id.message);
        return v == null ? null : v.getText().toString();
    }

    /** Keeps the app config as the app does on its start screen. */
    protected static void config() {
        ConfigResponse.Result config = ApiManager.getPersonService().getAppConfig(ParamFactory.getAppConfig()).blockingFirst().getResult();
        AppInfoManager.saveAppBaseInfo(config.getAppBaseInfo());
        AppInfoManager.saveAppCompanyInfo(config.getAppCompanyInfo());
        AppInfoManager.saveAppModuleInfo(config.getAppModuleInfo());
    }

    /** The shown TextView whose text contains the given text, or null. */
    protected static TextView text(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream a;
        private final java.io.OutputStream b;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public synchronized void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }

        @Override
        public synchronized void write(byte[] buf, int off, int len) throws java.io.IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }
    }
}
