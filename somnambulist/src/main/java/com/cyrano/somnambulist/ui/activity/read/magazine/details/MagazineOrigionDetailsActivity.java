/*
 * Shows a host screen with a title bar and one MagazineOrigionDetailsFragment. The title is the
 * title extra alone when the volume extra is null or empty, and otherwise combines both through a
 * string resource; the back button finishes the activity.
 */
package com.cyrano.somnambulist.ui.activity.read.magazine.details;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.ui.fragment.read.magazine.details.MagazineOrigionDetailsFragment;

/**
 * 杂志原貌页，承载MagazineOrigionDetailsFragment
 */
public class MagazineOrigionDetailsActivity extends BaseActivity {

    @Override
    protected int getResId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        String title = getIntent().getStringExtra("title");
        String volume = getIntent().getStringExtra("volume");
        tvTitle.setText(TextUtils.isEmpty(volume) ? title : getString(R.string.magazine_name_volume_no_author, title, volume));
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The fragment is added only when the container is empty, so a recreated activity keeps
        // the fragment restored by the manager instead of stacking a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new MagazineOrigionDetailsFragment()).commit();
        }
    }
}
