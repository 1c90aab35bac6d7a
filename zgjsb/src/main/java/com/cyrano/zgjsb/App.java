/*
 * Stores the application as a static context in onCreate, initialises the utility library with it,
 * and builds the share API from that same context.
 */
package com.cyrano.zgjsb;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.umeng.socialize.UMShareAPI;

public class App extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
        Utils.init(this);
    }

    public static Context getContext() {
        return sContext;
    }

    public static UMShareAPI getUmShareAPI() {
        return UMShareAPI.get(sContext);
    }
}
