/*
 * Declares a bound service whose onBind returns null, so binding yields no interface.
 */
package com.cyrano.somnambulist.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
