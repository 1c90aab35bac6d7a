/*
 * Presents PersonCollectFragment pages, one per title, in a ViewPager with a MagicIndicator tab
 * strip kept in step with it, plus a back button that closes the screen. initData shows the
 * background layout, builds the titles, fragments and pager in setData, then builds the indicator.
 * That order matters because initMagicIndicator reads mTitles and the pager that setData prepares.
 */
package com.cyrano.somnambulist.ui.activity.person_reserve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cyrano.somnambulist.R;
import com.cyrano.somnambulist.base.BaseActivity;
import com.cyrano.somnambulist.ui.adapter.person.PersonCollectTabAdapter;
import com.cyrano.somnambulist.ui.fragment.person.PersonCollectFragment;
import com.cyrano.somnambulist.utils.IndicatorUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PersonCollectActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.magicIndicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_collect)
    ViewPager vpCollect;
    @BindView(R.id.mLinearLayoutBg)
    LinearLayout mLinearLayoutBg;

    /**
     * Tab titles, filled in setData; each title also goes to its fragment, and the list is shared
     * with the indicator adapter.
     */
    private List<String> mTitles;

    @Override
    protected int getResId() {
        return R.layout.activity_person_collect;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mLinearLayoutBg.setVisibility(View.VISIBLE);
        setData();
        initMagicIndicator();
    }

    /**
     * 数据初始化
     */
    public void setData() {
        // Only one title is added, so the pager holds a single page.
        mTitles = new ArrayList<>();
        mTitles.add("文章");

        List<Fragment> fragments = new ArrayList<>();
        for (String title : mTitles) {
            fragments.add(PersonCollectFragment.newInstance(title));
        }
        PersonCollectTabAdapter pagerAdapter = new PersonCollectTabAdapter(getSupportFragmentManager(), fragments, mTitles);

        vpCollect.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps every fragment alive instead of recreating it
        // after it is swiped away.
        vpCollect.setOffscreenPageLimit(mTitles.size());
        vpCollect.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The background layout is shown on the first page only; initData also shows it
                // directly instead of waiting for a page change.
                if (position == 0) {
                    mLinearLayoutBg.setVisibility(View.VISIBLE);
                } else {
                    mLinearLayoutBg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 标签初始化
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0.25 keeps the selected tab about a quarter of the way across the strip when
        // it scrolls.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(IndicatorUtil
                .getNewsPaperCommonNavigatorAdapter(vpCollect, mTitles));
        mIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlight
        // follows swipes.
        ViewPagerHelper.bind(mIndicator, vpCollect);
    }


    @Override
    protected void initListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void start() {

    }
}
