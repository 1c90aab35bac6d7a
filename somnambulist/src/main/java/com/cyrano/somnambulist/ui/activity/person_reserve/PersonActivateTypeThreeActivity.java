/*
 * Shows an activation prompt that requires an area to be chosen before it continues. Tapping the
 * address row opens CityChoseDialogFragment with this activity as its listener, and
 * choseInformation writes the chosen names into the address text. The activate button checks that
 * text and only opens PersonActivationActivity, then finishes this screen, when it is non-blank.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.function.bean.Region;
import com.cyrano.somnambulist.ui.activity.person.PersonActivationActivity;
import com.cyrano.somnambulist.ui.fragment.prefecture.ChoseFinishListener;
import com.cyrano.somnambulist.ui.fragment.prefecture.CityChoseDialogFragment;
import com.cyrano.somnambulist.utils.ToastStaticUtils;

import butterknife.BindView;

/**
 * 激活方式：先选择所在地区，再进入激活页
 */
public class PersonActivateTypeThreeActivity extends BaseActivity implements ChoseFinishListener {

    @BindView(R.id.addressLayout)
    RelativeLayout addressLayout;
    @BindView(R.id.addressTextStr)
    TextView addressTextStr;
    @BindView(R.id.personActivateClose)
    LinearLayout personActivateClose;
    @BindView(R.id.jihuo2)
    Button jihuo2;

    @Override
    protected int getResId() {
        return R.layout.activity_person_activate_type_three;
    }

    @Override
    protected void initListener() {
        personActivateClose.setOnClickListener(v -> finish());
        addressLayout.setOnClickListener(v -> {
            CityChoseDialogFragment dialog = CityChoseDialogFragment.newInstance();
            dialog.setChoseFinishListener(this);
            // The dialog is tagged with its class name in the fragment manager.
            dialog.show(getSupportFragmentManager(), dialog.getClass().getName());
        });
        jihuo2.setOnClickListener(v -> {
            // The displayed address text serves as the "area chosen" check; text that is only
            // whitespace counts as not chosen.
            if (addressTextStr.getText().toString().trim().isEmpty()) {
                ToastStaticUtils.showShortMessage("请选择地址~");
                return;
            }
            startActivity(new Intent(this, PersonActivationActivity.class));
            finish();
        });
    }

    @Override
    public void choseInformation(Region province, Region city, Region county) {
        // Province, city and county names are joined directly with no separator.
        addressTextStr.setText(province.getName() + city.getName() + county.getName());
    }
}
