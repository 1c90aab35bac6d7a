/*
 * Shows news categories as swipeable tabs under the title passed in the "special_type_name" extra.
 * onCreate asks DynamicClassPresenter for the categories. The presenter calls updateDynamicClass,
 * which creates one DynamicChildFragment per category, loads the fragments into a
 * RefreshPagerAdapter, and attaches the tab indicator to the pager. mTitles holds the category
 * names in the same order as the fragments, which is how each tab gets its label.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.base.BaseFragment;
import com.cyrano.zgjsb.bean.prefecture.DynamicClassResponse;
import com.cyrano.zgjsb.prefecture.adapter.RefreshPagerAdapter;
import com.cyrano.zgjsb.prefecture.contract.DynamicClassContract;
import com.cyrano.zgjsb.prefecture.fragment.DynamicChildFragment;
import com.cyrano.zgjsb.prefecture.presenter.DynamicClassPresenter;

import java.util.ArrayList;
import java.util.List;

import shanyao.tabpagerindictor.TabPageIndicator;

//动态：按新闻分类分页显示
public class DynamicActivity extends BaseActivity implements DynamicClassContract.View {

    @BindView(R.id.dynamic_indicator)
    TabPageIndicator dynamicIndicator;
    @BindView(R.id.dynamic_vp)
    ViewPager dynamicVp;
    @BindView(R.id.title)
    TextView title;
    /**
     * mTitles is parallel to the fragment list, so the title at position i labels fragment i.
     */
    private List<String> mTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        ButterKnife.bind(this);
        title.setText(getIntent().getStringExtra("special_type_name"));
        // The presenter is not kept in a field. Its only job here is this single request, whose
        // answer arrives through updateDynamicClass.
        new DynamicClassPresenter(this).showDynamicClass();
    }

    @Override
    public void updateDynamicClass(List<DynamicClassResponse.ResultBean.NewspaperNewsClassBean> newspaperNewsClassBeen) {
        List<BaseFragment> list = new ArrayList<>();
        // Clearing mTitles keeps the titles aligned with the new fragment list if categories are
        // delivered again. Without it, old names would stay at the front and shift every label.
        mTitles.clear();
        for (DynamicClassResponse.ResultBean.NewspaperNewsClassBean bean : newspaperNewsClassBeen) {
            DynamicChildFragment fragment = DynamicChildFragment.newInstance();
            // This writes straight into getArguments(), so newInstance must return a fragment that
            // already has an arguments Bundle. The fragment gets its category_id and category_name
            // this way.
            fragment.getArguments().putString("category_id", bean.getCategory_id());
            fragment.getArguments().putString("category_name", bean.getCategory_name());
            list.add(fragment);
            mTitles.add(bean.getCategory_name());
        }
        // The anonymous subclass supplies tab titles from mTitles, and set(list) provides the
        // pages. An empty category list yields a pager with no tabs.
        RefreshPagerAdapter adapter = new RefreshPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        };
        adapter.set(list);
        dynamicVp.setAdapter(adapter);
        // The indicator is attached after the pager has its adapter, so it can build tabs from
        // getPageTitle.
        dynamicIndicator.setViewPager(dynamicVp);
        dynamicIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        // "#00000000" is ARGB with zero alpha, so the dividers are fully transparent.
        dynamicIndicator.setDividerColor(Color.parseColor("#00000000"));
        dynamicIndicator.setIndicatorColor(Color.parseColor("#0000ff"));
        dynamicIndicator.setTextColorSelected(Color.parseColor("#333333"));
        dynamicIndicator.setTextColor(Color.parseColor("#666666"));
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        onBackPressed();
    }
}
