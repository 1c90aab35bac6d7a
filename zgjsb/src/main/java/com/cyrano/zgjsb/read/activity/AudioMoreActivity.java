/*
 * Shows audio categories as tabs over a swipeable pager. onCreate reads the title and starting tab
 * from intent extras, installs an adapter that has no categories yet, and asks the presenter for
 * the categories. The presenter then calls updateTabs, which fills the adapter, attaches the tab
 * indicator and only then selects the requested tab.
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
import com.cyrano.zgjsb.bean.read.info.AudioClassItem;
import com.cyrano.zgjsb.read.adapter.AudioMoreAdapter;
import com.cyrano.zgjsb.read.contract.AudioMoreActivityContract;
import com.cyrano.zgjsb.read.presenter.AudioMoreActivityPresenter;
import com.cyrano.zgjsb.utils.FhfxUtil;

import java.util.List;

import shanyao.tabpagerindictor.TabPageIndicator;

public class AudioMoreActivity extends BaseActivity implements AudioMoreActivityContract.View {

    public static final String TITLE = "TITLE";
    public static final String TAB_SELECT = "SELECT_TAB";
    private int tabPosition;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tab_indicator)
    TabPageIndicator mTabPageIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private AudioMoreAdapter mFragmentPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_more);
        ButterKnife.bind(this);

        // Defaults to the first tab when the extra is absent. It is kept in a field because the
        // pager cannot switch to it until the tabs arrive.
        tabPosition = getIntent().getIntExtra(TAB_SELECT, 0);
        String title = getIntent().getStringExtra(TITLE);
        // Keeps up to four pages on each side of the current one alive, so swiping between nearby
        // tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(4);
        mFragmentPagerAdapter = new AudioMoreAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mTitle.setText(title);

        AudioMoreActivityPresenter audioMoreActivityPresenter = new AudioMoreActivityPresenter(this);
        audioMoreActivityPresenter.getAudioClass();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @Override
    public void updateTabs(List<AudioClassItem> audioClassItems) {

        mFragmentPagerAdapter.setAllClassItem(audioClassItems);

        // Attached after the adapter holds its items, so the indicator builds its tabs from the
        // filled list.
        mTabPageIndicator.setViewPager(mViewPager);

        FhfxUtil.setIndicator(mTabPageIndicator);
        mViewPager.setCurrentItem(tabPosition);
    }
}
