/*
 * Works on the app's internal cache directory: it creates and returns an image subfolder, sums the
 * sizes of all files under the cache in megabytes, and deletes everything inside the cache while
 * keeping the folder itself. It holds the application context, so a passed-in Activity is not
 * retained.
 */
package com.cyrano.zgjsb.utils;

import android.content.Context;

import java.io.File;

//应用缓存目录：图片缓存、缓存大小(MB)、清除缓存
public class CacheUtils {

    private final Context mContext;

    public CacheUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public String getImgCache() {
        File dir = new File(mContext.getCacheDir(), "image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public float getCacheSize() {
        // Example: 3145728 bytes / 1024 / 1024 gives 3.0 MB.
        return sizeOf(mContext.getCacheDir()) / 1024f / 1024f;
    }

    public boolean clearCache() {
        return delete(mContext.getCacheDir(), false);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static boolean delete(File file, boolean deleteSelf) {
        boolean ok = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go before their parent because File.delete fails on a non-empty folder;
                // one failure is remembered but does not stop the rest.
                ok &= delete(child, true);
            }
        }
        return deleteSelf ? file.delete() && ok : ok;
    }
}
