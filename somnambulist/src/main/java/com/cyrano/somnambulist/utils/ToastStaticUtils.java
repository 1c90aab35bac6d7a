/*
 * Keeps one Toast, built lazily from the application context, and reuses it for every message.
 * Each call updates its text and duration instead of making a new toast, so rapid calls replace
 * the shown text rather than queueing. The four show methods differ only in duration and in
 * resolving a string resource first. showMyToast instead re-shows a toast supplied by the caller,
 * on timers.
 */
package com.cyrano.somnambulist.utils;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cyrano.somnambulist.App;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 封装了Toast，避免重复弹出
 */
public class ToastStaticUtils {
    /**
     * Created on the first show and never cleared; every later call mutates this instance.
     */
    private static Toast mToast = null;

    /**
     * Assigns mToast only while it is null. If a toast already exists, the message and length
     * passed in are ignored.
     */
    private static synchronized void createToast(String message, int length) {
        Toast toast = mToast;
        if (toast == null) {
            synchronized (ToastStaticUtils.class) {
                mToast = Toast.makeText(App.getContext(), message, length);
            }
        }
    }

    public static void showShortMessage(String message) {
        // Null or empty messages are logged and dropped.
        if (TextUtils.isEmpty(message)) {
            Log.e("ToastStaticUtils", "message is null");
            return;
        }
        if (null == mToast) {
            createToast(message, Toast.LENGTH_SHORT);
        } else {
            // Duration is set on every call because the shared toast keeps whatever the previous
            // call chose.
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(message);
        }
        // show is skipped while the view is already on screen, since setText has updated the
        // visible toast in place.
        if (mToast.getView() == null || !mToast.getView().isShown()) {
            mToast.show();
        }
    }

    public static void showShortMessage(int messageId) {
        // An unknown id throws from getString before the empty check runs.
        String message = App.getContext().getResources().getString(messageId);
        if (TextUtils.isEmpty(message)) {
            Log.e("ToastStaticUtils", "message is null");
            return;
        }
        if (null == mToast) {
            createToast(message, Toast.LENGTH_SHORT);
        } else {
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setText(message);
        }
        if (mToast.getView() == null || !mToast.getView().isShown()) {
            mToast.show();
        }
    }

    public static void showLongMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            Log.e("ToastStaticUtils", "message is null");
            return;
        }
        if (null == mToast) {
            createToast(message, Toast.LENGTH_LONG);
        } else {
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(message);
        }
        if (mToast.getView() == null || !mToast.getView().isShown()) {
            mToast.show();
        }
    }

    public static void showLongMessage(int messageId) {
        String message = App.getContext().getResources().getString(messageId);
        if (TextUtils.isEmpty(message)) {
            Log.e("ToastStaticUtils", "message is null");
            return;
        }
        if (null == mToast) {
            createToast(message, Toast.LENGTH_LONG);
        } else {
            mToast.setDuration(Toast.LENGTH_LONG);
            mToast.setText(message);
        }
        if (mToast.getView() == null || !mToast.getView().isShown()) {
            mToast.show();
        }
    }

    /**
     * Shows the toast at once and again every 3500 ms. After cnt milliseconds it cancels both the
     * toast and the repeating timer, keeping the toast up for roughly cnt ms. Both tasks run on
     * Timer threads, not the main thread.
     */
    public static void showMyToast(final Toast toast, final int cnt) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
                           @Override
                           public void run() {
                               toast.show();
                           }
                       },
                0, 3500);
        final Timer stopTimer = new Timer();
        stopTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
                stopTimer.cancel();
            }
        }, cnt);

    }
}
