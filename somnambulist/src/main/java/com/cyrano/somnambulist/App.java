/*
 * Application subclass that keeps the application context in a static field and, at startup,
 * initializes the util library and the download library's FileDownloader. The share API is created
 * only when realInitUMeng is called, so getUmShareAPI returns null before that.
 */
package com.cyrano.somnambulist;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.cyrano.downloadlibrary.helper.DownloadHelper;
import com.umeng.socialize.UMShareAPI;

/**
 * 应用入口：全局Context、下载库和友盟分享的初始化
 */
public class App extends Application {

    private static Context context;

    private static UMShareAPI umShareAPI;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Utils.init(this);
        DownloadHelper.initFileDownloader(this);
    }

    public static Context getContext() {
        return context;
    }

    public static void realInitUMeng() {
        // Reads the static context, so it gives a usable API only after onCreate has run.
        umShareAPI = UMShareAPI.get(context);
    }

    public static UMShareAPI getUmShareAPI() {
        return umShareAPI;
    }
}
