/*
 * Shows all magazine categories as tabs in a pager. The caller passes the title under TITLE and
 * the tab to open under TAB_SELECT, which defaults to 0. The presenter loads all category data and
 * calls updateTabs, which fills the adapter, attaches and styles the indicator, and only then
 * selects the requested tab.
 */
package com.cyrano.zgjsb.read.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.read.ReadResponse;
import com.cyrano.zgjsb.read.adapter.MagazineMoreAdapter;
import com.cyrano.zgjsb.read.contract.MagazineMoreActivityContract;
import com.cyrano.zgjsb.read.presenter.MagazineMoreActivityPresenter;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

import shanyao.tabpagerindictor.TabPageIndicator;

public class MagazineMoreActivity extends BaseActivity implements MagazineMoreActivityContract.View {
    /**
     * Extra key for the starting tab index; read in initializeView and applied in updateTabs once
     * pages exist.
     */
    public final static String TAB_SELECT = "SELECT_TAB";
    public final static String TITLE = "TITLE";
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tab_indicator)
    TabPageIndicator mTabPageIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private MagazineMoreAdapter mFragmentPagerAdapter;
    /**
     * Requested starting tab, held until the categories arrive.
     */
    private int tabPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_more);
        ButterKnife.bind(this);
        initializeView();
        initData();
    }

    private void initializeView() {
        tabPosition = getIntent().getIntExtra(TAB_SELECT, 0);
        String title = getIntent().getStringExtra(TITLE);

        // Keeps up to four pages on each side of the current one, so switching between nearby
        // categories does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(4);
        mFragmentPagerAdapter = new MagazineMoreAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mFragmentPagerAdapter);

        mTitle.setText(title);
    }

    private void initData() {
        MagazineMoreActivityPresenter presenter = new MagazineMoreActivityPresenter(this);
        presenter.getAllData();
    }

    @Override
    public void updateTabs(List<ReadResponse.Result.MagazineClassItemResult> magazineClassItemResult) {
        mFragmentPagerAdapter.setAllClassItem(magazineClassItemResult);
        mTabPageIndicator.setViewPager(mViewPager);
        FhfxUtil.setIndicator(mTabPageIndicator);
        // Selected last: before setAllClassItem the adapter has no pages, so an earlier
        // setCurrentItem would have nothing to select.
        mViewPager.setCurrentItem(tabPosition);
    }


    @OnClick(R.id.back_image)
    public void onViewClicked(View view) {
        onBackPressed();
    }
}
