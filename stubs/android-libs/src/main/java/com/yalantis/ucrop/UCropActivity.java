// Stand-in for uCrop's UCropActivity: crops the centre of the source image to the aspect ratio, scales it down to
// the largest size, writes it to the destination and returns it (or the error) to the caller.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final int NONE = 0;
    public static final int ALL = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            crop(intent, output);
            // Only the output address is returned, unlike uCrop, which also puts the crop's aspect
            // ratio, size and offset in the result.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void crop(Intent intent, Uri output) throws IOException {
        Bitmap source;
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        InputStream in = "file".equals(input.getScheme()) ? new FileInputStream(input.getPath()) : getContentResolver().openInputStream(input);
        try {
            source = BitmapFactory.decodeStream(in);
        } finally {
            if (in != null) {
                in.close();
            }
        }
        if (source == null) {
            throw new IOException("图片无法读取");
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float aspectX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float aspectY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        if (aspectX > 0 && aspectY > 0) {
            if (width * aspectY > height * aspectX) {
                width = Math.round(height * aspectX / aspectY);
            } else {
                height = Math.round(width * aspectY / aspectX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
            float scale = Math.min((float) maxX / width, (float) maxY / height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        String format = intent.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT_NAME);
        OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output);
        if (out == null) {
            throw new IOException("无法写入 " + output);
        }
        try {
            cropped.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                    intent.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90), out);
        } finally {
            out.close();
        }
    }
}
