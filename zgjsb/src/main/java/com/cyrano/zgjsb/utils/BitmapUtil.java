/*
 * Reads bitmaps from a content Uri or an HTTP URL, and writes bitmaps as JPEG files, either as the
 * current user's avatar in the image cache or as a new picture in the public Pictures folder. Read
 * failures are logged and return null. Both writes go through save, whose boolean result decides
 * the handler message in saveImageToPhotos.
 */
package com.cyrano.zgjsb.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtil {

    private static final String TAG = "BitmapUtil";

    public static Bitmap decodeUriAsBitmap(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try (InputStream in = resolver.openInputStream(uri)) {
            // decodeStream returns null for data it cannot decode; a missing Uri raises
            // FileNotFoundException, an IOException caught below.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "decodeUriAsBitmap: " + e);
            return null;
        }
    }

    //从网络地址读图片，需在子线程调用
    public static Bitmap returnBitMap(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // The 10000 ms limit covers connecting only; no read timeout is set.
            conn.setConnectTimeout(10000);
            conn.setDoInput(true);
            conn.connect();
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                // disconnect runs after the stream is closed, whether decoding succeeded or not.
                conn.disconnect();
            }
        } catch (IOException e) {
            Log.e(TAG, "returnBitMap: " + e);
            return null;
        }
    }

    //头像保存到 图片缓存/用户id/avatar.jpeg
    public static void saveAvatarBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Example target: <cache>/image/<userId>/avatar.jpeg, overwritten on each save.
        File dir = new File(new CacheUtils(context).getImgCache(), PersonUtil.getCurrentUserId());
        dir.mkdirs();
        save(bitmap, new File(dir, "avatar.jpeg"));
    }

    //保存到相册，结果通过 handler 通知：0 成功，1 失败
    public static void saveImageToPhotos(Context context, Handler handler, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zgjsb");
        dir.mkdirs();
        // A millisecond timestamp as the name gives each saved picture its own file.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        if (bitmap != null && save(bitmap, file)) {
            // The scan broadcast makes the new file visible to gallery apps; with a null context
            // it is skipped, but success is still reported.
            if (context != null) context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            handler.sendEmptyMessage(0);
        } else {
            handler.sendEmptyMessage(1);
        }
    }

    private static boolean save(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100 is the highest JPEG quality; a false result from compress is reported as
            // failure.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "save: " + e);
            return false;
        }
    }
}
