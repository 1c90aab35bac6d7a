/*
 * Shows one meeting's details in four swipeable tabs: announcement, image-text live, communication
 * and agenda. initView reads the meeting's data from the launching Intent and builds the four
 * fragments in a fixed order. initData then gives the ViewPager an adapter that attaches an
 * argument Bundle to the prebuilt fragment for each requested position. The title array and the
 * fragment list must keep the same order and length, because getCount uses the array's length
 * while getItem indexes the list.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.prefecture.fragment.ImageTextLiveFragment;
import com.cyrano.zgjsb.prefecture.fragment.MeetingAfficheFragment;
import com.cyrano.zgjsb.prefecture.fragment.MeetingAgendaFragment;
import com.cyrano.zgjsb.prefecture.fragment.MeetingCommunicationFragment;

import java.util.ArrayList;
import java.util.List;

import shanyao.tabpagerindictor.TabPageIndicator;

public class MeetingsInformationActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.meetings_indicator)
    TabPageIndicator meetingsIndicator;
    @BindView(R.id.meetings_vp)
    ViewPager meetingsVp;
    String meeting_status;//会议状态
    String meeting_id;
    String meeting_name;
    String group_id;

    int user_group_status; // 用户权限


    /**
     * Tab titles, in the same order as the fragments added to allFragment; their count sets how
     * many pages the adapter reports.
     */
    String[] new_title_names = new String[]{"会议公告", "图文直播", "会议交流", "会议日程"};


    /**
     * Filled once in initView; the adapter hands back these same instances instead of creating new
     * fragments.
     */
    List<Fragment> allFragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeings_information);
        ButterKnife.bind(this);
        // initView must run before initData, since the adapter reads the Intent fields and the
        // filled fragment list.
        initView();
        initData();
        initEven();
    }

    private void initView() {

        // meeting_id must be integer text, because every getItem case passes it through
        // Integer.parseInt.
        meeting_status = getIntent().getStringExtra("meeting_status");
        meeting_name = getIntent().getStringExtra("meeting_name");
        meeting_id = getIntent().getStringExtra("meeting_id");
        // Bundle.getInt returns 0 when the key is absent, so a missing permission value reads as
        // 0.
        user_group_status = getIntent().getExtras().getInt("user_group_status");
        group_id = getIntent().getStringExtra("group_id");

        // A limit of 4 pages on each side covers all four tabs, so once created no fragment is
        // destroyed while swiping.
        meetingsVp.setOffscreenPageLimit(4);

        allFragment.add(new MeetingAfficheFragment());   // 会议公告
        allFragment.add(new ImageTextLiveFragment());    // 图文直播
        // group_id is handed to the factory here, and again in the argument Bundle that getItem
        // builds for position 2.
        allFragment.add(MeetingCommunicationFragment.getInstance(group_id));   // 会议交流
        allFragment.add(new MeetingAgendaFragment());     // 会议日程
    }


    private void initData() {
        title.setText(meeting_name);
        TabPageIndicatorAdapter tabPageIndicatorAdapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        meetingsVp.setAdapter(tabPageIndicatorAdapter);

        meetingsIndicator.setViewPager(meetingsVp);
        setIndicator();

        meetingsIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    private void initEven() {
    }


    private void setIndicator() {
        meetingsIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);//设置模式
        meetingsIndicator.setDividerColor(Color.parseColor("#00000000"));
        meetingsIndicator.setIndicatorColor(Color.parseColor("#0000ff"));
        meetingsIndicator.setTextColorSelected(Color.parseColor("#333333"));
        meetingsIndicator.setTextColor(Color.parseColor("#666666"));
        // View.setPadding takes pixels, so this is 40 px above and below the tabs, not dp.
        meetingsIndicator.setPadding(0,40,0,40);

    }


    class TabPageIndicatorAdapter extends FragmentStatePagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = null;
            // Each case builds a fresh Bundle with meeting_id as an int; a position outside 0..3
            // matches no case and leaves bundle null.
            switch (position) {

                case 0:
                    bundle = new Bundle();
                    bundle.putInt("meeting_id", Integer.parseInt(meeting_id));   // 会议公告
                    break;
                case 1:
                    bundle = new Bundle();
                    bundle.putInt("meeting_id", Integer.parseInt(meeting_id));  // 图文直播
                    break;
                case 2:
                    bundle = new Bundle();
                    bundle.putInt("meeting_id", Integer.parseInt(meeting_id));
                    bundle.putString("meeting_name", meeting_name);
                    // Permission is sent as a string, so a status of 3 arrives as "3".
                    bundle.putString("user_group_status",user_group_status+"");
                    bundle.putString("group_id",group_id);
                    break;
                case 3:
                    bundle = new Bundle();
                    bundle.putInt("meeting_id", Integer.parseInt(meeting_id));  // 会议日程
                    break;
            }

            // The arguments replace whatever the stored fragment had, and the same stored instance
            // is returned.
            allFragment.get(position).setArguments(bundle);
            return allFragment.get(position);

        }


        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the array; for example position 5 gives 5 % 4 = 1,
            // the second title.
            return new_title_names[position % new_title_names.length];
        }

        @Override
        public int getCount() {
            return new_title_names.length;
        }
    }


    @OnClick(R.id.back_image)
    public void onViewClicked() {

        onBackPressed();

    }
}
