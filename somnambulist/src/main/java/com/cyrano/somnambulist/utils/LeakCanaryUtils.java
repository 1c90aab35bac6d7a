/*
 * Only logs each watched object at debug level; no leak detection happens here.
 */
package com.cyrano.somnambulist.utils;

import android.util.Log;

/**
 * 内存泄漏检测的入口；本构建不带LeakCanary，只记录被观察的对象
 */
public class LeakCanaryUtils {

    public static void watch(Object watchedReference) {
        Log.d("LeakCanaryUtils", "watch: " + watchedReference);
    }
}
