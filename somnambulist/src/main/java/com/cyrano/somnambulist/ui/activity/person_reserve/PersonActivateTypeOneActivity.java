/*
 * Shows an activation prompt whose close control just finishes the screen. Its activate button
 * opens PersonActivationActivity and then finishes this screen, so pressing back from activation
 * skips this prompt.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.ui.activity.person.PersonActivationActivity;

import butterknife.BindView;

/**
 * 激活方式一：直接进入激活页
 */
public class PersonActivateTypeOneActivity extends BaseActivity {

    @BindView(R.id.personActivateClose)
    LinearLayout personActivateClose;
    @BindView(R.id.jihuo1)
    Button jihuo1;

    @Override
    protected int getResId() {
        return R.layout.activity_person_activate_type_one;
    }

    @Override
    protected void initListener() {
        personActivateClose.setOnClickListener(v -> finish());
        jihuo1.setOnClickListener(v -> {
            startActivity(new Intent(this, PersonActivationActivity.class));
            finish();
        });
    }
}
