/*
 * Shows a newspaper's pages as swipeable tabs, one fragment per page, loaded through
 * ColumnsReadActivityPresenter. The presenter answers through updateColumnsInfo. That call
 * rebuilds the titles and fragments lists in the same order as mdata, so ViewPager index i,
 * titles.get(i) and mdata.get(i) all describe one page. The same index drives the enlarge-picture
 * dialog, the score panel and the score button's visibility. Paging to a page from the full list
 * goes through ColumnsMoreActivity and onActivityResult.
 */
package com.cyrano.zgjsb.home.activitis;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.facebook.stetho.common.LogUtil;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.bean.home.info.PageListInfoBean;
import com.cyrano.zgjsb.home.adapters.ColumnsReadPagerAdapter;
import com.cyrano.zgjsb.home.contract.ColumnsReadActivityContract;
import com.cyrano.zgjsb.home.fragment.ColumnsHasHotFragment;
import com.cyrano.zgjsb.home.fragment.ColumnsNoHotFragment;
import com.cyrano.zgjsb.home.fragment.NewspaperColumnScoreFragment;
import com.cyrano.zgjsb.home.fragment.ViewPagerLargerPictureFragment;
import com.cyrano.zgjsb.home.presenter.ColumnsReadActivityPresenter;

import java.util.ArrayList;
import java.util.List;

import shanyao.tabpagerindictor.TabPageIndicator;

