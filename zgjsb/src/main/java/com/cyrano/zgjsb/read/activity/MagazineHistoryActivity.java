/*
 * Lists the past issues of one magazine in tabs. The MagazineListItem passed under
 * MagazineDirectoryActivity's extra key supplies the title and the magazine id, and a presenter
 * fetches the history for that id. The result arrives in updateHistoryItemListItem, which fills
 * the pager adapter before attaching the tab indicator to the pager and styling it with FhfxUtil.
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
import com.cyrano.zgjsb.bean.read.info.MagazineHistoryListItem;
import com.cyrano.zgjsb.bean.read.info.MagazineListItem;
import com.cyrano.zgjsb.read.adapter.MagazineHistoryAdapter;
import com.cyrano.zgjsb.read.contract.MagazineHistoryActivityContract;
import com.cyrano.zgjsb.read.presenter.MagazineHistoryActivityPresenter;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

import shanyao.tabpagerindictor.TabPageIndicator;

public class MagazineHistoryActivity extends BaseActivity implements MagazineHistoryActivityContract.View {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tab_indicator)
    TabPageIndicator mTabPageIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private MagazineHistoryAdapter mFragmentPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazine_history);
        ButterKnife.bind(this);
        MagazineListItem magazineListItem = (MagazineListItem) getIntent().getSerializableExtra
                (MagazineDirectoryActivity.EXTRA_MAGAZINE_LIST_ITEM);
        // Starts empty; the pager has no pages until the history list arrives.
        mFragmentPagerAdapter = new MagazineHistoryAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mTitle.setText(magazineListItem.getMagazineName());
        MagazineHistoryActivityPresenter presenter = new MagazineHistoryActivityPresenter(this);
        presenter.getMagazineHistory(magazineListItem.getMagazineId());
    }

    @Override
    public void updateHistoryItemListItem(List<MagazineHistoryListItem> historyItemList) {
        // Data first, then setViewPager, so the indicator is attached only after the adapter holds
        // the history pages.
        mFragmentPagerAdapter.setHistoryList(historyItemList);
        mTabPageIndicator.setViewPager(mViewPager);
        FhfxUtil.setIndicator(mTabPageIndicator);
    }

    /**
     * The back arrow finishes the screen the same way the system back key does.
     */
    @OnClick(R.id.back_image)
    public void onViewClicked(View view) {
        onBackPressed();
    }

}
