/*
 * An editor screen that the address list opens for adding or editing. As shown, it only titles its
 * header and closes on the back button without calling setResult, so it never triggers the list's
 * reload on an OK result.
 */
package com.cyrano.somnambulist.ui.activity.person;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;

public class PersonEditAddressActivity extends BaseActivity {

    @BindView(R.id.header_title)
    TextView headerTitle;

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
        // The header shows getTitle(), the activity's own title.
        headerTitle.setText(getTitle());
    }

    @Override
    public void start() {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int getResId() {
        return R.layout.activity_person_edit_address;
    }



    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