public class ColumnsReadActivity extends BaseActivity implements ColumnsReadActivityContract.View, View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.indictor_columns_read)
    TabPageIndicator tabPageIndicator;
    @BindView(R.id.vp_columns_read)
    ViewPager vp;
    @BindView(R.id.columns_all)
    ImageView columns_all;
    @BindView(R.id.title_read)
    TextView title_read;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.img_resize)
    ImageView imgResize;

    @BindView(R.id.tv_score)
    TextView tvScore;
    /**
     * Request and result codes share the value 100, the same result code ColumnsMoreActivity sends
     * back.
     */
    private static final int REQUEST_CODE = 100;
    private static final int RESULT_CODE = 100;
    private ColumnsReadActivityPresenter presenter;
    private ArrayList<String> titles;
    private List<Fragment> fragments;
    private String item_id;
    private ColumnsReadPagerAdapter adapter;
    //获取到此版面的图片列表信息
    private List<PageListInfoBean> mdata;
    /**
     * Pixel height of the default score drawable, passed to NewspaperColumnScoreFragment; stays 0
     * if decoding fails.
     */
    private int mScoreHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_columns_read);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initView() {
        title_read.setText("版面阅读");
        presenter = new ColumnsReadActivityPresenter(this);
        mdata = new ArrayList<>();
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // With no item_id extra the presenter loads the newest pages, otherwise the pages of that
        // item.
        item_id = getIntent().getStringExtra("item_id");
        if (item_id == null) {
            presenter.getNewColumnsInfo();
        } else {
            presenter.getColumnsInfo(item_id);
        }
        try {
            // The bitmap is decoded only to read its height, then recycled to release its pixels
            // at once.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_score_default_column);
            mScoreHeight = bitmap.getHeight();
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception ex) {
            LogUtil.e(ex.getMessage());
        }
    }

    private void initEvent() {
        columns_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ColumnsReadActivity.this, ColumnsMoreActivity.class);
                intent.putStringArrayListExtra("titles", titles);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgResize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only opens once data exists and the current page index falls within mdata, so
                // the dialog gets a valid starting picture.
                if (mdata != null && mdata.size() != 0 && vp != null && vp.getCurrentItem() < mdata.size()) {
                    ViewPagerLargerPictureFragment dialogFragment = ViewPagerLargerPictureFragment.getInstance(mdata, vp.getCurrentItem());
                    dialogFragment.show(getSupportFragmentManager(), dialogFragment.getClass().getSimpleName());
                } else {
                    ToastUtils.showShort("请耐心等待数据加载成功后重试");
                }
            }
        });
        tvScore.setOnClickListener(this);
        // Removing before adding keeps this activity from being registered twice, which would run
        // switchTvScore twice per page change.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
    }

    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getIntExtra falls back to page 0 if the result carries no position.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            vp.setCurrentItem(data.getIntExtra("position", 0), true);
        }
    }

    private void setIndicator() {
        tabPageIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_EXPAND_SAME);
        tabPageIndicator.setDividerColor(Color.parseColor("#00000000"));
        tabPageIndicator.setIndicatorColor(Color.parseColor("#0000ff"));
        tabPageIndicator.setTextColorSelected(Color.parseColor("#212121"));
        tabPageIndicator.setTextColor(Color.parseColor("#666666"));
        tabPageIndicator.setPadding(0, 40, 0, 40);
        // Passes the width of the columns_all button plus 40 dp to the indicator; a measured width
        // is 0 until the view has been laid out.
        tabPageIndicator.setColumns_allWidth(columns_all.getMeasuredWidth() + tabPageIndicator.dip2px(40));

    }

    @Override
    public void updateColumnsInfo(List<PageListInfoBean> mdata) {
        // After rebuilding the pages, the score button is synced to the shown page, since no
        // page-selected event comes for it.
        this.mdata = mdata;
        getImgs();
        switchTvScore(vp.getCurrentItem());
    }

    /**
     * Each call clears and refills both lists from mdata. An empty or null mdata leaves them empty
     * without touching the adapter or indicator.
     */
    private void getImgs() {
        titles.clear();
        fragments.clear();
        if (mdata != null && mdata.size() != 0) {
            // The first page's has_hotspot flag picks the fragment type for every page: "1" gives
            // ColumnsHasHotFragment, anything else ColumnsNoHotFragment.
            if (mdata.get(0).getHas_hotspot().equals("1")) {
                for (int i = 0; i < mdata.size(); i++) {
                    String title = new String(mdata.get(i).getPage_name());

                    titles.add(title);
                    ColumnsHasHotFragment fragment = new ColumnsHasHotFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", mdata.get(i).getItem_id());
                    bundle.putString("page_id", mdata.get(i).getPage_id());
                    bundle.putString("img_url", mdata.get(i).getCover_img());
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
            } else {
                for (int i = 0; i < mdata.size(); i++) {
                    String title = new String(mdata.get(i).getPage_name());
                    titles.add(title);
                    ColumnsNoHotFragment fragment = new ColumnsNoHotFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", mdata.get(i).getItem_id());
                    bundle.putString("page_id", mdata.get(i).getPage_id());
                    bundle.putString("img_url", mdata.get(i).getCover_img());
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
            }
            // A new adapter is built on each load and the indicator is re-attached so its tabs
            // match the new titles.
            adapter = new ColumnsReadPagerAdapter(getSupportFragmentManager(), fragments, titles);
            vp.setAdapter(adapter);
            tabPageIndicator.setViewPager(vp);
            setIndicator();
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_score:
                score();
                break;
        }
    }

    /**
     * 提交评分成功后，记录当前版面的评分，并隐藏评分按钮
     */
    public void setColumnScore(float score) {
        // Scores of zero or below, or a current index outside mdata, are ignored. A score of 4.5
        // is stored as "4.5", so switchTvScore keeps the button hidden when the user returns to
        // that page.
        if (0.0F >= score || null == mdata || vp == null || vp.getCurrentItem() >= mdata.size() ||
                mdata.get(vp.getCurrentItem()) == null) {
            return;
        }
        mdata.get(vp.getCurrentItem()).setScore(String.valueOf(score));
        tvScore.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示当前版面的评分条
     */
    private void score() {
        // The page index must fall within both titles and mdata, since the panel takes the title
        // and bean of the same page.
        if (getSupportFragmentManager() != null
                && null != titles && vp != null && vp.getCurrentItem() < titles.size()
                && null != mdata && vp.getCurrentItem() < mdata.size() && mdata.get(vp.getCurrentItem()) != null) {
            NewspaperColumnScoreFragment.show(getSupportFragmentManager(), mScoreHeight,
                    titles.get(vp.getCurrentItem()), mdata.get(vp.getCurrentItem()));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switchTvScore(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The button stays hidden when the page already has a score, that is a non-empty value other
     * than "0". A null or "" score shows it.
     */
    private void switchTvScore(int position) {
        if (null == mdata || position >= mdata.size() || mdata.get(position) == null || tvScore == null) {
            return;
        }
        PageListInfoBean bean = mdata.get(position);
        if (!TextUtils.isEmpty(bean.getScore()) && !TextUtils.equals("0", bean.getScore())) {
            tvScore.setVisibility(View.INVISIBLE);
        } else {
            tvScore.setVisibility(View.VISIBLE);
        }
    }
}
