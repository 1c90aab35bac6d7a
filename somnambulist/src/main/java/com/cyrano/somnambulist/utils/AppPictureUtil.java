/*
 * Helpers for a paged image viewer: setViewPagerTapListener wires each PhotoView page for taps and
 * long presses. A long press calls showTapDialog, whose save button passes the displayed bitmap to
 * saveCroppedImage. That method writes a JPEG into an app-named folder on external storage,
 * inserts it into the media store, requests a media scan and shows a toast.
 */
package com.cyrano.somnambulist.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.function.image.HackyViewPager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public class AppPictureUtil {
    public static void saveCroppedImage(Context context, Bitmap bmp) {
        File file = new File(Environment.getExternalStorageDirectory(),context.getString(R.string.app_name));
        // mkdir creates only this one level, and its result is not checked.
        if (!file.exists())
            file.mkdir();
        // The name is the current millisecond count, such as 12345.jpg, so saves in different
        // milliseconds get distinct files.
        String fileName = System.currentTimeMillis()+".jpg";
        LoggerManager.i("图片下载至"+fileName);
        File fil = new File(file, fileName);
        // If writing fails, the stack trace is printed and the method returns before the media
        // insert, scan and toast.
        try {
            FileOutputStream out = new FileOutputStream(fil);
            // Quality 100 is the highest JPEG setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        try {
            // Adds the written file to the system image collection, titled with the file name and
            // with no description.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), fil.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // The scan request targets the single new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fil)));
        ToastUtils.showShort("成功保存到相册");
    }

    public static void showTapDialog(final Context context, final PhotoView photoView) {
        final AlertDialog newDialog = new AlertDialog.Builder(context).create();
        // show() comes before setContentView, so the custom layout replaces the one AlertDialog
        // installs while showing.
        newDialog.show();
        Objects.requireNonNull(newDialog.getWindow()).setContentView(R.layout.new_dialog);
        newDialog.setCanceledOnTouchOutside(true);
        // If new_dialog lacks these ids, the requireNonNull calls below throw
        // NullPointerException.
        TextView saveImg = (TextView)newDialog.findViewById(R.id.downloadimg);
        TextView cancel = (TextView)newDialog.findViewById(R.id.downloadcancel);

        Objects.requireNonNull(saveImg).setText("保存到相册");
        Objects.requireNonNull(cancel).setText("取消");
        saveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the PhotoView's drawable to be a BitmapDrawable; any other drawable
                // type throws ClassCastException here.
                saveCroppedImage(context,((BitmapDrawable)photoView.getDrawable()).getBitmap());
                newDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newDialog.dismiss();
            }
        });
    }

    public static void setViewPagerTapListener(final Context context, HackyViewPager viewPager, final OnPhotoTapListener photoTapListener) {
        // Only children attached to the pager at call time are visited, so pages it creates later
        // get no listeners.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View view = viewPager.getChildAt(i);
            if (view!=null) {
                try {
                    if (view instanceof PhotoView){
                        final PhotoView photoView = (PhotoView) view;
                        // Each PhotoView gets a new attacher, which applies FIT_CENTER scaling and
                        // the listeners below.
                        PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
                        attacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        attacher.setOnPhotoTapListener(new OnPhotoTapListener() {
                            @Override
                            public void onPhotoTap(ImageView view, float x, float y) {
                                // A null listener means taps are ignored while long presses still
                                // work.
                                if (photoTapListener!=null) {
                                    photoTapListener.onPhotoTap(view, x, y);
                                }
                            }
                        });
                        attacher.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                showTapDialog(context, photoView);
                                // Returning false leaves the long click unconsumed.
                                return false;
                            }
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
