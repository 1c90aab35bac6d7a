/*
 * Lets an Activity take an avatar picture from the camera or a gallery app, crop it to a square
 * with uCrop, and pass the result to a listener. The host calls selectImageFromCamera or
 * selectImageFromAlbum and must forward its own onActivityResult here. That method sends a picked
 * image into startCrop and the crop outcome to the listener. Every crop is written to one fixed
 * file under ROOT_DIR, and copyNewImage can duplicate that file under another name. The camera's
 * output Uri lives on the instance between the capture request and its result.
 */
package com.cyrano.zgjsb.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class PhotoHelper {
    public static final String ICON_CACHE = "/fhfx/icon_cache/";
    /**
     * onActivityResult matches these codes alongside UCrop.REQUEST_CROP, so they must stay
     * different from each other and from that code.
     */
    public static final int REQUEST_SELECT_PICTURE_FROM_ALBUM = 0x1;
    public static final int REQUEST_SELECT_PICTURE_FROM_CAMERA = 0x2;
    public static final String IMAGE_FILE_NAME = "avatar.jpeg";
    public static final String EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * The path is the external storage root, then a per-app folder, then the icon cache path, and
     * it ends in a separator. The crop output and copyNewImage's copies both live here.
     */
    public static final String ROOT_DIR = EXTERNAL_STORAGE_PATH + File.separator + "com.cyrano.yzzb" + ICON_CACHE;

    private static final String TAG = "PhotoHelper";

    private final Activity activity;

    /**
     * Set by selectImageFromCamera and read back in onActivityResult when the camera result
     * carries no Uri.
     */
    private Uri imageUri;

    private PhotoHelperListener listener;

    public PhotoHelper(Activity activity) {
        this.activity = activity;
        // Creates the avatar file, with its folders, ahead of time so the crop destination exists.
        File file = new File(ROOT_DIR, IMAGE_FILE_NAME);
        if (!file.exists()) {
            FileUtils.createOrExistsFile(file);
        }
    }

    /**
     * 调用系统相机
     */
    public void selectImageFromCamera() {
        LogUtils.e(TAG, "selectImageFromCamera: ");
        // Naming the file with the current time in milliseconds gives each capture its own file.
        // The temp folder is created first if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        imageUri = getFileUriBySysVersion(file);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With EXTRA_OUTPUT set, the camera writes the full-size photo to imageUri instead of
        // returning it in the Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        activity.startActivityForResult(intent, REQUEST_SELECT_PICTURE_FROM_CAMERA);
    }

    /**
     * 调用系统相册
     */
    public void selectImageFromAlbum() {
        LogUtils.e(TAG, "selectImageFromAlbum: ");
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_SELECT_PICTURE_FROM_ALBUM);
    }

    private Uri getFileUriBySysVersion(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(this.activity, activity.getApplication().getPackageName() + ".provider", file);
        } else {
            return Uri.fromFile(file);
        }
    }


    /**
     * 开始剪裁
     */
    public void startCrop(@NonNull Uri uri) {
        LogUtils.e(TAG, "startCrop: ");
        String destinationFileName = IMAGE_FILE_NAME;

        // The destination is always ROOT_DIR/avatar.jpeg, so each crop overwrites the previous
        // one.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(ROOT_DIR, destinationFileName)));

        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);

        uCrop.start(this.activity);
    }

    /**
     * 成功读取到图片路径后，开始处理剪裁操作
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d(TAG, "onActivityResult: requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Any result other than OK, such as a cancel, is ignored except for the uCrop error check
        // below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_PICTURE_FROM_CAMERA) {
                // Camera apps often return a null Intent, or no data Uri, when EXTRA_OUTPUT was
                // given, so both cases fall back to the Uri saved when the capture started.
                if (data != null) {
                    Uri selectedUri = data.getData();
                    if (selectedUri != null) {
                        LogUtils.i(TAG, "selectedUri:" + selectedUri);
                        startCrop(selectedUri);
                    } else {
                        LogUtils.e(TAG, "onActivityResult 错误:不能获得选择的图片");
                        startCrop(imageUri);
                    }
                } else {
                    startCrop(imageUri);
                }
            } else if (requestCode == REQUEST_SELECT_PICTURE_FROM_ALBUM) {
                Uri selectedUri = data.getData();
                if (selectedUri != null) {
                    LogUtils.i(TAG, "selectedUri:" + selectedUri);
                    startCrop(selectedUri);
                } else {
                    LogUtils.e(TAG, "onActivityResult 错误:不能获得选择的图片");
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        }
        // uCrop's RESULT_ERROR differs from RESULT_OK, so this branch runs only when the first one
        // did not.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * 获取剪切后的图片路径
     */
    private void handleCropResult(@NonNull Intent result) {
        // getOutput reads the cropped file's Uri from the result Intent; with no listener set, the
        // result is dropped.
        final Uri resultUri = UCrop.getOutput(result);
        if (this.listener != null) {
            listener.handleCropResult(resultUri);
        }
    }

    /**
     * ucrop剪裁图片出错的处理
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (this.listener != null) {
            listener.handleCropError(cropError);
        }
    }

    private UCrop basisConfig(@NonNull UCrop uCrop) {
        // The 1:1 ratio set next replaces the source-ratio setting, so the crop box is square.
        // withMaxResultSize then scales the output down to at most 400 by 400 pixels.
        uCrop = uCrop.useSourceImageAspectRatio();
        uCrop = uCrop.withAspectRatio(1, 1);
        int maxWidth = 400;
        uCrop = uCrop.withMaxResultSize(maxWidth, maxWidth);

        return uCrop;
    }

    /**
     * 高阶配置
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);

        // The three arguments apply to uCrop's scale, rotate and aspect-ratio tabs, in that order.
        options.setAllowedGestures(UCropActivity.NONE, UCropActivity.NONE, UCropActivity.ALL);// 设置手势，第一个和第二个都是NONE，意味着无法滑动图片
        // The user can zoom up to five times the minimum scale.
        options.setMaxScaleMultiplier(5);

        options.setShowCropFrame(true);//是否显示剪裁框（就是限制一个剪裁图片的方框，类似8个点那种）
        options.setHideBottomControls(false);//是否隐藏底部的控件
        options.setFreeStyleCropEnabled(false);//设置剪裁框能否改变是否为全部自由剪裁，如果为false的话，只能左右上下（同纬度）放大缩小剪裁框。

        return uCrop.withOptions(options);
    }

    /**
     * 拷贝文件
     */
    public boolean copyNewImage(String filename) {

        // The source is always the crop output, so there is something to copy only after a crop
        // has been saved.
        File fromFile = new File(ROOT_DIR, IMAGE_FILE_NAME);

        if (!fromFile.exists()) {
            LogUtils.d(TAG, "源文件不存在:" + fromFile.getAbsolutePath());
            return false;
        }
        if (!fromFile.isFile()) {
            LogUtils.d(TAG, "复制文件失败，源文件:" + fromFile.getAbsolutePath() + "不是一个文件！");

            return false;
        }
        File toFile = new File(ROOT_DIR, filename);
        if (!toFile.exists()) {
            try {
                // A failure here is only printed; opening the output stream below also creates the
                // file, or throws if it cannot.
                toFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileInputStream fosfrom = null;
        FileOutputStream fosto = null;
        FileChannel in = null;
        FileChannel out = null;
        try {
            fosfrom = new FileInputStream(fromFile);
            // FileOutputStream truncates an existing target, so an older file with the same name
            // is fully replaced.
            fosto = new FileOutputStream(toFile);

            in = fosfrom.getChannel();
            out = fosto.getChannel();
            // Copies the whole source, from position 0 for its full size, in one channel transfer.
            out.transferFrom(in, 0, in.size());
            LogUtils.d(TAG, "copyNewImage 成功");
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // Closing a stream also closes its channel, so the later channel closes have
                // nothing left to release.
                if (fosto != null) {
                    fosto.close();
                }
                if (fosfrom != null) {
                    fosfrom.close();
                }
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must be set before the crop result comes back, or handleCropResult and handleCropError have
     * nowhere to send it.
     */
    public void setPhotoHelperListener(PhotoHelperListener listener) {
        this.listener = listener;
    }

    public interface PhotoHelperListener {
        void handleCropResult(Uri resultUri);

        void handleCropError(Throwable e);
    }
}
