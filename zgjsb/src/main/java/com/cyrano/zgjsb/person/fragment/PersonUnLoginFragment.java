/*
 * Placeholder screen for signed-out users. Tapping the login prompt opens PersonLoginActivity;
 * initView and initData do nothing.
 */
package com.cyrano.zgjsb.person.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.person.activity.PersonLoginActivity;

public class PersonUnLoginFragment extends BaseFragment {

    @BindView(R.id.person_to_login)
    TextView mToLoginView;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_person_unlogin;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Opened through ActivityUtils, so no Context from this fragment is passed.
        mToLoginView.setOnClickListener(v -> {
            ActivityUtils.startActivity(PersonLoginActivity.class);
        });
    }


}
