/*
 * Shows a screen whose title text is the activity's own title, and closes the screen when the back
 * image is clicked. The base activity's data, listener and start hooks are left empty.
 */
package com.cyrano.somnambulist.ui.activity.prefecture.shop;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;

public class EditAddressActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getResId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText(getTitle());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void start() {

    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // Routes through onBackPressed, so the back image behaves like the system back action.
        onBackPressed();
    }
}
