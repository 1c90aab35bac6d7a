/*
 * Hosts a single CompanyArrondiListFragment in a ViewPager whose tab indicator is hidden, and sets
 * the header title from the intent. category_id and special_type_name are read from the intent.
 * Only the name is used in this class, as the title, while category_id is kept in a
 * package-visible field.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.prefecture.adapter.RefreshPagerAdapter;
import com.cyrano.zgjsb.prefecture.fragment.CompanyArrondiListFragment;

import java.util.ArrayList;
import java.util.List;

import shanyao.tabpagerindictor.TabPageIndicator;

public class CompanyActivity extends BaseActivity {

    @BindView(R.id.company_indicator)
    TabPageIndicator companyIndicator;
    @BindView(R.id.company_vp)
    ViewPager companyVp;
    private RefreshPagerAdapter mAdapter;
    String category_id;
    String special_type_name;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mAdapter = new RefreshPagerAdapter(getSupportFragmentManager());
        List<BaseFragment> list = new ArrayList<>();
        category_id = getIntent().getStringExtra("category_id");
        special_type_name = getIntent().getStringExtra("special_type_name");
        title.setText(special_type_name);
        list.add(new CompanyArrondiListFragment());
        // The pager gets a one-page list, so there is nothing to swipe to.
        mAdapter.set(list);
        companyVp.setAdapter(mAdapter);
        companyIndicator.setViewPager(companyVp);
        // The indicator is attached to the pager before being hidden; setIndicator still styles it
        // afterwards.
        companyIndicator.setVisibility(View.GONE);
        setIndicator();
    }

    private void setIndicator() {
        companyIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        // A fully transparent divider. The other colours set the underline and the text of the
        // selected and unselected tabs.
        companyIndicator.setDividerColor(Color.parseColor("#00000000"));
        companyIndicator.setIndicatorColor(Color.parseColor("#0000ff"));
        companyIndicator.setTextColorSelected(Color.parseColor("#333333"));
        companyIndicator.setTextColor(Color.parseColor("#666666"));
        // Padding is in pixels: 40 above and 40 below, none at the sides.
        companyIndicator.setPadding(0, 40, 0, 40);
    }
    @OnClick(R.id.back_image)
    public void onViewClicked() {
        // The back image goes through onBackPressed, so it behaves like the system back key.
        onBackPressed();
    }
}
