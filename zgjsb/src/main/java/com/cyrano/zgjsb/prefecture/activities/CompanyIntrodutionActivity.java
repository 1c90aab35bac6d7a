/*
 * Shows a zone's cover image, name, address, phone and brief, all taken from a ZoneListBean passed
 * serialized in the intent.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.prefecture.ArrondiResponse;

public class CompanyIntrodutionActivity extends BaseActivity {

    @BindView(R.id.company_introdution_img)
    ImageView companyIntrodutionImg;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.company_address)
    TextView companyAddress;
    @BindView(R.id.company_tele)
    TextView companyTele;
    @BindView(R.id.company_brief)
    TextView companyBrief;

    ArrondiResponse.ResultBean.ZoneListBean zoneListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_introdution);
        ButterKnife.bind(this);
        // The bean is the screen's only data source, so the launching code must put it under the
        // key "extra".
        zoneListBean = (ArrondiResponse.ResultBean.ZoneListBean) getIntent().getSerializableExtra("extra");
        // Glide loads the cover asynchronously, tied to this activity's lifecycle; the text views
        // are filled straight away.
        Glide.with(this).load(zoneListBean.getZone_cover()).into(companyIntrodutionImg);
        companyName.setText(zoneListBean.getZone_name());
        companyAddress.setText(zoneListBean.getZone_address());
        companyTele.setText(zoneListBean.getZone_telephone());
        companyBrief.setText(zoneListBean.getBrief());

    }
}
