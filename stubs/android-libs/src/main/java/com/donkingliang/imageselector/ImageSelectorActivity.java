// Stand-in for ImageSelector's picker screen: lets the system's document picker choose images, copies each into
// the app's cache and returns their paths (at most the count asked for) under SELECT_RESULT.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.donkingliang.imageselector.utils.ImageSelectorUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {
    private static final String MAX_SELECT_COUNT = "max_select_count";
    private static final String IS_SINGLE = "is_single";
    private static final int REQUEST_PICK = 1;

    public static void openActivity(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class)
                .putExtra(MAX_SELECT_COUNT, maxSelectCount).putExtra(IS_SINGLE, isSingle), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !getIntent().getBooleanExtra(IS_SINGLE, false));
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = getIntent().getBooleanExtra(IS_SINGLE, false) ? 1 : getIntent().getIntExtra(MAX_SELECT_COUNT, 0);
        ArrayList<String> images = new ArrayList<>();
        for (Uri uri : uris) {
            if (max > 0 && images.size() >= max) {
                break;
            }
            File file = copyToCache(uri, images.size());
            if (file != null) {
                images.add(file.getAbsolutePath());
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelectorUtils.SELECT_RESULT, images));
        finish();
    }

    private File copyToCache(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Content URIs are copied into the app's cache, so the paths returned name these copies;
        // the library returns the images' own storage paths.
        File file = new File(getCacheDir(), "image_selector_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
