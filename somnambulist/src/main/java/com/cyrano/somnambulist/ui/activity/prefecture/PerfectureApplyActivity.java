/*
 * A static explanation page for applying for a zone; its only behaviour is closing itself when the
 * close bar is tapped.
 */
package com.cyrano.somnambulist.ui.activity.prefecture;

import android.widget.LinearLayout;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;

import butterknife.BindView;

/**
 * 专区申请说明页
 */
public class PerfectureApplyActivity extends BaseActivity {

    @BindView(R.id.applyclose)
    LinearLayout applyclose;

    @Override
    protected int getResId() {
        return R.layout.activity_perfecture_apply;
    }

    @Override
    protected void initListener() {
        applyclose.setOnClickListener(v -> finish());
    }
}
