/*
 * Signs in, opens the main screen, and waits for two dialogs: a new-version offer and a welcome
 * alert.
 */
package com.cyrano.somnambulist;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.cyrano.somnambulist.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MoreStartTest extends StartBase {

    private boolean dialogShows(String text) {
        // Each poll walks every dialog Robolectric recorded as shown, skips any no longer showing,
        // and succeeds once one holds a TextView whose text contains the string. It gives up after
        // 8000 ms.
        return settle(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && find(d.getWindow().getDecorView(), v -> v instanceof TextView
                        && ((TextView) v).getText().toString().contains(text)) != null) {
                    return true;
                }
            }
            return false;
        }, 8000);
    }

    @Test
    public void mainScreenOffersUpdateAndShowsAlert() {
        login();
        open(MainActivity.class);
        assertTrue(dialogShows("发现新版本"));
        assertTrue(dialogShows("欢迎使用中国集邮报客户端"));
    }
}
