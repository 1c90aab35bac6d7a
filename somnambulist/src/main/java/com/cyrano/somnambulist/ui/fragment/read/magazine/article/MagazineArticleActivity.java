/*
 * Hosts the magazine article screen: shows the title passed in the "itemName" extra, closes on the
 * back image and places a single MagazineArticleFragment in its container.
 */
package com.cyrano.somnambulist.ui.fragment.read.magazine.article;

import android.view.View;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;

/**
 * 杂志文章阅读页，承载MagazineArticleFragment
 */
public class MagazineArticleActivity extends BaseActivity {

    @Override
    protected int getResId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getIntent().getStringExtra("itemName"));
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After recreation the fragment manager restores the earlier fragment into the container,
        // so adding only when it is empty avoids stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new MagazineArticleFragment()).commit();
        }
    }
}
