/*
 * Loads remote images into ImageViews through Glide with a few fixed option sets, and adds helpers
 * that clear Glide's caches, fetch a bitmap over HTTP and save a bitmap to external storage. Every
 * Glide loader returns silently on a null view, builds a RequestOptions chain and loads into a
 * DrawableImageViewTarget. They share RGB_565 decoding, low priority, no animation and disk
 * caching of only the transformed result. Overloads that take a size also rewrite the view's
 * layout params before loading, so the view must already carry params. returnBitMap blocks on the
 * network, and saveImageToPhotos reports its outcome through Handler message codes.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.cyrano.somnambulist.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageLoadUtil {
    /**
     * Corner radius in dp used by the two-argument loadRound. DensityUtil.dp2px turns it into
     * pixels before RoundedCorners receives it.
     */
    public static final int DEFAULT_IMAGE_ROUND = 6;

    /**
     * Bare Glide load with no RequestOptions, so Glide's defaults and the view's own scale type
     * decide placeholder, cropping and caching.
     */
    public static void loadJustUrl(String url, ImageView imageView) {
            if (imageView == null) {
                return;
            }
            Glide.with(imageView.getContext())
                    .load(url)
                    .into(imageView);
    }

    public static void load(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // White shows both while loading and on failure. RGB_565 uses 2 bytes per pixel instead of
        // 4 for ARGB_8888 but has no alpha. RESOURCE caches only the cropped result on disk, so a
        // request with a different size or transform decodes again from the source.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(android.R.color.white)
                .error(android.R.color.white)
                .transform(new CenterCrop())
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.LOW)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(imageView.getContext()).load(url).apply(options).into(new DrawableImageViewTarget(imageView));

    }


    /**
     * Same pipeline as the two-argument load, but the caller's drawable resource is both the
     * placeholder and the error image.
     */
    public static void load(String url, ImageView imageView, int placeholder) {
        if (imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new CenterCrop())
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.LOW)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(imageView.getContext()).load(url).apply(options).into(new DrawableImageViewTarget(imageView));
    }

    public static void load(String url, ImageView imageView, int width, int height) {
        if (imageView == null) {
            return;
        }
        // Forces the view to the requested pixel size. override with CenterCrop then makes Glide
        // hand back exactly width x height, so 300 and 200 give a 300 x 200 bitmap whatever the
        // source size.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(width, height)
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(new CenterCrop())
                .dontAnimate()
                .priority(Priority.LOW)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(imageView.getContext()).load(url).apply(options).into(new DrawableImageViewTarget(imageView));

    }
    /*
       加载宽高各自为40的圆形图片
       * */
    public static void loadCircle(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Both sides get the same pixel value, and the one-argument override uses it for width and
        // height, so CircleCrop works on a square decode.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = DensityUtil.dp2px(40);
        params.height = DensityUtil.dp2px(40);
        imageView.setLayoutParams(params);
        // The later transform(new CircleCrop()) replaces the earlier CenterCrop for the same
        // resource type, so the circle crop is the transformation that ends up applied.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(new CenterCrop())
                .override(params.width)
                .dontAnimate()
                .priority(Priority.LOW)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(imageView.getContext()).load(url).apply(options).into(new DrawableImageViewTarget(imageView));
    }

    /**
     * Unlike the one-argument loadCircle, this leaves the view size alone and sets no decode size,
     * so the circle is cut at whatever size the view lays out to.
     */
    public static void loadCircle(String url, ImageView imageView, int placeholder) {
        if (imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(new CenterCrop())
                .dontAnimate()
                .priority(Priority.LOW)
                .transform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(imageView.getContext()).load(url).apply(options).into(new DrawableImageViewTarget(imageView));
    }


    //加载圆角图片
    public static void load(String url, ImageView imageView, int width, int height, int round) {
        if (imageView == null) {
            return;
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
        // transforms runs CenterCrop first and RoundedCorners second, so the corners are rounded
        // on the already cropped width x height bitmap. round is in dp.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .override(width, height)
                .priority(Priority.LOW)
                .dontAnimate()
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(round)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(imageView.getContext()).load(url).apply(options).into(new DrawableImageViewTarget(imageView));

    }

    public static void loadRound(String url, ImageView imageView) {
        // Delegates with DEFAULT_IMAGE_ROUND, so the radius is 6 dp.
        loadRound(url, imageView, DEFAULT_IMAGE_ROUND);
    }

    public static void loadRound(String url, ImageView imageView, int round) {
        if (imageView == null) {
            return;
        }
        // A transparent drawable shows while loading and on error, so nothing opaque sits behind
        // the rounded corners. The url passes through StringUtils.securityStr before Glide loads
        // it.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.LOW)
                .dontAnimate()
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(round)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.ic_transparent)
                .error(R.drawable.ic_transparent);
        Glide.with(imageView.getContext()).load(StringUtils.securityStr(url)).apply(options).into(new DrawableImageViewTarget(imageView));

    }

    /**
     * Same pipeline as loadRound with a radius, but the caller chooses the placeholder and error
     * drawable.
     */
    public static void loadRound(String url, ImageView imageView, int round, int placeHolder) {
        if (imageView == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.LOW)
                .dontAnimate()
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(round)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(placeHolder)
                .error(placeHolder);
        Glide.with(imageView.getContext()).load(StringUtils.securityStr(url)).apply(options).into(new DrawableImageViewTarget(imageView));

    }

    public static void loadRoundDefault(String url, ImageView imageView, int placeHolder) {
        // Uses a 6 dp radius, the same value as DEFAULT_IMAGE_ROUND.
        loadRound(url, imageView, 6, placeHolder);
    }

    //加载圆角填充图片
    public static void loadRoundFitXY(String url, ImageView imageView, int round) {
        if (imageView == null) {
            return;
        }
        // transforms replaces the CenterCrop set by centerCrop(), so the image is only rounded and
        // not cropped, and the view's scale type does the fitting.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .priority(Priority.LOW)
                .dontAnimate()
                .transforms(new RoundedCorners(DensityUtil.dp2px(round)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.ic_transparent)
                .error(R.drawable.ic_transparent);
        Glide.with(imageView.getContext()).load(StringUtils.securityStr(url)).apply(options).into(new DrawableImageViewTarget(imageView));

    }

    public static void clearCache(final Context context) {
        if (context == null) {
            return;
        }
        // Glide requires clearDiskCache off the main thread and clearMemory on it. Disk clearing
        // therefore runs on a new thread, while memory is cleared on the caller's thread, which
        // must be the main thread. Both use the application context.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context.getApplicationContext()).clearDiskCache();
            }
        }).start();
        Glide.get(context.getApplicationContext()).clearMemory();
    }

    /**
     * Message what codes posted to the handler by saveImageToPhotos. SAVE_BEGIN is not sent there.
     */
    public static final int SAVE_SUCCESS = 0;
    public static final int SAVE_FAILURE = 1;
    public static final int SAVE_BEGIN = 2;

    /**
     * Downloads and decodes synchronously on the calling thread, so on Android it must not run on
     * the main thread. Returns null when the URL is malformed, the connection fails or
     * BitmapFactory cannot decode the stream.
     */
    public static Bitmap returnBitMap(String url) {
        Bitmap bitmap = null;
        try {
            URL myFileUrl = new URL(url);
            HttpURLConnection conn = null;
            InputStream is = null;
            try {
                conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes bmp as a quality-100 JPEG into a folder named after the app's app_name string under
     * external storage, then asks the media scanner to index the file. If any argument is null it
     * returns without sending a message.
     */
    public static void saveImageToPhotos(Context context, Handler handler, Bitmap bmp) {
        if (bmp == null || context == null || handler == null) {
            return;
        }
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Millisecond timestamp names keep successive saves from overwriting each other unless two
        // fall in the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure sends SAVE_FAILURE and returns before the media scan broadcast.
            handler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        // SAVE_SUCCESS is sent once the broadcast has been handed off, not once the scan has
        // finished.
        handler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }

}
