/*
 * Shows one meeting: a header filled from intent extras, and four tabs with the notice, the live
 * image-and-text feed, the discussion or apply page, and the agenda. All the data arrives as
 * String extras. meeting_id and user_group_status are parsed to ints, so both must be present and
 * numeric, or onCreate throws. Every tab fragment gets the same four values in its own Bundle. The
 * pager serves the fragments already built in allFragment rather than creating new ones.
 */
package com.cyrano.zgjsb.prefecture.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrano.zgjsb.R;
import com.cyrano.zgjsb.base.BaseActivity;
import com.cyrano.zgjsb.prefecture.fragment.ImageTextLiveFragment;
import com.cyrano.zgjsb.prefecture.fragment.MeetingAfficheFragment;
import com.cyrano.zgjsb.prefecture.fragment.MeetingAgendaFragment;
import com.cyrano.zgjsb.prefecture.fragment.MeetingCommunicationFragment;
import com.cyrano.zgjsb.prefecture.fragment.WaitingApplyFragment;

import java.util.ArrayList;
import java.util.List;

import shanyao.tabpagerindictor.TabPageIndicator;

//会议详情：会议信息与公告、直播、交流、日程
public class MeetingsDetailsActivity extends BaseActivity {

    /**
     * These fields are injected by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.meetings_img)
    ImageView meetingsImg;
    @BindView(R.id.meetings_time)
    TextView meetingsTime;
    @BindView(R.id.meetings_from)
    TextView meetingsFrom;
    @BindView(R.id.meetings_address)
    TextView meetingsAddress;
    @BindView(R.id.meetings_indicator)
    TabPageIndicator meetingsIndicator;
    @BindView(R.id.meetings_vp)
    ViewPager meetingsVp;

    /**
     * The tab titles (meeting notice, image-and-text live, meeting discussion, meeting agenda)
     * must stay in the same order as the fragments added to allFragment, because getPageTitle
     * indexes this array by position.
     */
    String[] title_names = new String[]{"会议公告", "图文直播", "会议交流", "会议日程"};
    /**
     * There is always exactly one fragment per entry of title_names, which keeps the title lookup
     * in range.
     */
    List<Fragment> allFragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetings_details);
        ButterKnife.bind(this);
        String meeting_name = getIntent().getStringExtra("meeting_name");
        // Integer.parseInt throws NumberFormatException if the extra is missing or not numeric.
        // For example, "12" becomes 12.
        int meeting_id = Integer.parseInt(getIntent().getStringExtra("meeting_id"));
        // Only the value 1 selects the discussion tab below. Any other number, such as 0, selects
        // the apply page.
        int user_group_status = Integer.parseInt(getIntent().getStringExtra("user_group_status"));
        String group_id = getIntent().getStringExtra("group_id");

        title.setText(meeting_name);
        meetingsTime.setText(getIntent().getStringExtra("meeting_time"));
        meetingsFrom.setText(getIntent().getStringExtra("meeting_from"));
        // The extra keys here use different prefixes ("meeting_time" but "meetings_address" and
        // "meetings_img"), so the sender must use exactly these names.
        meetingsAddress.setText(getIntent().getStringExtra("meetings_address"));
        // Glide loads the image given by the extra into the header and shows the default cover
        // drawable if the load fails.
        Glide.with(this).load(getIntent().getStringExtra("meetings_img"))
                .error(R.drawable.article_image_cover_default_big).into(meetingsImg);

        allFragment.add(new MeetingAfficheFragment());
        allFragment.add(new ImageTextLiveFragment());
        //已加入讨论组的用户进入会议交流，否则申请加入
        allFragment.add(user_group_status == 1 ? new MeetingCommunicationFragment() : new WaitingApplyFragment());
        allFragment.add(new MeetingAgendaFragment());
        for (Fragment fragment : allFragment) {
            // A new Bundle for each fragment means no two fragments share one arguments object.
            Bundle bundle = new Bundle();
            bundle.putInt("meeting_id", meeting_id);
            bundle.putString("meeting_name", meeting_name);
            // user_group_status is stored back as a String while meeting_id stays an int, so
            // readers must use getString and getInt respectively.
            bundle.putString("user_group_status", String.valueOf(user_group_status));
            bundle.putString("group_id", group_id);
            fragment.setArguments(bundle);
        }

        // With four pages, a limit of 4 keeps every tab's fragment alive while the user swipes, so
        // none is torn down and rebuilt.
        meetingsVp.setOffscreenPageLimit(4);
        // getItem returns the instances prepared above, so the arguments set in the loop stay
        // attached to the pages shown.
        meetingsVp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return allFragment.get(position);
            }

            @Override
            public int getCount() {
                return allFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title_names[position];
            }
        });
        meetingsIndicator.setViewPager(meetingsVp);
        // This indicator uses a weighted, non-expanding mode, unlike the mode used by the dynamic
        // news tabs.
        meetingsIndicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        // "#00000000" has zero alpha, which makes the tab dividers invisible.
        meetingsIndicator.setDividerColor(Color.parseColor("#00000000"));
        meetingsIndicator.setIndicatorColor(Color.parseColor("#0000ff"));
        meetingsIndicator.setTextColorSelected(Color.parseColor("#333333"));
        meetingsIndicator.setTextColor(Color.parseColor("#666666"));
    }

    @OnClick(R.id.back_image)
    public void onViewClicked() {
        onBackPressed();
    }
}
