/*
 * A small screen that shows its layout, styles the header strip and title text, puts the
 * activity's title in the header, and closes on either the system back action or the back arrow.
 * Its data, listener and start hooks do nothing.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;

public class PersonLoginActivity extends BaseActivity {

    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void onBackPressedSupport() {
        // finish() runs after the base back handling, whatever that handling did, so back always
        // closes this screen.
        super.onBackPressedSupport();
        finish();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_person_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        view1.setBackgroundColor(Color.parseColor("#f5f5f5"));

        tvTitle.setTextColor(Color.parseColor("#333333"));

        // getTitle() returns the activity's label, either from the manifest or from setTitle().
        tvTitle.setText(getTitle());
    }

    @Override
    public void start() {

    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
