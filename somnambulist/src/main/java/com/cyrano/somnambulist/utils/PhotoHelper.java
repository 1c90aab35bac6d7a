/*
 * Starts a gallery pick or a camera capture from the host activity. Once the activity forwards its
 * result, the listener gets a file Uri to the single cache file that both paths share. Camera
 * shots are written there directly and album picks are copied into it, so each result overwrites
 * the previous image.
 */
package com.cyrano.somnambulist.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 从相册或相机取图，结果存为缓存文件交给监听
 */
public class PhotoHelper {

    /**
     * These codes let onActivityResult tell the two flows apart; other request codes are ignored.
     */
    private static final int REQUEST_ALBUM = 1001;
    private static final int REQUEST_CAMERA = 1002;

    private final Activity mActivity;
    private final File mPhotoFile;
    private PhotoHelperListener mListener;

    public interface PhotoHelperListener {
        void handleCropResult(Uri cropedUri);

        void handleCropError(Throwable errorMsg);
    }

    public PhotoHelper(Activity activity) {
        mActivity = activity;
        mPhotoFile = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "avatar_photo.jpg");
    }

    public void setPhotoHelperListener(PhotoHelperListener listener) {
        mListener = listener;
    }

    public void selectImageFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void selectImageFromCamera() {
        // The authority must match a FileProvider declared as the package name plus ".provider",
        // or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".provider", mPhotoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write into the shared file through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no listener, or when the user cancels, nothing is reported, not even an error.
        if (mListener == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            // The returned intent is not read; the image is already in the EXTRA_OUTPUT file.
            mListener.handleCropResult(Uri.fromFile(mPhotoFile));
        } else if (requestCode == REQUEST_ALBUM) {
            if (data == null || data.getData() == null) {
                // The listener gets null instead of a Throwable when the pick returns no Uri.
                mListener.handleCropError(null);
                return;
            }
            // Copies in 8 KB chunks; any open, read or write failure goes to handleCropError.
            try (InputStream in = mActivity.getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(mPhotoFile)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                mListener.handleCropResult(Uri.fromFile(mPhotoFile));
            } catch (Exception e) {
                mListener.handleCropError(e);
            }
        }
    }
}
