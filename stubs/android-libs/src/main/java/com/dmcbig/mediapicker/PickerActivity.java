// Stand-in for MediaPicker's PickerActivity (com.dmcbig.mediapicker): picks images from the device's media store, the
// "default_list" checked, at most "max_select_count", and returns them under "select_result".
package com.dmcbig.mediapicker;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;

public class PickerActivity extends MediaGridActivity {

    @Override
    protected String title() {
        return "选择图片";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Media> defaults = getIntent().getParcelableArrayListExtra("default_list");
        if (defaults != null) {
            mSelected = new ArrayList<>(defaults);
        }
        long maxSize = getIntent().getLongExtra("max_select_size", Long.MAX_VALUE);
        // Only images are queried. The library can also list videos through its select-mode extra,
        // which this stub never reads.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media._ID};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.Media.SIZE + " <= ?", new String[]{String.valueOf(maxSize)},
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                mMedias.add(new Media(cursor.getString(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3)));
            }
        }
        notifyMediaChanged();
    }
}
