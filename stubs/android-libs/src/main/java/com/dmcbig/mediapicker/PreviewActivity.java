// Stand-in for MediaPicker's PreviewActivity (com.dmcbig.mediapicker): shows the picked "pre_raw_List", lets the user
// uncheck some, and returns what stays checked under "select_result".
package com.dmcbig.mediapicker;

import android.os.Bundle;

import com.dmcbig.mediapicker.entity.Media;

import java.util.ArrayList;

public class PreviewActivity extends MediaGridActivity {

    @Override
    protected String title() {
        return "预览";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Media> raw = getIntent().getParcelableArrayListExtra("pre_raw_List");
        if (raw != null) {
            mMedias.addAll(raw);
            mSelected = new ArrayList<>(raw);
        }
        notifyMediaChanged();
    }
}
